/*
 * Wires ZhuanXiangDialog's ziliao and cancel views to its OnClick method through ButterKnife's
 * debouncing listener, and binds no fields. Both views are kept so that unbind can detach their
 * listeners. unbind clears the target first and throws on a repeated call.
 */
package com.renvenia.jiaozie.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class ZhuanXiangDialog_ViewBinding implements Unbinder {
  private ZhuanXiangDialog target;

  /**
   * Holds the ziliao view so its listener can be detached on unbind.
   */
  private View view2131297726;

  /**
   * Holds the cancel view so its listener can be detached on unbind.
   */
  private View view2131296462;

  public ZhuanXiangDialog_ViewBinding(ZhuanXiangDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhuanXiangDialog_ViewBinding(final ZhuanXiangDialog target, View source) {
    this.target = target;

    View view;
    // The description string names the handler method, so the error for a missing view says which
    // binding failed.
    view = Utils.findRequiredView(source, R.id.ziliao, "method 'OnClick'");
    view2131297726 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'OnClick'");
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ZhuanXiangDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Detaching the listeners removes each view's reference back to the dialog.
    view2131297726.setOnClickListener(null);
    view2131297726 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
  }
}
