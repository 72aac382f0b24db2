/*
 * Attaches a PopScantron.TypeHolder to its type heading and its nested card list, and nulls both
 * on unbind. The constructor throws if either id is absent or is not of the expected class.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class PopScantron$TypeHolder_ViewBinding implements Unbinder {
  private PopScantron.TypeHolder target;

  public PopScantron$TypeHolder_ViewBinding(PopScantron.TypeHolder target, View source) {
    this.target = target;

    target.type = Utils.findRequiredViewAsType(source, R.id.type, "field 'type'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.type_recycler, "field 'recycler'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    PopScantron.TypeHolder target = this.target;
    // Nulling target first makes any repeated unbind throw IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.type = null;
    target.recycler = null;
  }
}
