/*
 * Fills an option row holder of ChoiceQuestionFragment with its header, letter and text views from
 * the row layout, and clears them on unbind(). The ids differ from the field names: choice_header
 * feeds header, question_choice feeds choice, and question_answer feeds answer. The letter view
 * must be a ChoiceView, or the cast throws.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.customview.ChoiceView;
import com.renvenia.jiaozie.R;

public class ChoiceQuestionFragment$OptionHolder_ViewBinding implements Unbinder {
  private ChoiceQuestionFragment.OptionHolder target;

  public ChoiceQuestionFragment$OptionHolder_ViewBinding(ChoiceQuestionFragment.OptionHolder target, View view) {
    this.target = target;

    target.header = Utils.findRequiredViewAsType(view, R.id.choice_header, "field 'header'", TextView.class);
    target.choice = Utils.findRequiredViewAsType(view, R.id.question_choice, "field 'choice'", ChoiceView.class);
    target.answer = Utils.findRequiredViewAsType(view, R.id.question_answer, "field 'answer'", TextView.class);
  }

  @Override
  public void unbind() {
    ChoiceQuestionFragment.OptionHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.header = null;
    target.choice = null;
    target.answer = null;
  }
}
