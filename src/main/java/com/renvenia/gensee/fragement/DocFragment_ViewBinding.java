/*
 * Finds the views of a DocFragment layout under a given root, stores them in the fragment's
 * fields, and routes taps on nine of them to the fragment's onViewClicked. The constructor runs
 * the base binding first and then each lookup in turn. Any absent or mistyped view throws, which
 * leaves the fragment only partly bound. unbind reverses this work once: it clears the fragment
 * fields, detaches the click listeners through the private copies kept here, then hands off to the
 * base class.
 */
package com.renvenia.gensee.fragement;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lordebex.R;
import com.renvenia.jiaozie.base.BaseFragment_ViewBinding;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoViewEx;

/**
 * Holds the fragment only between construction and unbind, and a null target marks the binding as
 * already cleared.
 */
public class DocFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DocFragment target;

  /**
   * Each click-bound view is kept here as well as in the fragment. unbind nulls the fragment
   * fields before it removes the listeners, so it needs these references to reach the views.
   */
  private View videoZankaiView;
  private View videoShousuoView;
  private View docZankaiView;
  private View docShousuoView;
  private View exitView;
  private View fullScreenView;
  private View pauseResumePlayView;
  private View frequencyView;
  private View evaluateView;

  /**
   * source must be the root whose subtree holds every id looked up below. The ids come from three
   * different R classes, and each one must resolve in the inflated layout.
   */
  public DocFragment_ViewBinding(final DocFragment target, View source) {
    // Base-class fields are bound before any of this class's own lookups.
    super(target, source);

    this.target = target;

    target.video = Utils.findRequiredView(source, R.id.video, "field 'video'");
    View view;
    // The description string is used only in the exception message when the id is not found under
    // source.
    view = Utils.findRequiredView(source, com.renvenia.jiaozie.R.id.video_zankai, "field 'video_zankai' and method 'onViewClicked'");
    target.video_zankai = view;
    videoZankaiView = view;
    // DebouncingOnClickListener ignores clicks that come in quick succession, so a rapid double
    // tap reaches onViewClicked once. All nine listeners call the same method with the tapped
    // view, so onViewClicked must tell them apart by v.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvenia.jiaozie.R.id.video_shousuo, "field 'video_shousuo' and method 'onViewClicked'");
    target.video_shousuo = view;
    videoShousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.doc = Utils.findRequiredView(source, com.renvenia.jiaozie.R.id.doc, "field 'doc'");
    view = Utils.findRequiredView(source, com.renvenia.jiaozie.R.id.doc_zankai, "field 'doc_zankai' and method 'onViewClicked'");
    target.doc_zankai = view;
    docZankaiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvenia.jiaozie.R.id.doc_shousuo, "field 'doc_shousuo' and method 'onViewClicked'");
    target.doc_shousuo = view;
    docShousuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType both finds and casts the view. A view of another class under this id
    // throws instead of returning null.
    target.mGlDocView = Utils.findRequiredViewAsType(source, com.renvenia.jiaozie.R.id.imGlDocView, "field 'mGlDocView'", GSDocViewGx.class);
    target.mGSViedoView = Utils.findRequiredViewAsType(source, com.renvenia.jiaozie.R.id.imvideoview, "field 'mGSViedoView'", GSVideoViewEx.class);
    target.toolbar = Utils.findRequiredView(source, R.id.toolbar, "field 'toolbar'");
    view = Utils.findRequiredView(source, com.renvenia.jiaozie.R.id.exit, "field 'exit' and method 'onViewClicked'");
    target.exit = view;
    exitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // title is looked up with an id from the butterknife R class, not from either app R class used
    // elsewhere.
    target.title = Utils.findRequiredViewAsType(source, butterknife.R.id.title, "field 'title'", TextView.class);
    view = Utils.findRequiredView(source, com.renvenia.jiaozie.R.id.full_screen, "field 'fullScreen' and method 'onViewClicked'");
    // castView reuses the view already found and only checks its type, so fullScreen and
    // fullScreenView refer to the same object.
    target.fullScreen = Utils.castView(view, com.renvenia.jiaozie.R.id.full_screen, "field 'fullScreen'", ImageView.class);
    fullScreenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mSeekBarPlayViedo = Utils.findRequiredViewAsType(source, com.renvenia.jiaozie.R.id.seekbarpalyviedo, "field 'mSeekBarPlayViedo'", SeekBar.class);
    target.mNowTimeTextview = Utils.findRequiredViewAsType(source, com.renvenia.jiaozie.R.id.palynowtime, "field 'mNowTimeTextview'", TextView.class);
    target.mAllTimeTextView = Utils.findRequiredViewAsType(source, com.renvenia.jiaozie.R.id.palyalltime, "field 'mAllTimeTextView'", TextView.class);
    view = Utils.findRequiredView(source, com.renvenia.jiaozie.R.id.pauseresumeplay, "field 'mPauseScreenplay' and method 'onViewClicked'");
    target.mPauseScreenplay = Utils.castView(view, com.renvenia.jiaozie.R.id.pauseresumeplay, "field 'mPauseScreenplay'", ImageView.class);
    pauseResumePlayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.controller = Utils.findRequiredView(source, com.renvenia.jiaozie.R.id.controller, "field 'controller'");
    target.operate = Utils.findRequiredViewAsType(source, com.renvenia.jiaozie.R.id.operate, "field 'operate'", FrameLayout.class);
    target.netline = Utils.findRequiredViewAsType(source, com.renvenia.jiaozie.R.id.netline, "field 'netline'", TextView.class);
    view = Utils.findRequiredView(source, com.renvenia.jiaozie.R.id.frequency, "field 'frequency' and method 'onViewClicked'");
    target.frequency = Utils.castView(view, com.renvenia.jiaozie.R.id.frequency, "field 'frequency'", TextView.class);
    frequencyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, com.renvenia.jiaozie.R.id.evaluate, "field 'evaluate' and method 'onViewClicked'");
    target.evaluate = Utils.castView(view, com.renvenia.jiaozie.R.id.evaluate, "field 'evaluate'", TextView.class);
    evaluateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read into a local first so the field can be nulled before the fragment's
    // fields are cleared. A second unbind then finds null and throws.
    DocFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.video = null;
    target.video_zankai = null;
    target.video_shousuo = null;
    target.doc = null;
    target.doc_zankai = null;
    target.doc_shousuo = null;
    target.mGlDocView = null;
    target.mGSViedoView = null;
    target.toolbar = null;
    target.exit = null;
    target.title = null;
    target.fullScreen = null;
    target.mSeekBarPlayViedo = null;
    target.mNowTimeTextview = null;
    target.mAllTimeTextView = null;
    target.mPauseScreenplay = null;
    target.controller = null;
    target.operate = null;
    target.netline = null;
    target.frequency = null;
    target.evaluate = null;

    // Removing the listener stops a late click from calling onViewClicked on a fragment whose view
    // fields are already null.
    videoZankaiView.setOnClickListener(null);
    videoZankaiView = null;
    videoShousuoView.setOnClickListener(null);
    videoShousuoView = null;
    docZankaiView.setOnClickListener(null);
    docZankaiView = null;
    docShousuoView.setOnClickListener(null);
    docShousuoView = null;
    exitView.setOnClickListener(null);
    exitView = null;
    fullScreenView.setOnClickListener(null);
    fullScreenView = null;
    pauseResumePlayView.setOnClickListener(null);
    pauseResumePlayView = null;
    frequencyView.setOnClickListener(null);
    frequencyView = null;
    evaluateView.setOnClickListener(null);
    evaluateView = null;

    // Base bindings are cleared last, the reverse of the constructor's order.
    super.unbind();
  }
}
