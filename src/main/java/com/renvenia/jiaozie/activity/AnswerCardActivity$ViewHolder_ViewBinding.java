/*
 * Assigns AnswerCardActivity.ViewHolder's tv text view and its mark view from an item view, and
 * clears both on unbind. Required lookups throw if an id is missing, and unbinding twice throws
 * because target is nulled on the first call.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class AnswerCardActivity$ViewHolder_ViewBinding implements Unbinder {
  private AnswerCardActivity.ViewHolder target;

  public AnswerCardActivity$ViewHolder_ViewBinding(final AnswerCardActivity.ViewHolder target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.mark = Utils.findRequiredView(source, R.id.mark, "field 'mark'");
  }

  @Override
  public void unbind() {
    AnswerCardActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.mark = null;
  }
}
