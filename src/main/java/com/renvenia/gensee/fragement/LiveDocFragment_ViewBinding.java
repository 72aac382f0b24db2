/*
 * Connects LiveDocFragment's two network buttons to its OnClick method through debounced click
 * listeners, after the base binding has bound the shared document views. findRequiredView throws
 * at bind time if either view is missing from the layout.
 */
package com.renvenia.gensee.fragement;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class LiveDocFragment_ViewBinding extends DocFragment_ViewBinding {
  private LiveDocFragment target;

  private View view7f0902cc;

  private View view7f0902cb;

  public LiveDocFragment_ViewBinding(final LiveDocFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.netline, "method 'OnClick'");
    view7f0902cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.netSpeed, "method 'OnClick'");
    view7f0902cb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind() throws. Removing the listeners drops the anonymous classes that still hold
    // the fragment, and then the base bindings are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view7f0902cc.setOnClickListener(null);
    view7f0902cc = null;
    view7f0902cb.setOnClickListener(null);
    view7f0902cb = null;

    super.unbind();
  }
}
