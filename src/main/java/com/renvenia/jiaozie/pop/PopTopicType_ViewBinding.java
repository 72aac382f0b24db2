/*
 * Sets the recycler field of a PopTopicType from its layout and clears it on unbind. The lookup
 * throws if the id is absent or the view is not a BaseRecyclerView. Unbinding twice throws.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class PopTopicType_ViewBinding implements Unbinder {
  private PopTopicType target;

  public PopTopicType_ViewBinding(PopTopicType target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    PopTopicType target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
