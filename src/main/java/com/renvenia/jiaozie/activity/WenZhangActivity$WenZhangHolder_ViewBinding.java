/*
 * Fills a WenZhangHolder's img, title, state, desc and read fields from the given item view, and
 * empties them again on unbind. The first unbind nulls target, so any later call throws
 * IllegalStateException.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.customview.RoundImageView;
import com.lordebex.customview.html.HtmlTextView;
import com.renvenia.jiaozie.R;

public class WenZhangActivity$WenZhangHolder_ViewBinding implements Unbinder {
  private WenZhangActivity.WenZhangHolder target;

  @UiThread
  public WenZhangActivity$WenZhangHolder_ViewBinding(WenZhangActivity.WenZhangHolder target,
      View source) {
    this.target = target;

    // These lookups are required: a missing id or a view of the wrong class aborts binding with an
    // exception that names the field.
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", RoundImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", HtmlTextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    target.read = Utils.findRequiredViewAsType(source, R.id.read, "field 'read'", TextView.class);
  }

  @Override
  public void unbind() {
    WenZhangActivity.WenZhangHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.title = null;
    target.state = null;
    target.desc = null;
    target.read = null;
  }
}
