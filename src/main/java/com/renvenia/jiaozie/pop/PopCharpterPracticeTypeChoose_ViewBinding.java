/*
 * Binds the practice-type popup's recycler view from its content view and clears it on unbind. The
 * recycler is required, so a content view lacking it fails at binding, and unbinding twice throws.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class PopCharpterPracticeTypeChoose_ViewBinding implements Unbinder {
  private PopCharpterPracticeTypeChoose target;

  @UiThread
  public PopCharpterPracticeTypeChoose_ViewBinding(PopCharpterPracticeTypeChoose target,
      View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", BaseRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopCharpterPracticeTypeChoose target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
