/*
 * Connects a PopVip to its layout: it assigns the vips and pays lists and routes the open button
 * to OnClick through a debouncing listener. unbind clears both list fields on the target, detaches
 * the button's listener and drops the view. A second call to unbind throws.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class PopVip_ViewBinding implements Unbinder {
  private PopVip target;

  private View viewOpen;

  public PopVip_ViewBinding(final PopVip target, View source) {
    this.target = target;

    View view;
    target.vips = Utils.findRequiredViewAsType(source, R.id.vips, "field 'vips'", BaseRecyclerView.class);
    target.pays = Utils.findRequiredViewAsType(source, R.id.pays, "field 'pays'", BaseRecyclerView.class);
    // The open view is kept in viewOpen only so that unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.open, "method 'OnClick'");
    viewOpen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    PopVip target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vips = null;
    target.pays = null;

    viewOpen.setOnClickListener(null);
    viewOpen = null;
  }
}
