/*
 * Binds a WXPhoneCodeActivity's phone-code input and SMS-sending view from its layout, and routes
 * taps on the login view to the activity's onClick, on top of what the base binding sets up.
 * unbind nulls both fields, detaches the login listener and then runs the base unbind.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.EditText;

import androidx.annotation.UiThread;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;
import com.renvenia.jiaozie.customview.PhoneSmsView;

public class WXPhoneCodeActivity_ViewBinding extends BaseActivity_ViewBinding {
  private WXPhoneCodeActivity target;

  private View view834;

  @UiThread
  public WXPhoneCodeActivity_ViewBinding(WXPhoneCodeActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WXPhoneCodeActivity_ViewBinding(final WXPhoneCodeActivity target, View source) {
    super(target, source);

    this.target = target;

    target.phone_code = Utils.findRequiredViewAsType(source, R.id.phone_code, "field 'phone_code'", EditText.class);
    target.send_code = Utils.findRequiredViewAsType(source, R.id.send_code, "field 'send_code'", PhoneSmsView.class);
    view834 = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    view834.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WXPhoneCodeActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone_code = null;
    target.send_code = null;

    view834.setOnClickListener(null);
    view834 = null;

    super.unbind();
  }
}
