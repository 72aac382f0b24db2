/*
 * Fills a PositionActivity.ViewHolder's name field from a row view by R.id.name, failing if it is
 * missing or not a TextView. unbind clears the field and throws if called twice.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class PositionActivity$ViewHolder_ViewBinding implements Unbinder {
  private PositionActivity.ViewHolder target;

  /**
   * Implements Unbinder directly and has no base class, so it clears only the name field.
   */
  public PositionActivity$ViewHolder_ViewBinding(PositionActivity.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    PositionActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
