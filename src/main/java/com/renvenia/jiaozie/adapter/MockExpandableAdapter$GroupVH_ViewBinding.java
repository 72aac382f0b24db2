/*
 * Does the same for GroupVH with only its title view: the constructor finds it in source, and
 * unbind nulls it, throwing IllegalStateException if called a second time.
 */
package com.renvenia.jiaozie.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class MockExpandableAdapter$GroupVH_ViewBinding implements Unbinder {
  private MockExpandableAdapter.GroupVH target;

  public MockExpandableAdapter$GroupVH_ViewBinding(MockExpandableAdapter.GroupVH target,
      View source) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    MockExpandableAdapter.GroupVH target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
