/*
 * Fills a payment-option row holder's image, name, description and check-mark fields from the row
 * view and clears them in unbind, which may run only once.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class OrderPayActivity$PlayHolder_ViewBinding implements Unbinder {
    private OrderPayActivity.PlayHolder target;

    public OrderPayActivity$PlayHolder_ViewBinding(OrderPayActivity.PlayHolder target, View source) {
        this.target = target;

        // Both img and check must be ImageViews, while name and desc must be TextViews, or
        // construction throws.
        target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
        target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
    }

    @Override
    public void unbind() {
        OrderPayActivity.PlayHolder target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.img = null;
        target.name = null;
        target.desc = null;
        target.check = null;
    }
}
