/*
 * Looks up VoteFragment's tab layout, title, qiangzhi, close and submit views in the given root
 * and assigns them to its fields. Clicks on close and submit are routed to its OnClicke method.
 * unbind clears the fields and detaches both listeners before the base unbind runs; a second
 * unbind throws.
 */
package com.renvenia.gensee.fragement;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.base.BaseTabLayout;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment_ViewBinding;

public class VoteFragment_ViewBinding extends BaseFragment_ViewBinding {
  private VoteFragment target;

  /**
   * Kept so unbind can remove the listener set on this view.
   */
  private View closeClick;

  private View submitClick;

  public VoteFragment_ViewBinding(final VoteFragment target, View source) {
    super(target, source);
    this.target = target;

    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.qiangzhi = Utils.findRequiredViewAsType(source, R.id.qiangzhi, "field 'qiangzhi'", TextView.class);
    // The required lookup throws if the layout has no view with this id.
    View clickView = Utils.findRequiredView(source, R.id.close, "field 'close' and method 'OnClicke'");
    target.close = Utils.castView(clickView, R.id.close, "field 'close'", TextView.class);
    closeClick = clickView;
    // The debouncing listener ignores a rapid repeat tap instead of calling OnClicke twice.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicke(p0);
      }
    });
    clickView = Utils.findRequiredView(source, R.id.submit, "field 'submit' and method 'OnClicke'");
    target.submit = Utils.castView(clickView, R.id.submit, "field 'submit'", TextView.class);
    submitClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClicke(p0);
      }
    });
  }

  @Override
  public void unbind() {
    VoteFragment target = this.target;
    // Bindings are single-use; target is nulled first so a repeated unbind hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.title = null;
    target.qiangzhi = null;
    target.close = null;
    target.submit = null;

    closeClick.setOnClickListener(null);
    closeClick = null;
    submitClick.setOnClickListener(null);
    submitClick = null;

    super.unbind();
  }
}
