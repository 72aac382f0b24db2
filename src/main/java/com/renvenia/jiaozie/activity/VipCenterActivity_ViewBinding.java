/*
 * Connects the VIP center screen's views to fields of VipCenterActivity and sends taps on renew,
 * open and center to its OnClick method. The superclass binding runs first, then this class finds
 * each view in the source and casts it. Each click view is kept in a field so that unbind can
 * remove its listener. The single-argument constructor binds against the window's decor view, so
 * it needs the content view to be set already. unbind clears fields and listeners, then calls the
 * superclass unbind, and fails if called twice.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class VipCenterActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VipCenterActivity target;

  /**
   * Kept only so unbind can detach the listener; the same holds for openClick and centerClick.
   */
  private View renewClick;

  private View openClick;

  private View centerClick;

  public VipCenterActivity_ViewBinding(VipCenterActivity target) {
    // The whole window is searched, which requires setContentView to have already run.
    this(target, target.getWindow().getDecorView());
  }

  public VipCenterActivity_ViewBinding(final VipCenterActivity target, View source) {
    // The base bindings are done before this class's own fields.
    super(target, source);

    this.target = target;

    View view;
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.vip = Utils.findRequiredView(source, R.id.vip, "field 'vip'");
    target.number_ll = Utils.findRequiredView(source, R.id.number_ll, "field 'number_ll'");
    target.number = Utils.findRequiredViewAsType(source, R.id.number, "field 'number'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // renew is both a bound field and a click source, so a single lookup serves both and castView
    // checks its type.
    view = Utils.findRequiredView(source, R.id.renew, "field 'renew' and method 'OnClick'");
    target.renew = Utils.castView(view, R.id.renew, "field 'renew'", TextView.class);
    renewClick = view;
    // Each listener calls target.OnClick with the tapped view, so that method tells the three
    // apart by id. DebouncingOnClickListener drops repeated taps that come too close together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.open, "field 'open' and method 'OnClick'");
    target.open = view;
    openClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // center has no field; it is looked up only to attach the click listener.
    view = Utils.findRequiredView(source, R.id.center, "method 'OnClick'");
    centerClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VipCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.vip = null;
    target.number_ll = null;
    target.number = null;
    target.time = null;
    target.renew = null;
    target.open = null;

    // Detaching the listeners drops their references to target, which the anonymous listeners
    // hold.
    renewClick.setOnClickListener(null);
    renewClick = null;
    openClick.setOnClickListener(null);
    openClick = null;
    centerClick.setOnClickListener(null);
    centerClick = null;

    // The superclass is unbound last, after this class's own state is cleared.
    super.unbind();
  }
}
