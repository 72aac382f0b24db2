/*
 * Looks up the recycler of a PopInvoiceType and routes cancel clicks to its OnClick through a
 * debouncing listener; unbind clears the field and removes that listener, throwing if called
 * twice.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class PopInvoiceType_ViewBinding implements Unbinder {
  private PopInvoiceType target;

  /**
   * Holds the cancel view so unbind can detach its listener.
   */
  private View view2131296462;

  public PopInvoiceType_ViewBinding(final PopInvoiceType target, View source) {
    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", BaseRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'OnClick'");
    view2131296462 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PopInvoiceType target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    // Removing the listener drops the view's reference back to the popup.
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
  }
}
