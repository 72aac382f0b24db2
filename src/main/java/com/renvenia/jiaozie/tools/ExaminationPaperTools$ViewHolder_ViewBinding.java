/*
 * Binds the eight widgets of an exam-paper row onto its holder when constructed, and nulls every
 * one of them on unbind. The holder must not be used after unbind, since its fields are cleared.
 */
package com.renvenia.jiaozie.tools;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class ExaminationPaperTools$ViewHolder_ViewBinding implements Unbinder {
  private ExaminationPaperTools.ViewHolder target;

  public ExaminationPaperTools$ViewHolder_ViewBinding(ExaminationPaperTools.ViewHolder target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.exam = Utils.findRequiredViewAsType(source, R.id.exam, "field 'exam'", TextView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
    target.average = Utils.findRequiredViewAsType(source, R.id.average, "field 'average'", TextView.class);
    target.doQ = Utils.findRequiredViewAsType(source, R.id.doQ, "field 'doQ'", TextView.class);
    target.testLog = Utils.findRequiredViewAsType(source, R.id.testLog, "field 'testLog'", TextView.class);
    // details is looked up as a plain View, so any view type with this id will do, and the holder
    // may only toggle its visibility.
    target.details = Utils.findRequiredView(source, R.id.details, "field 'details'");
    // The holder field is named desc, but it is read from the desc_recycle id. Renaming either
    // side must keep this pairing.
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc_recycle, "field 'desc'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    ExaminationPaperTools.ViewHolder target = this.target;
    // Unbind runs only once, so the holder's views are released exactly one time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.exam = null;
    target.total = null;
    target.average = null;
    target.doQ = null;
    target.testLog = null;
    target.details = null;
    target.desc = null;
  }
}
