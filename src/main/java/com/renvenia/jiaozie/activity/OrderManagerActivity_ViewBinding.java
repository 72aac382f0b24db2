/*
 * Fills OrderManagerActivity's tab layout and pager fields from its view tree and sets them back
 * to null in unbind. The base class handles its own bindings through the super calls.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.lordebex.base.BaseTabLayout;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class OrderManagerActivity_ViewBinding extends BaseActivity_ViewBinding {
    private OrderManagerActivity target;

    public OrderManagerActivity_ViewBinding(OrderManagerActivity target) {
        // The window's decor view is the root searched for both ids.
        this(target, target.getWindow().getDecorView());
    }

    public OrderManagerActivity_ViewBinding(OrderManagerActivity target, View source) {
        super(target, source);
        this.target = target;

        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        OrderManagerActivity target = this.target;
        // A null target means unbind already ran, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tablayout = null;
        target.pager = null;

        super.unbind();
    }
}
