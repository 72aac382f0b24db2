/*
 * Looks up a banner row's image and title views inside the given item view and stores them in the
 * holder's fields. unbind clears both and may be called only once, since the nulled target makes a
 * second call throw.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.customview.RoundImageView;
import com.lordebex.customview.html.HtmlTextView;
import com.renvenia.jiaozie.R;

public class WenZhangActivity$WenZhangBannerHolder_ViewBinding implements Unbinder {
  private WenZhangActivity.WenZhangBannerHolder target;

  @UiThread
  public WenZhangActivity$WenZhangBannerHolder_ViewBinding(WenZhangActivity.WenZhangBannerHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the row layout or the view has another type.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", HtmlTextView.class);
  }

  @Override
  public void unbind() {
    WenZhangActivity.WenZhangBannerHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
  }
}
