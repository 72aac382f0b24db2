/*
 * Fills MainActivity's view fields from a root view and sends taps on three views to its OnClick
 * method, then undoes both in unbind. The superclass constructor runs first, so its own bindings
 * exist before these. The three views that carry click listeners are also kept in fields of this
 * class so that unbind can detach them later. A second call to unbind throws instead of clearing
 * the views twice.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.base.BaseTabLayout;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class MainActivity_ViewBinding extends BaseActivity_ViewBinding {
    /**
     * Set to null by unbind, which is how a repeated unbind is detected.
     */
    private MainActivity target;
    private View subjectClick;
    private View tongzhiClick;
    private View xiaoxiClick;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the search root, so the activity's content must already
        // be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        super(target, source);
        this.target = target;

        View view;
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);
        target.subject_ll = Utils.findRequiredView(source, R.id.subject_ll, "field 'subject_ll'");
        // One lookup serves both the subject field and its click listener, and the description
        // string names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.subject, "field 'subject' and method 'OnClick'");
        target.subject = Utils.castView(view, R.id.subject, "field 'subject'", TextView.class);
        subjectClick = view;
        // The debouncing listener suppresses rapid repeat taps before calling OnClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        // tongzhi and xiaoxi are looked up only to attach clicks; no activity field receives them.
        view = Utils.findRequiredView(source, R.id.tongzhi, "method 'OnClick'");
        tongzhiClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.xiaoxi, "method 'OnClick'");
        xiaoxiClick = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.time = null;
        target.pager = null;
        target.tablayout = null;
        target.subject_ll = null;
        target.subject = null;

        // Detaching the listeners drops the views' references to the anonymous listeners, which
        // hold the activity.
        subjectClick.setOnClickListener(null);
        subjectClick = null;
        tongzhiClick.setOnClickListener(null);
        tongzhiClick = null;
        xiaoxiClick.setOnClickListener(null);
        xiaoxiClick = null;

        // The base class clears its own bindings last, after this class's fields.
        super.unbind();
    }
}
