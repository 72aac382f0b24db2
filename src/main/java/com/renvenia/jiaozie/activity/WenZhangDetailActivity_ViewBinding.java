/*
 * Wires a WenZhangDetailActivity to its layout. Eleven view fields are looked up, and six
 * clickable views all send their taps to the single OnClick method, which must tell them apart by
 * the view passed in. The base binding runs first in the constructor and last in unbind. Each
 * clickable view is also kept in a private field of this binding so unbind can remove its
 * listener.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;
import com.renvenia.jiaozie.customview.WordImgTextView;

public class WenZhangDetailActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WenZhangDetailActivity target;

  /**
   * Held views for the six click targets. unbind needs them to detach listeners, because share and
   * shoucang are the only ones also stored on the activity.
   */
  private View view613;

  private View view630;

  private View view609;

  private View view610;

  private View view611;

  private View view612;

  @UiThread
  public WenZhangDetailActivity_ViewBinding(WenZhangDetailActivity target) {
    // Binds against the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WenZhangDetailActivity_ViewBinding(final WenZhangDetailActivity target, View source) {
    super(target, source);

    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", WordImgTextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    // The three container views are bound as plain View with no cast, while the lists inside them
    // are cast to BaseRecyclerView.
    target.ziliao_view = Utils.findRequiredView(source, R.id.ziliao_view, "field 'ziliao_view'");
    target.ziliaos = Utils.findRequiredViewAsType(source, R.id.ziliaos, "field 'ziliaos'", BaseRecyclerView.class);
    target.video_view = Utils.findRequiredView(source, R.id.video_view, "field 'video_view'");
    target.videos = Utils.findRequiredViewAsType(source, R.id.videos, "field 'videos'", BaseRecyclerView.class);
    target.live_view = Utils.findRequiredView(source, R.id.live_view, "field 'live_view'");
    target.lives = Utils.findRequiredViewAsType(source, R.id.lives, "field 'lives'", BaseRecyclerView.class);
    target.dianzan = Utils.findRequiredViewAsType(source, R.id.dianzan, "field 'dianzan'", TextView.class);
    // share is both a field and a click target: it is found once as a View, cast to TextView for
    // the field, and that same view gets the listener.
    view613 = Utils.findRequiredView(source, R.id.share, "field 'share' and method 'OnClick'");
    target.share = Utils.castView(view613, R.id.share, "field 'share'", TextView.class);
    // The debouncing listener drops further taps on any debounced view until the main thread
    // re-enables clicks, so one quick double tap runs OnClick once.
    view613.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view630 = Utils.findRequiredView(source, R.id.shoucang, "field 'shoucang' and method 'OnClick'");
    target.shoucang = Utils.castView(view630, R.id.shoucang, "field 'shoucang'", TextView.class);
    view630.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // These four views are only click targets; the activity keeps no field for them.
    view609 = Utils.findRequiredView(source, R.id.dianzan_ll, "method 'OnClick'");
    view609.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view610 = Utils.findRequiredView(source, R.id.wx_ll, "method 'OnClick'");
    view610.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view611 = Utils.findRequiredView(source, R.id.circle_ll, "method 'OnClick'");
    view611.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view612 = Utils.findRequiredView(source, R.id.ziliao_more, "method 'OnClick'");
    view612.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WenZhangDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a repeated unbind fail at the check above instead of touching
    // nulled views.
    this.target = null;

    target.title = null;
    target.desc = null;
    target.ziliao_view = null;
    target.ziliaos = null;
    target.video_view = null;
    target.videos = null;
    target.live_view = null;
    target.lives = null;
    target.dianzan = null;
    target.share = null;
    target.shoucang = null;

    // Listeners are removed before the base unbind runs, so no tap can reach the activity after
    // its fields are null.
    view613.setOnClickListener(null);
    view613 = null;
    view630.setOnClickListener(null);
    view630 = null;
    view609.setOnClickListener(null);
    view609 = null;
    view610.setOnClickListener(null);
    view610 = null;
    view611.setOnClickListener(null);
    view611 = null;
    view612.setOnClickListener(null);
    view612 = null;

    super.unbind();
  }
}
