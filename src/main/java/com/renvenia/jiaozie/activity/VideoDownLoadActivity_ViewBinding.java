/*
 * Binds the download screen's two clickable views under a root view, both routed to the activity's
 * OnClick(View). It runs after the base binding and is undone in reverse order by unbind, which
 * throws if called twice.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class VideoDownLoadActivity_ViewBinding extends BaseActivity_ViewBinding {
  private VideoDownLoadActivity target;

  /**
   * Kept only so unbind can detach the listeners; download has no activity field, so viewDownload
   * is its only reference here.
   */
  private View viewAll;

  private View viewDownload;

  /**
   * The decor view is the lookup root, so the activity's layout must already be set.
   */
  public VideoDownLoadActivity_ViewBinding(VideoDownLoadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoDownLoadActivity_ViewBinding(final VideoDownLoadActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The handler name OnClick is taken as the activity declares it. A missing id throws
    // IllegalStateException naming the quoted field and method.
    view = Utils.findRequiredView(source, R.id.all, "field 'all' and method 'OnClick'");
    target.all = view;
    viewAll = view;
    // The debouncing listener drops a further click that comes before it re-enables on the main
    // thread, so OnClick must use clickedView's id to tell all from download.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.download, "method 'OnClick'");
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.OnClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    VideoDownLoadActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields and listeners are cleared, so a second call throws at the check
    // above.
    this.target = null;

    target.all = null;

    viewAll.setOnClickListener(null);
    viewAll = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;

    super.unbind();
  }
}
