/*
 * Binds the fragment's tab layout from its root view and clears it again on unbind. The base
 * fragment binding is built first and unbound last, so its own fields are handled around this one.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.lordebex.base.BaseTabLayout;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment_ViewBinding;

public class MyNoteQsBankFragment_ViewBinding extends BaseFragment_ViewBinding {
  private MyNoteQsBankFragment target;

  public MyNoteQsBankFragment_ViewBinding(MyNoteQsBankFragment target, View source) {
    super(target, source);
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);
  }

  @Override
  public void unbind() {
    MyNoteQsBankFragment target = this.target;
    // A second unbind finds the target already null and throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;

    super.unbind();
  }
}
