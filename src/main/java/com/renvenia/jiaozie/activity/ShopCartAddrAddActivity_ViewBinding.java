/*
 * Binds ShopCartAddrAddActivity's four form fields from the source view. Clicks on addr and save
 * are routed to the activity's onViewClick through debounced listeners. unbind nulls the fields,
 * detaches both listeners and then lets the base binding clear its own state. It may run only
 * once.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class ShopCartAddrAddActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ShopCartAddrAddActivity target;

  /**
   * Keeps the addr view so unbind can remove its listener; view7f0903c8 does the same for save.
   */
  private View view7f090057;

  private View view7f0903c8;

  public ShopCartAddrAddActivity_ViewBinding(ShopCartAddrAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCartAddrAddActivity_ViewBinding(final ShopCartAddrAddActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // addr is both a TextView field and a click source, so one lookup feeds both the cast and the
    // listener.
    view = Utils.findRequiredView(source, R.id.addr, "field 'addr' and method 'onViewClick'");
    target.addr = Utils.castView(view, R.id.addr, "field 'addr'", TextView.class);
    view7f090057 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
    target.addrdetail = Utils.findRequiredViewAsType(source, R.id.addrdetail, "field 'addrdetail'", EditText.class);
    // save has no activity field; it is looked up only so a listener can be attached.
    view = Utils.findRequiredView(source, R.id.save, "method 'onViewClick'");
    view7f0903c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCartAddrAddActivity target = this.target;
    // A second unbind finds target null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.phone = null;
    target.addr = null;
    target.addrdetail = null;

    view7f090057.setOnClickListener(null);
    view7f090057 = null;
    view7f0903c8.setOnClickListener(null);
    view7f0903c8 = null;

    super.unbind();
  }
}
