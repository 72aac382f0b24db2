/*
 * Fills the six views of one ZiLiaoActivity.ZiLiaoHolder from the row view passed as source:
 * title, shortcut, download, state and type as TextViews and img as an ImageView. It implements
 * Unbinder itself rather than extending a base binding, and it sets no listeners, so unbind only
 * nulls fields.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class ZiLiaoActivity$ZiLiaoHolder_ViewBinding implements Unbinder {
  private ZiLiaoActivity.ZiLiaoHolder target;

  public ZiLiaoActivity$ZiLiaoHolder_ViewBinding(ZiLiaoActivity.ZiLiaoHolder target,
      View source) {
    this.target = target;

    // Lookups search source, the row itself, so each id must exist in the row's layout or the
    // lookup throws.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.shortcut = Utils.findRequiredViewAsType(source, R.id.shortcut, "field 'shortcut'", TextView.class);
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    target.download = Utils.findRequiredViewAsType(source, R.id.download, "field 'download'", TextView.class);
    target.state = Utils.findRequiredViewAsType(source, R.id.state, "field 'state'", TextView.class);
    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
  }

  @Override
  public void unbind() {
    ZiLiaoActivity.ZiLiaoHolder target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.shortcut = null;
    target.img = null;
    target.download = null;
    target.state = null;
    target.type = null;
  }
}
