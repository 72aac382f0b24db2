/*
 * Binds LiveDetailsActivity's layout views to its fields and routes clicks from six views to the
 * activity's single onClick method, which receives the clicked view. The ids fall into a plain set
 * (buy_ll, buy, enshrine, kefu) and a youhui_ set (youhui_buy_ll with day, hours, min, second,
 * price, oldPrice, num, buy, enshrine, kefu). Every id is required, so a layout that lacks either
 * set fails in the constructor with ButterKnife's missing-view error. unbind may run once; it
 * nulls the fields, detaches all six listeners and then clears the base binding.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.base.BaseTabLayout;
import com.lordebex.customview.LineTextView;
import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;

public class LiveDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  private LiveDetailsActivity target;

  /**
   * One reference per clickable view, kept so unbind can detach each listener. kefu and
   * youhui_kefu have no activity field, so these are their only handles.
   */
  private View viewEnshrine;

  private View viewBuy;

  private View viewYouhuiBuy;

  private View viewYouhuiEnshrine;

  private View viewKefu;

  private View viewYouhuiKefu;

  public LiveDetailsActivity_ViewBinding(LiveDetailsActivity target) {
    // Without an explicit root, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public LiveDetailsActivity_ViewBinding(final LiveDetailsActivity target, View source) {
    // The base binding is built first, so base-class fields are bound before this class's lookups
    // run.
    super(target, source);

    this.target = target;

    View view;
    target.subject_ll = Utils.findRequiredView(source, R.id.subject_ll, "field 'subject_ll'");
    target.subjectName = Utils.findRequiredViewAsType(source, R.id.subjectName, "field 'subjectName'", TextView.class);
    target.classRoom = Utils.findRequiredViewAsType(source, R.id.classRoom, "field 'classRoom'", TextView.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.classTime = Utils.findRequiredViewAsType(source, R.id.classTime, "field 'classTime'", TextView.class);
    target.class_ll = Utils.findRequiredView(source, R.id.class_ll, "field 'class_ll'");
    // The view under class_recycler must be a BaseRecyclerView, or the lookup throws.
    target.classRecycler = Utils.findRequiredViewAsType(source, R.id.class_recycler, "field 'classRecycler'", BaseRecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", BaseTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.enshrine, "field 'enshrine' and method 'onClick'");
    // One lookup serves both roles: castView checks the type for the field, and the same view gets
    // the listener.
    target.enshrine = Utils.castView(view, R.id.enshrine, "field 'enshrine'", TextView.class);
    viewEnshrine = view;
    // Each listener captures the final target, so the views keep a reference to the activity until
    // unbind removes the listeners.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", TextView.class);
    target.original = Utils.findRequiredViewAsType(source, R.id.original, "field 'original'", LineTextView.class);
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onClick'");
    // Here buy is cast to TextView, so the view with this id must be a TextView in this layout.
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", TextView.class);
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The two container views are bound as plain View, with no type check.
    target.buy_ll = Utils.findRequiredView(source, R.id.buy_ll, "field 'buy_ll'");
    target.youhui_buy_ll = Utils.findRequiredView(source, R.id.youhui_buy_ll, "field 'youhui_buy_ll'");
    target.youhui_day = Utils.findRequiredViewAsType(source, R.id.youhui_day, "field 'youhui_day'", TextView.class);
    target.youhui_hours = Utils.findRequiredViewAsType(source, R.id.youhui_hours, "field 'youhui_hours'", TextView.class);
    target.youhui_min = Utils.findRequiredViewAsType(source, R.id.youhui_min, "field 'youhui_min'", TextView.class);
    target.youhui_second = Utils.findRequiredViewAsType(source, R.id.youhui_second, "field 'youhui_second'", TextView.class);
    target.youhui_price = Utils.findRequiredViewAsType(source, R.id.youhui_price, "field 'youhui_price'", TextView.class);
    target.youhui_oldPrice = Utils.findRequiredViewAsType(source, R.id.youhui_oldPrice, "field 'youhui_oldPrice'", TextView.class);
    target.youhui_num = Utils.findRequiredViewAsType(source, R.id.youhui_num, "field 'youhui_num'", TextView.class);
    // youhui_buy follows the same pattern as buy: a TextView field that is also a click source.
    view = Utils.findRequiredView(source, R.id.youhui_buy, "field 'youhui_buy' and method 'onClick'");
    target.youhui_buy = Utils.castView(view, R.id.youhui_buy, "field 'youhui_buy'", TextView.class);
    viewYouhuiBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.youhui_enshrine, "field 'youhui_enshrine' and method 'onClick'");
    // youhui_enshrine is stored as a plain View, while enshrine above is cast to TextView.
    target.youhui_enshrine = view;
    viewYouhuiEnshrine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // kefu and youhui_kefu are click sources only, with no field on the activity.
    view = Utils.findRequiredView(source, R.id.kefu, "method 'onClick'");
    viewKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.youhui_kefu, "method 'onClick'");
    viewYouhuiKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    LiveDetailsActivity target = this.target;
    // Nulling target first makes a repeated unbind throw rather than run twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.subject_ll = null;
    target.subjectName = null;
    target.classRoom = null;
    target.banner = null;
    target.title = null;
    target.time = null;
    target.classTime = null;
    target.class_ll = null;
    target.classRecycler = null;
    target.tabLayout = null;
    target.pager = null;
    target.enshrine = null;
    target.discount = null;
    target.original = null;
    target.buy = null;
    target.buy_ll = null;
    target.youhui_buy_ll = null;
    target.youhui_day = null;
    target.youhui_hours = null;
    target.youhui_min = null;
    target.youhui_second = null;
    target.youhui_price = null;
    target.youhui_oldPrice = null;
    target.youhui_num = null;
    target.youhui_buy = null;
    target.youhui_enshrine = null;

    // Listeners are removed after the fields, using the saved references, because the kefu views
    // are never stored on the activity.
    viewEnshrine.setOnClickListener(null);
    viewEnshrine = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewYouhuiBuy.setOnClickListener(null);
    viewYouhuiBuy = null;
    viewYouhuiEnshrine.setOnClickListener(null);
    viewYouhuiEnshrine = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;
    viewYouhuiKefu.setOnClickListener(null);
    viewYouhuiKefu = null;

    // The base binding is released last.
    super.unbind();
  }
}
