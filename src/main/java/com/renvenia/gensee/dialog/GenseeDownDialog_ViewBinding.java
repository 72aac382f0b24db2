/*
 * Connects GenseeDownDialog to its inflated layout: the constructor looks up both text views and
 * both buttons under source, and unbind undoes all of it. Each button gets a
 * DebouncingOnClickListener that passes the clicked view to the dialog's onClick, which tells the
 * buttons apart by id.
 */
package com.renvenia.gensee.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class GenseeDownDialog_ViewBinding implements Unbinder {
  private GenseeDownDialog target;

  /**
   * Kept so that unbind can remove this button's listener.
   */
  private View previousClick;

  private View cancelClick;

  public GenseeDownDialog_ViewBinding(final GenseeDownDialog target, View source) {
    this.target = target;

    // The lookup throws if source has no such id or the view is not a TextView, and the message
    // names the field.
    target.start = Utils.findRequiredViewAsType(source, R.id.start, "field 'start'", TextView.class);
    target.end = Utils.findRequiredViewAsType(source, R.id.end, "field 'end'", TextView.class);
    View clickView = Utils.findRequiredView(source, R.id.previous, "method 'onClick'");
    previousClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    clickView = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GenseeDownDialog target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.start = null;
    target.end = null;

    previousClick.setOnClickListener(null);
    previousClick = null;
    cancelClick.setOnClickListener(null);
    cancelClick = null;
  }
}
