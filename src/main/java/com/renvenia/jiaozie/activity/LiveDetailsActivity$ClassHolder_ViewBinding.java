/*
 * Binds the name TextView of a LiveDetailsActivity.ClassHolder row from its item view when
 * constructed, and clears that field again on unbind.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class LiveDetailsActivity$ClassHolder_ViewBinding implements Unbinder {
    private LiveDetailsActivity.ClassHolder target;

    public LiveDetailsActivity$ClassHolder_ViewBinding(LiveDetailsActivity.ClassHolder target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    }

    @Override
    public void unbind() {
        LiveDetailsActivity.ClassHolder target = this.target;
        // A second unbind finds the target already cleared by the first call and throws instead of
        // clearing fields twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
    }
}
