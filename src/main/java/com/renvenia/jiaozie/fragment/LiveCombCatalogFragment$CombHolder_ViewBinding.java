/*
 * Connects the title, recycler and arrow views of a LiveCombCatalogFragment.CombHolder row to its
 * fields by id, then clears them on unbind. A missing view or one of another type makes
 * construction fail, and a second unbind throws IllegalStateException.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class LiveCombCatalogFragment$CombHolder_ViewBinding implements Unbinder {
  private LiveCombCatalogFragment.CombHolder target;

  public LiveCombCatalogFragment$CombHolder_ViewBinding(LiveCombCatalogFragment.CombHolder target, View view) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'", BaseRecyclerView.class);
    // arrow is a TextView in this row, unlike the ImageView arrow of the other holders.
    target.arrow = Utils.findRequiredViewAsType(view, R.id.arrow, "field 'arrow'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveCombCatalogFragment.CombHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recycler = null;
    target.arrow = null;
  }
}
