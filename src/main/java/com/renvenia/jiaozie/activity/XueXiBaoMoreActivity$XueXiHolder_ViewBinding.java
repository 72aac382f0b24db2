/*
 * Fills the six views of one XueXiBaoMoreActivity row holder by id: a RoundImageView for the
 * banner, a WordImgTextView for the title, and TextViews for the shortcut, price, old price and
 * follower count. Each lookup fails if the id is missing or the view has another type. unbind
 * nulls all six fields once, and a second call throws.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.customview.RoundImageView;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.customview.WordImgTextView;

public class XueXiBaoMoreActivity$XueXiHolder_ViewBinding implements Unbinder {
  private XueXiBaoMoreActivity.XueXiHolder target;

  public XueXiBaoMoreActivity$XueXiHolder_ViewBinding(XueXiBaoMoreActivity.XueXiHolder target,
      View source) {
    this.target = target;

    // Each type passed here must match the holder's field type. Changing a view's class in the
    // layout needs the matching class here and in the holder.
    target.pkg_img = Utils.findRequiredViewAsType(source, R.id.pkg_img, "field 'pkg_img'", RoundImageView.class);
    target.pkg_shortcut = Utils.findRequiredViewAsType(source, R.id.pkg_shortcut, "field 'pkg_shortcut'", TextView.class);
    target.pkg_title = Utils.findRequiredViewAsType(source, R.id.pkg_title, "field 'pkg_title'", WordImgTextView.class);
    target.pkg_price = Utils.findRequiredViewAsType(source, R.id.pkg_price, "field 'pkg_price'", TextView.class);
    target.pkg_oldPrice = Utils.findRequiredViewAsType(source, R.id.pkg_oldPrice, "field 'pkg_oldPrice'", TextView.class);
    target.pkg_number = Utils.findRequiredViewAsType(source, R.id.pkg_number, "field 'pkg_number'", TextView.class);
  }

  @Override
  public void unbind() {
    XueXiBaoMoreActivity.XueXiHolder target = this.target;
    // target is cleared first, so only the first unbind gets past this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pkg_img = null;
    target.pkg_shortcut = null;
    target.pkg_title = null;
    target.pkg_price = null;
    target.pkg_oldPrice = null;
    target.pkg_number = null;
  }
}
