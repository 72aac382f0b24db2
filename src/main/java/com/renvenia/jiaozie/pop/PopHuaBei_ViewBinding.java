/*
 * Wires a PopHuaBei to its layout: the recycler field is looked up, and the close and pay views
 * get click listeners that forward to PopHuaBei.OnClick, which tells them apart by view id. unbind
 * clears the field and detaches both listeners.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class PopHuaBei_ViewBinding implements Unbinder {
  private PopHuaBei target;

  /**
   * Holds the close view so unbind can remove its listener.
   */
  private View view2131296513;

  private View view2131297059;

  public PopHuaBei_ViewBinding(final PopHuaBei target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", BaseRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'OnClick'");
    view2131296513 = view;
    // DebouncingOnClickListener ignores a click that arrives before the previous one's debounce is
    // reset, limiting repeated OnClick calls from rapid taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay, "method 'OnClick'");
    view2131297059 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PopHuaBei target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    // Detaching the listeners drops their references to target, so the popup is no longer
    // reachable through these views.
    view2131296513.setOnClickListener(null);
    view2131296513 = null;
    view2131297059.setOnClickListener(null);
    view2131297059 = null;
  }
}
