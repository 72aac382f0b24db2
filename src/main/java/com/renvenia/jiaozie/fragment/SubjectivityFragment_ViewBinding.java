/*
 * Attaches the fragment's views to its fields and detaches them again. The constructor looks up
 * each id in the given root view; a layout lacking any of these ids fails when the binding is
 * made, not later. unbind nulls the same fields and then lets the base binding clear its own.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment_ViewBinding;
import com.renvenia.jiaozie.customview.AnswerAnalysisView;
import com.renvenia.jiaozie.customview.PhotoGridView;
import com.renvenia.jiaozie.customview.TeacherRatingView;
import com.renvenia.jiaozie.customview.WordImgEditText;
import com.renvenia.jiaozie.customview.WordImgTextView;

public class SubjectivityFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SubjectivityFragment target;

  public SubjectivityFragment_ViewBinding(SubjectivityFragment target, View source) {
    // BaseFragment_ViewBinding gets the target and root first, so its bindings are in place before
    // the ones below.
    super(target, source);
    this.target = target;

    // Only answer and photo are declared in SubjectivityFragment; the other fields assigned here
    // are inherited.
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.tigan = Utils.findRequiredViewAsType(source, R.id.tigan, "field 'tigan'", WordImgTextView.class);
    target.answer_analysis = Utils.findRequiredViewAsType(source, R.id.answer_analysis, "field 'answer_analysis'", AnswerAnalysisView.class);
    target.yinpin_view = Utils.findRequiredView(source, R.id.yinpin_view, "field 'yinpin_view'");
    target.yinpin_play = Utils.findRequiredViewAsType(source, R.id.yinpin_play, "field 'yinpin_play'", ImageView.class);
    target.yinpin_current = Utils.findRequiredViewAsType(source, R.id.yinpin_current, "field 'yinpin_current'", TextView.class);
    target.yinpin_total = Utils.findRequiredViewAsType(source, R.id.yinpin_total, "field 'yinpin_total'", TextView.class);
    target.seekbar = Utils.findRequiredViewAsType(source, R.id.seekbar, "field 'seekbar'", SeekBar.class);
    target.jiucuo = Utils.findRequiredView(source, R.id.jiucuo, "field 'jiucuo'");
    // Field names do not always match ids: id teacher fills teacherView, and subjective_answer
    // fills answer.
    target.teacherView = Utils.findRequiredViewAsType(source, R.id.teacher, "field 'teacherView'", TeacherRatingView.class);
    target.answer = Utils.findRequiredViewAsType(source, R.id.subjective_answer, "field 'answer'", WordImgEditText.class);
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", PhotoGridView.class);
  }

  @Override
  public void unbind() {
    SubjectivityFragment target = this.target;
    // A second unbind ends here with an exception, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before any field, so a repeated call is refused even if clearing the
    // fields below fails.
    this.target = null;

    target.type = null;
    target.tigan = null;
    target.answer_analysis = null;
    target.yinpin_view = null;
    target.yinpin_play = null;
    target.yinpin_current = null;
    target.yinpin_total = null;
    target.seekbar = null;
    target.jiucuo = null;
    target.teacherView = null;
    target.answer = null;
    target.photo = null;

    // The base binding is cleared last, after this class's fields.
    super.unbind();
  }
}
