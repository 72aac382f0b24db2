/*
 * Binds eight views of a LiveFragment.LiveHolder row by id: state_ll is a LinearLayout, teacher
 * and state_img are ImageViews, and the rest are TextViews. Each lookup throws when the id is
 * absent from the inflated view or has another type, so the row layout must contain all eight.
 * unbind nulls target before the fields, and a repeat call throws IllegalStateException instead of
 * clearing twice.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class LiveFragment$LiveHolder_ViewBinding implements Unbinder {
  private LiveFragment.LiveHolder target;

  public LiveFragment$LiveHolder_ViewBinding(LiveFragment.LiveHolder target, View view) {
    this.target = target;

    target.title = Utils.findRequiredViewAsType(view, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(view, R.id.time, "field 'time'", TextView.class);
    target.state_ll = Utils.findRequiredViewAsType(view, R.id.state_ll, "field 'state_ll'", LinearLayout.class);
    target.state = Utils.findRequiredViewAsType(view, R.id.state, "field 'state'", TextView.class);
    target.teacher = Utils.findRequiredViewAsType(view, R.id.teacher, "field 'teacher'", ImageView.class);
    target.desc = Utils.findRequiredViewAsType(view, R.id.desc, "field 'desc'", TextView.class);
    target.state_img = Utils.findRequiredViewAsType(view, R.id.state_img, "field 'state_img'", ImageView.class);
    target.state_title = Utils.findRequiredViewAsType(view, R.id.state_title, "field 'state_title'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveFragment.LiveHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.time = null;
    target.state_ll = null;
    target.state = null;
    target.teacher = null;
    target.desc = null;
    target.state_img = null;
    target.state_title = null;
  }
}
