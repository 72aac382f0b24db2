/*
 * Connects OrderPayActivity's fields to views in its layout, and sends taps on the order_buy view
 * to target.onClick. The one-argument constructor searches the window's decor view, and Utils
 * throws if a required id is missing or the view has the wrong type. unbind reverses the work: it
 * nulls the target's fields and detaches the listener, and it throws if it is called a second
 * time.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class OrderPayActivity_ViewBinding extends BaseActivity_ViewBinding {
  private OrderPayActivity target;

  /**
   * Holds the order_buy view only so that unbind can remove its listener. No field on the target
   * refers to this view.
   */
  private View view2131296393;

  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    super(target, source);

    this.target = target;

    target.order_price = Utils.findRequiredViewAsType(source, R.id.order_price, "field 'order_price'", TextView.class);
    target.order_id = Utils.findRequiredViewAsType(source, R.id.order_id, "field 'order_id'", TextView.class);
    target.order_recycle = Utils.findRequiredViewAsType(source, R.id.order_recycle, "field 'order_recycle'", BaseRecyclerView.class);
    target.payRecycler = Utils.findRequiredViewAsType(source, R.id.payRecycler, "field 'payRecycler'", BaseRecyclerView.class);
    target.reminder = Utils.findRequiredView(source, R.id.reminder, "field 'reminder'");
    // The description string "method 'onClick'" only shows up in the exception text when the id
    // cannot be found.
    View view = Utils.findRequiredView(source, R.id.order_buy, "method 'onClick'");
    view2131296393 = view;
    // The anonymous listener captures target, so the view keeps the activity reachable until
    // unbind clears the listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPayActivity target = this.target;
    // The binding clears this.target before anything else, so a second unbind reaches this check
    // and throws instead of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.order_price = null;
    target.order_id = null;
    target.order_recycle = null;
    target.payRecycler = null;
    target.reminder = null;

    // Removing the listener drops the view's reference to target. Without this step the view could
    // still call onClick on an unbound activity.
    view2131296393.setOnClickListener(null);
    view2131296393 = null;

    super.unbind();
  }
}
