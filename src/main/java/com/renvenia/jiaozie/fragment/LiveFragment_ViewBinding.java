/*
 * Wires LiveFragment's own views after BaseFragment_ViewBinding has bound the shared ones: two
 * EmptyViews, two BaseRecyclerViews, the AppBarLayout, and the free and vip TextViews. Clicks pass
 * through DebouncingOnClickListener, which ignores a rapid repeat tap, before reaching
 * target.OnClick with the tapped view. unbind mirrors the constructor: it drops the field
 * references, detaches both listeners, then lets the superclass unbind.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.lordebex.customview.EmptyView;
import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment_ViewBinding;

/**
 * Binds LiveFragment; free and vip are both fields and click sources routed to OnClick(View).
 */
public class LiveFragment_ViewBinding extends BaseFragment_ViewBinding {
  private LiveFragment target;

  /**
   * Kept so unbind can still detach the listener after target.free has been nulled.
   */
  private View freeClick;

  private View vipClick;

  public LiveFragment_ViewBinding(final LiveFragment target, View source) {
    super(target, source);
    this.target = target;

    target.backplay = Utils.findRequiredViewAsType(source, R.id.backplay, "field 'backplay'", EmptyView.class);
    target.live = Utils.findRequiredViewAsType(source, R.id.live, "field 'live'", EmptyView.class);
    target.live_recycle = Utils.findRequiredViewAsType(source, R.id.live_recycle, "field 'live_recycle'", BaseRecyclerView.class);
    target.backplay_recycle = Utils.findRequiredViewAsType(source, R.id.backplay_recycle, "field 'backplay_recycle'", BaseRecyclerView.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appBar, "field 'appBar'", AppBarLayout.class);
    // One lookup serves both the field and the listener; the message names both for the case where
    // the id is missing.
    View clickView = Utils.findRequiredView(source, R.id.free, "field 'free' and method 'OnClick'");
    target.free = Utils.castView(clickView, R.id.free, "field 'free'", TextView.class);
    freeClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // clickView is reused for the vip view.
    clickView = Utils.findRequiredView(source, R.id.vip, "field 'vip' and method 'OnClick'");
    target.vip = Utils.castView(clickView, R.id.vip, "field 'vip'", TextView.class);
    vipClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LiveFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backplay = null;
    target.live = null;
    target.live_recycle = null;
    target.backplay_recycle = null;
    target.appBar = null;
    target.free = null;
    target.vip = null;

    freeClick.setOnClickListener(null);
    freeClick = null;
    vipClick.setOnClickListener(null);
    vipClick = null;

    // The superclass unbinds last, after this class has released its own references.
    super.unbind();
  }
}
