/*
 * Attaches PopSelectSting's recycler and a debouncing click listener on the close view that calls
 * OnClick. The close view is kept in a field so unbind can detach its listener. unbind nulls the
 * recycler and close references and throws if called a second time.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class PopSelectSting_ViewBinding implements Unbinder {
  private PopSelectSting target;

  private View closeView;

  public PopSelectSting_ViewBinding(final PopSelectSting target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", BaseRecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.close, "method 'OnClick'");
    closeView = view;
    // The debouncing listener filters rapid repeat taps before passing the view to OnClick, which
    // dismisses the popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PopSelectSting target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    // The listener is removed before the reference is dropped, so close no longer calls into the
    // released popup.
    closeView.setOnClickListener(null);
    closeView = null;
  }
}
