/*
 * Binds a middle-level catalog row: its title and status labels plus the recycler that holds its
 * own child rows. Unbind nulls the three fields once, and throws on any later call.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class ReadCatalogFragment$ChildHolder_ViewBinding implements Unbinder {
  private ReadCatalogFragment.ChildHolder target;

  public ReadCatalogFragment$ChildHolder_ViewBinding(ReadCatalogFragment.ChildHolder target,
      View view) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.status = Utils.findRequiredViewAsType(view, R.id.status, "field 'status'", TextView.class);
    // This field reads the id child_recycler, not recycler, so the row layout must use that id for
    // its nested list.
    target.recycler = Utils.findRequiredViewAsType(view, R.id.child_recycler, "field 'recycler'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    ReadCatalogFragment.ChildHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.status = null;
    target.recycler = null;
  }
}
