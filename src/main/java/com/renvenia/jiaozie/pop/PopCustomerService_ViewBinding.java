/*
 * Hooks the customer service popup's five buttons to its single OnClick method, each through its
 * own debouncing listener, and keeps each button in a field. OnClick tells the buttons apart by
 * view id, so the ids bound here must match its cases. unbind detaches all five listeners and
 * drops the references, and it throws if the bindings were already cleared.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class PopCustomerService_ViewBinding implements Unbinder {
  private PopCustomerService target;

  private View closeView;

  private View qqView;

  private View phoneView;

  private View onlineView;

  private View cancelView;

  @UiThread
  public PopCustomerService_ViewBinding(final PopCustomerService target, View source) {
    this.target = target;

    View view;
    // Each lookup is required, so a content view lacking any of the five ids fails here rather
    // than at click time.
    view = Utils.findRequiredView(source, R.id.close, "method 'OnClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.qq, "method 'OnClick'");
    qqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.phone, "method 'OnClick'");
    phoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.online, "method 'OnClick'");
    onlineView = view;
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only listeners and views are held, since no popup fields are bound; clearing target first
    // makes a repeat call throw before it touches the already-nulled view fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    closeView.setOnClickListener(null);
    closeView = null;
    qqView.setOnClickListener(null);
    qqView = null;
    phoneView.setOnClickListener(null);
    phoneView = null;
    onlineView.setOnClickListener(null);
    onlineView = null;
    cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
