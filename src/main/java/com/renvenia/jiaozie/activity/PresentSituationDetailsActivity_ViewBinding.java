/*
 * Fills PresentSituationDetailsActivity's content and remark fields, both WordImgTextView, from
 * its layout on top of the base activity bindings. unbind clears them, then calls the base unbind,
 * and throws if called a second time.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;

import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;
import com.renvenia.jiaozie.customview.WordImgTextView;

public class PresentSituationDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private PresentSituationDetailsActivity target;

  public PresentSituationDetailsActivity_ViewBinding(PresentSituationDetailsActivity target) {
    // Binds against the window's decor view, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public PresentSituationDetailsActivity_ViewBinding(PresentSituationDetailsActivity target,
      View source) {
    super(target, source);

    this.target = target;

    target.content = Utils.findRequiredViewAsType(source, R.id.content, "field 'content'", WordImgTextView.class);
    target.remark = Utils.findRequiredViewAsType(source, R.id.remark, "field 'remark'", WordImgTextView.class);
  }

  @Override
  public void unbind() {
    PresentSituationDetailsActivity target = this.target;
    // target is nulled on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.content = null;
    target.remark = null;

    super.unbind();
  }
}
