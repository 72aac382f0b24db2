/*
 * Finds the label, progress bar and percentage text of a result-mode answer row in the source view
 * and stores them in a ChoiceHolderResult. unbind sets all three back to null.
 * findRequiredViewAsType throws when an id is absent or the view has another type.
 */
package com.renvenia.gensee.fragement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.gensee.view.VoteProgressBar;

public class VoteFragment$ChoiceHolderResult_ViewBinding implements Unbinder {
  private VoteFragment.ChoiceHolderResult target;

  public VoteFragment$ChoiceHolderResult_ViewBinding(VoteFragment.ChoiceHolderResult target,
      View source) {
    this.target = target;

    target.choice = Utils.findRequiredViewAsType(source, R.id.question_choice, "field 'choice'", TextView.class);
    target.progress = Utils.findRequiredViewAsType(source, R.id.question_progress, "field 'progress'", VoteProgressBar.class);
    target.question_choice_result = Utils.findRequiredViewAsType(source, R.id.question_choice_result, "field 'question_choice_result'", TextView.class);
  }

  @Override
  public void unbind() {
    VoteFragment.ChoiceHolderResult target = this.target;
    // Target is cleared on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.choice = null;
    target.progress = null;
    target.question_choice_result = null;
  }
}
