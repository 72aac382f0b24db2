/*
 * Looks up four views of WxPublicActivity by id and stores them in its fields: img_ll and copy as
 * plain Views, img as an ImageView and code as a TextView. No click listeners are set here. unbind
 * nulls the four fields and then lets the parent binding clear its own, and a second unbind throws
 * because target is already null.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class WxPublicActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WxPublicActivity target;

  public WxPublicActivity_ViewBinding(WxPublicActivity target) {
    // Searches the whole window, starting from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  public WxPublicActivity_ViewBinding(WxPublicActivity target, View source) {
    super(target, source);

    this.target = target;

    // Plain findRequiredView skips the type check, so img_ll and copy can be any View.
    target.img_ll = Utils.findRequiredView(source, R.id.img_ll, "field 'img_ll'");
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.code = Utils.findRequiredViewAsType(source, R.id.code, "field 'code'", TextView.class);
    target.copy = Utils.findRequiredView(source, R.id.copy, "field 'copy'");
  }

  @Override
  public void unbind() {
    WxPublicActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img_ll = null;
    target.img = null;
    target.code = null;
    target.copy = null;

    super.unbind();
  }
}
