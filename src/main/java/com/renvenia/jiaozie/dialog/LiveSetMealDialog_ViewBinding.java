/*
 * Connects the fields of a LiveSetMealDialog to views in its layout and releases them again. The
 * two-argument constructor looks up the whole-package container, both lists, the count and price
 * labels and the buy button under the given root. unbind sets all six fields back to null.
 */
package com.renvenia.jiaozie.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class LiveSetMealDialog_ViewBinding implements Unbinder {
  private LiveSetMealDialog target;

  @UiThread
  public LiveSetMealDialog_ViewBinding(LiveSetMealDialog target) {
    // The dialog's window must already exist, because the lookup starts from its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LiveSetMealDialog_ViewBinding(LiveSetMealDialog target, View source) {
    this.target = target;

    target.whole_ll = Utils.findRequiredView(source, R.id.whole_ll, "field 'whole_ll'");
    target.whole = Utils.findRequiredViewAsType(source, R.id.whole, "field 'whole'", BaseRecyclerView.class);
    target.single = Utils.findRequiredViewAsType(source, R.id.single, "field 'single'", BaseRecyclerView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.buy = Utils.findRequiredViewAsType(source, R.id.buy, "field 'buy'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LiveSetMealDialog target = this.target;
    // Only one unbind is allowed: the first clears target, so a second one throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.whole_ll = null;
    target.whole = null;
    target.single = null;
    target.number = null;
    target.price = null;
    target.buy = null;
  }
}
