/*
 * Wires a card holder to its views by id and clears them again. findRequiredView fails with the
 * quoted field name when a view is missing, and unbind nulls both fields once, throwing if it is
 * called again.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class PopQuestionScantron$CardHolder_ViewBinding implements Unbinder {
  private PopQuestionScantron.CardHolder target;

  public PopQuestionScantron$CardHolder_ViewBinding(PopQuestionScantron.CardHolder target, View view) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(view, R.id.tv, "field 'tv'", TextView.class);
    target.mark = Utils.findRequiredView(view, R.id.mark, "field 'mark'");
  }

  @Override
  public void unbind() {
    PopQuestionScantron.CardHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.mark = null;
  }
}
