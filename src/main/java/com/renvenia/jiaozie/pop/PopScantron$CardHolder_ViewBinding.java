/*
 * Attaches a scantron card row's number label tv and its mark indicator, and nulls both on unbind.
 * mark is looked up as a plain View, so any view class under R.id.mark is accepted.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class PopScantron$CardHolder_ViewBinding implements Unbinder {
  private PopScantron.CardHolder target;

  public PopScantron$CardHolder_ViewBinding(PopScantron.CardHolder target, View source) {
    this.target = target;

    target.tv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'tv'", TextView.class);
    target.mark = Utils.findRequiredView(source, R.id.mark, "field 'mark'");
  }

  @Override
  public void unbind() {
    PopScantron.CardHolder target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv = null;
    target.mark = null;
  }
}
