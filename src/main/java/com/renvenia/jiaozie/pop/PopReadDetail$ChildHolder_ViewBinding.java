/*
 * Attaches a PopReadDetail.ChildHolder to the name and status TextViews of one subsection row, and
 * nulls both on unbind. The constructor throws if either id is missing or is not a TextView.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class PopReadDetail$ChildHolder_ViewBinding implements Unbinder {
  private PopReadDetail.ChildHolder target;

  public PopReadDetail$ChildHolder_ViewBinding(PopReadDetail.ChildHolder target, View source) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.status = Utils.findRequiredViewAsType(source, R.id.status, "field 'status'", TextView.class);
  }

  @Override
  public void unbind() {
    PopReadDetail.ChildHolder target = this.target;
    // unbind works once per binding: this.target is nulled first, so a second call finds null and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.status = null;
  }
}
