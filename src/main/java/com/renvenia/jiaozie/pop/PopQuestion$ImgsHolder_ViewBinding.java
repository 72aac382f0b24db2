/*
 * Looks up the image view of a PopQuestion.ImgsHolder by id and stores it, and clears it again on
 * unbind. A second unbind throws because the first one nulls the target reference.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class PopQuestion$ImgsHolder_ViewBinding implements Unbinder {
  private PopQuestion.ImgsHolder target;

  public PopQuestion$ImgsHolder_ViewBinding(PopQuestion.ImgsHolder target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
  }

  @Override
  public void unbind() {
    PopQuestion.ImgsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
  }
}
