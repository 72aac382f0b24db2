/*
 * Binds LiveNetDialog's recycler field to the view with id recycler under source, and nulls it on
 * unbind.
 */
package com.renvenia.gensee.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class LiveNetDialog_ViewBinding implements Unbinder {
  private LiveNetDialog target;

  public LiveNetDialog_ViewBinding(LiveNetDialog target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view is not a BaseRecyclerView.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    LiveNetDialog target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
