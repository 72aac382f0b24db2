/*
 * Attaches the seven views of one video course row to WoDeVideoFragment.ViewHolder's fields and
 * nulls them on unbind. The ids match the holder's @BindView ids, so a layout missing any of them
 * fails when the holder is bound.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.customview.RoundImageView;
import com.renvenia.jiaozie.R;

public class WoDeVideoFragment$ViewHolder_ViewBinding implements Unbinder {
  private WoDeVideoFragment.ViewHolder target;

  public WoDeVideoFragment$ViewHolder_ViewBinding(WoDeVideoFragment.ViewHolder target, View view) {
    this.target = target;

    // img is the course banner; the row's setContent shows either img or the text tile shortcut.
    target.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", RoundImageView.class);
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.number = Utils.findRequiredViewAsType(view, R.id.number, "field 'number'", TextView.class);
    target.price = Utils.findRequiredViewAsType(view, R.id.price, "field 'price'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(view, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.study = Utils.findRequiredViewAsType(view, R.id.study, "field 'study'", TextView.class);
    target.shortcut = Utils.findRequiredViewAsType(view, R.id.shortcut, "field 'shortcut'", TextView.class);
  }

  @Override
  public void unbind() {
    WoDeVideoFragment.ViewHolder target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.number = null;
    target.price = null;
    target.price_tv = null;
    target.study = null;
    target.shortcut = null;
  }
}
