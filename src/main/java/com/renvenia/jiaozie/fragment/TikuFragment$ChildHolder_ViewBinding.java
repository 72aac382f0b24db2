/*
 * Binds the four TextViews and the BaseRecyclerView of TikuFragment.ChildHolder from an item view,
 * and nulls them in unbind. No listeners are attached, so the holder's own code handles clicks and
 * the list contents.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class TikuFragment$ChildHolder_ViewBinding implements Unbinder {
  private TikuFragment.ChildHolder target;

  public TikuFragment$ChildHolder_ViewBinding(TikuFragment.ChildHolder target, View view) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.number = Utils.findRequiredViewAsType(view, R.id.number, "field 'number'", TextView.class);
    target.testLog = Utils.findRequiredViewAsType(view, R.id.testLog, "field 'testLog'", TextView.class);
    target.doQ = Utils.findRequiredViewAsType(view, R.id.doQ, "field 'doQ'", TextView.class);
    // recycler must be a BaseRecyclerView in the layout, not just any RecyclerView, or the typed
    // lookup throws.
    target.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    TikuFragment.ChildHolder target = this.target;
    // unbind is one-shot: this.target is set to null right after this check, so a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.number = null;
    target.testLog = null;
    target.doQ = null;
    target.recycler = null;
  }
}
