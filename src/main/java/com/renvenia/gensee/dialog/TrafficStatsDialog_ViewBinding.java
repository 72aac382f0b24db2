/*
 * Connects TrafficStatsDialog to its layout: the speed and total text views go into the dialog's
 * fields, and the close button gets a debounced listener that calls the dialog's onClick. unbind
 * clears both fields and the listener.
 */
package com.renvenia.gensee.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class TrafficStatsDialog_ViewBinding implements Unbinder {
  private TrafficStatsDialog target;

  /**
   * Kept only so that unbind can detach the close listener.
   */
  private View closeClick;

  public TrafficStatsDialog_ViewBinding(final TrafficStatsDialog target, View source) {
    this.target = target;

    target.speed = Utils.findRequiredViewAsType(source, R.id.speed, "field 'speed'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    View clickView = Utils.findRequiredView(source, R.id.close, "method 'onClick'");
    closeClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TrafficStatsDialog target = this.target;
    // Calling unbind twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.speed = null;
    target.total = null;

    closeClick.setOnClickListener(null);
    closeClick = null;
  }
}
