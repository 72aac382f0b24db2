/*
 * Fills the time, state, desc, arrow and content fields of a LiveCombCatalogFragment.ViewHolder
 * from its row view and nulls them on unbind. content is only found as a View, while the others
 * are cast to their declared types. A missing id or a wrong type fails at construction, and unbind
 * clears target first, so a second call throws.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class LiveCombCatalogFragment$ViewHolder_ViewBinding implements Unbinder {
  private LiveCombCatalogFragment.ViewHolder target;

  public LiveCombCatalogFragment$ViewHolder_ViewBinding(LiveCombCatalogFragment.ViewHolder target, View view) {
    this.target = target;

    target.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
    target.state = Utils.findRequiredViewAsType(view, R.id.state, "field 'state'", ImageView.class);
    target.desc = Utils.findRequiredViewAsType(view, R.id.desc, "field 'desc'", TextView.class);
    target.arrow = Utils.findRequiredViewAsType(view, R.id.arrow, "field 'arrow'", ImageView.class);
    target.content = Utils.findRequiredView(view, R.id.content, "field 'content'");
  }

  @Override
  public void unbind() {
    LiveCombCatalogFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.time = null;
    target.state = null;
    target.desc = null;
    target.arrow = null;
    target.content = null;
  }
}
