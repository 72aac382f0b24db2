/*
 * Fills the title field of a PopLearningSubject.LearningPackHolder from its row view and clears it
 * again on unbind.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class PopLearningSubject$LearningPackHolder_ViewBinding implements Unbinder {
  private PopLearningSubject.LearningPackHolder target;

  public PopLearningSubject$LearningPackHolder_ViewBinding(PopLearningSubject.LearningPackHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target and then nulling the field makes a second unbind throw IllegalStateException
    // instead of touching a holder that was already released.
    PopLearningSubject.LearningPackHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
