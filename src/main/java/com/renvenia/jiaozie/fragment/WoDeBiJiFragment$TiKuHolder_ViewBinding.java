/*
 * Attaches the views of one question-bank note row to TiKuHolder's fields and clears them again.
 * It shares the five common note fields with the other holders and adds only tigan, which, like
 * content, is a WordImgTextView.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.customview.WordImgTextView;

public class WoDeBiJiFragment$TiKuHolder_ViewBinding implements Unbinder {
  private WoDeBiJiFragment.TiKuHolder target;

  public WoDeBiJiFragment$TiKuHolder_ViewBinding(WoDeBiJiFragment.TiKuHolder target, View view) {
    this.target = target;

    target.delete = Utils.findRequiredView(view, R.id.delete, "field 'delete'");
    target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", WordImgTextView.class);
    target.tigan = Utils.findRequiredViewAsType(view, R.id.tigan, "field 'tigan'", WordImgTextView.class);
  }

  @Override
  public void unbind() {
    WoDeBiJiFragment.TiKuHolder target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete = null;
    target.name = null;
    target.time = null;
    target.title = null;
    target.content = null;
    target.tigan = null;
  }
}
