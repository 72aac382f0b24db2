/*
 * Binds WeiXinDialog's four display views into its fields and wires the close and copy views to
 * its onClick through ButterKnife's debouncing click listener. The two clicked views are kept in
 * fields so that unbind can remove their listeners. unbind nulls the view fields, detaches both
 * listeners, and works only once per binding.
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

public class WeiXinDialog_ViewBinding implements Unbinder {
  private WeiXinDialog target;

  /**
   * Holds the close view so its click listener can be removed on unbind.
   */
  private View view2131296513;

  /**
   * Holds the copy view so its click listener can be removed on unbind.
   */
  private View view2131296536;

  public WeiXinDialog_ViewBinding(WeiXinDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public WeiXinDialog_ViewBinding(final WeiXinDialog target, View source) {
    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    view2131296513 = view;
    // The debouncing listener drops a click that follows another too quickly, so a double tap
    // reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.copy, "method 'onClick'");
    view2131296536 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WeiXinDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.icon = null;
    target.number = null;

    // Removing the listeners drops their reference back to the dialog.
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131296536.setOnClickListener(null);
    view2131296536 = null;
  }
}
