/*
 * Binds one evaluation row's title text view and its starts container to the row's ViewHolder, and
 * clears both fields again on unbind, which may run only once.
 */
package com.renvenia.gensee;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.R;
import butterknife.Unbinder;
import butterknife.internal.Utils;

public class PopEvaluateTypeChoose$ViewHolder_ViewBinding implements Unbinder {
    private PopEvaluateTypeChoose.ViewHolder target;

    public PopEvaluateTypeChoose$ViewHolder_ViewBinding(PopEvaluateTypeChoose.ViewHolder target, View source) {
        this.target = target;

        // title is resolved through butterknife's own R class, while starts uses the app's R
        // class.
        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.starts = Utils.findRequiredViewAsType(source, com.renvenia.jiaozie.R.id.starts, "field 'starts'", LinearLayout.class);
    }

    public void unbind() {
        PopEvaluateTypeChoose.ViewHolder target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        // Nulling target first makes any later unbind throw instead of clearing the fields twice.
        this.target = null;
        target.title = null;
        target.starts = null;

    }
}
