/*
 * Finds a ChildHolder's five views under the given source view and stores them on the holder, then
 * nulls them on unbind. It has no base binding and adds no listeners, so those two steps are all
 * of its work, and a second unbind throws.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class VideoDownLoadActivity$ChildHolder_ViewBinding implements Unbinder {
  /**
   * Nulled first in unbind, so a null value marks the holder as already cleared.
   */
  private VideoDownLoadActivity.ChildHolder target;

  public VideoDownLoadActivity$ChildHolder_ViewBinding(VideoDownLoadActivity.ChildHolder target,
      View source) {
    this.target = target;

    // Each required lookup throws IllegalStateException naming the quoted field if the id is not
    // under source; typed lookups also throw on a class mismatch.
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.check = Utils.findRequiredView(source, R.id.check, "field 'check'");
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    // The null check and clearing run before the fields are nulled, so calling unbind twice throws
    // rather than silently repeating.
    VideoDownLoadActivity.ChildHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.check = null;
    target.name = null;
    target.download = null;
    target.recycler = null;
  }
}
