/*
 * Connects a BiJiHolder's four view fields to the children of its row view by id, and clears them
 * again on unbind. The constructor must get the row's inflated view; unbind may run only once for
 * each binding.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.customview.WordImgTextView;

public class PopNote$BiJiHolder_ViewBinding implements Unbinder {
    private PopNote.BiJiHolder target;

    public PopNote$BiJiHolder_ViewBinding(PopNote.BiJiHolder target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, and the quoted text names the field in that error.
        target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WordImgTextView.class);
    }

    @Override
    public void unbind() {
        PopNote.BiJiHolder target = this.target;
        // The target is nulled before the fields are cleared, so a second unbind fails on this
        // check instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.head = null;
        target.name = null;
        target.time = null;
        target.content = null;
    }
}
