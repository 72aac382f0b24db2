/*
 * Binds the popup's views by id, routes the close, end and next clicks to OnClick, and undoes all
 * of it in unbind. next is both a field and a click target, so it is found once and cast; close
 * and end only get listeners. Each listener is a DebouncingOnClickListener, which ignores a click
 * that follows another too quickly, so a double tap does not fire end or next twice.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class PopQuestionScantron_ViewBinding implements Unbinder {
  private PopQuestionScantron target;

  private View nextClick;

  private View closeClick;

  private View endClick;

  public PopQuestionScantron_ViewBinding(final PopQuestionScantron target, View source) {
    this.target = target;

    target.enshrine = Utils.findRequiredViewAsType(source, R.id.enshrine, "field 'enshrine'", TextView.class);
    target.mark = Utils.findRequiredViewAsType(source, R.id.mark, "field 'mark'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.pagination = Utils.findRequiredViewAsType(source, R.id.pagination, "field 'pagination'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", BaseRecyclerView.class);
    View clickView = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'OnClick'");
    target.next = Utils.castView(clickView, R.id.next, "field 'next'", TextView.class);
    nextClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    clickView = Utils.findRequiredView(source, R.id.close, "method 'OnClick'");
    closeClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    clickView = Utils.findRequiredView(source, R.id.end, "method 'OnClick'");
    endClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PopQuestionScantron target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.enshrine = null;
    target.mark = null;
    target.time = null;
    target.pagination = null;
    target.next = null;
    target.recyclerView = null;

    // Removing the listeners stops the views from calling back into the popup; the stored views
    // are nulled as well.
    nextClick.setOnClickListener(null);
    nextClick = null;
    closeClick.setOnClickListener(null);
    closeClick = null;
    endClick.setOnClickListener(null);
    endClick = null;
  }
}
