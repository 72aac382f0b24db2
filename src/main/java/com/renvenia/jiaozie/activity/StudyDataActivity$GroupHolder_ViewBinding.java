/*
 * Looks up a StudyDataActivity.GroupHolder's name and download text views and its nested recycler
 * in the row's source view; unbind nulls them again. Every lookup is required, so a missing ID
 * fails at construction.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class StudyDataActivity$GroupHolder_ViewBinding implements Unbinder {
  private StudyDataActivity.GroupHolder target;

  public StudyDataActivity$GroupHolder_ViewBinding(StudyDataActivity.GroupHolder target,
      View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", TextView.class);
    // The view under R.id.recycler must be a BaseRecyclerView; a view of any other type fails the
    // typed lookup during binding.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    StudyDataActivity.GroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.download = null;
    target.recycler = null;
  }
}
