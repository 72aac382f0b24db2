/*
 * Binds the required list view of a VodQaFragment in the constructor. unbind clears that field and
 * then calls the parent's unbind, and a second unbind throws because the target is dropped on the
 * first.
 */
package com.renvenia.gensee.fragement;

import android.view.View;

import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment_ViewBinding;

public class VodQaFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VodQaFragment target;

  public VodQaFragment_ViewBinding(VodQaFragment target, View source) {
    super(target, source);

    this.target = target;

    target.impqaview = Utils.findRequiredViewAsType(source, R.id.impqaview, "field 'impqaview'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    VodQaFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.impqaview = null;

    super.unbind();
  }
}
