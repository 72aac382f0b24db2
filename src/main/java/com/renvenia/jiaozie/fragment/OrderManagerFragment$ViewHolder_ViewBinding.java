/*
 * Binds an order group row: id and status labels, the nested recycler of order items, the cancel
 * and buy labels, and a pay container. Unbind releases all six.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class OrderManagerFragment$ViewHolder_ViewBinding implements Unbinder {
  private OrderManagerFragment.ViewHolder target;

  public OrderManagerFragment$ViewHolder_ViewBinding(OrderManagerFragment.ViewHolder target,
      View view) {
    this.target = target;

    // Several field names differ from their ids: id, status, cancel and buy come from order_id,
    // order_status, order_cancel and order_buy.
    target.id = Utils.findRequiredViewAsType(view, R.id.order_id, "field 'id'", TextView.class);
    target.status = Utils.findRequiredViewAsType(view, R.id.order_status, "field 'status'", TextView.class);
    target.order_recycle = Utils.findRequiredViewAsType(view, R.id.order_recycle, "field 'order_recycle'", BaseRecyclerView.class);
    target.cancel = Utils.findRequiredViewAsType(view, R.id.order_cancel, "field 'cancel'", TextView.class);
    target.buy = Utils.findRequiredViewAsType(view, R.id.order_buy, "field 'buy'", TextView.class);
    // pay_ll is fetched with no cast, so any view type under that id is accepted.
    target.pay_ll = Utils.findRequiredView(view, R.id.pay_ll, "field 'pay_ll'");
  }

  @Override
  public void unbind() {
    OrderManagerFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id = null;
    target.status = null;
    target.order_recycle = null;
    target.cancel = null;
    target.buy = null;
    target.pay_ll = null;
  }
}
