/*
 * Binds an answering question row: the question text, the nested answer list and the answer text
 * field are looked up in the source view and stored in a ViewHolder, and unbind nulls all three. A
 * missing or wrongly typed view makes the lookup throw.
 */
package com.renvenia.gensee.fragement;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class VoteFragment$ViewHolder_ViewBinding implements Unbinder {
  private VoteFragment.ViewHolder target;

  public VoteFragment$ViewHolder_ViewBinding(VoteFragment.ViewHolder target, View source) {
    this.target = target;

    target.question_content = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'question_content'", TextView.class);
    target.recycler = Utils.findRequiredViewAsType(source, R.id.question_recycler, "field 'recycler'", BaseRecyclerView.class);
    target.edit_content = Utils.findRequiredViewAsType(source, R.id.edit_content, "field 'edit_content'", EditText.class);
  }

  @Override
  public void unbind() {
    VoteFragment.ViewHolder target = this.target;
    // Target is dropped on the first unbind, so calling it again throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question_content = null;
    target.recycler = null;
    target.edit_content = null;
  }
}
