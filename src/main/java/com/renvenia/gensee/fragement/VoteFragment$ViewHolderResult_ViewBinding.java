/*
 * Binds a result-mode question row: the question text, the nested answer list and the total label
 * are looked up in the source view and stored in a ViewHolderResult, and unbind nulls them. Each
 * lookup throws if its id is missing or the view has another type.
 */
package com.renvenia.gensee.fragement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class VoteFragment$ViewHolderResult_ViewBinding implements Unbinder {
  private VoteFragment.ViewHolderResult target;

  public VoteFragment$ViewHolderResult_ViewBinding(VoteFragment.ViewHolderResult target,
      View source) {
    this.target = target;

    target.question_content = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'question_content'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.question_recycler, "field 'recycler'", BaseRecyclerView.class);
    target.total = Utils.findRequiredViewAsType(source, R.id.total, "field 'total'", TextView.class);
  }

  @Override
  public void unbind() {
    VoteFragment.ViewHolderResult target = this.target;
    // Only one unbind per binding; the second finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question_content = null;
    target.recycler = null;
    target.total = null;
  }
}
