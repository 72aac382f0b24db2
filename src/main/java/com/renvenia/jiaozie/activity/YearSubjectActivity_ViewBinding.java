/*
 * Binds the view with id free in a YearSubjectActivity to its free field and routes its clicks to
 * target.OnClick, then undoes both in unbind.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class YearSubjectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private YearSubjectActivity target;

  private View view7f0901ad;

  public YearSubjectActivity_ViewBinding(YearSubjectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YearSubjectActivity_ViewBinding(final YearSubjectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredView throws if the layout has no free view, so binding fails when the object is
    // built rather than on the first click.
    view = Utils.findRequiredView(source, R.id.free, "field 'free' and method 'OnClick'");
    target.free = view;
    view7f0901ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    YearSubjectActivity target = this.target;
    // Clearing target first makes a second unbind call fail here instead of touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.free = null;

    view7f0901ad.setOnClickListener(null);
    view7f0901ad = null;

    super.unbind();
  }
}
