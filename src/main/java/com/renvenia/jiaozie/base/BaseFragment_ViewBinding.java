/*
 * Fills the four optional view fields of a BaseFragment from the given view, leaving a field null
 * when its id is absent, and clears them on unbind.
 */
package com.renvenia.jiaozie.base;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.customview.EmptyView;
import com.lordebex.customview.NewSwipeRefresh;
import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class BaseFragment_ViewBinding implements Unbinder {
  private BaseFragment target;

  @UiThread
  public BaseFragment_ViewBinding(BaseFragment target, View source) {
    this.target = target;

    // Unlike the activity binding, there is no toolbar field here.
    target.webView = Utils.findOptionalViewAsType(source, R.id.webView, "field 'webView'", BaseWebView.class);
    target.swipe_refresh = Utils.findOptionalViewAsType(source, R.id.swipe_refresh, "field 'swipe_refresh'", NewSwipeRefresh.class);
    target.empty = Utils.findOptionalViewAsType(source, R.id.empty, "field 'empty'", EmptyView.class);
    target.recycler = Utils.findOptionalViewAsType(source, R.id.recycler, "field 'recycler'", BaseRecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    BaseFragment target = this.target;
    // Unbinding twice throws; BaseFragment.onDestroyView is where this is called.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webView = null;
    target.swipe_refresh = null;
    target.empty = null;
    target.recycler = null;
  }
}
