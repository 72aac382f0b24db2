/*
 * Sets the name TextView of a PopTopicType.ViewHolder from its item view and clears it again on
 * unbind. A missing id or wrong view type throws during construction. A second unbind throws
 * because target is already null.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class PopTopicType$ViewHolder_ViewBinding implements Unbinder {
  private PopTopicType.ViewHolder target;

  public PopTopicType$ViewHolder_ViewBinding(PopTopicType.ViewHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
  }

  @Override
  public void unbind() {
    PopTopicType.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
  }
}
