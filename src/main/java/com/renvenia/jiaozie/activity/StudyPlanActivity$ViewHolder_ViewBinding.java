/*
 * Looks up the title TextView of a StudyPlanActivity.ViewHolder in its row view and nulls it on
 * unbind. A second unbind throws.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class StudyPlanActivity$ViewHolder_ViewBinding implements Unbinder {
  private StudyPlanActivity.ViewHolder target;

  public StudyPlanActivity$ViewHolder_ViewBinding(StudyPlanActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyPlanActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
