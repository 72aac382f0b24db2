/*
 * Looks up the four TextViews of a ChildVH in its item view by resource id, and later clears them
 * so the holder no longer references those views.
 */
package com.renvenia.jiaozie.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class MockExpandableAdapter$ChildVH_ViewBinding implements Unbinder {
  private MockExpandableAdapter.ChildVH target;

  public MockExpandableAdapter$ChildVH_ViewBinding(MockExpandableAdapter.ChildVH target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view is not a
    // TextView, and the quoted field name goes into that error message.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.testLog = Utils.findRequiredViewAsType(source, R.id.testLog, "field 'testLog'", TextView.class);
    target.doQ = Utils.findRequiredViewAsType(source, R.id.doQ, "field 'doQ'", TextView.class);
  }

  @Override
  public void unbind() {
    MockExpandableAdapter.ChildVH target = this.target;
    // The target is nulled before its fields are cleared, so a second unbind throws instead of
    // clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.testLog = null;
    target.doQ = null;
  }
}
