/*
 * Fills the name, time and content text views of each VodChatFragment row holder from its item
 * view, and nulls them on unbind.
 */
package com.renvenia.gensee.fragement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class VodChatFragment$ViewHolder_ViewBinding implements Unbinder {
  private VodChatFragment.ViewHolder target;

  public VodChatFragment$ViewHolder_ViewBinding(VodChatFragment.ViewHolder target, View view) {
    this.target = target;

    // Each lookup throws if the row layout lacks the id or the view is not a TextView, so all
    // three ids must be present.
    target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    VodChatFragment.ViewHolder target = this.target;
    // A second unbind throws, since target is already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.content = null;
  }
}
