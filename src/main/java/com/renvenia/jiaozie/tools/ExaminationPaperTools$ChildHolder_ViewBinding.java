/*
 * Binds a child row's title label and its WordImgTextView description from an inflated layout, and
 * clears them again on unbind.
 */
package com.renvenia.jiaozie.tools;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.customview.WordImgTextView;

public class ExaminationPaperTools$ChildHolder_ViewBinding implements Unbinder {
  private ExaminationPaperTools.ChildHolder target;

  public ExaminationPaperTools$ChildHolder_ViewBinding(ExaminationPaperTools.ChildHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view is not of the
    // requested class, so a layout change surfaces here at bind time.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", WordImgTextView.class);
  }

  @Override
  public void unbind() {
    ExaminationPaperTools.ChildHolder target = this.target;
    // The target is dropped after the first unbind, so a second call fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.desc = null;
  }
}
