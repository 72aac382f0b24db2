/*
 * Binds the six text views of one order row to the holder's fields and nulls them on unbind. Every
 * lookup requires the view to exist and be a TextView, so a layout change under any of these ids
 * breaks holder creation.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class OrderManagerFragment$ChildHolder_ViewBinding implements Unbinder {
  private OrderManagerFragment.ChildHolder target;

  public OrderManagerFragment$ChildHolder_ViewBinding(OrderManagerFragment.ChildHolder target,
      View view) {
    this.target = target;

    // The img field is bound as a TextView, so the view under this id must be a TextView too or
    // the lookup fails.
    target.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", TextView.class);
    target.order_title = Utils.findRequiredViewAsType(view, R.id.order_title, "field 'order_title'", TextView.class);
    target.order_indate = Utils.findRequiredViewAsType(view, R.id.order_indate, "field 'order_indate'", TextView.class);
    target.order_price = Utils.findRequiredViewAsType(view, R.id.order_price, "field 'order_price'", TextView.class);
    target.order_realprice = Utils.findRequiredViewAsType(view, R.id.order_realprice, "field 'order_realprice'", TextView.class);
    target.order_type = Utils.findRequiredViewAsType(view, R.id.order_type, "field 'order_type'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderManagerFragment.ChildHolder target = this.target;
    // Unbind may run only once; the target is taken into a local, then cleared, before the fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.order_title = null;
    target.order_indate = null;
    target.order_price = null;
    target.order_realprice = null;
    target.order_type = null;
  }
}
