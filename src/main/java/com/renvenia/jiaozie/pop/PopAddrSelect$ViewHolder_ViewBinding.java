/*
 * Binds the option row holder's title TextView from its item layout and clears it on unbind. The
 * lookup is required, so a layout lacking the title id fails at construction, and calling unbind
 * twice throws because the target reference is cleared first.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class PopAddrSelect$ViewHolder_ViewBinding implements Unbinder {
  private PopAddrSelect.ViewHolder target;

  @UiThread
  public PopAddrSelect$ViewHolder_ViewBinding(PopAddrSelect.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopAddrSelect.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
