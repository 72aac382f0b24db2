/*
 * Fills PositionActivity's current TextView from its layout, on top of the base activity bindings.
 * unbind clears the field, then calls the base unbind, and may run only once.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class PositionActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PositionActivity target;

  public PositionActivity_ViewBinding(PositionActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PositionActivity_ViewBinding(PositionActivity target, View source) {
    super(target, source);

    this.target = target;

    target.current = Utils.findRequiredViewAsType(source, R.id.current, "field 'current'", TextView.class);
  }

  @Override
  public void unbind() {
    PositionActivity target = this.target;
    // target is nulled on the first unbind, so any later call throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.current = null;

    super.unbind();
  }
}
