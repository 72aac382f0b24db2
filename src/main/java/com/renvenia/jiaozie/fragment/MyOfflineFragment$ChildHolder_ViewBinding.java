/*
 * Looks up five views in one list row and stores them on the holder: three text labels, a swipe
 * layout and its text button. Unbind nulls each of them so the holder stops referencing the row's
 * views.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.daimajia.swipe.SwipeLayout;
import com.renvenia.jiaozie.R;

public class MyOfflineFragment$ChildHolder_ViewBinding implements Unbinder {
  private MyOfflineFragment.ChildHolder target;

  public MyOfflineFragment$ChildHolder_ViewBinding(MyOfflineFragment.ChildHolder target, View view) {
    this.target = target;

    // Each lookup fails with an exception if the row has no view under that id or the view is not
    // of the given type, so the row layout must carry all five ids.
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.size = Utils.findRequiredViewAsType(view, R.id.size, "field 'size'", TextView.class);
    target.status = Utils.findRequiredViewAsType(view, R.id.status, "field 'status'", TextView.class);
    target.swipeLayout = Utils.findRequiredViewAsType(view, R.id.swipeLayout, "field 'swipeLayout'", SwipeLayout.class);
    target.swipeBtn = Utils.findRequiredViewAsType(view, R.id.swipeBtn, "field 'swipeBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    MyOfflineFragment.ChildHolder target = this.target;
    // Clearing the target first makes any later unbind call throw here instead of nulling the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.size = null;
    target.status = null;
    target.swipeLayout = null;
    target.swipeBtn = null;
  }
}
