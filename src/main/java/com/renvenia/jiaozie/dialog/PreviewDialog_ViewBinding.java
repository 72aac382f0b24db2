/*
 * Binds the image, the progress view and the tap layout of a PreviewDialog under a root view, and
 * sets them to null on unbind.
 */
package com.renvenia.jiaozie.dialog;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class PreviewDialog_ViewBinding implements Unbinder {
  private PreviewDialog target;

  @UiThread
  public PreviewDialog_ViewBinding(PreviewDialog target) {
    // Uses the dialog window's decor view as the root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PreviewDialog_ViewBinding(PreviewDialog target, View source) {
    this.target = target;

    target.img = Utils.findRequiredViewAsType(source, R.id.img, "field 'img'", ImageView.class);
    // pb and layout are bound as plain View because the dialog only changes pb's visibility and
    // listens for clicks on layout.
    target.pb = Utils.findRequiredView(source, R.id.pb, "field 'pb'");
    target.layout = Utils.findRequiredView(source, R.id.layout, "field 'layout'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PreviewDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws once target is cleared.
    this.target = null;

    target.img = null;
    target.pb = null;
    target.layout = null;
  }
}
