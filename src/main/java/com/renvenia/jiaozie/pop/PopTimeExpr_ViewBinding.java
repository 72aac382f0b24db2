/*
 * Connects a PopTimeExpr to its layout: it assigns the year and month wheel fields and routes the
 * cancel and confirm buttons to OnClick. The two button views are kept so unbind can remove their
 * listeners. unbind also clears the wheel fields on the target.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.customview.wheel.WheelView;
import com.renvenia.jiaozie.R;

public class PopTimeExpr_ViewBinding implements Unbinder {
  private PopTimeExpr target;

  private View viewCancel;

  private View viewConfirm;

  public PopTimeExpr_ViewBinding(final PopTimeExpr target, View source) {
    this.target = target;

    View view;
    // The lookup uses the raw WheelView class, so the field's type argument is not checked at run
    // time.
    target.year = Utils.findRequiredViewAsType(source, R.id.year, "field 'year'", WheelView.class);
    target.month = Utils.findRequiredViewAsType(source, R.id.month, "field 'month'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'OnClick'");
    viewCancel = view;
    // The debouncing listener drops rapid repeat taps before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'OnClick'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PopTimeExpr target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.year = null;
    target.month = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
