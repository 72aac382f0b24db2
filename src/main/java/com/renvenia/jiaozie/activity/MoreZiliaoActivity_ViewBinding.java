/*
 * Fills MoreZiliaoActivity's five radio buttons, radio group, five underline views and pager from
 * its view tree, then sets them all back to null in unbind. The superclass binds its own fields
 * before this class does and is unbound after it. Each lookup is required, so a layout missing any
 * of these ids or holding the wrong widget type makes construction throw. A second unbind throws
 * instead of clearing the fields again.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class MoreZiliaoActivity_ViewBinding extends BaseActivity_ViewBinding {
    private MoreZiliaoActivity target;

    public MoreZiliaoActivity_ViewBinding(MoreZiliaoActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set.
        this(target, target.getWindow().getDecorView());
    }

    public MoreZiliaoActivity_ViewBinding(MoreZiliaoActivity target, View source) {
        super(target, source);
        this.target = target;

        // Radios 1 to 5 correspond to pager indexes 0 to 4 in the activity.
        target.fragment2Radio1 = Utils.findRequiredViewAsType(source, R.id.fragment2_radio1, "field 'fragment2Radio1'", RadioButton.class);
        target.fragment2Radio2 = Utils.findRequiredViewAsType(source, R.id.fragment2_radio2, "field 'fragment2Radio2'", RadioButton.class);
        target.fragment2Radio3 = Utils.findRequiredViewAsType(source, R.id.fragment2_radio3, "field 'fragment2Radio3'", RadioButton.class);
        target.fragment2Radio4 = Utils.findRequiredViewAsType(source, R.id.fragment2_radio4, "field 'fragment2Radio4'", RadioButton.class);
        target.fragment2Radio5 = Utils.findRequiredViewAsType(source, R.id.fragment2_radio5, "field 'fragment2Radio5'", RadioButton.class);
        target.fragment2RadioGroup = Utils.findRequiredViewAsType(source, R.id.fragment2_radioGroup, "field 'fragment2RadioGroup'", RadioGroup.class);
        // The underlines are bound as plain View because the activity only changes their
        // visibility.
        target.fragment2Line1 = Utils.findRequiredView(source, R.id.fragment2_line1, "field 'fragment2Line1'");
        target.fragment2Line2 = Utils.findRequiredView(source, R.id.fragment2_line2, "field 'fragment2Line2'");
        target.fragment2Line3 = Utils.findRequiredView(source, R.id.fragment2_line3, "field 'fragment2Line3'");
        target.fragment2Line4 = Utils.findRequiredView(source, R.id.fragment2_line4, "field 'fragment2Line4'");
        target.fragment2Line5 = Utils.findRequiredView(source, R.id.fragment2_line5, "field 'fragment2Line5'");
        // The pager is looked up by the shared id pager.
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        MoreZiliaoActivity target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields leaves the activity with no references to views after unbind.
        target.fragment2Radio1 = null;
        target.fragment2Radio2 = null;
        target.fragment2Radio3 = null;
        target.fragment2Radio4 = null;
        target.fragment2Radio5 = null;
        target.fragment2RadioGroup = null;
        target.fragment2Line1 = null;
        target.fragment2Line2 = null;
        target.fragment2Line3 = null;
        target.fragment2Line4 = null;
        target.fragment2Line5 = null;
        target.pager = null;

        // The base class's bindings are cleared last.
        super.unbind();
    }
}
