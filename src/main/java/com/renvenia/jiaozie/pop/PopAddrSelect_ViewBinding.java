/*
 * Wires the address popup's two recycler views and its close button from the content view, routing
 * close clicks through a debouncing listener to OnViewClick. unbind clears the recycler fields and
 * detaches the click listener, and it throws if called a second time.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class PopAddrSelect_ViewBinding implements Unbinder {
  private PopAddrSelect target;

  private View closeView;

  @UiThread
  public PopAddrSelect_ViewBinding(final PopAddrSelect target, View source) {
    this.target = target;

    View view;
    target.addr = Utils.findRequiredViewAsType(source, R.id.addr, "field 'addr'", BaseRecyclerView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", BaseRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'OnViewClick'");
    closeView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself on the next
    // main-thread pass, so a quick double tap reaches OnViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnViewClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PopAddrSelect target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addr = null;
    target.recycler = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
