/*
 * Binds LiveCombDetailsActivity's layout views to the activity's fields and sends clicks on
 * enshrine, buy and kefu to its onClick method. The constructor looks up each id under a root view
 * through ButterKnife's Utils, which throws when an id is absent or the view has the wrong type,
 * so the layout must hold every id listed here. unbind undoes the work in a fixed order: activity
 * fields first, then click listeners, then the base binding's own part.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.base.BaseTabLayout;
import com.lordebex.customview.LineTextView;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class LiveCombDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LiveCombDetailsActivity target;

  /**
   * These view references exist only so unbind can remove the click listeners after the activity
   * fields are already nulled.
   */
  private View viewEnshrine;

  private View viewBuy;

  /**
   * kefu has no field on the activity, so this reference is the only handle left for detaching its
   * listener.
   */
  private View viewKefu;

  public LiveCombDetailsActivity_ViewBinding(LiveCombDetailsActivity target) {
    // With no root given, lookups search the activity window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  public LiveCombDetailsActivity_ViewBinding(final LiveCombDetailsActivity target, View source) {
    // The base binding runs first and fills the fields declared by the base activity class.
    super(target, source);

    this.target = target;

    View view;
    target.subject_ll = Utils.findRequiredView(source, R.id.subject_ll, "field 'subject_ll'");
    target.subjectName = Utils.findRequiredViewAsType(source, R.id.subjectName, "field 'subjectName'", TextView.class);
    target.classRoom = Utils.findRequiredViewAsType(source, R.id.classRoom, "field 'classRoom'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", BaseTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.enshrine, "field 'enshrine' and method 'onClick'");
    target.enshrine = Utils.castView(view, R.id.enshrine, "field 'enshrine'", TextView.class);
    viewEnshrine = view;
    // DebouncingOnClickListener ignores a click that comes too soon after the previous one, so a
    // quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.original = Utils.findRequiredViewAsType(source, R.id.original, "field 'original'", LineTextView.class);
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onClick'");
    // buy is stored as a plain View with no type check, unlike enshrine, which is cast to
    // TextView.
    target.buy = view;
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.kefu, "method 'onClick'");
    viewKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LiveCombDetailsActivity target = this.target;
    // target is nulled before anything else, so a second unbind call fails here instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subject_ll = null;
    target.subjectName = null;
    target.classRoom = null;
    target.banner = null;
    target.title = null;
    target.tabLayout = null;
    target.pager = null;
    target.enshrine = null;
    target.discount = null;
    target.original = null;
    target.buy = null;

    viewEnshrine.setOnClickListener(null);
    viewEnshrine = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;

    // The base binding is cleared last, after this subclass has released its own fields.
    super.unbind();
  }
}
