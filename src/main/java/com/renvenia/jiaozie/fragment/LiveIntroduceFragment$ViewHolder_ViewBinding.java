/*
 * Looks up the headImg ImageView and the descp and realName TextViews of a
 * LiveIntroduceFragment.ViewHolder row and assigns them to its fields. Construction fails if any
 * is missing or mistyped; unbind clears them once and throws on a second call.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class LiveIntroduceFragment$ViewHolder_ViewBinding implements Unbinder {
  private LiveIntroduceFragment.ViewHolder target;

  public LiveIntroduceFragment$ViewHolder_ViewBinding(LiveIntroduceFragment.ViewHolder target, View view) {
    this.target = target;

    target.headImg = Utils.findRequiredViewAsType(view, R.id.headImg, "field 'headImg'", ImageView.class);
    target.descp = Utils.findRequiredViewAsType(view, R.id.descp, "field 'descp'", TextView.class);
    target.realName = Utils.findRequiredViewAsType(view, R.id.realName, "field 'realName'", TextView.class);
  }

  @Override
  public void unbind() {
    LiveIntroduceFragment.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.descp = null;
    target.realName = null;
  }
}
