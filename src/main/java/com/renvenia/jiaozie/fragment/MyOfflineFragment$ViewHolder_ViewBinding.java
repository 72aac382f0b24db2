/*
 * Fills a group holder with its title, dropdown label and nested recycler view from the row view,
 * and drops all three references again on unbind.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class MyOfflineFragment$ViewHolder_ViewBinding implements Unbinder {
  private MyOfflineFragment.ViewHolder target;

  public MyOfflineFragment$ViewHolder_ViewBinding(MyOfflineFragment.ViewHolder target, View view) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.dropdown = Utils.findRequiredViewAsType(view, R.id.dropdown, "field 'dropdown'", TextView.class);
    // The nested list is read as the project's recycler view class, so the layout must declare
    // that type under this id.
    target.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    MyOfflineFragment.ViewHolder target = this.target;
    // A repeated unbind finds no target and throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.dropdown = null;
    target.recycler = null;
  }
}
