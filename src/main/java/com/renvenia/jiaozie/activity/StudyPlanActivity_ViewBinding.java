/*
 * Binds StudyPlanActivity's recycler from the given view, or from the window's decor view. unbind
 * clears it and then runs the base cleanup.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class StudyPlanActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StudyPlanActivity target;

  public StudyPlanActivity_ViewBinding(StudyPlanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyPlanActivity_ViewBinding(StudyPlanActivity target, View source) {
    super(target, source);

    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    StudyPlanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    // The base binding is cleared after this subclass's own field.
    super.unbind();
  }
}
