/*
 * Binds the number label and selection square of one ErrorNumberDialog list row to views inside
 * that row's view, and clears them in unbind. It has only the two-argument constructor, so the
 * caller always supplies the row view as the source.
 */
package com.renvenia.jiaozie.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class ErrorNumberDialog$ViewHolder_ViewBinding implements Unbinder {
  private ErrorNumberDialog.ViewHolder target;

  @UiThread
  public ErrorNumberDialog$ViewHolder_ViewBinding(ErrorNumberDialog.ViewHolder target, View source) {
    this.target = target;

    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    // Taken as a plain View, so no type check is made.
    target.squareView = Utils.findRequiredView(source, R.id.squareView, "field 'squareView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ErrorNumberDialog.ViewHolder target = this.target;
    // Calling unbind a second time throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.number = null;
    target.squareView = null;
  }
}
