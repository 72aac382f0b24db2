/*
 * Finds img and cancel under a source view, by default the dialog window's decor view, and stores
 * them in GuangGaoDialog. The clicks are wired in the dialog's initView, not here. unbind nulls
 * both fields and throws if the bindings were already cleared.
 */
package com.renvenia.jiaozie.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class GuangGaoDialog_ViewBinding implements Unbinder {
  private GuangGaoDialog target;

  public GuangGaoDialog_ViewBinding(GuangGaoDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public GuangGaoDialog_ViewBinding(GuangGaoDialog target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.cancel = Utils.findRequiredView(source, R.id.cancel, "field 'cancel'");
  }

  @Override
  public void unbind() {
    GuangGaoDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.cancel = null;
  }
}
