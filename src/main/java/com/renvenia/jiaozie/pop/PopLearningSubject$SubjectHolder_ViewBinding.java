/*
 * Binds the title TextView of a PopLearningSubject.SubjectHolder from the row view, failing if
 * that view is absent, and releases it on unbind.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class PopLearningSubject$SubjectHolder_ViewBinding implements Unbinder {
  private PopLearningSubject.SubjectHolder target;

  public PopLearningSubject$SubjectHolder_ViewBinding(PopLearningSubject.SubjectHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    PopLearningSubject.SubjectHolder target = this.target;
    // A null target means unbind already ran, so repeat calls fail fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
