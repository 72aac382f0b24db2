/*
 * Binds the title text view of a PopInvoiceType row holder, failing at once if the row layout
 * lacks it; unbind clears the field, and a second unbind throws.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class PopInvoiceType$ViewHolder_ViewBinding implements Unbinder {
  private PopInvoiceType.ViewHolder target;

  public PopInvoiceType$ViewHolder_ViewBinding(PopInvoiceType.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    PopInvoiceType.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
