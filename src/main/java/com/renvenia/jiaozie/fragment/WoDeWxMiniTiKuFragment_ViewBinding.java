/*
 * Binds the fragment's tabs field to the required view with id tabs as a BaseRecyclerView, after
 * the base binding runs; unbind clears that field and then delegates to the base class.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;

import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment_ViewBinding;

public class WoDeWxMiniTiKuFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WoDeWxMiniTiKuFragment target;

  public WoDeWxMiniTiKuFragment_ViewBinding(WoDeWxMiniTiKuFragment target, View source) {
    super(target, source);

    this.target = target;

    target.tabs = Utils.findRequiredViewAsType(source, R.id.tabs, "field 'tabs'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    WoDeWxMiniTiKuFragment target = this.target;
    // A second unbind call fails here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabs = null;

    super.unbind();
  }
}
