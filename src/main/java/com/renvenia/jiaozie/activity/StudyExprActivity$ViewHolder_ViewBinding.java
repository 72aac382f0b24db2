/*
 * Looks up a StudyExprActivity.ViewHolder's delete label, schoolName input and start and end date
 * labels in the row's source view; unbind nulls the four fields. Each lookup is required and
 * type-checked, so a missing ID or a wrong view type fails at construction.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class StudyExprActivity$ViewHolder_ViewBinding implements Unbinder {
  private StudyExprActivity.ViewHolder target;

  public StudyExprActivity$ViewHolder_ViewBinding(StudyExprActivity.ViewHolder target,
      View source) {
    this.target = target;

    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", TextView.class);
    // schoolName must be an EditText, while the other three views here are TextViews.
    target.schoolName = Utils.findRequiredViewAsType(source, R.id.schoolName, "field 'schoolName'", EditText.class);
    target.startDate = Utils.findRequiredViewAsType(source, R.id.startDate, "field 'startDate'", TextView.class);
    target.endDate = Utils.findRequiredViewAsType(source, R.id.endDate, "field 'endDate'", TextView.class);
  }

  @Override
  public void unbind() {
    StudyExprActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first so a second unbind throws instead of running twice.
    this.target = null;

    target.delete = null;
    target.schoolName = null;
    target.startDate = null;
    target.endDate = null;
  }
}
