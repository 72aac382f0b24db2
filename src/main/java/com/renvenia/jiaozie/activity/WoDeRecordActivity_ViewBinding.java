/*
 * Binds a WoDeRecordActivity's tab layout and view pager from its window after the base binding
 * runs, and on unbind clears both before the base unbind. A second unbind throws because the first
 * one nulls target.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.lordebex.base.BaseTabLayout;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class WoDeRecordActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WoDeRecordActivity target;

  @UiThread
  public WoDeRecordActivity_ViewBinding(WoDeRecordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WoDeRecordActivity_ViewBinding(WoDeRecordActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both lookups are required: a missing id or a view of another class stops binding with an
    // exception that names the field.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    WoDeRecordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.pager = null;

    super.unbind();
  }
}
