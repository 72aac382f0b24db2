/*
 * Binds the four views of a ReadDetailActivity list row to the holder's fields: title, catalog and
 * read as TextViews, more as an ImageView. Each is required, so a missing id throws; no click
 * listeners are attached here, and unbind nulls the fields.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class ReadDetailActivity$ViewHolder_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, which uses the null to reject a second call.
   */
  private ReadDetailActivity.ViewHolder target;

  public ReadDetailActivity$ViewHolder_ViewBinding(final ReadDetailActivity.ViewHolder target, View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.catalog = Utils.findRequiredViewAsType(source, R.id.catalog, "field 'catalog'", TextView.class);
    target.read = Utils.findRequiredViewAsType(source, R.id.read, "field 'read'", TextView.class);
    target.more = Utils.findRequiredViewAsType(source, R.id.more, "field 'more'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReadDetailActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.catalog = null;
    target.read = null;
    target.more = null;
  }
}
