/*
 * Looks up a StudyDataActivity.ChildHolder's name and download text views and its select view in
 * the row's source view; unbind nulls the three fields again. Every lookup is required, so a row
 * layout missing any of these IDs fails at construction.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class StudyDataActivity$ChildHolder_ViewBinding implements Unbinder {
  private StudyDataActivity.ChildHolder target;

  public StudyDataActivity$ChildHolder_ViewBinding(StudyDataActivity.ChildHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", TextView.class);
    target.select = Utils.findRequiredView(source, R.id.select, "field 'select'");
  }

  @Override
  public void unbind() {
    StudyDataActivity.ChildHolder target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.download = null;
    target.select = null;
  }
}
