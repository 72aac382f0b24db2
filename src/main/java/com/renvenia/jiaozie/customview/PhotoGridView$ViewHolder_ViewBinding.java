/*
 * Binds the photo cell's delete and img image views into a PhotoGridView.ViewHolder by id, and
 * unbind clears them again. findRequiredViewAsType fails if a view is missing or has the wrong
 * type.
 */
package com.renvenia.jiaozie.customview;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class PhotoGridView$ViewHolder_ViewBinding implements Unbinder {
  private PhotoGridView.ViewHolder target;

  public PhotoGridView$ViewHolder_ViewBinding(PhotoGridView.ViewHolder target, View source) {
    this.target = target;

    target.delete = Utils.findRequiredViewAsType(source, R.id.delete, "field 'delete'", ImageView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhotoGridView.ViewHolder target = this.target;
    // A second unbind throws instead of passing silently, because the first call has already
    // nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete = null;
    target.img = null;
  }
}
