/*
 * Looks up PopMultistage's two WheelView fields by id, failing if either is missing, and routes
 * the cancel and confirm buttons through DebouncingOnClickListener to target.OnClick.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.customview.wheel.WheelView;
import com.renvenia.jiaozie.R;

public class PopMultistage_ViewBinding implements Unbinder {
  private PopMultistage target;

  /**
   * Kept so unbind can detach the cancel listener; view7f090109 holds the confirm button.
   */
  private View view7f0900ce;

  private View view7f090109;

  public PopMultistage_ViewBinding(final PopMultistage target, View source) {
    this.target = target;

    View view;
    target.parentArea = Utils.findRequiredViewAsType(source, R.id.parentArea, "field 'parentArea'", WheelView.class);
    target.area = Utils.findRequiredViewAsType(source, R.id.area, "field 'area'", WheelView.class);
    view = Utils.findRequiredView(source, R.id.cancel, "method 'OnClick'");
    view7f0900ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'OnClick'");
    view7f090109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PopMultistage target = this.target;
    // A null target means unbind already ran, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.parentArea = null;
    target.area = null;

    // Removing the click listeners keeps these buttons from reaching the popup after its fields
    // are cleared.
    view7f0900ce.setOnClickListener(null);
    view7f0900ce = null;
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
  }
}
