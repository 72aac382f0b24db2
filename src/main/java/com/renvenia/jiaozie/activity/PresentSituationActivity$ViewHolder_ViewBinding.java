/*
 * Fills the four TextView fields of a PresentSituationActivity.ViewHolder (title, subject, type
 * and examine) from one row view by id. Each lookup fails if its id is missing or the view is not
 * a TextView. unbind nulls all four fields and throws if repeated.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class PresentSituationActivity$ViewHolder_ViewBinding implements Unbinder {
  private PresentSituationActivity.ViewHolder target;

  public PresentSituationActivity$ViewHolder_ViewBinding(PresentSituationActivity.ViewHolder target,
      View source) {
    // Kept only for unbind; once set to null, the bindings count as cleared.
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.examine = Utils.findRequiredViewAsType(source, R.id.examine, "field 'examine'", TextView.class);
  }

  @Override
  public void unbind() {
    PresentSituationActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.subject = null;
    target.type = null;
    target.examine = null;
  }
}
