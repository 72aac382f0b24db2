/*
 * Attaches the address tab row holder's title text and underline view from its item layout, and
 * detaches both on unbind. Both lookups are required, so a layout missing either id fails at
 * binding time. Unbind may run only once, because a second call finds the target already cleared
 * and throws.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class PopAddrSelect$SelectHolder_ViewBinding implements Unbinder {
  private PopAddrSelect.SelectHolder target;

  @UiThread
  public PopAddrSelect$SelectHolder_ViewBinding(PopAddrSelect.SelectHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.line = Utils.findRequiredView(source, R.id.line, "field 'line'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PopAddrSelect.SelectHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.line = null;
  }
}
