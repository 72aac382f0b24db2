/*
 * Binds the five TextViews of TiKuStudyFragment.ViewHolder from an item view by id, and clears
 * them again in unbind. No click listeners are attached, so unbind only nulls fields and never
 * changes the views themselves.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class TiKuStudyFragment$ViewHolder_ViewBinding implements Unbinder {
  private TiKuStudyFragment.ViewHolder target;

  public TiKuStudyFragment$ViewHolder_ViewBinding(TiKuStudyFragment.ViewHolder target, View view) {
    this.target = target;

    // Each lookup throws if its id is missing or its view is not a TextView, so a layout without
    // any one of these ids fails when the holder is bound.
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.total = Utils.findRequiredViewAsType(view, R.id.total, "field 'total'", TextView.class);
    target.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
    target.parsing = Utils.findRequiredViewAsType(view, R.id.parsing, "field 'parsing'", TextView.class);
    target.doQ = Utils.findRequiredViewAsType(view, R.id.doQ, "field 'doQ'", TextView.class);
  }

  @Override
  public void unbind() {
    TiKuStudyFragment.ViewHolder target = this.target;
    // Calling unbind twice throws, because the first call leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.total = null;
    target.time = null;
    target.parsing = null;
    target.doQ = null;
  }
}
