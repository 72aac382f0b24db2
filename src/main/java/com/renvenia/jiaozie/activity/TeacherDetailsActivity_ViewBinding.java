/*
 * Fills TeacherDetailsActivity's view fields with the views under the given root that carry
 * matching ids, after the base class has bound its own. unbind clears the same fields again.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Utils;

import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class TeacherDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private TeacherDetailsActivity target;

  public TeacherDetailsActivity_ViewBinding(TeacherDetailsActivity target) {
    // Without an explicit root, the activity's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherDetailsActivity_ViewBinding(final TeacherDetailsActivity target, View source) {
    super(target, source);

    this.target = target;

    // findRequiredViewAsType fails at once, naming the field, when a view is missing or has
    // another type.
    target.headImg = Utils.findRequiredViewAsType(source, R.id.headImg, "field 'headImg'", ImageView.class);
    target.realName = Utils.findRequiredViewAsType(source, R.id.realName, "field 'realName'", TextView.class);
    target.descp = Utils.findRequiredViewAsType(source, R.id.descp, "field 'descp'", TextView.class);
    target.feature = Utils.findRequiredViewAsType(source, R.id.feature, "field 'feature'", TextView.class);
    target.vNumber = Utils.findRequiredViewAsType(source, R.id.vNumber, "field 'vNumber'", TextView.class);
    target.live_recycler = Utils.findRequiredViewAsType(source, R.id.live_recycler, "field 'live_recycler'", BaseRecyclerView.class);
    target.video_recycler = Utils.findRequiredViewAsType(source, R.id.video_recycler, "field 'video_recycler'", BaseRecyclerView.class);
  }

  @Override
  public void unbind() {
    TeacherDetailsActivity target = this.target;
    // A second unbind throws instead of clearing twice. The target is dropped before its fields
    // are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.headImg = null;
    target.realName = null;
    target.descp = null;
    target.feature = null;
    target.vNumber = null;
    target.live_recycler = null;
    target.video_recycler = null;

    // The base class unbinds last, after this class's fields.
    super.unbind();
  }
}
