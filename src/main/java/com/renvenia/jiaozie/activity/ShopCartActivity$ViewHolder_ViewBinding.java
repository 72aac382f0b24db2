/*
 * Binds the ten child views of one shopping-cart list row into a ShopCartActivity.ViewHolder and
 * clears them again on unbind. Unlike the activity bindings, it has no base binding and attaches
 * no listeners. The holder sets its own click listeners each time a row is bound to a book.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.customview.WordImgTextView;

public class ShopCartActivity$ViewHolder_ViewBinding implements Unbinder {
  private ShopCartActivity.ViewHolder target;

  /**
   * source is the row's item view, so each id is looked up inside that row only; a missing id
   * throws while the holder is being built.
   */
  public ShopCartActivity$ViewHolder_ViewBinding(ShopCartActivity.ViewHolder target, View source) {
    this.target = target;

    target.swipeLayout = Utils.findRequiredViewAsType(source, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    // delete and jian are bound as plain View, so their layout type is not checked; the other
    // fields are cast to the declared type and throw on a mismatch.
    target.delete = Utils.findRequiredView(source, R.id.delete, "field 'delete'");
    target.select = Utils.findRequiredViewAsType(source, R.id.select, "field 'select'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.shortcut = Utils.findRequiredViewAsType(source, R.id.shortcut, "field 'shortcut'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", WordImgTextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.jian = Utils.findRequiredView(source, R.id.jian, "field 'jian'");
    target.num = Utils.findRequiredViewAsType(source, R.id.num, "field 'num'", TextView.class);
    target.jia = Utils.findRequiredViewAsType(source, R.id.jia, "field 'jia'", TextView.class);
  }

  @Override
  public void unbind() {
    ShopCartActivity.ViewHolder target = this.target;
    // A second unbind on the same holder throws, since target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the holder's references are dropped; the row views themselves stay in the list.
    target.swipeLayout = null;
    target.delete = null;
    target.select = null;
    target.img = null;
    target.shortcut = null;
    target.title = null;
    target.price = null;
    target.jian = null;
    target.num = null;
    target.jia = null;
  }
}
