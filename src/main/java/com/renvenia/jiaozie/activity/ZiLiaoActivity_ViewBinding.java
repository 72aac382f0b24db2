/*
 * Binds the news and res views of a ZiLiaoActivity as TextViews and sends clicks on both to the
 * single target.OnClick, which receives the clicked view and has to tell the two apart. The raw
 * views are kept in their own fields so unbind can detach the listeners after clearing the
 * activity's fields, then hand off to the base unbind.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class ZiLiaoActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZiLiaoActivity target;

  private View view7f0902ce;

  private View view7f0903a4;

  public ZiLiaoActivity_ViewBinding(ZiLiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZiLiaoActivity_ViewBinding(final ZiLiaoActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.news, "field 'news' and method 'OnClick'");
    // castView throws if the view found under news is not a TextView.
    target.news = Utils.castView(view, R.id.news, "field 'news'", TextView.class);
    view7f0902ce = view;
    // Clicks go through ButterKnife's debouncing listener, which ignores a click arriving right
    // after another.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.res, "field 'res' and method 'OnClick'");
    target.res = Utils.castView(view, R.id.res, "field 'res'", TextView.class);
    view7f0903a4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZiLiaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.news = null;
    target.res = null;

    // Listeners are removed before the references are dropped, so the views no longer hold
    // callbacks into the activity.
    view7f0902ce.setOnClickListener(null);
    view7f0902ce = null;
    view7f0903a4.setOnClickListener(null);
    view7f0903a4 = null;

    super.unbind();
  }
}
