/*
 * Finds the choice marker and the answer text in an answer row's view and stores them in a
 * ChoiceHolder; unbind clears both fields. A missing or wrongly typed view makes
 * findRequiredViewAsType throw.
 */
package com.renvenia.gensee.fragement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.customview.ChoiceView;
import com.renvenia.jiaozie.R;

public class VoteFragment$ChoiceHolder_ViewBinding implements Unbinder {
  private VoteFragment.ChoiceHolder target;

  public VoteFragment$ChoiceHolder_ViewBinding(VoteFragment.ChoiceHolder target, View source) {
    this.target = target;

    target.question_choice = Utils.findRequiredViewAsType(source, R.id.question_choice, "field 'question_choice'", ChoiceView.class);
    target.answer = Utils.findRequiredViewAsType(source, R.id.question_answer, "field 'answer'", TextView.class);
  }

  @Override
  public void unbind() {
    VoteFragment.ChoiceHolder target = this.target;
    // Target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question_choice = null;
    target.answer = null;
  }
}
