/*
 * Binds LiveOpenDetailsActivity's layout views to its fields and sends clicks on enshrine, state
 * and kefu to its onClick method. Every id is looked up under the given root with ButterKnife's
 * Utils, which throws if one is missing or has the wrong type. unbind nulls the fields, removes
 * the three listeners and then clears the base binding. A second call throws.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.base.BaseTabLayout;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class LiveOpenDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LiveOpenDetailsActivity target;

  private View viewEnshrine;

  /**
   * These references let unbind detach each listener. kefu has no activity field, so viewKefu is
   * its only handle.
   */
  private View viewState;

  private View viewKefu;

  public LiveOpenDetailsActivity_ViewBinding(LiveOpenDetailsActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public LiveOpenDetailsActivity_ViewBinding(final LiveOpenDetailsActivity target, View source) {
    // The base binding is built first, for fields the base class declares.
    super(target, source);

    this.target = target;

    View view;
    target.subject_ll = Utils.findRequiredView(source, R.id.subject_ll, "field 'subject_ll'");
    target.subjectName = Utils.findRequiredViewAsType(source, R.id.subjectName, "field 'subjectName'", TextView.class);
    target.classRoom = Utils.findRequiredViewAsType(source, R.id.classRoom, "field 'classRoom'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", BaseTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.enshrine, "field 'enshrine' and method 'onClick'");
    target.enshrine = Utils.castView(view, R.id.enshrine, "field 'enshrine'", TextView.class);
    viewEnshrine = view;
    // The debouncing listener drops a click that follows another too closely, and the final target
    // it captures is kept by the view until unbind.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.state, "field 'state' and method 'onClick'");
    // state is both a field and a click source, so the view with this id must be a TextView.
    target.state = Utils.castView(view, R.id.state, "field 'state'", TextView.class);
    viewState = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // kefu is bound only for its click, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.kefu, "method 'onClick'");
    viewKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LiveOpenDetailsActivity target = this.target;
    // target is nulled first so that a repeated unbind fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subject_ll = null;
    target.subjectName = null;
    target.classRoom = null;
    target.banner = null;
    target.title = null;
    target.tabLayout = null;
    target.pager = null;
    target.enshrine = null;
    target.state = null;

    viewEnshrine.setOnClickListener(null);
    viewEnshrine = null;
    viewState.setOnClickListener(null);
    viewState = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;

    // The base binding is released after this class's fields and listeners.
    super.unbind();
  }
}
