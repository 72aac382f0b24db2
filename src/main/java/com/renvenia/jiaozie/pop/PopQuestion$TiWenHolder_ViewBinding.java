/*
 * Binds the six views of a question row into a PopQuestion.TiWenHolder: the author's head image,
 * name, time, content, a nested answer list and an image list. The constructor looks each one up
 * by id under source. unbind nulls its holder reference first, then every field, so the holder
 * keeps no views after the call.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.customview.WordImgTextView;

public class PopQuestion$TiWenHolder_ViewBinding implements Unbinder {
  private PopQuestion.TiWenHolder target;

  public PopQuestion$TiWenHolder_ViewBinding(PopQuestion.TiWenHolder target, View source) {
    this.target = target;

    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", ImageView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WordImgTextView.class);
    // recycler and imgs have the same type and are told apart only by id: recycler is given to the
    // answers adapter, imgs to the thumbnails.
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", BaseRecyclerView.class);
    target.imgs = Utils.findRequiredViewAsType(source, R.id.imgs, "field 'imgs'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    PopQuestion.TiWenHolder target = this.target;
    // A second unbind reaches this check with a null target and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.head = null;
    target.name = null;
    target.time = null;
    target.content = null;
    target.recycler = null;
    target.imgs = null;
  }
}
