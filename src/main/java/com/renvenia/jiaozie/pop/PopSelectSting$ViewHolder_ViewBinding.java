/*
 * Attaches the title TextView of one option row in PopSelectSting's list and nulls it on unbind. A
 * missing title, or one that is not a TextView, makes the constructor throw.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class PopSelectSting$ViewHolder_ViewBinding implements Unbinder {
  private PopSelectSting.ViewHolder target;

  public PopSelectSting$ViewHolder_ViewBinding(PopSelectSting.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    PopSelectSting.ViewHolder target = this.target;
    // The guard makes unbind single-use: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
