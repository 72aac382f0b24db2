/*
 * Binds the title, dropdown TextView and nested BaseRecyclerView of
 * VideoCatalogFragment.ViewHolder, and nulls them in unbind. No listeners are attached here, so
 * any tap handling for dropdown lives in the holder's own code.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class VideoCatalogFragment$ViewHolder_ViewBinding implements Unbinder {
  private VideoCatalogFragment.ViewHolder target;

  public VideoCatalogFragment$ViewHolder_ViewBinding(VideoCatalogFragment.ViewHolder target,
      View view) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.dropdown = Utils.findRequiredViewAsType(view, R.id.dropdown, "field 'dropdown'", TextView.class);
    // The nested list id must hold a BaseRecyclerView, or the typed lookup throws when the holder
    // is created.
    target.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    VideoCatalogFragment.ViewHolder target = this.target;
    // unbind works only once; the cleared this.target makes a second call throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.dropdown = null;
    target.recycler = null;
  }
}
