/*
 * Binds a TeacherWxDialog to its layout: six display views go into the dialog's fields, and the
 * close and copy views send debounced clicks to its onClick(View). The dialog reads these fields
 * in setData, so the binding must exist before setData is called. Every id must be in the layout,
 * or the lookup throws.
 */
package com.renvenia.jiaozie.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.customview.CircleImageView;
import com.renvenia.jiaozie.R;

public class TeacherWxDialog_ViewBinding implements Unbinder {
  private TeacherWxDialog target;

  /**
   * These views are kept only so unbind() can take the listeners off the two click views.
   */
  private View closeClick;

  private View copyClick;

  public TeacherWxDialog_ViewBinding(final TeacherWxDialog target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.title2 = Utils.findRequiredViewAsType(source, R.id.title2, "field 'title2'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    View clickView = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    clickView = Utils.findRequiredView(source, R.id.copy, "method 'onClick'");
    copyClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherWxDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled first, so a repeated unbind() throws instead of touching the views a second
    // time.
    this.target = null;

    target.head = null;
    target.title = null;
    target.title2 = null;
    target.icon = null;
    target.name = null;
    target.number = null;

    // With the listeners gone, a late click can no longer reach onClick after the fields above
    // were cleared.
    closeClick.setOnClickListener(null);
    closeClick = null;
    copyClick.setOnClickListener(null);
    copyClick = null;
  }
}
