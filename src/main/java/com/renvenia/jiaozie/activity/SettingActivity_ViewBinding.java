/*
 * Binds SettingActivity's views from its layout. Seven views are stored into activity fields, and
 * seven clickable views, logOut among them, are wired to the activity's single onClick, which must
 * tell them apart by the clicked view's id. The local variable view is reused for every lookup, so
 * each click target is also copied into its own field, which unbind needs to detach the listener.
 * unbind may run only once and ends by handing off to the base binding.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class SettingActivity_ViewBinding extends BaseActivity_ViewBinding {
  private SettingActivity target;

  private View logOutView;

  private View clearCacheView;

  private View versionUpdateView;

  private View feedbackView;

  private View aboutView;

  private View userView;

  private View privacyView;

  /**
   * Uses the decor view, which holds the whole content tree, so every id below must exist once
   * setContentView has run.
   */
  public SettingActivity_ViewBinding(SettingActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // For a field-only view, findRequiredView throws if the id is absent, and castView then throws
    // if the view is not a TextView; each error quotes the description string.
    view = Utils.findRequiredView(source, R.id.cache_size, "field 'cache_size'");
    target.cache_size = Utils.castView(view, R.id.cache_size, "field 'cache_size'", TextView.class);
    view = Utils.findRequiredView(source, R.id.version, "field 'version'");
    target.version = Utils.castView(view, R.id.version, "field 'version'", TextView.class);
    view = Utils.findRequiredView(source, R.id.about_name, "field 'about_name'");
    target.about_name = Utils.castView(view, R.id.about_name, "field 'about_name'", TextView.class);
    // logOut is both a field and a click target, so one lookup serves both and the description
    // names both for the error message.
    view = Utils.findRequiredView(source, R.id.logOut, "field 'logOut' and method 'onClick'");
    target.logOut = Utils.castView(view, R.id.logOut, "field 'logOut'", TextView.class);
    logOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // findRequiredViewAsType does the lookup and the cast in one call, giving the same result as
    // the two-step form used above.
    target.download_switch = Utils.findRequiredViewAsType(source, R.id.download_switch, "field 'download_switch'", Switch.class);
    view = Utils.findRequiredView(source, R.id.test_view, "field 'test_view'");
    // Cast to plain View, so any view type with this id is accepted.
    target.test_view = Utils.castView(view, R.id.test_view, "field 'test_view'", View.class);
    view = Utils.findRequiredView(source, R.id.test_switch, "field 'test_switch'");
    target.test_switch = Utils.castView(view, R.id.test_switch, "field 'test_switch'", Switch.class);
    // clear_cache, version_update, feedback, about, user and privacy have no field in the
    // activity; this class keeps them only so their listeners can be removed later.
    view = Utils.findRequiredView(source, R.id.clear_cache, "method 'onClick'");
    clearCacheView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.version_update, "method 'onClick'");
    versionUpdateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.feedback, "method 'onClick'");
    feedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.about, "method 'onClick'");
    aboutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.user, "method 'onClick'");
    userView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy, "method 'onClick'");
    privacyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    SettingActivity target = this.target;
    // The first unbind nulls target, so any later call fails here rather than touching released
    // views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cache_size = null;
    target.version = null;
    target.about_name = null;
    target.logOut = null;
    target.download_switch = null;
    target.test_view = null;
    target.test_switch = null;

    // Each of the seven listener views is detached and released, which drops the anonymous
    // listeners that capture the activity.
    logOutView.setOnClickListener(null);
    logOutView = null;
    clearCacheView.setOnClickListener(null);
    clearCacheView = null;
    versionUpdateView.setOnClickListener(null);
    versionUpdateView = null;
    feedbackView.setOnClickListener(null);
    feedbackView = null;
    aboutView.setOnClickListener(null);
    aboutView = null;
    userView.setOnClickListener(null);
    userView = null;
    privacyView.setOnClickListener(null);
    privacyView = null;

    // The base part is cleared last, after this class has released everything it added.
    super.unbind();
  }
}
