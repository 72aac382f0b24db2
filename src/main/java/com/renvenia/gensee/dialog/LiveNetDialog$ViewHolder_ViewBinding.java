/*
 * Fills the title field of each LiveNetDialog row holder from its item view, and clears it again
 * on unbind.
 */
package com.renvenia.gensee.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class LiveNetDialog$ViewHolder_ViewBinding implements Unbinder {
  private LiveNetDialog.ViewHolder target;

  public LiveNetDialog$ViewHolder_ViewBinding(LiveNetDialog.ViewHolder target, View view) {
    this.target = target;

    // Throws if the row layout has no TextView with this id.
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveNetDialog.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared so that a second unbind hits the check above and throws.
    this.target = null;

    target.title = null;
  }
}
