/*
 * Gives a ListDialog its recycler from the dialog's layout, which must hold a BaseRecyclerView
 * under that id, and clears it on unbind(). ListDialog.initView calls recycler.setAdapter, so this
 * binding has to run first.
 */
package com.renvenia.jiaozie.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class ListDialog_ViewBinding implements Unbinder {
  private ListDialog target;

  public ListDialog_ViewBinding(ListDialog target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    ListDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
