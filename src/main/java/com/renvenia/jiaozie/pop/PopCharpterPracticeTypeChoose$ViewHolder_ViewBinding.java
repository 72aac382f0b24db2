/*
 * Binds the practice type row holder's title TextView from its item layout and clears it on
 * unbind. The title is required, so a missing id fails at binding, and a second unbind throws
 * because the target is nulled first.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class PopCharpterPracticeTypeChoose$ViewHolder_ViewBinding implements Unbinder {
  private PopCharpterPracticeTypeChoose.ViewHolder target;

  @UiThread
  public PopCharpterPracticeTypeChoose$ViewHolder_ViewBinding(
      PopCharpterPracticeTypeChoose.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopCharpterPracticeTypeChoose.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
