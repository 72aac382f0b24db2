/*
 * Assigns the img, title and desc views of a MoreZiliaoFragment.ViewHolder row by id, failing if
 * one is absent or of another type. unbind clears the three fields and throws if the binding was
 * already cleared.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class MoreZiliaoFragment$ViewHolder_ViewBinding implements Unbinder {
  private MoreZiliaoFragment.ViewHolder target;

  public MoreZiliaoFragment$ViewHolder_ViewBinding(MoreZiliaoFragment.ViewHolder target, View view) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(view, R.id.desc, "field 'desc'", TextView.class);
  }

  @Override
  public void unbind() {
    MoreZiliaoFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.desc = null;
  }
}
