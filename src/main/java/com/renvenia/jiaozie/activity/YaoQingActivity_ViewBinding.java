/*
 * Connects YaoQingActivity to its layout. It stores the ImageView with id img in the activity's
 * img field and sends clicks on the yaoqing view to the activity's OnClick through a debouncing
 * listener. The clicked view is kept only so unbind can detach its listener. unbind nulls img and
 * that listener once, then runs the parent's unbind; a second call throws.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class YaoQingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private YaoQingActivity target;

  private View yaoQingClickView;

  public YaoQingActivity_ViewBinding(YaoQingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public YaoQingActivity_ViewBinding(final YaoQingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // Only the click is bound for yaoqing, so the activity has no field for it, and a missing id
    // fails the lookup.
    view = Utils.findRequiredView(source, R.id.yaoqing, "method 'OnClick'");
    yaoQingClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    YaoQingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;

    // Detaching the listener drops its captured reference to the activity.
    yaoQingClickView.setOnClickListener(null);
    yaoQingClickView = null;

    super.unbind();
  }
}
