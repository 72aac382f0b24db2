/*
 * Attaches a PopReadDetail.ViewHolder to its name and status labels and its nested list of
 * subsections, and nulls all three on unbind. findRequiredViewAsType throws if an id is absent or
 * is of the wrong class, so the constructor fails on a mismatched row layout.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class PopReadDetail$ViewHolder_ViewBinding implements Unbinder {
  private PopReadDetail.ViewHolder target;

  public PopReadDetail$ViewHolder_ViewBinding(PopReadDetail.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
    // The nested list is looked up under R.id.child_recycler, which differs from the popup's own
    // R.id.recycler, though the field is still named recycler.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.child_recycler, "field 'recycler'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    PopReadDetail.ViewHolder target = this.target;
    // The target is nulled before the fields are cleared, so a repeated unbind throws instead of
    // running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.status = null;
    target.recycler = null;
  }
}
