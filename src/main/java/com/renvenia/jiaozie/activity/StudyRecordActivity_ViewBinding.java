/*
 * Binds StudyRecordActivity's tab layout and view pager from the given view, or from the window's
 * decor view. unbind clears both fields and then runs the base cleanup. It may run only once.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.lordebex.base.BaseTabLayout;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class StudyRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StudyRecordActivity target;

  public StudyRecordActivity_ViewBinding(StudyRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyRecordActivity_ViewBinding(StudyRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // The field tabLayout is bound from the ID tablayout. The two names differ in case, so
    // renaming either must keep this pairing.
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", BaseTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StudyRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLayout = null;
    target.pager = null;

    // The base cleanup runs after this class's fields are nulled.
    super.unbind();
  }
}
