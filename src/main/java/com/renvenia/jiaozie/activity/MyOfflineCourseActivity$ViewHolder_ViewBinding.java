/*
 * Fills an offline-course row holder's name, delete and swipe-layout fields from the row view and
 * clears them in unbind.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.renvenia.jiaozie.R;

public class MyOfflineCourseActivity$ViewHolder_ViewBinding implements Unbinder {
    private MyOfflineCourseActivity.ViewHolder target;

    /**
     * Has no decor-view constructor and no base class, so the caller must pass the row view that
     * contains these ids.
     */
    public MyOfflineCourseActivity$ViewHolder_ViewBinding(MyOfflineCourseActivity.ViewHolder target, View source) {
        this.target = target;

        target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
        // delete is bound as a plain View.
        target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
        target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    }

    @Override
    public void unbind() {
        MyOfflineCourseActivity.ViewHolder target = this.target;
        // A second unbind throws, because the target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.name = null;
        target.delete = null;
        target.swipeLayout = null;
    }
}
