/*
 * Connects WoDeWxMiniHuoDongActivity to its layout. It looks up the three tab TextViews and the
 * ViewPager by id, stores them in the activity's fields, and routes clicks on the tabs to the
 * activity's OnClick. unbind reverses this by clearing the fields and listeners, so the views no
 * longer point back to the activity; it works once, and a second call throws.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class WoDeWxMiniHuoDongActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Set to null by unbind, and that null is how a repeated unbind is detected.
   */
  private WoDeWxMiniHuoDongActivity target;

  /**
   * Each tab view is kept so unbind can remove the click listener it was given.
   */
  private View ziliaoClickView;
  private View tikuClickView;
  private View videoClickView;

  public WoDeWxMiniHuoDongActivity_ViewBinding(WoDeWxMiniHuoDongActivity target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // activity window.
    this(target, target.getWindow().getDecorView());
  }

  public WoDeWxMiniHuoDongActivity_ViewBinding(final WoDeWxMiniHuoDongActivity target,
      View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView fails, with the quoted description in its message, if the id is absent, and
    // castView then checks that the view is a TextView.
    view = Utils.findRequiredView(source, R.id.ziliao, "field 'ziliao' and method 'OnClick'");
    target.ziliao = Utils.castView(view, R.id.ziliao, "field 'ziliao'", TextView.class);
    ziliaoClickView = view;
    // DebouncingOnClickListener drops clicks that arrive before the previous one has been posted
    // through, so a fast double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiku, "field 'tiku' and method 'OnClick'");
    target.tiku = Utils.castView(view, R.id.tiku, "field 'tiku'", TextView.class);
    tikuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.video, "field 'video' and method 'OnClick'");
    target.video = Utils.castView(view, R.id.video, "field 'video'", TextView.class);
    videoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WoDeWxMiniHuoDongActivity target = this.target;
    // Makes unbind one-shot: the first call clears target, so any later call stops here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ziliao = null;
    target.tiku = null;
    target.video = null;
    target.pager = null;

    // Removing the listeners drops the anonymous classes' captured reference to the activity.
    ziliaoClickView.setOnClickListener(null);
    ziliaoClickView = null;
    tikuClickView.setOnClickListener(null);
    tikuClickView = null;
    videoClickView.setOnClickListener(null);
    videoClickView = null;

    // The parent binding clears its own fields last.
    super.unbind();
  }
}
