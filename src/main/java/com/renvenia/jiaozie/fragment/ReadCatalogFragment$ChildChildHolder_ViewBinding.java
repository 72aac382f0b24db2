/*
 * Binds the title and status labels of the innermost catalog row and nulls them on unbind,
 * throwing if unbind runs a second time.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class ReadCatalogFragment$ChildChildHolder_ViewBinding implements Unbinder {
  private ReadCatalogFragment.ChildChildHolder target;

  public ReadCatalogFragment$ChildChildHolder_ViewBinding(ReadCatalogFragment.ChildChildHolder target,
      View view) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.status = Utils.findRequiredViewAsType(view, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    ReadCatalogFragment.ChildChildHolder target = this.target;
    // The null check is what makes a second unbind an error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.status = null;
  }
}
