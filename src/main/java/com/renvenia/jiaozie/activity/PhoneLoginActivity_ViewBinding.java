/*
 * Wires PhoneLoginActivity to its layout. It fills four view fields by id and attaches a
 * debouncing click listener to six views, each calling the same onClick, which switches on the
 * view id. agreement and serviceAgreement are both fields and click targets, so each is found once
 * and then cast. unbind clears the fields, removes all six listeners, and may run only once.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class PhoneLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PhoneLoginActivity target;

  /**
   * Each view field keeps a clickable view so unbind can detach its listener. view7f090060 is
   * agreement, view7f0903f6 is serviceAgreement, view7f090278 is login, view7f09031f is
   * passwrod_login, view7f090372 is privacy, and view7f09058f is wx_login.
   */
  private View view7f090060;

  private View view7f090278;

  private View view7f09058f;

  private View view7f0903f6;

  private View view7f090372;

  private View view7f09031f;

  public PhoneLoginActivity_ViewBinding(PhoneLoginActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PhoneLoginActivity_ViewBinding(final PhoneLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", EditText.class);
    // The description names both the field and the method, so an error for a missing id reports
    // both uses.
    view7f090060 = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onClick'");
    // castView reuses the view already found and fails if it is not an ImageView.
    target.agreement = Utils.castView(view7f090060, R.id.agreement, "field 'agreement'", ImageView.class);
    view7f090060.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7f0903f6 = Utils.findRequiredView(source, R.id.serviceAgreement, "field 'serviceAgreement' and method 'onClick'");
    target.serviceAgreement = Utils.castView(view7f0903f6, R.id.serviceAgreement, "field 'serviceAgreement'", TextView.class);
    view7f0903f6.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    // login, passwrod_login, privacy and wx_login are click targets only, so they set no field on
    // the target.
    view7f090278 = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    view7f090278.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7f09031f = Utils.findRequiredView(source, R.id.passwrod_login, "method 'onClick'");
    view7f09031f.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7f090372 = Utils.findRequiredView(source, R.id.privacy, "method 'onClick'");
    view7f090372.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view7f09058f = Utils.findRequiredView(source, R.id.wx_login, "method 'onClick'");
    view7f09058f.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PhoneLoginActivity target = this.target;
    // A second unbind throws, because target is set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phone = null;
    target.agreement = null;
    target.serviceAgreement = null;
    target.head = null;

    // The anonymous listeners capture target, so removing them stops the views from holding onto
    // the activity.
    view7f090060.setOnClickListener(null);
    view7f090060 = null;
    view7f0903f6.setOnClickListener(null);
    view7f0903f6 = null;
    view7f090278.setOnClickListener(null);
    view7f090278 = null;
    view7f09031f.setOnClickListener(null);
    view7f09031f = null;
    view7f090372.setOnClickListener(null);
    view7f090372 = null;
    view7f09058f.setOnClickListener(null);
    view7f09058f = null;

    // The base unbind runs last, after this class has cleared its own bindings.
    super.unbind();
  }
}
