/*
 * Connects the gallery, camera and cancel views of an ImageChooseDialog layout to its
 * onClick(View), each through a debouncing click listener. It keeps the three views so unbind()
 * can take the listeners off again. All three ids must be in the layout, because each lookup
 * throws when its view is missing.
 */
package com.renvenia.jiaozie.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class ImageChooseDialog_ViewBinding implements Unbinder {
  private ImageChooseDialog target;

  private View galleryClick;

  private View cameraClick;

  private View cancelClick;

  public ImageChooseDialog_ViewBinding(final ImageChooseDialog target, View source) {
    this.target = target;

    // The same onClick receives all three clicks, so the dialog tells them apart by the view's id.
    View clickView = Utils.findRequiredView(source, R.id.gallery, "method 'onClick'");
    galleryClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    clickView = Utils.findRequiredView(source, R.id.camera, "method 'onClick'");
    cameraClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    clickView = Utils.findRequiredView(source, R.id.cancel, "method 'onClick'");
    cancelClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ImageChooseDialog target = this.target;
    // A second unbind() fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    galleryClick.setOnClickListener(null);
    galleryClick = null;
    cameraClick.setOnClickListener(null);
    cameraClick = null;
    cancelClick.setOnClickListener(null);
    cancelClick = null;
  }
}
