/*
 * Looks up the list, the claim button, its label and the rules view in a ZhuanXiangActivity and
 * stores them in its fields; unbind nulls them again before the base class unbinds.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class ZhuanXiangActivity_ViewBinding extends BaseActivity_ViewBinding {
  private ZhuanXiangActivity target;

  public ZhuanXiangActivity_ViewBinding(ZhuanXiangActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ZhuanXiangActivity_ViewBinding(ZhuanXiangActivity target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws if the id is missing, and the typed form also throws if the view
    // is not of the given class.
    target.ziliaos = Utils.findRequiredViewAsType(source, R.id.ziliaos, "field 'ziliaos'", BaseRecyclerView.class);
    target.get = Utils.findRequiredView(source, R.id.get, "field 'get'");
    target.get_tv = Utils.findRequiredViewAsType(source, R.id.get_tv, "field 'get_tv'", TextView.class);
    target.guize = Utils.findRequiredView(source, R.id.guize, "field 'guize'");
  }

  @Override
  public void unbind() {
    ZhuanXiangActivity target = this.target;
    // Nulling target first makes a repeated unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ziliaos = null;
    target.get = null;
    target.get_tv = null;
    target.guize = null;

    super.unbind();
  }
}
