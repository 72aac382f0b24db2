package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lordebex.customview.CircleImageView;
import com.renvenia.jiaozie.R;

/**
 * Binds a note row, with four text labels and a round head image, to the holder. Each view must
 * exist with the stated type or the holder cannot be built. Unbind nulls all five once and throws
 * on any repeat.
 */
public class ReadNoteFragment$NoteHolder_ViewBinding implements Unbinder {
  private ReadNoteFragment.NoteHolder target;

  public ReadNoteFragment$NoteHolder_ViewBinding(ReadNoteFragment.NoteHolder target, View view) {
    this.target = target;

    target.bookname = Utils.findRequiredViewAsType(view, R.id.bookname, "field 'bookname'", TextView.class);
    // head must be the project's CircleImageView, not a plain ImageView, for the typed lookup to
    // succeed.
    target.head = Utils.findRequiredViewAsType(view, R.id.head, "field 'head'", CircleImageView.class);
    target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
    target.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", TextView.class);
  }

  @Override
  public void unbind() {
    ReadNoteFragment.NoteHolder target = this.target;
    // The target is cleared before the fields are nulled, so only the first unbind call gets past
    // this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bookname = null;
    target.head = null;
    target.name = null;
    target.time = null;
    target.content = null;
  }
}
