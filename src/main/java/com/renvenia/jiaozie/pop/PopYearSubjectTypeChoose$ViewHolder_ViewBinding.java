/*
 * Binds the title TextView of PopYearSubjectTypeChoose's row holder from a row view and nulls it
 * on unbind. Each binding object can be unbound only once, because a second call finds target null
 * and throws.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class PopYearSubjectTypeChoose$ViewHolder_ViewBinding implements Unbinder {
  private PopYearSubjectTypeChoose.ViewHolder target;

  public PopYearSubjectTypeChoose$ViewHolder_ViewBinding(PopYearSubjectTypeChoose.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if the row layout has no TextView with the title id, so setContent can rely on title
    // being set.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    PopYearSubjectTypeChoose.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
