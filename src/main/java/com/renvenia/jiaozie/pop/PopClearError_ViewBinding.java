/*
 * Hooks the four buttons of the clear-error popup to its OnClick method through debouncing
 * listeners, keeping each button in a field so unbind can detach its listener. No fields of the
 * popup are bound, so unbind only releases listeners and views.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class PopClearError_ViewBinding implements Unbinder {
  private PopClearError target;

  private View closeView;

  private View cancelView;

  private View allView;

  private View presentView;

  @UiThread
  public PopClearError_ViewBinding(final PopClearError target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.close, "method 'OnClick'");
    closeView = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables on the next
    // main-thread pass, so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel, "method 'OnClick'");
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.all, "method 'OnClick'");
    allView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.present, "method 'OnClick'");
    presentView = view;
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
    // The target field is checked and cleared directly, since there are no popup fields to reset;
    // a second unbind still throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
    allView.setOnClickListener(null);
    allView = null;
    presentView.setOnClickListener(null);
    presentView = null;
  }
}
