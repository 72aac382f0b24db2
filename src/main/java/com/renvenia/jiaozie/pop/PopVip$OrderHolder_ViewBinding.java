/*
 * Fills the day, desc, price and bg fields of a PopVip.OrderHolder from its row view and sets them
 * back to null on unbind. The three text fields are checked as TextView, while bg is taken as a
 * plain View. Each lookup throws if its id is missing, and a second unbind throws.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class PopVip$OrderHolder_ViewBinding implements Unbinder {
  private PopVip.OrderHolder target;

  public PopVip$OrderHolder_ViewBinding(PopVip.OrderHolder target, View source) {
    this.target = target;

    target.day = Utils.findRequiredViewAsType(source, R.id.day, "field 'day'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
  }

  @Override
  public void unbind() {
    PopVip.OrderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.day = null;
    target.desc = null;
    target.price = null;
    target.bg = null;
  }
}
