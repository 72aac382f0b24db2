/*
 * Finds a ParentHolder's four views under the given source view, stores them on the holder and
 * nulls them again on unbind. There are no listeners or base class to undo, and a second unbind
 * throws IllegalStateException.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class VideoDownLoadActivity$ParentHolder_ViewBinding implements Unbinder {
  private VideoDownLoadActivity.ParentHolder target;

  public VideoDownLoadActivity$ParentHolder_ViewBinding(VideoDownLoadActivity.ParentHolder target,
      View source) {
    this.target = target;

    // A missing id throws IllegalStateException naming the quoted field; recycler must also be a
    // BaseRecyclerView or the typed lookup throws.
    target.check = Utils.findRequiredView(source, R.id.check, "field 'check'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.arrow = Utils.findRequiredView(source, R.id.arrow, "field 'arrow'");
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    // Clearing this.target before the fields makes a repeated unbind fail the check.
    VideoDownLoadActivity.ParentHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check = null;
    target.name = null;
    target.arrow = null;
    target.recycler = null;
  }
}
