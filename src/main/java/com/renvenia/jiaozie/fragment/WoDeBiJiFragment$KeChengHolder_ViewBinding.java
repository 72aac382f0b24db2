/*
 * Attaches the views of one course note row to KeChengHolder's fields and clears them again.
 * delete, name, time, title and content use the same ids as the other note holders; ll_video,
 * video_name, teacher and image make up the video block. A missing id fails when the holder is
 * bound.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.customview.WordImgTextView;

public class WoDeBiJiFragment$KeChengHolder_ViewBinding implements Unbinder {
  private WoDeBiJiFragment.KeChengHolder target;

  public WoDeBiJiFragment$KeChengHolder_ViewBinding(WoDeBiJiFragment.KeChengHolder target, View view) {
    this.target = target;

    // delete is looked up as a plain View, with no type check.
    target.delete = Utils.findRequiredView(view, R.id.delete, "field 'delete'");
    target.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.content = Utils.findRequiredViewAsType(view, R.id.content, "field 'content'", WordImgTextView.class);
    target.ll_video = Utils.findRequiredViewAsType(view, R.id.ll_video, "field 'll_video'", LinearLayout.class);
    target.video_name = Utils.findRequiredViewAsType(view, R.id.video_name, "field 'video_name'", TextView.class);
    target.teacher = Utils.findRequiredViewAsType(view, R.id.teacher, "field 'teacher'", TextView.class);
    target.image = Utils.findRequiredViewAsType(view, R.id.image, "field 'image'", TextView.class);
  }

  @Override
  public void unbind() {
    WoDeBiJiFragment.KeChengHolder target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.delete = null;
    target.name = null;
    target.time = null;
    target.title = null;
    target.content = null;
    target.ll_video = null;
    target.video_name = null;
    target.teacher = null;
    target.image = null;
  }
}
