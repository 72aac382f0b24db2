/*
 * Binds the money text view of a KaFeiDetailedActivity on top of the base activity bindings, and
 * on unbind clears it before handing over to the base class.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class KaFeiDetailedActivity_ViewBinding extends BaseActivity_ViewBinding {
  private KaFeiDetailedActivity target;

  public KaFeiDetailedActivity_ViewBinding(KaFeiDetailedActivity target) {
    // The one-argument form searches the activity's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public KaFeiDetailedActivity_ViewBinding(KaFeiDetailedActivity target, View source) {
    super(target, source);

    this.target = target;

    target.money = Utils.findRequiredViewAsType(source, R.id.money, "field 'money'", TextView.class);
  }

  @Override
  public void unbind() {
    KaFeiDetailedActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.money = null;

    // The base part is released last, after this class's own field.
    super.unbind();
  }
}
