/*
 * Assigns DatePickerDialog's picker field and attaches listeners for its confirm and clean
 * buttons, all found in the dialog window, and undoes this in unbind. Both buttons forward to the
 * same OnClick, which tells them apart by view id.
 */
package com.renvenia.jiaozie.dialog;

import android.view.View;
import android.widget.DatePicker;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class DatePickerDialog_ViewBinding implements Unbinder {
  private DatePickerDialog target;

  private View view2131296507;

  private View view2131296521;

  @UiThread
  public DatePickerDialog_ViewBinding(DatePickerDialog target) {
    // Uses the window's decor view as the lookup root, so the dialog's layout must already be in
    // place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DatePickerDialog_ViewBinding(final DatePickerDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing or the view is not a DatePicker; the quoted text names the field
    // in that error.
    target.datePicker = Utils.findRequiredViewAsType(source, R.id.datepicker, "field 'datePicker'", DatePicker.class);
    view = Utils.findRequiredView(source, R.id.confirm, "method 'OnClick'");
    // Kept only so unbind can remove this button's listener later.
    view2131296521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean, "method 'OnClick'");
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DatePickerDialog target = this.target;
    // A second unbind fails here instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.datePicker = null;

    // Removing the listeners stops the buttons from calling into the dialog after unbinding.
    view2131296521.setOnClickListener(null);
    view2131296521 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;
  }
}
