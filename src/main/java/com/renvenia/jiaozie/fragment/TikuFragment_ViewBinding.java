/*
 * Binds TikuFragment's display views and wires fourteen clickable views to one shared OnClick
 * method. The constructor calls the base binding's constructor, then finds each view by id. Every
 * clickable view gets its own debouncing listener that forwards the tapped View, so OnClick must
 * tell the sources apart by the view it receives. Each clickable view is kept in a private field
 * so that unbind can remove its listener. unbind nulls the target's fields, detaches all fourteen
 * listeners, then calls the base unbind.
 */
package com.renvenia.jiaozie.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment_ViewBinding;

public class TikuFragment_ViewBinding extends BaseFragment_ViewBinding {
  private TikuFragment target;

  /**
   * One private field per clickable view. Only weixin is also stored on the fragment; the others
   * are reachable only here, so these references are the sole way to detach their listeners.
   */
  private View weixinClick;

  private View subjectClick;

  private View startClick;

  private View linianClick;

  private View meriClick;

  private View moniClick;

  private View zhangjieClick;

  private View jiluClick;

  private View cuotikuClick;

  private View shoucangClick;

  private View bijiClick;

  private View kaodianClick;

  private View cuotiClick;

  private View weixinCloseClick;

  public TikuFragment_ViewBinding(final TikuFragment target, View view) {
    super(target, view);
    this.target = target;

    // Required lookups throw if an id is missing from the fragment layout or, for typed lookups,
    // if the view has the wrong class.
    target.subjectName = Utils.findRequiredViewAsType(view, R.id.subjectName, "field 'subjectName'", TextView.class);
    target.start_ll = Utils.findRequiredView(view, R.id.start_ll, "field 'start_ll'");
    target.number_ll = Utils.findRequiredView(view, R.id.number_ll, "field 'number_ll'");
    target.number = Utils.findRequiredViewAsType(view, R.id.number, "field 'number'", TextView.class);
    target.right = Utils.findRequiredViewAsType(view, R.id.right, "field 'right'", TextView.class);
    target.rate = Utils.findRequiredViewAsType(view, R.id.rate, "field 'rate'", TextView.class);
    target.vip = Utils.findRequiredViewAsType(view, R.id.vip, "field 'vip'", ImageView.class);
    target.weixin_ll = Utils.findRequiredView(view, R.id.weixin_ll, "field 'weixin_ll'");
    // weixin is both a fragment field and a click source, so one lookup serves both the cast into
    // target.weixin and the listener reference.
    View clickView = Utils.findRequiredView(view, R.id.weixin, "field 'weixin' and method 'OnClick'");
    target.weixin = Utils.castView(clickView, R.id.weixin, "field 'weixin'", ImageView.class);
    weixinClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // From here on, clickView is reused for each click-only view; each view is saved to its own
    // field before the variable is overwritten.
    clickView = Utils.findRequiredView(view, R.id.subject, "method 'OnClick'");
    subjectClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.start, "method 'OnClick'");
    startClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.linian, "method 'OnClick'");
    linianClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.meiri, "method 'OnClick'");
    // The field meriClick holds the view with id meiri; the names differ, so match them by id when
    // editing.
    meriClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.moni, "method 'OnClick'");
    moniClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.zhangjie, "method 'OnClick'");
    zhangjieClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.jilu, "method 'OnClick'");
    jiluClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.cuotiku, "method 'OnClick'");
    cuotikuClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.shoucang, "method 'OnClick'");
    shoucangClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.biji, "method 'OnClick'");
    bijiClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.kaodian, "method 'OnClick'");
    kaodianClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    clickView = Utils.findRequiredView(view, R.id.cuoti, "method 'OnClick'");
    cuotiClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
    // weixin_close is wired like the other click sources, so closing the weixin_ll area is also
    // decided inside OnClick.
    clickView = Utils.findRequiredView(view, R.id.weixin_close, "method 'OnClick'");
    weixinCloseClick = clickView;
    clickView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.OnClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TikuFragment target = this.target;
    // A second unbind call throws here, because this.target is nulled on the next line.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the nine views assigned to target fields are nulled; the click-only views were never
    // stored on the fragment.
    target.subjectName = null;
    target.start_ll = null;
    target.number_ll = null;
    target.number = null;
    target.right = null;
    target.rate = null;
    target.vip = null;
    target.weixin_ll = null;
    target.weixin = null;

    // Each listener captures target, so each must be detached to stop these views from keeping the
    // fragment reachable. The order of removal does not matter, but none may be skipped.
    weixinClick.setOnClickListener(null);
    weixinClick = null;
    subjectClick.setOnClickListener(null);
    subjectClick = null;
    startClick.setOnClickListener(null);
    startClick = null;
    linianClick.setOnClickListener(null);
    linianClick = null;
    meriClick.setOnClickListener(null);
    meriClick = null;
    moniClick.setOnClickListener(null);
    moniClick = null;
    zhangjieClick.setOnClickListener(null);
    zhangjieClick = null;
    jiluClick.setOnClickListener(null);
    jiluClick = null;
    cuotikuClick.setOnClickListener(null);
    cuotikuClick = null;
    shoucangClick.setOnClickListener(null);
    shoucangClick = null;
    bijiClick.setOnClickListener(null);
    bijiClick = null;
    kaodianClick.setOnClickListener(null);
    kaodianClick = null;
    cuotiClick.setOnClickListener(null);
    cuotiClick = null;
    weixinCloseClick.setOnClickListener(null);
    weixinCloseClick = null;

    // Base cleanup runs after every listener and field of this class is released.
    super.unbind();
  }
}
