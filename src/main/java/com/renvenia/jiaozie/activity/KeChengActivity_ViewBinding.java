/*
 * Binds a KeChengActivity's title text and three clickable views, whose clicks all go to one
 * OnClick method that must tell them apart by view id. The my view is both stored in the activity
 * and given a listener, while the back and xiaoxi views only get listeners. Each clickable view is
 * also kept here so that unbind can remove its listener before the base class unbinds.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class KeChengActivity_ViewBinding extends BaseActivity_ViewBinding {
  private KeChengActivity target;

  private View myView;

  private View toolBackView;

  private View xiaoxiView;

  public KeChengActivity_ViewBinding(KeChengActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KeChengActivity_ViewBinding(final KeChengActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.tool_title = Utils.findRequiredViewAsType(source, R.id.tool_title, "field 'tool_title'", TextView.class);
    // One lookup serves both the field and the listener; castView then checks that the view is a
    // TextView and throws if it is not.
    view = Utils.findRequiredView(source, R.id.my, "field 'my' and method 'OnClick'");
    target.my = Utils.castView(view, R.id.my, "field 'my'", TextView.class);
    myView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tool_back, "method 'OnClick'");
    toolBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.xiaoxi, "method 'OnClick'");
    xiaoxiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    KeChengActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tool_title = null;
    target.my = null;

    // Listeners are detached so the views stop holding the activity through their click callbacks.
    myView.setOnClickListener(null);
    myView = null;
    toolBackView.setOnClickListener(null);
    toolBackView = null;
    xiaoxiView.setOnClickListener(null);
    xiaoxiView = null;

    super.unbind();
  }
}
