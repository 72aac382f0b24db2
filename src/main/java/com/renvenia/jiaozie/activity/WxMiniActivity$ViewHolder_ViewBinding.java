/*
 * Fills a WxMiniActivity row holder's image, title and description fields from the row view by id.
 * Each lookup fails if its id is missing or the view has another type. unbind nulls the three
 * fields once and throws if it is called again.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class WxMiniActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind to mark the bindings as released.
   */
  private WxMiniActivity.ViewHolder target;

  public WxMiniActivity$ViewHolder_ViewBinding(WxMiniActivity.ViewHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
  }

  @Override
  public void unbind() {
    WxMiniActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.desc = null;
  }
}
