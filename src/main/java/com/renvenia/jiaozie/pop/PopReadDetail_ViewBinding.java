/*
 * Attaches PopReadDetail's recycler and name fields to the popup's content view, and routes clicks
 * on the close and ll views to OnClick through debouncing listeners. Both clickable views are kept
 * in fields so unbind can detach their listeners later. unbind clears every reference and may run
 * only once.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class PopReadDetail_ViewBinding implements Unbinder {
  private PopReadDetail target;

  private View closeView;

  private View llView;

  public PopReadDetail_ViewBinding(final PopReadDetail target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", BaseRecyclerView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    View view;
    // close has no field on the target. It is looked up only to receive a click listener, and the
    // description string names the method instead of a field.
    view = Utils.findRequiredView(source, R.id.close, "method 'OnClick'");
    closeView = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling OnClick with the
    // clicked view. OnClick then switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll, "method 'OnClick'");
    llView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PopReadDetail target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.name = null;

    // The listeners are detached before the views are dropped, so they no longer call into the
    // released popup.
    closeView.setOnClickListener(null);
    closeView = null;
    llView.setOnClickListener(null);
    llView = null;
  }
}
