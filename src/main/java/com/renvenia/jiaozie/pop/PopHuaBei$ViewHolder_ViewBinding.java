/*
 * Binds the check image and two text views of a PopHuaBei row holder from its item view; unbind
 * clears them. Each lookup is required, so a row layout lacking any of these views fails while the
 * holder is built.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class PopHuaBei$ViewHolder_ViewBinding implements Unbinder {
  private PopHuaBei.ViewHolder target;

  public PopHuaBei$ViewHolder_ViewBinding(PopHuaBei.ViewHolder target, View source) {
    this.target = target;

    target.check = Utils.findRequiredViewAsType(source, R.id.check, "field 'check'", ImageView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
  }

  @Override
  public void unbind() {
    PopHuaBei.ViewHolder target = this.target;
    // A second unbind has nothing left to clear, so it throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.check = null;
    target.content = null;
    target.desc = null;
  }
}
