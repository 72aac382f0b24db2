/*
 * Connects PopLearningSubject to its layout: each annotated field is looked up by id and cast,
 * failing when a required view is missing, and the close and confirm buttons both route to
 * target.OnClick. unbind undoes this, clearing the fields and detaching both click listeners.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.customview.EmptyView;
import com.lordebex.customview.LineTextView;
import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;

public class PopLearningSubject_ViewBinding implements Unbinder {
  private PopLearningSubject target;

  /**
   * Kept so unbind can remove the close listener; view7f090109 does the same for confirm.
   */
  private View view7f090101;

  private View view7f090109;

  public PopLearningSubject_ViewBinding(final PopLearningSubject target, View source) {
    this.target = target;

    View view;
    target.learningImg = Utils.findRequiredViewAsType(source, R.id.learningImg, "field 'learningImg'", TextView.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.original = Utils.findRequiredViewAsType(source, R.id.original, "field 'original'", LineTextView.class);
    target.emp = Utils.findRequiredViewAsType(source, R.id.empty, "field 'emp'", EmptyView.class);
    target.learningPack_content = Utils.findRequiredView(source, R.id.learningPack_content, "field 'learningPack_content'");
    target.subject = Utils.findRequiredViewAsType(source, R.id.subject, "field 'subject'", BaseRecyclerView.class);
    target.learningPack = Utils.findRequiredViewAsType(source, R.id.learningPack, "field 'learningPack'", BaseRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.close, "method 'OnClick'");
    view7f090101 = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // debounced, so a rapid double tap reaches OnClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.confirm, "method 'OnClick'");
    view7f090109 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PopLearningSubject target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw rather than null out the fields of a popup
    // whose bindings are already gone.
    this.target = null;

    target.learningImg = null;
    target.discount = null;
    target.original = null;
    target.emp = null;
    target.learningPack_content = null;
    target.subject = null;
    target.learningPack = null;

    // Detaching the listeners stops later clicks on these views from calling into the popup.
    view7f090101.setOnClickListener(null);
    view7f090101 = null;
    view7f090109.setOnClickListener(null);
    view7f090109 = null;
  }
}
