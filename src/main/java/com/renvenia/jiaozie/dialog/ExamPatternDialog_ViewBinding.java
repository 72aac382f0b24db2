/*
 * Looks up the close view, both buttons and the title under a source view and stores them in
 * ExamPatternDialog's fields. By default the source is the dialog window's decor view. No click
 * listeners are set here, because ExamPatternDialog wires its own in initView. unbind nulls the
 * four fields and throws if it is called a second time.
 */
package com.renvenia.jiaozie.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class ExamPatternDialog_ViewBinding implements Unbinder {
  private ExamPatternDialog target;

  public ExamPatternDialog_ViewBinding(ExamPatternDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ExamPatternDialog_ViewBinding(ExamPatternDialog target, View source) {
    this.target = target;

    target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
    target.btn1 = Utils.findRequiredViewAsType(source, R.id.btn1, "field 'btn1'", TextView.class);
    target.btn2 = Utils.findRequiredViewAsType(source, R.id.btn2, "field 'btn2'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    ExamPatternDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete = null;
    target.btn1 = null;
    target.btn2 = null;
    target.title = null;
  }
}
