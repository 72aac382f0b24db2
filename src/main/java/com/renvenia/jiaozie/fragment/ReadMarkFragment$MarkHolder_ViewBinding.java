package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

/**
 * Binds a bookmark row: three text labels and a delete image, stored on the holder and nulled on
 * unbind.
 */
public class ReadMarkFragment$MarkHolder_ViewBinding implements Unbinder {
  private ReadMarkFragment.MarkHolder target;

  public ReadMarkFragment$MarkHolder_ViewBinding(ReadMarkFragment.MarkHolder target, View view) {
    this.target = target;

    target.zhangjie = Utils.findRequiredViewAsType(view, R.id.zhangjie, "field 'zhangjie'", TextView.class);
    target.xiaojie = Utils.findRequiredViewAsType(view, R.id.xiaojie, "field 'xiaojie'", TextView.class);
    target.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
    // delete is the only ImageView in this row; the lookup fails if the layout puts another view
    // type under that id.
    target.delete = Utils.findRequiredViewAsType(view, R.id.delete, "field 'delete'", ImageView.class);
  }

  @Override
  public void unbind() {
    ReadMarkFragment.MarkHolder target = this.target;
    // A second unbind throws here because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zhangjie = null;
    target.xiaojie = null;
    target.time = null;
    target.delete = null;
  }
}
