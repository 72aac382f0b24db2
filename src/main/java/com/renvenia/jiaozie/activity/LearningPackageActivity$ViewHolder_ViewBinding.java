/*
 * Binds the title view of a package row in LearningPackageActivity into its ViewHolder, typed as
 * the WordImgTextView the holder uses for HTML titles, and nulls it on unbind.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.customview.WordImgTextView;

public class LearningPackageActivity$ViewHolder_ViewBinding implements Unbinder {
  private LearningPackageActivity.ViewHolder target;

  public LearningPackageActivity$ViewHolder_ViewBinding(LearningPackageActivity.ViewHolder target,
      View source) {
    this.target = target;

    // Throws during binding if the row layout lacks this id or the view found there is not a
    // WordImgTextView.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", WordImgTextView.class);
  }

  @Override
  public void unbind() {
    LearningPackageActivity.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
  }
}
