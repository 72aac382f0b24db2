/*
 * Connects TermTagDialog's annotated fields to views in its layout and routes clicks on video,
 * paper, view and back to the dialog's OnClick method. The one-argument constructor searches the
 * dialog window's decor view, so the content view must already be set. Each clickable view is kept
 * in its own field so that unbind() can detach its listener and clear the target's fields;
 * unbind() may run only once.
 */
package com.renvenia.jiaozie.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class TermTagDialog_ViewBinding implements Unbinder {
  private TermTagDialog target;

  private View videoClick;

  private View paperClick;

  private View viewClick;

  private View backClick;

  public TermTagDialog_ViewBinding(TermTagDialog target) {
    // The decor view holds the inflated dialog layout, which is where the ids are looked up.
    this(target, target.getWindow().getDecorView());
  }

  public TermTagDialog_ViewBinding(final TermTagDialog target, View source) {
    this.target = target;

    View view;
    target.desc = Utils.findRequiredViewAsType(source, R.id.desc, "field 'desc'", TextView.class);
    // findRequiredView throws if the id is absent, and the description string names the field and
    // method in that error. The same view is then used both as the field and as the click source.
    view = Utils.findRequiredView(source, R.id.video, "field 'video' and method 'OnClick'");
    target.video = Utils.castView(view, R.id.video, "field 'video'", TextView.class);
    videoClick = view;
    // Butter Knife's debouncing listener ignores a click that arrives before the previous one has
    // been released on the main thread, so a quick double tap calls OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paper, "field 'paper' and method 'OnClick'");
    target.paper = Utils.castView(view, R.id.paper, "field 'paper'", TextView.class);
    paperClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.view, "field 'view' and method 'OnClick'");
    target.view = Utils.castView(view, R.id.view, "field 'view'", TextView.class);
    viewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // back has no field on the dialog, only a click handler, so only the listener's view is kept
    // here.
    view = Utils.findRequiredView(source, R.id.back, "method 'OnClick'");
    backClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TermTagDialog target = this.target;
    // A second call fails at once instead of dereferencing the click views, which were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.desc = null;
    target.video = null;
    target.paper = null;
    target.view = null;

    videoClick.setOnClickListener(null);
    videoClick = null;
    paperClick.setOnClickListener(null);
    paperClick = null;
    viewClick.setOnClickListener(null);
    viewClick = null;
    backClick.setOnClickListener(null);
    backClick = null;
  }
}
