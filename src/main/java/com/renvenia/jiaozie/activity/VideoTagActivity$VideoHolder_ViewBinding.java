/*
 * Connects each view of one row in the tag-based video list to the matching field of
 * VideoTagActivity's VideoHolder, and clears those fields again on unbind. The constructor looks
 * up each id in the given row view and, for typed fields, casts it to the declared class;
 * ButterKnife's Utils throws if an id is missing or has the wrong type. unbind clears target
 * first, so a second call throws IllegalStateException instead of clearing again.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.customview.RoundImageView;
import com.renvenia.jiaozie.R;

public class VideoTagActivity$VideoHolder_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind; a null value means the bindings have already been
   * cleared.
   */
  private VideoTagActivity.VideoHolder target;

  public VideoTagActivity$VideoHolder_ViewBinding(VideoTagActivity.VideoHolder target,
      View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundImageView.class);
    target.shortcut = Utils.findRequiredViewAsType(source, R.id.shortcut, "field 'shortcut'", TextView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.study = Utils.findRequiredViewAsType(source, R.id.study, "field 'study'", TextView.class);
    target.price_tv = Utils.findRequiredViewAsType(source, R.id.price_tv, "field 'price_tv'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    // youhui and youhui_icon are bound as plain View with no cast.
    target.youhui = Utils.findRequiredView(source, R.id.youhui, "field 'youhui'");
    target.youhui_icon = Utils.findRequiredView(source, R.id.youhui_icon, "field 'youhui_icon'");
  }

  @Override
  public void unbind() {
    VideoTagActivity.VideoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.shortcut = null;
    target.title = null;
    target.number = null;
    target.study = null;
    target.price_tv = null;
    target.price = null;
    target.youhui = null;
    target.youhui_icon = null;
  }
}
