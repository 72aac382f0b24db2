/*
 * Wires PhoneCodeActivity to its layout. It finds phone_code and send_code by id, failing if
 * either is missing or of the wrong type. Taps on R.id.login go to onClick through a debouncing
 * listener, and unbind clears all of this once.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;
import com.renvenia.jiaozie.customview.PhoneSmsView;

public class PhoneCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhoneCodeActivity target;

  /**
   * Keeps the login view so unbind can detach its click listener.
   */
  private View view7f090278;

  public PhoneCodeActivity_ViewBinding(PhoneCodeActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneCodeActivity_ViewBinding(final PhoneCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.phone_code = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phone_code'", EditText.class);
    target.send_code = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'send_code'", PhoneSmsView.class);
    view7f090278 = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    view7f090278.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneCodeActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_code = null;
    target.send_code = null;

    view7f090278.setOnClickListener(null);
    view7f090278 = null;

    super.unbind();
  }
}
