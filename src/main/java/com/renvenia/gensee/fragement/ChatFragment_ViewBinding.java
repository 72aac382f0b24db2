/*
 * Fills the fragment's chat view field from the inflated view when constructed, clears it on
 * unbind, and chains to the base binding both times.
 */
package com.renvenia.gensee.fragement;

import android.view.View;

import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment_ViewBinding;
import com.gensee.view.GSImplChatView;

public class ChatFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ChatFragment target;

  public ChatFragment_ViewBinding(ChatFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mGSImplChatView = Utils.findRequiredViewAsType(source, R.id.impchatview, "field 'mGSImplChatView'", GSImplChatView.class);
  }

  @Override
  public void unbind() {
    ChatFragment target = this.target;
    // A second unbind call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGSImplChatView = null;

    super.unbind();
  }
}
