/*
 * Connects AgreementPolicyDialog to its layout. It looks up the title and content TextViews and
 * sends clicks on refuse and agree to the dialog's OnClick through Butter Knife's
 * DebouncingOnClickListener, which drops rapid repeat clicks. The two clickable views are kept so
 * unbind can detach their listeners.
 */
package com.renvenia.jiaozie.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class AgreementPolicyDialog_ViewBinding implements Unbinder {
    private AgreementPolicyDialog target;

    private View view7f090399;
    private View view7f09005f;

    /**
     * Uses the dialog window's decor view as the lookup root, so the dialog's content view must
     * already be set.
     */
    public AgreementPolicyDialog_ViewBinding(AgreementPolicyDialog target) {
        this(target, target.getWindow().getDecorView());
    }

    public AgreementPolicyDialog_ViewBinding(final AgreementPolicyDialog target, View source) {
        this.target = target;

        View view;
        // findRequired* throws if the id is not in the layout, so a missing view fails at bind
        // time rather than on first use.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
        view = Utils.findRequiredView(source, R.id.refuse, "method 'OnClick'");
        view7f090399 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.agree, "method 'OnClick'");
        view7f09005f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.OnClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        AgreementPolicyDialog target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.content = null;

        // Detaching the listeners drops the anonymous listeners, which keep a reference to the
        // dialog through target.
        view7f090399.setOnClickListener(null);
        view7f090399 = null;
        view7f09005f.setOnClickListener(null);
        view7f09005f = null;
    }
}
