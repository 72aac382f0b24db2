/*
 * Binds the hour wheel and the cancel and confirm buttons of the hour popup, sending both buttons'
 * clicks through debouncing listeners to the single OnClick method, which tells them apart by view
 * id. unbind clears the wheel field, detaches both click listeners and drops the view references;
 * a second unbind throws.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.customview.wheel.WheelView;
import com.renvenia.jiaozie.R;

public class PopAllHour_ViewBinding implements Unbinder {
  private PopAllHour target;

  private View cancelView;

  private View confirmView;

  @UiThread
  public PopAllHour_ViewBinding(final PopAllHour target, View source) {
    this.target = target;

    View view;
    target.hours = Utils.findRequiredViewAsType(source, R.id.hours, "field 'hours'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'OnClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // The local view variable is reused for each lookup, so each button is kept in its own field
    // for unbind to detach.
    view = Utils.findRequiredView(source, R.id.confirm, "method 'OnClick'");
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopAllHour target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.hours = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
