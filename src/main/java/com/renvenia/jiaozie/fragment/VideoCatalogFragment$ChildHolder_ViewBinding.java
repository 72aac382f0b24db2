/*
 * Binds the name and description TextViews and the free and suo views of
 * VideoCatalogFragment.ChildHolder, and nulls them in unbind. No listeners are attached.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class VideoCatalogFragment$ChildHolder_ViewBinding implements Unbinder {
  private VideoCatalogFragment.ChildHolder target;

  public VideoCatalogFragment$ChildHolder_ViewBinding(VideoCatalogFragment.ChildHolder target,
      View view) {
    this.target = target;

    target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
    target.desc = Utils.findRequiredViewAsType(view, R.id.desc, "field 'desc'", TextView.class);
    // free and suo are bound as plain Views with no type check, so any view class under these ids
    // is accepted.
    target.free = Utils.findRequiredView(view, R.id.free, "field 'free'");
    target.suo = Utils.findRequiredView(view, R.id.suo, "field 'suo'");
  }

  @Override
  public void unbind() {
    VideoCatalogFragment.ChildHolder target = this.target;
    // A repeat unbind throws, because this.target is nulled right after this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.desc = null;
    target.free = null;
    target.suo = null;
  }
}
