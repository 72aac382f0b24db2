/*
 * Binds and releases the title label of a LiveSetMealDialog.SingleHolder. The constructor finds
 * the TextView under the given item view and stores it in the holder, and unbind sets that field
 * back to null.
 */
package com.renvenia.jiaozie.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class LiveSetMealDialog$SingleHolder_ViewBinding implements Unbinder {
  private LiveSetMealDialog.SingleHolder target;

  @UiThread
  public LiveSetMealDialog$SingleHolder_ViewBinding(LiveSetMealDialog.SingleHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSetMealDialog.SingleHolder target = this.target;
    // A second unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
