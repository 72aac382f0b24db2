/*
 * Binds the fragment's content view and two clickable labels, video and paper, and sends taps on
 * either to the fragment's single OnClick method. The two views are also kept in this binding's
 * own fields so unbind can detach their listeners after the fragment's fields are nulled.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment_ViewBinding;
import com.renvenia.jiaozie.customview.WordImgTextView;

public class ReadContentFragment_ViewBinding extends BaseFragment_ViewBinding {
  private ReadContentFragment target;

  /**
   * Held so unbind can still reach the view and remove its listener after target.video is cleared.
   */
  private View videoClickable;
  private View paperClickable;

  public ReadContentFragment_ViewBinding(final ReadContentFragment target, View source) {
    super(target, source);
    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WordImgTextView.class);
    View view;
    // The view is fetched untyped first, so the same object can be cast for the field and also
    // receive the listener.
    view = Utils.findRequiredView(source, R.id.video, "field 'video' and method 'OnClick'");
    target.video = Utils.castView(view, R.id.video, "field 'video'", TextView.class);
    videoClickable = view;
    // The debouncing listener drops a tap that comes before the previous tap has been handled, so
    // rapid double taps reach OnClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Both labels call the same method; the clicked view passed in is the only thing that
        // tells video from paper.
        target.OnClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.paper, "field 'paper' and method 'OnClick'");
    target.paper = Utils.castView(view, R.id.paper, "field 'paper'", TextView.class);
    paperClickable = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReadContentFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.video = null;
    target.paper = null;

    // The anonymous listeners hold the fragment, so removing them stops the views from keeping it
    // reachable after unbind.
    videoClickable.setOnClickListener(null);
    videoClickable = null;
    paperClickable.setOnClickListener(null);
    paperClickable = null;

    super.unbind();
  }
}
