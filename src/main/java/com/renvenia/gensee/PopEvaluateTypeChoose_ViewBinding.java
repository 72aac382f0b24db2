/*
 * Binds the popup's recycler and sends clicks on its cancel and confirm views to the popup's
 * OnClick through debouncing listeners. OnClick tells the two apart by view id. unbind may run
 * only once; it clears the recycler field and removes both listeners.
 */
package com.renvenia.gensee;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class PopEvaluateTypeChoose_ViewBinding implements Unbinder {
    private PopEvaluateTypeChoose target;

    /**
     * Held only so that unbind can detach the listeners attached here.
     */
    private View cancelView;
    private View determineView;

    public PopEvaluateTypeChoose_ViewBinding(PopEvaluateTypeChoose target, View source) {
        this.target = target;

        target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", BaseRecyclerView.class);
        // The cancel view has no field in the popup and is looked up only to attach the click
        // handler; binding fails if it is missing.
        View view = Utils.findRequiredView(source, R.id.cancel, "method 'OnClick'");
        cancelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.determine, "method 'OnClick'");
        determineView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.OnClick(p0);
            }
        });
    }

    public void unbind() {
        PopEvaluateTypeChoose target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recycler = null;

        // Removing the listeners stops later clicks from reaching a popup whose recycler field is
        // now null.
        cancelView.setOnClickListener(null);
        cancelView = null;
        determineView.setOnClickListener(null);
        determineView = null;

    }
}
