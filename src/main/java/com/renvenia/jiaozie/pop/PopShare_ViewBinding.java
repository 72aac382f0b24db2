/*
 * Wires a PopShare's circle and wx buttons to its OnClick method and undoes that wiring on unbind.
 * The constructor finds each view in source and keeps it in a field, so unbind can later remove
 * its listener.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class PopShare_ViewBinding implements Unbinder {
  private PopShare target;

  private View viewCircle;

  private View viewWx;

  public PopShare_ViewBinding(final PopShare target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the layout has no view with this id, and names the bound method
    // in the message.
    view = Utils.findRequiredView(source, R.id.circle, "method 'OnClick'");
    viewCircle = view;
    // The debouncing listener drops rapid repeat taps before they reach OnClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.wx, "method 'OnClick'");
    viewWx = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind throws, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    viewCircle.setOnClickListener(null);
    viewCircle = null;
    viewWx.setOnClickListener(null);
    viewWx = null;
  }
}
