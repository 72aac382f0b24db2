/*
 * Binds ZhuanXiangGuiZeDialog's cancel view into its field and clears it on unbind. No listeners
 * are set here, because the dialog attaches its own. Calling unbind twice throws, since the first
 * call clears the target.
 */
package com.renvenia.jiaozie.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class ZhuanXiangGuiZeDialog_ViewBinding implements Unbinder {
  private ZhuanXiangGuiZeDialog target;

  public ZhuanXiangGuiZeDialog_ViewBinding(ZhuanXiangGuiZeDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhuanXiangGuiZeDialog_ViewBinding(ZhuanXiangGuiZeDialog target, View source) {
    this.target = target;

    // Binding fails at this point if the layout has no cancel view.
    target.cancel = Utils.findRequiredView(source, R.id.cancel, "field 'cancel'");
  }

  @Override
  public void unbind() {
    ZhuanXiangGuiZeDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cancel = null;
  }
}
