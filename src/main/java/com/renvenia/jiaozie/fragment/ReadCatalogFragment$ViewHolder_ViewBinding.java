/*
 * Binds a top-level catalog row, its title label and the recycler holding the next level of rows,
 * and clears both on unbind.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class ReadCatalogFragment$ViewHolder_ViewBinding implements Unbinder {
  private ReadCatalogFragment.ViewHolder target;

  public ReadCatalogFragment$ViewHolder_ViewBinding(ReadCatalogFragment.ViewHolder target,
      View view) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    // The nested list must be the project's recycler view type, or the typed lookup fails when the
    // holder is built.
    target.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    ReadCatalogFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recycler = null;
  }
}
