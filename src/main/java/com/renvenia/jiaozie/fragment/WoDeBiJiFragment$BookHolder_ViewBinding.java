/*
 * Attaches the views of one book note row to BookHolder's fields and clears them again. The first
 * five fields, delete through content, are filled from the same ids as in the KeChengHolder and
 * TiKuHolder bindings; the rest make up the book block. Every lookup is required, so a row layout
 * missing one of these ids fails when the holder is bound.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.customview.WordImgTextView;

public class WoDeBiJiFragment$BookHolder_ViewBinding implements Unbinder {
  private WoDeBiJiFragment.BookHolder target;

  public WoDeBiJiFragment$BookHolder_ViewBinding(WoDeBiJiFragment.BookHolder target, View view) {
    this.target = target;

    // delete is looked up as a plain View, with no type check, unlike the fields below.
    target.delete = Utils.findRequiredView(view, R.id.delete, "field 'delete'");
    target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", WordImgTextView.class);
    target.ll_book = Utils.findRequiredViewAsType(view, R.id.ll_book, "field 'll_book'", LinearLayout.class);
    target.iv_book_head = Utils.findRequiredViewAsType(view, R.id.iv_book_head, "field 'iv_book_head'", TextView.class);
    target.tv_book_name = Utils.findRequiredViewAsType(view, R.id.tv_book_name, "field 'tv_book_name'", TextView.class);
    target.presser = Utils.findRequiredViewAsType(view, R.id.presser, "field 'presser'", TextView.class);
    target.teacher = Utils.findRequiredViewAsType(view, R.id.teacher, "field 'teacher'", TextView.class);
  }

  @Override
  public void unbind() {
    WoDeBiJiFragment.BookHolder target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete = null;
    target.name = null;
    target.time = null;
    target.title = null;
    target.content = null;
    target.ll_book = null;
    target.iv_book_head = null;
    target.tv_book_name = null;
    target.presser = null;
    target.teacher = null;
  }
}
