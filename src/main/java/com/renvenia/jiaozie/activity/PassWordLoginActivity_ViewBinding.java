/*
 * Connects PassWordLoginActivity's annotated fields and click handlers to its layout. Three fields
 * are only looked up, two are both stored and clickable, and six more ids only get listeners.
 * Together that gives eight clickable ids, matching the ids in the activity's OnClick annotation,
 * and each listener forwards the tapped view to target.onClick, which switches on its id. Each
 * clickable view is kept in a private field so that unbind can detach its listener. Lookups throw
 * on a missing id or a wrong type, and a second unbind throws.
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

public class PassWordLoginActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PassWordLoginActivity target;

  /**
   * These eight fields hold the clickable views for unbind. Their order follows the constructor,
   * not the annotation's id list.
   */
  private View view2131296380;

  private View view2131297279;

  private View view2131296479;

  private View view2131297140;

  private View view2131296371;

  private View view2131297261;

  private View view2131296677;

  private View view2131297687;

  public PassWordLoginActivity_ViewBinding(PassWordLoginActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PassWordLoginActivity_ViewBinding(final PassWordLoginActivity target, View source) {
    super(target, source);

    this.target = target;

    target.account = Utils.findRequiredViewAsType(source, R.id.account, "field 'account'", EditText.class);
    // The id passwrod is bound to the field password, and an error message would name the field.
    target.password = Utils.findRequiredViewAsType(source, R.id.passwrod, "field 'password'", EditText.class);
    // One lookup supplies both the agreement field and its listener, so the toggle the activity
    // reads is the same view that is tapped.
    View view = Utils.findRequiredView(source, R.id.agreement, "field 'agreement' and method 'onClick'");
    target.agreement = Utils.castView(view, R.id.agreement, "field 'agreement'", ImageView.class);
    view2131296380 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceAgreement, "field 'serviceAgreement' and method 'onClick'");
    target.serviceAgreement = Utils.castView(view, R.id.serviceAgreement, "field 'serviceAgreement'", TextView.class);
    view2131297279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    // The login view has no field on the target; only this binding keeps a reference to it, which
    // unbind needs.
    view = Utils.findRequiredView(source, R.id.login, "method 'onClick'");
    view2131296479 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shortcut, "method 'onClick'");
    view2131297140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forget, "method 'onClick'");
    view2131296371 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.register, "method 'onClick'");
    view2131297261 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onClick'");
    view2131296677 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // wx_login is bound last, but that order has no effect on dispatch, because each listener acts
    // only on its own view.
    view = Utils.findRequiredView(source, R.id.wx_login, "method 'onClick'");
    view2131297687 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PassWordLoginActivity target = this.target;
    // Clearing target first means a repeated unbind throws here instead of dereferencing views
    // that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.account = null;
    target.password = null;
    target.agreement = null;
    target.serviceAgreement = null;
    target.head = null;

    // Each listener captured target, so removing all eight drops every view's reference to the
    // activity.
    view2131296380.setOnClickListener(null);
    view2131296380 = null;
    view2131297279.setOnClickListener(null);
    view2131297279 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131297140.setOnClickListener(null);
    view2131297140 = null;
    view2131296371.setOnClickListener(null);
    view2131296371 = null;
    view2131297261.setOnClickListener(null);
    view2131297261 = null;
    view2131296677.setOnClickListener(null);
    view2131296677 = null;
    view2131297687.setOnClickListener(null);
    view2131297687 = null;

    super.unbind();
  }
}
