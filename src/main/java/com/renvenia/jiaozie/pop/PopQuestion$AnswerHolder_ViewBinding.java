/*
 * Binds the four views of an answer row (name, content, time, image list) into a
 * PopQuestion.AnswerHolder, then clears them on unbind. The constructor looks each view up by id
 * under source and stores it on the holder. unbind drops its own reference to the holder before
 * nulling the fields.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.customview.WordImgTextView;

public class PopQuestion$AnswerHolder_ViewBinding implements Unbinder {
  private PopQuestion.AnswerHolder target;

  public PopQuestion$AnswerHolder_ViewBinding(PopQuestion.AnswerHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the field, when the id is missing from source or the
    // view has another type, so the row layout must contain all four ids.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WordImgTextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.imgs = Utils.findRequiredViewAsType(source, R.id.imgs, "field 'imgs'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    PopQuestion.AnswerHolder target = this.target;
    // The reference is nulled right after this check, so a second unbind always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.content = null;
    target.time = null;
    target.imgs = null;
  }
}
