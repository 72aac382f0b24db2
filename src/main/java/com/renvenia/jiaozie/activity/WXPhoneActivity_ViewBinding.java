/*
 * Connects WXPhoneActivity's phone field and header image, and routes taps on the login button to
 * its onClick through a debouncing listener. The login view is kept in loginClick so unbind can
 * detach its listener. unbind clears the fields and the listener, calls the superclass unbind, and
 * throws if called twice.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class WXPhoneActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WXPhoneActivity target;

  private View loginClick;

  public WXPhoneActivity_ViewBinding(WXPhoneActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public WXPhoneActivity_ViewBinding(final WXPhoneActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    // login has no field; it is looked up only as a click source.
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    loginClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WXPhoneActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.head = null;

    // Removing the listener drops its reference to target.
    loginClick.setOnClickListener(null);
    loginClick = null;

    super.unbind();
  }
}
