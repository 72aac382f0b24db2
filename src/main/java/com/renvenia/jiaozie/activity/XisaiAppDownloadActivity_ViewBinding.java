/*
 * Wires the download button of XisaiAppDownloadActivity to its OnClick through a debouncing
 * listener. No view is stored in the activity, because the button is bound only for its click.
 * unbind removes that listener and then calls the parent's unbind.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class XisaiAppDownloadActivity_ViewBinding extends BaseActivity_ViewBinding {
  private XisaiAppDownloadActivity target;

  private View downloadClickView;

  public XisaiAppDownloadActivity_ViewBinding(XisaiAppDownloadActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public XisaiAppDownloadActivity_ViewBinding(final XisaiAppDownloadActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description names only the method, since there is no field for this view. A missing id
    // makes the lookup fail.
    view = Utils.findRequiredView(source, R.id.downloadTv, "method 'OnClick'");
    downloadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.OnClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The first unbind nulls target, so any later call throws here before touching the already
    // cleared listener view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    downloadClickView.setOnClickListener(null);
    downloadClickView = null;

    super.unbind();
  }
}
