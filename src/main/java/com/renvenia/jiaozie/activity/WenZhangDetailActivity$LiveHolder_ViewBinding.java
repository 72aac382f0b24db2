/*
 * Binds the views of a live row holder: the constructor finds each required view by id inside the
 * row view and stores it on the holder, and unbind clears those fields so the holder stops holding
 * the views.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.customview.WordImgTextView;

public class WenZhangDetailActivity$LiveHolder_ViewBinding implements Unbinder {
  private WenZhangDetailActivity.LiveHolder target;

  public WenZhangDetailActivity$LiveHolder_ViewBinding(WenZhangDetailActivity.LiveHolder target,
      View source) {
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", FrameLayout.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", WordImgTextView.class);
    // sign is stored as a plain View with no type check, because the holder only sets a click
    // listener on it.
    target.sign = Utils.findRequiredView(source, R.id.sign, "field 'sign'");
  }

  @Override
  public void unbind() {
    WenZhangDetailActivity.LiveHolder target = this.target;
    // A second unbind call throws, because the first one has already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.head = null;
    target.title = null;
    target.sign = null;
  }
}
