/*
 * Connects PopXueLi's recycler field and cancel button to the popup's inflated view, and tears
 * both down on unbind. Cancel clicks go to the popup's OnClick through ButterKnife's
 * DebouncingOnClickListener, which drops rapid repeat clicks.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class PopXueLi_ViewBinding implements Unbinder {
  private PopXueLi target;

  private View cancelView;

  public PopXueLi_ViewBinding(final PopXueLi target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", BaseRecyclerView.class);
      // The cancel view is kept in a field so unbind can detach its listener later.
      cancelView = Utils.findRequiredView(source, R.id.cancel, "method 'OnClick'");
      cancelView.setOnClickListener(new DebouncingOnClickListener() {
          @Override
          public void doClick(View clicked) {
              target.OnClick(clicked);
          }
      });
  }

  @Override
  public void unbind() {
    PopXueLi target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target before clearing fields makes any later unbind call throw.
    this.target = null;

    target.recycler = null;
      // Removing the listener stops a late click from reaching a popup whose bindings are already
      // cleared.
      cancelView.setOnClickListener(null);
    cancelView = null;
  }
}
