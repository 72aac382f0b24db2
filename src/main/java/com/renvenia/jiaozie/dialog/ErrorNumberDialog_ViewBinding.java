/*
 * Binds ErrorNumberDialog's title, recycler and progress bar fields to views found under a source
 * view, and sends clicks on the go view to the dialog's onClick through a debouncing listener. The
 * one-argument constructor searches the dialog window's decor view. A missing id fails the lookup
 * at once. unbind clears the fields and detaches the listener, and can run only once.
 */
package com.renvenia.jiaozie.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class ErrorNumberDialog_ViewBinding implements Unbinder {
  private ErrorNumberDialog target;

  /**
   * Holds the go view so that unbind can still remove its click listener.
   */
  private View view7f0800e1;

  public ErrorNumberDialog_ViewBinding(ErrorNumberDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ErrorNumberDialog_ViewBinding(final ErrorNumberDialog target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", BaseRecyclerView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress_bar, "field 'progressBar'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.go, "method 'onClick'");
    view7f0800e1 = view;
    // The debouncing wrapper drops rapid repeat taps, so onClick is not run twice for one quick
    // double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ErrorNumberDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the views, so a second unbind hits the check above and throws.
    this.target = null;

    target.title = null;
    target.recycler = null;
    target.progressBar = null;

    view7f0800e1.setOnClickListener(null);
    view7f0800e1 = null;
  }
}
