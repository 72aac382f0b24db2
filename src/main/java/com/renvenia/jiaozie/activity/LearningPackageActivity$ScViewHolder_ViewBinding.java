/*
 * Binds the tv_title text view of a keyword row in LearningPackageActivity into its ScViewHolder,
 * and nulls it on unbind.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class LearningPackageActivity$ScViewHolder_ViewBinding implements Unbinder {
  private LearningPackageActivity.ScViewHolder target;

  public LearningPackageActivity$ScViewHolder_ViewBinding(LearningPackageActivity.ScViewHolder target,
      View source) {
    this.target = target;

    target.tv_title = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tv_title'", TextView.class);
  }

  @Override
  public void unbind() {
    LearningPackageActivity.ScViewHolder target = this.target;
    // Calling unbind a second time throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tv_title = null;
  }
}
