/*
 * Binds SexSelectActivity's man and woman views. Each one is both stored in a field and wired to
 * the activity's OnClick through a debounced listener. unbind clears the fields and the listeners
 * once, then lets the base binding clear its own part.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class SexSelectActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SexSelectActivity target;

  private View manView;

  private View womanView;

  public SexSelectActivity_ViewBinding(SexSelectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SexSelectActivity_ViewBinding(final SexSelectActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup feeds both the field and the click listener, so the same view is held by the
    // activity and by manView.
    view = Utils.findRequiredView(source, R.id.man, "field 'man' and method 'OnClick'");
    target.man = Utils.castView(view, R.id.man, "field 'man'", TextView.class);
    manView = view;
    // Both options call the same OnClick, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.woman, "field 'woman' and method 'OnClick'");
    target.woman = Utils.castView(view, R.id.woman, "field 'woman'", TextView.class);
    womanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SexSelectActivity target = this.target;
    // target is nulled right below, so a repeated unbind hits this check and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.man = null;
    target.woman = null;

    // Detaching the listeners releases the anonymous classes that capture target.
    manView.setOnClickListener(null);
    manView = null;
    womanView.setOnClickListener(null);
    womanView = null;

    super.unbind();
  }
}
