/*
 * Binds the head image, real-name and description views of VideoIntroduceFragment.ViewHolder from
 * an item view, and nulls them in unbind. All three lookups are required and typed, so a missing
 * id or a wrong view class fails binding.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;

public class VideoIntroduceFragment$ViewHolder_ViewBinding implements Unbinder {
  private VideoIntroduceFragment.ViewHolder target;

  public VideoIntroduceFragment$ViewHolder_ViewBinding(VideoIntroduceFragment.ViewHolder target,
      View view) {
    this.target = target;

    target.headImg = Utils.findRequiredViewAsType(view, R.id.headImg, "field 'headImg'", ImageView.class);
    target.realName = Utils.findRequiredViewAsType(view, R.id.realName, "field 'realName'", TextView.class);
    target.descp = Utils.findRequiredViewAsType(view, R.id.descp, "field 'descp'", TextView.class);
  }

  @Override
  public void unbind() {
    VideoIntroduceFragment.ViewHolder target = this.target;
    // Throws if unbind runs again, since this.target is nulled below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Code that reads these fields after unbind sees null.
    target.headImg = null;
    target.realName = null;
    target.descp = null;
  }
}
