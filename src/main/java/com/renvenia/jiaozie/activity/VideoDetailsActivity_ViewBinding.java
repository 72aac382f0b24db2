/*
 * Binds the video-details screen: it finds thirty-two views under a root view, stores them on the
 * activity and gives twelve clickable views listeners that all call the activity's onClick(View).
 * The constructor runs the base binding first and then its own lookups in layout-field order.
 * unbind nulls the activity's fields, detaches every listener and finishes with the base unbind.
 * One instance is bound and cleared once, and a second unbind throws IllegalStateException.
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
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity_ViewBinding;
import com.torlevo.TorlevoPlayer;

public class VideoDetailsActivity_ViewBinding extends BaseActivity_ViewBinding {
  /**
   * Nulled at the start of unbind, so a null value means the bindings are already cleared.
   */
  private VideoDetailsActivity target;

  /**
   * Each view* field keeps a clicked view only so its listener can be removed in unbind.
   */
  private View viewPlay;

  private View viewEnshrine;

  private View viewBuy;

  private View viewDownload;

  private View viewBiji;

  private View viewTiwen;

  private View viewYouhuiBuy;

  private View viewYouhuiEnshrine;

  /**
   * kefu, youhui_kefu, denglu and zhuce get listeners but no activity field, so these references
   * are the only ones this class keeps for them.
   */
  private View viewKefu;

  private View viewYouhuiKefu;

  private View viewDenglu;

  private View viewZhuce;

  /**
   * Looks views up under the window's decor view, so the activity's layout must be set before this
   * is called.
   */
  public VideoDetailsActivity_ViewBinding(VideoDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public VideoDetailsActivity_ViewBinding(final VideoDetailsActivity target, View source) {
    // Base lookups run before the ones below.
    super(target, source);

    this.target = target;

    View view;
    // A required lookup throws IllegalStateException naming the quoted field when the id is
    // missing. The typed form also throws when the view is not the given class, for example if
    // torlevo were not a TorlevoPlayer.
    target.torlevo = Utils.findRequiredViewAsType(source, R.id.torlevo, "field 'torlevo'", TorlevoPlayer.class);
    target.login = Utils.findRequiredView(source, R.id.login, "field 'login'");
    target.play_bg = Utils.findRequiredView(source, R.id.play_bg, "field 'play_bg'");
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", ImageView.class);
    target.shortcut = Utils.findRequiredView(source, R.id.shortcut, "field 'shortcut'");
    // play is kept both as an activity field and in viewPlay. The field is nulled with the others
    // in unbind, while viewPlay is used there to detach the listener.
    view = Utils.findRequiredView(source, R.id.play, "field 'play' and method 'onClick'");
    target.play = view;
    viewPlay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // Uses the final constructor parameter captured by the anonymous class, so the listener
        // keeps calling the activity until unbind removes it.
        target.onClick(clickedView);
      }
    });
    target.last = Utils.findRequiredView(source, R.id.last, "field 'last'");
    target.last_title = Utils.findRequiredViewAsType(source, R.id.last_title, "field 'last_title'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", BaseTabLayout.class);
    target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.enshrine, "field 'enshrine' and method 'onClick'");
    target.enshrine = view;
    viewEnshrine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // oldPrice must be a LineTextView while youhui_oldPrice below only needs to be a TextView, so
    // the two ids cannot swap view classes without a cast failure here.
    target.oldPrice = Utils.findRequiredViewAsType(source, R.id.oldPrice, "field 'oldPrice'", LineTextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.buy_ll = Utils.findRequiredView(source, R.id.buy_ll, "field 'buy_ll'");
    // buy is first found as a plain View for the listener and viewBuy, then cast to TextView for
    // the activity field. The cast throws if the layout's view is not a TextView.
    view = Utils.findRequiredView(source, R.id.buy, "field 'buy' and method 'onClick'");
    target.buy = Utils.castView(view, R.id.buy, "field 'buy'", TextView.class);
    viewBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.download, "field 'download' and method 'onClick'");
    target.download = view;
    viewDownload = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    target.ivBackground = Utils.findRequiredViewAsType(source, R.id.iv_background, "field 'ivBackground'", ImageView.class);
    target.content = Utils.findRequiredView(source, R.id.content, "field 'content'");
    target.shortView = Utils.findRequiredView(source, R.id.shortView, "field 'shortView'");
    view = Utils.findRequiredView(source, R.id.biji, "field 'biji' and method 'onClick'");
    target.biji = view;
    viewBiji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tiwen, "field 'tiwen' and method 'onClick'");
    target.tiwen = view;
    viewTiwen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // This block only reads views; every youhui_* lookup is required, so each id must exist in the
    // layout even if the activity keeps some hidden.
    target.youhui_buy_ll = Utils.findRequiredView(source, R.id.youhui_buy_ll, "field 'youhui_buy_ll'");
    target.youhui_day = Utils.findRequiredViewAsType(source, R.id.youhui_day, "field 'youhui_day'", TextView.class);
    target.youhui_hours = Utils.findRequiredViewAsType(source, R.id.youhui_hours, "field 'youhui_hours'", TextView.class);
    target.youhui_min = Utils.findRequiredViewAsType(source, R.id.youhui_min, "field 'youhui_min'", TextView.class);
    target.youhui_second = Utils.findRequiredViewAsType(source, R.id.youhui_second, "field 'youhui_second'", TextView.class);
    target.youhui_price = Utils.findRequiredViewAsType(source, R.id.youhui_price, "field 'youhui_price'", TextView.class);
    target.youhui_oldPrice = Utils.findRequiredViewAsType(source, R.id.youhui_oldPrice, "field 'youhui_oldPrice'", TextView.class);
    target.youhui_num = Utils.findRequiredViewAsType(source, R.id.youhui_num, "field 'youhui_num'", TextView.class);
    // Same two-step pattern as buy: the plain view gets the listener and the cast TextView goes to
    // the activity field.
    view = Utils.findRequiredView(source, R.id.youhui_buy, "field 'youhui_buy' and method 'onClick'");
    target.youhui_buy = Utils.castView(view, R.id.youhui_buy, "field 'youhui_buy'", TextView.class);
    viewYouhuiBuy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.youhui_enshrine, "field 'youhui_enshrine' and method 'onClick'");
    target.youhui_enshrine = view;
    viewYouhuiEnshrine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    // The last four views are listener-only, so the activity has no field for them and unbind only
    // detaches their listeners.
    view = Utils.findRequiredView(source, R.id.kefu, "method 'onClick'");
    viewKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.youhui_kefu, "method 'onClick'");
    viewYouhuiKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.denglu, "method 'onClick'");
    viewDenglu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.zhuce, "method 'onClick'");
    viewZhuce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field to a local and clears it first, so a repeated call fails the null check
    // instead of dereferencing cleared state.
    VideoDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every activity field set in the constructor; the order does not matter here since no
    // field is read afterwards.
    target.torlevo = null;
    target.login = null;
    target.play_bg = null;
    target.banner = null;
    target.shortcut = null;
    target.play = null;
    target.last = null;
    target.last_title = null;
    target.name = null;
    target.tablayout = null;
    target.pager = null;
    target.enshrine = null;
    target.oldPrice = null;
    target.price = null;
    target.buy_ll = null;
    target.buy = null;
    target.download = null;
    target.ivBackground = null;
    target.content = null;
    target.shortView = null;
    target.biji = null;
    target.tiwen = null;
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

    // Removing each listener drops its captured reference to the activity, which nulling
    // this.target alone would not do.
    viewPlay.setOnClickListener(null);
    viewPlay = null;
    viewEnshrine.setOnClickListener(null);
    viewEnshrine = null;
    viewBuy.setOnClickListener(null);
    viewBuy = null;
    viewDownload.setOnClickListener(null);
    viewDownload = null;
    viewBiji.setOnClickListener(null);
    viewBiji = null;
    viewTiwen.setOnClickListener(null);
    viewTiwen = null;
    viewYouhuiBuy.setOnClickListener(null);
    viewYouhuiBuy = null;
    viewYouhuiEnshrine.setOnClickListener(null);
    viewYouhuiEnshrine = null;
    viewKefu.setOnClickListener(null);
    viewKefu = null;
    viewYouhuiKefu.setOnClickListener(null);
    viewYouhuiKefu = null;
    viewDenglu.setOnClickListener(null);
    viewDenglu = null;
    viewZhuce.setOnClickListener(null);
    viewZhuce = null;

    // The base unbind runs last, the reverse of the constructor, where the base ran first.
    super.unbind();
  }
}
