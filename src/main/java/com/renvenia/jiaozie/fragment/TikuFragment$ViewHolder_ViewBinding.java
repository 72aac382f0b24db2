/*
 * Binds the image, title, progress bar, counters and nested list of TikuFragment.ViewHolder from
 * an item view, and releases them in unbind. Every lookup is required, so the item layout must
 * contain all eight ids with matching view classes. No listeners are set, so unbind has nothing to
 * detach beyond the fields.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class TikuFragment$ViewHolder_ViewBinding implements Unbinder {
  private TikuFragment.ViewHolder target;

  public TikuFragment$ViewHolder_ViewBinding(TikuFragment.ViewHolder target, View view) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(view, R.id.img, "field 'img'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    // The field progressBar maps to the layout id progress, so renaming only one side breaks the
    // lookup.
    target.progressBar = Utils.findRequiredViewAsType(view, R.id.progress, "field 'progressBar'", ProgressBar.class);
    target.rate = Utils.findRequiredViewAsType(view, R.id.rate, "field 'rate'", TextView.class);
    target.number = Utils.findRequiredViewAsType(view, R.id.number, "field 'number'", TextView.class);
    target.testLog = Utils.findRequiredViewAsType(view, R.id.testLog, "field 'testLog'", TextView.class);
    target.doQ = Utils.findRequiredViewAsType(view, R.id.doQ, "field 'doQ'", TextView.class);
    // The nested list must be a BaseRecyclerView; a plain RecyclerView under this id fails the
    // typed lookup.
    target.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    TikuFragment.ViewHolder target = this.target;
    // Throws on a second unbind, because this.target is cleared immediately afterwards.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point the holder's fields are null, so adapter code must not touch them once the
    // holder is unbound.
    target.img = null;
    target.title = null;
    target.progressBar = null;
    target.rate = null;
    target.number = null;
    target.testLog = null;
    target.doQ = null;
    target.recycler = null;
  }
}
