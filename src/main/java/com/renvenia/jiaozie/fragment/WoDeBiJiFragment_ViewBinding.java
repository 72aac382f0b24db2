/*
 * Binds the fragment's tab layout after the base binding has run; unbind clears that field and
 * then calls the base unbind.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.lordebex.base.BaseTabLayout;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment_ViewBinding;

public class WoDeBiJiFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WoDeBiJiFragment target;

  public WoDeBiJiFragment_ViewBinding(WoDeBiJiFragment target, View source) {
    super(target, source);
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);
  }

  @Override
  public void unbind() {
    WoDeBiJiFragment target = this.target;
    // A repeated unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;

    super.unbind();
  }
}
