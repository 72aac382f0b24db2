/*
 * Binds the PopQuestion popup's views and taps with ButterKnife. The constructor looks up seven
 * views in source and stores them in target's fields. It then routes taps on cancel, confirm and
 * all to target.onClick. unbind() undoes this once: it nulls the fields and removes the listeners,
 * and the three View fields keep the tapped views so that this is possible.
 */
package com.renvenia.jiaozie.pop;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.customview.PhotoGridView;

public class PopQuestion_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); null here marks the binding as already
   * released.
   */
  private PopQuestion target;

  private View cancelClick;

  private View confirmClick;

  private View allClick;

  public PopQuestion_ViewBinding(final PopQuestion target, View source) {
    this.target = target;

    // Each lookup throws if source lacks the id or the view has another type. The quoted name goes
    // into the message, so a layout missing any of these ids fails as soon as binding runs.
    target.photo = Utils.findRequiredViewAsType(source, R.id.photo, "field 'photo'", PhotoGridView.class);
    target.viewTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'viewTitle'", TextView.class);
    target.tiwen_view = Utils.findRequiredView(source, R.id.tiwen_view, "field 'tiwen_view'");
    target.tiwens = Utils.findRequiredViewAsType(source, R.id.tiwens, "field 'tiwens'", BaseRecyclerView.class);
    target.question_title = Utils.findRequiredViewAsType(source, R.id.question_title, "field 'question_title'", EditText.class);
    target.question_title_tv = Utils.findRequiredViewAsType(source, R.id.question_title_tv, "field 'question_title_tv'", TextView.class);
    target.question_content = Utils.findRequiredViewAsType(source, R.id.question_content, "field 'question_content'", EditText.class);
    View clickView = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelClick = clickView;
    // DebouncingOnClickListener drops a tap that arrives before the previous tap has been handled,
    // so a fast double tap reaches onClick once.
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    clickView = Utils.findRequiredView(source, R.id.confirm, "method 'onClick'");
    confirmClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    clickView = Utils.findRequiredView(source, R.id.all, "method 'onClick'");
    allClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PopQuestion target = this.target;
    // A second unbind() throws instead of running again, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.photo = null;
    target.viewTitle = null;
    target.tiwen_view = null;
    target.tiwens = null;
    target.question_title = null;
    target.question_title_tv = null;
    target.question_content = null;

    // The listeners are removed, not just the references dropped, because each anonymous listener
    // holds target and would keep it reachable through its view.
    cancelClick.setOnClickListener(null);
    cancelClick = null;
    confirmClick.setOnClickListener(null);
    confirmClick = null;
    allClick.setOnClickListener(null);
    allClick = null;
  }
}
