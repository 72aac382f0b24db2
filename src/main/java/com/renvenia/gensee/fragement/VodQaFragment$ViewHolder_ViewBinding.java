/*
 * Fills the nine view fields of a VodQaFragment row holder from its item view and clears them
 * again on unbind. Each lookup is required, so if the layout lacks one of these ids, or holds a
 * view of another type, the constructor throws. The failure then comes when the holder is built,
 * not later when a row is filled in.
 */
package com.renvenia.gensee.fragement;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.customview.CircleImageView;
import com.renvenia.jiaozie.R;

public class VodQaFragment$ViewHolder_ViewBinding implements Unbinder {
  private VodQaFragment.ViewHolder target;

  public VodQaFragment$ViewHolder_ViewBinding(VodQaFragment.ViewHolder target, View source) {
    this.target = target;

    target.question_head = Utils.findRequiredViewAsType(source, R.id.question_head, "field 'question_head'", CircleImageView.class);
    target.question_name = Utils.findRequiredViewAsType(source, R.id.question_name, "field 'question_name'", TextView.class);
    target.question_time = Utils.findRequiredViewAsType(source, R.id.question_time, "field 'question_time'", TextView.class);
    target.question_content = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'question_content'", TextView.class);
    // answer_ll is kept as a plain View because the holder only switches its visibility.
    target.answer_ll = Utils.findRequiredView(source, R.id.answer_ll, "field 'answer_ll'");
    target.answer_head = Utils.findRequiredViewAsType(source, R.id.answer_head, "field 'answer_head'", CircleImageView.class);
    target.answer_name = Utils.findRequiredViewAsType(source, R.id.answer_name, "field 'answer_name'", TextView.class);
    target.answer_time = Utils.findRequiredViewAsType(source, R.id.answer_time, "field 'answer_time'", TextView.class);
    target.answer_content = Utils.findRequiredViewAsType(source, R.id.answer_content, "field 'answer_content'", TextView.class);
  }

  @Override
  public void unbind() {
    VodQaFragment.ViewHolder target = this.target;
    // Throws on a second call because the first call sets target to null. The local copy still
    // lets the fields below be cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.question_head = null;
    target.question_name = null;
    target.question_time = null;
    target.question_content = null;
    target.answer_ll = null;
    target.answer_head = null;
    target.answer_name = null;
    target.answer_time = null;
    target.answer_content = null;
  }
}
