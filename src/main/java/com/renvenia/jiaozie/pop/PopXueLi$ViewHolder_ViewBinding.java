/*
 * Binds the list row holder's title field to its TextView when a row view is attached, and clears
 * it on unbind so the holder stops referencing the view.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class PopXueLi$ViewHolder_ViewBinding implements Unbinder {
  private PopXueLi.ViewHolder target;

  public PopXueLi$ViewHolder_ViewBinding(PopXueLi.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the row layout has no TextView with the title id, so every
    // layout handed to this holder must contain one.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    PopXueLi.ViewHolder target = this.target;
    // target is nulled on the first unbind, so any second call lands here and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
