/*
 * Looks up ten views inside one list row and stores them on a LiveMoreActivity.LiveHolder, then
 * nulls them again in unbind. Each id must exist under source and match its declared type, or
 * ButterKnife's Utils throws while the holder is built. No click listeners are attached, so unbind
 * only clears fields and has no base binding to call.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.customview.WordImgTextView;

public class LiveMoreActivity$LiveHolder_ViewBinding implements Unbinder {
  private LiveMoreActivity.LiveHolder target;

  public LiveMoreActivity$LiveHolder_ViewBinding(LiveMoreActivity.LiveHolder target, View source) {
    this.target = target;

    target.bg = Utils.findRequiredView(source, R.id.bg, "field 'bg'");
    target.icon = Utils.findRequiredViewAsType(source, R.id.icon, "field 'icon'", ImageView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    // The title view must be a WordImgTextView, since the holder calls setTitleFromHtml on it.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", WordImgTextView.class);
    target.hours = Utils.findRequiredViewAsType(source, R.id.hours, "field 'hours'", TextView.class);
    // The three teacher slots are bound as ViewGroup because LiveHolder reads their children by
    // index.
    target.teacher1 = Utils.findRequiredViewAsType(source, R.id.teacher1, "field 'teacher1'", ViewGroup.class);
    target.teacher2 = Utils.findRequiredViewAsType(source, R.id.teacher2, "field 'teacher2'", ViewGroup.class);
    target.teacher3 = Utils.findRequiredViewAsType(source, R.id.teacher3, "field 'teacher3'", ViewGroup.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.state = Utils.findRequiredView(source, R.id.state, "field 'state'");
  }

  @Override
  public void unbind() {
    LiveMoreActivity.LiveHolder target = this.target;
    // A second unbind on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bg = null;
    target.icon = null;
    target.time = null;
    target.title = null;
    target.hours = null;
    target.teacher1 = null;
    target.teacher2 = null;
    target.teacher3 = null;
    target.price = null;
    target.state = null;
  }
}
