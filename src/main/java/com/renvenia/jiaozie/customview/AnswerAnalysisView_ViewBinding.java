/*
 * Binds AnswerAnalysisView's answer and analysis fields to the views with those ids under source.
 * Utils.findRequiredViewAsType fails if either view is missing or has another type. unbind nulls
 * both fields and works only once; a second call throws IllegalStateException.
 */
package com.renvenia.jiaozie.customview;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class AnswerAnalysisView_ViewBinding implements Unbinder {
    private AnswerAnalysisView target;

    @UiThread
    public AnswerAnalysisView_ViewBinding(AnswerAnalysisView target) {
        // Uses the view itself as the root for the id lookups.
        this(target, target);
    }

    @UiThread
    public AnswerAnalysisView_ViewBinding(AnswerAnalysisView target, View source) {
        this.target = target;

        target.answer = Utils.findRequiredViewAsType(source, R.id.answer, "field 'answer'", WordImgTextView.class);
        target.analysis = Utils.findRequiredViewAsType(source, R.id.analysis, "field 'analysis'", WordImgTextView.class);
    }

    @Override
    public void unbind() {
        AnswerAnalysisView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.answer = null;
        target.analysis = null;
    }
}
