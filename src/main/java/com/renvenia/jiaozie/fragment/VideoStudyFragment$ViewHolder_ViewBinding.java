/*
 * Binds the rounded image and the six TextViews of VideoStudyFragment.ViewHolder from an item
 * view, and nulls them in unbind. No listeners are attached, so unbind only releases fields.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.customview.RoundImageView;
import com.renvenia.jiaozie.R;

public class VideoStudyFragment$ViewHolder_ViewBinding implements Unbinder {
  private VideoStudyFragment.ViewHolder target;

  public VideoStudyFragment$ViewHolder_ViewBinding(VideoStudyFragment.ViewHolder target,
      View view) {
    this.target = target;

    // img must be a RoundImageView in the layout; a plain ImageView under this id fails the typed
    // lookup.
    target.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", RoundImageView.class);
    target.shortcut = Utils.findRequiredViewAsType(view, R.id.shortcut, "field 'shortcut'", TextView.class);
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.number = Utils.findRequiredViewAsType(view, R.id.number, "field 'number'", TextView.class);
    target.study = Utils.findRequiredViewAsType(view, R.id.study, "field 'study'", TextView.class);
    // price_tv and price are separate ids and separate TextViews, so each needs its own entry in
    // the layout.
    target.price_tv = Utils.findRequiredViewAsType(view, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.price = Utils.findRequiredViewAsType(view, R.id.price, "field 'price'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoStudyFragment.ViewHolder target = this.target;
    // A second unbind throws, because the first call leaves this.target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.shortcut = null;
    target.title = null;
    target.number = null;
    target.study = null;
    target.price_tv = null;
    target.price = null;
  }
}
