/*
 * Looks up PopYearSubjectTypeChoose's recycler in the popup's view and assigns it to the popup
 * field, then clears it on unbind. No click handlers are bound for this popup.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class PopYearSubjectTypeChoose_ViewBinding implements Unbinder {
  private PopYearSubjectTypeChoose target;

  public PopYearSubjectTypeChoose_ViewBinding(PopYearSubjectTypeChoose target, View source) {
    this.target = target;

    // Throws at bind time if the layout has no BaseRecyclerView with the recycler id.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    PopYearSubjectTypeChoose target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
  }
}
