/*
 * Connects ContactWayDialog to its layout. Each of the five option views is stored in its dialog
 * field and given a DebouncingOnClickListener that forwards to the dialog's OnClick. Each option's
 * check view and selectTv are stored as fields. Submit gets the same forwarding listener but no
 * field. The six clickable views are also kept here, so unbind can remove their listeners after it
 * has nulled the dialog's fields.
 */
package com.renvenia.jiaozie.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class ContactWayDialog_ViewBinding implements Unbinder {
  private ContactWayDialog target;

  private View view7f090063;
  private View view7f0902d9;
  private View view7f09032c;
  private View view7f09037c;
  private View view7f090448;
  private View view7f090578;

  /**
   * Looks views up from the dialog window's decor view, so the content view has to be set before
   * this runs.
   */
  public ContactWayDialog_ViewBinding(ContactWayDialog target) {
    this(target, target.getWindow().getDecorView());
  }

  public ContactWayDialog_ViewBinding(final ContactWayDialog target, View source) {
    this.target = target;

    View view;
    // The message names both the field and the method because this id serves both. A missing id
    // throws during binding instead of failing later.
    view = Utils
            .findRequiredView(source, R.id.all, "field 'all' and method 'OnClick'");
    target.all = view;
    view7f090063 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    // Check views get no listener here, because clicks go through the option rows.
    target.all_select = Utils.findRequiredView(source, R.id.all_select, "field 'all_select'");
    view = Utils
            .findRequiredView(source, R.id.phone, "field 'phone' and method 'OnClick'");
    target.phone = view;
    view7f09032c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.phone_select = Utils.findRequiredView(source, R.id.phone_select, "field 'phone_select'");
    view = Utils
            .findRequiredView(source, R.id.weixin, "field 'weixin' and method 'OnClick'");
    target.weixin = view;
    view7f090578 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.weixin_select = Utils.findRequiredView(source, R.id.weixin_select, "field 'weixin_select'");
    view = Utils
            .findRequiredView(source, R.id.qq, "field 'qq' and method 'OnClick'");
    target.qq = view;
    view7f09037c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.qq_select = Utils.findRequiredView(source, R.id.qq_select, "field 'qq_select'");
    view = Utils
            .findRequiredView(source, R.id.not, "field 'not' and method 'OnClick'");
    target.not = view;
    view7f0902d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    target.not_select = Utils.findRequiredView(source, R.id.not_select, "field 'not_select'");
    // selectTv is the only view cast to a concrete type, since setSelect calls setText on it. The
    // other views are used only as plain Views.
    target.selectTv = Utils.findRequiredViewAsType(source, R.id.selectTv, "field 'selectTv'", TextView.class);
    // Submit is bound only for its click, so the dialog has no submit field.
    view = Utils.findRequiredView(source, R.id.submit, "method 'OnClick'");
    view7f090448 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    ContactWayDialog target = this.target;
    // A second unbind throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.all = null;
    target.all_select = null;
    target.phone = null;
    target.phone_select = null;
    target.weixin = null;
    target.weixin_select = null;
    target.qq = null;
    target.qq_select = null;
    target.not = null;
    target.not_select = null;
    target.selectTv = null;

    // Detaching the listeners drops the anonymous listeners, which keep a reference to the dialog
    // through target.
    view7f090063.setOnClickListener(null);
    view7f090063 = null;
    view7f09032c.setOnClickListener(null);
    view7f09032c = null;
    view7f090578.setOnClickListener(null);
    view7f090578 = null;
    view7f09037c.setOnClickListener(null);
    view7f09037c = null;
    view7f0902d9.setOnClickListener(null);
    view7f0902d9 = null;
    view7f090448.setOnClickListener(null);
    view7f090448 = null;
  }
}
