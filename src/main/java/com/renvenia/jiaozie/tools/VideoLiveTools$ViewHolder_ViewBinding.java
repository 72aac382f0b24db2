/*
 * Binds and clears the six views of a VideoLiveTools.ViewHolder from its item view; the
 * constructor does the lookups, and unbind releases them once.
 */
package com.renvenia.jiaozie.tools;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.lordebex.customview.RoundImageView;
import com.renvenia.jiaozie.R;

public class VideoLiveTools$ViewHolder_ViewBinding implements Unbinder {
  private VideoLiveTools.ViewHolder target;

  public VideoLiveTools$ViewHolder_ViewBinding(VideoLiveTools.ViewHolder target, View source) {
    this.target = target;

    // img, shortcut, calendar and teacher use optional lookups, which leave the field null when
    // the layout lacks that id; title and price are required, so a layout without them throws
    // during binding.
    target.img = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.img, "field 'img'", RoundImageView.class);
    target.shortcut = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.shortcut, "field 'shortcut'", TextView.class);
    target.title = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.price = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.calendar = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.calendar, "field 'calendar'", TextView.class);
    target.teacher = butterknife.internal.Utils.findOptionalViewAsType(source, R.id.teacher, "field 'teacher'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoLiveTools.ViewHolder target = this.target;
    // A second unbind call throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.img = null;
    target.shortcut = null;
    target.title = null;
    target.price = null;
    target.calendar = null;
    target.teacher = null;
  }
}
