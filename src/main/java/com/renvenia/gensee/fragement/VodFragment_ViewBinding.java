/*
 * Connects a VodFragment to its layout: the constructor finds the video view and the full-screen
 * control and sends clicks on that control to the fragment's onClick, and unbind undoes each step
 * before calling the parent's unbind.
 */
package com.renvenia.gensee.fragement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment_ViewBinding;
import com.gensee.view.GSVideoViewEx;

public class VodFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VodFragment target;

  /**
   * Kept so unbind can remove the click listener from the full-screen view.
   */
  private View view7f0901b1;

  public VodFragment_ViewBinding(final VodFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.mGSVideoView = Utils.findRequiredViewAsType(source, R.id.gsvideoview, "field 'mGSVideoView'", GSVideoViewEx.class);
    view = Utils.findRequiredView(source, R.id.full_screen, "method 'onClick'");
    view7f0901b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VodFragment target = this.target;
    // A second unbind throws here, because the first one sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGSVideoView = null;

    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;

    super.unbind();
  }
}
