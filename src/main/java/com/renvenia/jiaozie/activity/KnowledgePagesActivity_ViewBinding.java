/*
 * Binds the tab strip and the view pager of a KnowledgePagesActivity, searching the decor view
 * when only the activity is given, and clears both fields on unbind.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.Utils;

import com.lordebex.base.BaseTabLayout;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class KnowledgePagesActivity_ViewBinding extends BaseActivity_ViewBinding {
  private KnowledgePagesActivity target;

  public KnowledgePagesActivity_ViewBinding(KnowledgePagesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public KnowledgePagesActivity_ViewBinding(KnowledgePagesActivity target, View source) {
    super(target, source);

    this.target = target;

    // Both ids are required; a missing or wrongly typed view throws during construction, before
    // the activity can use either.
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    KnowledgePagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tablayout = null;
    target.pager = null;

    // The base bindings are released only after both fields here are cleared.
    super.unbind();
  }
}
