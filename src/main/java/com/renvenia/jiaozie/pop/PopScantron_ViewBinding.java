/*
 * Attaches PopScantron's header text views, next button and group list to the popup view, and
 * sends clicks on close, end and next to OnClick through debouncing listeners. The three clickable
 * views are kept in fields so unbind can remove their listeners. unbind nulls every bound field on
 * the target and may run only once.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class PopScantron_ViewBinding implements Unbinder {
  private PopScantron target;

  private View nextView;

  private View closeView;

  private View endView;

  public PopScantron_ViewBinding(final PopScantron target, View source) {
    this.target = target;

    target.enshrine = Utils.findRequiredViewAsType(source, R.id.enshrine, "field 'enshrine'", TextView.class);
    // This mark is looked up as a TextView. The card row's mark is a plain View under the same id,
    // in a different layout.
    target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.pagination = Utils.findRequiredViewAsType(source, R.id.pagination, "field 'pagination'", TextView.class);
    View view;
    // next is looked up once as a View for its click listener, then cast to TextView for the
    // field. castView throws if the view is not a TextView, and the same object serves both roles.
    view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'OnClick'");
    target.next = Utils.castView(view, R.id.next, "field 'next'", TextView.class);
    nextView = view;
    // Repeated quick taps are filtered before OnClick receives the view. OnClick dispatches on
    // that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", BaseRecyclerView.class);
    // close and end have no fields on the target. They are looked up only so their clicks reach
    // OnClick.
    view = Utils.findRequiredView(source, R.id.close, "method 'OnClick'");
    closeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.end, "method 'OnClick'");
    endView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PopScantron target = this.target;
    // this.target is nulled first, so calling unbind twice throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enshrine = null;
    target.mark = null;
    target.time = null;
    target.pagination = null;
    target.next = null;
    target.recyclerView = null;

    // All three listeners are detached before the references are dropped, so the views stop
    // calling into the released popup.
    nextView.setOnClickListener(null);
    nextView = null;
    closeView.setOnClickListener(null);
    closeView = null;
    endView.setOnClickListener(null);
    endView = null;
  }
}
