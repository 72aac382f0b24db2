/*
 * Binds XueYuanDialog's delete, btn1, btn2 and title views into its fields and leaves click
 * handling to the dialog's own initView. unbind nulls all four fields and throws if it is called a
 * second time.
 */
package com.renvenia.jiaozie.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class XueYuanDialog_ViewBinding implements Unbinder {
  private XueYuanDialog target;

  public XueYuanDialog_ViewBinding(XueYuanDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public XueYuanDialog_ViewBinding(XueYuanDialog target, View source) {
    this.target = target;

    // The three buttons are bound as plain Views because only click listeners are set on them;
    // title is cast to TextView for setText.
    target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
    target.btn1 = Utils.findRequiredView(source, R.id.btn1, "field 'btn1'");
    target.btn2 = Utils.findRequiredView(source, R.id.btn2, "field 'btn2'");
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    XueYuanDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete = null;
    target.btn1 = null;
    target.btn2 = null;
    target.title = null;
  }
}
