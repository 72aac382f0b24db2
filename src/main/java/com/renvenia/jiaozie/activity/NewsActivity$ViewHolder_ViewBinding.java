/*
 * Fills a news row holder's title, time and content fields from the row view and clears them in
 * unbind.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.customview.WordImgTextView;

public class NewsActivity$ViewHolder_ViewBinding implements Unbinder {
    private NewsActivity.ViewHolder target;

    public NewsActivity$ViewHolder_ViewBinding(NewsActivity.ViewHolder target, View source) {
        this.target = target;

        target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
        target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
        // The field contet is filled from the view with id content, which must be a
        // WordImgTextView.
        target.contet = Utils.findRequiredViewAsType(source, R.id.content, "field 'contet'", WordImgTextView.class);
    }

    @Override
    public void unbind() {
        NewsActivity.ViewHolder target = this.target;
        // A second unbind throws, because the target is nulled on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.title = null;
        target.time = null;
        target.contet = null;
    }
}
