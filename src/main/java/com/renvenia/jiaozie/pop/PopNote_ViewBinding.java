/*
 * Connects PopNote's six view fields to the popup layout by id, and sends clicks on five views
 * (public, private, cancel, confirm and all) to PopNote.onClick. Each of those views gets a
 * DebouncingOnClickListener, which drops further clicks until it re-enables itself. Every
 * clickable view is kept in its own field so unbind can remove its listener, and unbind may run
 * only once.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.customview.WordImgEditText;

public class PopNote_ViewBinding implements Unbinder {
    private PopNote target;

    private View view7f0900ce;

    private View view7f090109;

    private View view7f0902e0;

    private View view7f090063;

    private View view7f0902df;

    public PopNote_ViewBinding(final PopNote target, View source) {
        this.target = target;

        View view;
        target.biji_view = Utils.findRequiredView(source, R.id.biji_view, "field 'biji_view'");
        target.q_view = Utils.findRequiredView(source, R.id.q_view, "field 'q_view'");
        // The view is looked up once and then cast, so the field and the click listener share that
        // lookup. The description text names both the field and the method for the error message
        // when the id is missing.
        view = Utils.findRequiredView(source, R.id.note_public, "field 'note_public' and method 'onClick'");
        target.note_public = Utils.castView(view, R.id.note_public, "field 'note_public'", TextView.class);
        view7f0902e0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.note_privacy, "field 'note_privacy' and method 'onClick'");
        target.note_privacy = Utils.castView(view, R.id.note_privacy, "field 'note_privacy'", TextView.class);
        view7f0902df = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.note_content = Utils.findRequiredViewAsType(source, R.id.note_content, "field 'note_content'", WordImgEditText.class);
        target.bijis = Utils.findRequiredViewAsType(source, R.id.bijis, "field 'bijis'", BaseRecyclerView.class);
        // Cancel, confirm and all have no field in PopNote, so a reference to them is held only
        // here, for unbinding.
        view = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
        view7f0900ce = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
        view7f090109 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.all, "method 'onClick'");
        view7f090063 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        PopNote target = this.target;
        // The same guard as in the holder binding: a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.biji_view = null;
        target.q_view = null;
        target.note_public = null;
        target.note_privacy = null;
        target.note_content = null;
        target.bijis = null;

        // Removing the listeners stops these views from calling back into a popup whose fields are
        // now null.
        view7f0902e0.setOnClickListener(null);
        view7f0902e0 = null;
        view7f0902df.setOnClickListener(null);
        view7f0902df = null;
        view7f0900ce.setOnClickListener(null);
        view7f0900ce = null;
        view7f090109.setOnClickListener(null);
        view7f090109 = null;
        view7f090063.setOnClickListener(null);
        view7f090063 = null;
    }
}
