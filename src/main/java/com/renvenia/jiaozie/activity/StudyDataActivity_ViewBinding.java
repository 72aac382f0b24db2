/*
 * Binds StudyDataActivity's two list sections, live and other, each a BaseRecyclerView paired with
 * an EmptyView, from the given view. unbind clears the four fields before the base binding clears
 * its own. No click listeners are attached.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.lordebex.customview.EmptyView;
import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class StudyDataActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StudyDataActivity target;

  public StudyDataActivity_ViewBinding(StudyDataActivity target) {
    // Using the decor view means the activity's content must be set before this constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public StudyDataActivity_ViewBinding(StudyDataActivity target, View source) {
    super(target, source);

    this.target = target;

    target.live_emp = Utils.findRequiredViewAsType(source, R.id.live_emp, "field 'live_emp'", EmptyView.class);
    target.live = Utils.findRequiredViewAsType(source, R.id.live, "field 'live'", BaseRecyclerView.class);
    target.other_emp = Utils.findRequiredViewAsType(source, R.id.other_emp, "field 'other_emp'", EmptyView.class);
    target.other = Utils.findRequiredViewAsType(source, R.id.other, "field 'other'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    StudyDataActivity target = this.target;
    // A repeated unbind throws here, before any field or the base binding is touched.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.live_emp = null;
    target.live = null;
    target.other_emp = null;
    target.other = null;

    super.unbind();
  }
}
