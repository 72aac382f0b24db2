/*
 * Fills the title, img and bg fields of a PopVip.WayHolder from its row view and nulls them on
 * unbind. title is checked as a TextView and img as an ImageView, while bg is a plain View.
 * Missing ids throw at construction, and a repeated unbind throws.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class PopVip$WayHolder_ViewBinding implements Unbinder {
  private PopVip.WayHolder target;

  public PopVip$WayHolder_ViewBinding(PopVip.WayHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
  }

  @Override
  public void unbind() {
    PopVip.WayHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.img = null;
    target.bg = null;
  }
}
