/*
 * Binds StudyExprActivity's recycler and routes clicks on addmore to the activity's OnClick
 * through a debounced listener. unbind nulls the recycler, removes that listener and then runs the
 * base cleanup. It may run only once.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class StudyExprActivity_ViewBinding extends BaseActivity_ViewBinding {
  private StudyExprActivity target;

  /**
   * Holds the addmore view, which has no activity field, so unbind can remove its listener.
   */
  private View view7f090056;

  public StudyExprActivity_ViewBinding(StudyExprActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public StudyExprActivity_ViewBinding(final StudyExprActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", BaseRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.addmore, "method 'OnClick'");
    view7f090056 = view;
    // The debounced listener lets a rapid double tap reach OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    StudyExprActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;

    view7f090056.setOnClickListener(null);
    view7f090056 = null;

    super.unbind();
  }
}
