/*
 * Binds PayAddressActivity's address form. One TextView and three EditTexts are stored as fields,
 * and two views, areaname_ll and save, forward taps to target.OnClick. Lookups search the given
 * source view, which defaults to the decor view, and throw on a missing id or wrong type. unbind
 * nulls the fields, detaches both listeners, and throws if called twice.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class PayAddressActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PayAddressActivity target;

  /**
   * Keeps the areaname_ll and save views, which have no fields on the target, so that unbind can
   * remove their listeners.
   */
  private View view2131296381;

  private View view2131297256;

  public PayAddressActivity_ViewBinding(PayAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PayAddressActivity_ViewBinding(final PayAddressActivity target, View source) {
    super(target, source);

    this.target = target;

    target.areaname = Utils.findRequiredViewAsType(source, R.id.areaname, "field 'areaname'", TextView.class);
    target.manual_areaname = Utils.findRequiredViewAsType(source, R.id.manual_areaname, "field 'manual_areaname'", EditText.class);
    target.contact_name = Utils.findRequiredViewAsType(source, R.id.contact_name, "field 'contact_name'", EditText.class);
    target.contact_phone = Utils.findRequiredViewAsType(source, R.id.contact_phone, "field 'contact_phone'", EditText.class);
    // The handler name OnClick starts with a capital O; the listener calls exactly that method.
    View view = Utils.findRequiredView(source, R.id.areaname_ll, "method 'OnClick'");
    view2131296381 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // Both clickable views share OnClick, which has to tell them apart, presumably by the view's
    // id.
    view = Utils.findRequiredView(source, R.id.save, "method 'OnClick'");
    view2131297256 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PayAddressActivity target = this.target;
    // A null target marks the binding as already cleared, so a second unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.areaname = null;
    target.manual_areaname = null;
    target.contact_name = null;
    target.contact_phone = null;

    // Detaching the listeners drops the views' captured references to the target before the
    // superclass unbinds.
    view2131296381.setOnClickListener(null);
    view2131296381 = null;
    view2131297256.setOnClickListener(null);
    view2131297256 = null;

    super.unbind();
  }
}
