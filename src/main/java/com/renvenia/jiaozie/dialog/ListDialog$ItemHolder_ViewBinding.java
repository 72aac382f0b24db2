/*
 * Fills the title field of a ListDialog row holder from the row view, throwing if the row layout
 * has no title id, and clears the field again on unbind().
 */
package com.renvenia.jiaozie.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class ListDialog$ItemHolder_ViewBinding implements Unbinder {
  private ListDialog.ItemHolder target;

  public ListDialog$ItemHolder_ViewBinding(ListDialog.ItemHolder target, View view) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ListDialog.ItemHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind() throw.
    this.target = null;

    target.title = null;
  }
}
