/*
 * Finds each of TitleDialog's seven annotated views in the given root and assigns them to its
 * fields. No click handlers are wired here, because TitleDialog attaches its own. unbind() clears
 * the fields and may run only once.
 */
package com.renvenia.jiaozie.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class TitleDialog_ViewBinding implements Unbinder {
  private TitleDialog target;

  public TitleDialog_ViewBinding(TitleDialog target) {
    // Binds against the dialog's decor view, so the content view must already be set or the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public TitleDialog_ViewBinding(TitleDialog target, View source) {
    this.target = target;

    target.titletv = Utils.findRequiredViewAsType(source, R.id.title, "field 'titletv'", TextView.class);
    target.msg = Utils.findRequiredViewAsType(source, R.id.msg, "field 'msg'", TextView.class);
    target.btnNegative = Utils.findRequiredViewAsType(source, R.id.btn_negative, "field 'btnNegative'", TextView.class);
    target.btnPositive = Utils.findRequiredViewAsType(source, R.id.btn_positive, "field 'btnPositive'", TextView.class);
    target.dv = Utils.findRequiredView(source, R.id.dv, "field 'dv'");
    target.dh = Utils.findRequiredView(source, R.id.dh, "field 'dh'");
    target.btnLayout = Utils.findRequiredViewAsType(source, R.id.btn_layout, "field 'btnLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TitleDialog target = this.target;
    // Clearing target before the fields makes a repeated call throw instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titletv = null;
    target.msg = null;
    target.btnNegative = null;
    target.btnPositive = null;
    target.dv = null;
    target.dh = null;
    target.btnLayout = null;
  }
}
