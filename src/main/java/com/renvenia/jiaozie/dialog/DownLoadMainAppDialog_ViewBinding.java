/*
 * Binds DownLoadMainAppDialog's study button, progress bar and percent label from the dialog
 * window, and sends clicks on the study and cancel buttons to its single OnClick handler. The
 * study view is both a field and a click target, so it is found once and then cast. The cancel
 * view is kept only so unbind can detach its listener.
 */
package com.renvenia.jiaozie.dialog;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class DownLoadMainAppDialog_ViewBinding implements Unbinder {
  private DownLoadMainAppDialog target;

  /**
   * Holds the view bound to R.id.study_tv so unbind can remove its listener.
   */
  private View view2131297343;

  /**
   * Holds the view bound to R.id.cancel for the same reason.
   */
  private View view2131296462;

  @UiThread
  public DownLoadMainAppDialog_ViewBinding(DownLoadMainAppDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DownLoadMainAppDialog_ViewBinding(final DownLoadMainAppDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.study_tv, "field 'study_tv' and method 'OnClick'");
    // Throws if the view found under R.id.study_tv is not a TextView.
    target.study_tv = Utils.castView(view, R.id.study_tv, "field 'study_tv'", TextView.class);
    view2131297343 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.progress_tv = Utils.findRequiredViewAsType(source, R.id.progress_tv, "field 'progress_tv'", TextView.class);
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
  @CallSuper
  public void unbind() {
    DownLoadMainAppDialog target = this.target;
    // A second unbind throws instead of repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.study_tv = null;
    target.progressBar = null;
    target.progress_tv = null;

    // Detaching the listeners stops both buttons from calling into the dialog after unbinding.
    view2131297343.setOnClickListener(null);
    view2131297343 = null;
    view2131296462.setOnClickListener(null);
    view2131296462 = null;
  }
}
