/*
 * Base fragment for a playback screen that shows a document view and a video view, for live play
 * through a Player or on-demand play through a VODPlayer. Subclasses set the player fields and
 * implement init, startPlay, seekTo and isLive. onActivityCreated sizes the panes from the screen,
 * wires the tap handlers and lays the views out: isDoc handles portrait and isMainDoc handles
 * landscape. Which content is the large pane comes from the static flag
 * Constant.LIVE_WINDOW_MAIN_DOC, which every instance reads. A tap on the smaller pane posts a
 * "live_window_main_doc" event, and onEventBusMain then writes that flag and redoes the layout. A
 * tap on the main pane shows or hides the toolbar and controller overlay with animations.
 */
package com.renvenia.gensee.fragement;

import android.content.Context;
import android.content.res.Configuration;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.tools.ScreenUtils;
import com.gensee.doc.OnDocViewEventListener;
import com.gensee.media.IVideoIndication;
import com.gensee.media.VODPlayer;
import com.gensee.pdu.IGSDocView;
import com.gensee.player.Player;
import com.gensee.view.GSDocViewGx;
import com.gensee.view.GSVideoViewEx;

/**
 * Acts as its own seek bar listener: starting a drag sets isTouch, and releasing the bar passes
 * the bar's progress to the subclass's seekTo.
 */
public abstract class DocFragment extends BaseFragment implements SeekBar.OnSeekBarChangeListener {

    @BindView(R.id.palyalltime)
    TextView mAllTimeTextView;
    @BindView(R.id.palynowtime)
    TextView mNowTimeTextview;
    @BindView(R.id.seekbarpalyviedo)
    SeekBar mSeekBarPlayViedo;
    @BindView(R.id.pauseresumeplay)
    ImageView mPauseScreenplay;
    @BindView(R.id.imGlDocView)
    GSDocViewGx mGlDocView;//文档区域
    @BindView(R.id.imvideoview)
    GSVideoViewEx mGSViedoView;

    /*播放器*/
    protected Player mPlayer;//直播
    /**
     * Either player may be null; each method that hands views to a player checks both fields
     * separately, so a subclass can set just one of them.
     */
    protected VODPlayer mVodPlayer;//点播

    /**
     * Nothing in this class writes duration or maxDuration; they are only exposed through
     * getDuration and getMaxDuration.
     */
    protected int duration = 0;//当前播放
    protected int maxDuration = 0;//最大时长
    /**
     * Set when the user begins dragging the seek bar, so subclasses can tell a user drag apart
     * from their own progress updates.
     */
    protected boolean isTouch = false;
    /**
     * Marks the large window. An instance with this false shows one fixed-size pane in portrait
     * and hides both panes in landscape, and its frequency and evaluate buttons are left
     * unchanged.
     */
    protected boolean isMainView = true;
    protected OnPlayListener onPlayListener;

    /**
     * Both constructors are package-private, so only subclasses in this package can create
     * instances; the no-argument one keeps isMainView true.
     */
    DocFragment() {
    }

    DocFragment(boolean isMainView) {
        this.isMainView = isMainView;
    }

    //全屏旋转
    @BindView(R.id.full_screen)
    ImageView fullScreen;

    /**
     * Holds the title so that setTitle can be called before the views are bound; onActivityCreated
     * then copies it into the TextView.
     */
    private String titleText;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.toolbar)
    View toolbar;
    @BindView(R.id.controller)
    View controller;

    //旋转窗口
    @BindView(R.id.video)
    View video;
    @BindView(R.id.video_shousuo)
    View video_shousuo;
    @BindView(R.id.video_zankai)
    View video_zankai;

    //旋转窗口
    @BindView(R.id.doc)
    View doc;
    @BindView(R.id.doc_shousuo)
    View doc_shousuo;
    @BindView(R.id.doc_zankai)
    View doc_zankai;

    @BindView(R.id.frequency)
    TextView frequency;//切换视频源
    @BindView(R.id.netline)
    TextView netline;//线路
    @BindView(R.id.evaluate)
    TextView evaluate;//互动评价

    @BindView(R.id.operate)
    FrameLayout operate;
    @BindView(R.id.exit)
    View exit;//退出直播

    /**
     * Taken from index 0 and index 1 of ScreenUtils.getNormalWH in onActivityCreated; they are
     * only used to derive the split sizes below.
     */
    protected int screenHeight_L;
    protected int screenWidth_L;

    /**
     * Landscape split sizes: the _1 pair is for the large left pane and the _2 pair is for the
     * small right pane. The start value 400 only holds until onActivityCreated overwrites it.
     */
    private int L_W_1 = 0;
    private int L_H_1 = 0;
    private int L_W_2 = 400;
    private int L_H_2 = 0;
    /**
     * Requested states are kept here so the setters can be called before the view exists;
     * onActivityCreated applies them again.
     */
    private boolean isFrequency = false;//是否展示视频源
    private boolean isEvaluate = false;//是否展示评价

    /**
     * In landscape, the _shousuo buttons collapse a pane and the _zankai buttons restore the
     * split. The other buttons forward to the listener, the subclass or the orientation helpers.
     */
    @OnClick({R.id.doc_shousuo, R.id.evaluate, R.id.exit, R.id.video_shousuo, R.id.video_zankai, R.id.doc_zankai, R.id.frequency, R.id.full_screen, R.id.pauseresumeplay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Collapses the document pane: the video container fills the frame, the doc container
            // is hidden and its expand button is shown.
            case R.id.doc_shousuo:
                if (video != null) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    video.setLayoutParams(layoutParams);
                }
                if (doc != null) {
                    doc.setVisibility(View.GONE);
                }
                doc_zankai.setVisibility(View.VISIBLE);//展开
                break;
            // Restores the split that isMainDoc uses when video is main: video at the left with
            // width L_W_1 and doc at the right with width L_W_2, with the expand button hidden
            // again.
            case R.id.doc_zankai:
                if (video != null) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(L_W_1, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams.gravity = Gravity.LEFT;
                    video.setLayoutParams(layoutParams);
                }
                if (doc != null) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(L_W_2, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams.gravity = Gravity.RIGHT;
                    doc.setLayoutParams(layoutParams);
                }
                video.setVisibility(View.VISIBLE);
                doc.setVisibility(View.VISIBLE);
                doc_zankai.setVisibility(View.GONE);
                break;
            case R.id.evaluate:
                if (onPlayListener != null) {
                    onPlayListener.evaluate();
                }
                break;
            case R.id.exit:
                if (onPlayListener != null) {
                    onPlayListener.exit();
                }
                break;
            // Mirror of doc_shousuo for the main-doc layout: the doc container fills the frame and
            // the video container is hidden.
            case R.id.video_shousuo:
                if (doc != null) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    doc.setLayoutParams(layoutParams);
                }
                if (video != null) {
                    video.setVisibility(View.GONE);
                }
                video_zankai.setVisibility(View.VISIBLE);//展开
                break;
            // Restores the main-doc split: doc at the left with width L_W_1 and video at the right
            // with width L_W_2.
            case R.id.video_zankai:
                if (doc != null) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(L_W_1, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams.gravity = Gravity.LEFT;
                    doc.setLayoutParams(layoutParams);
                }

                if (video != null) {
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(L_W_2, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams.gravity = Gravity.RIGHT;
                    video.setLayoutParams(layoutParams);
                }
                video.setVisibility(View.VISIBLE);
                doc.setVisibility(View.VISIBLE);
                video_zankai.setVisibility(View.GONE);
                break;
            case R.id.frequency:
                // Only the main window toggles the video-source state; a tap on the small window's
                // button does nothing.
                if (isMainView) {
                    isFrequency(!isFrequency);
                }
                break;
            case R.id.full_screen:
                // Requests the opposite of the current orientation.
                if (ScreenUtils.isPortrait(getContext())) {
                    ScreenUtils.setLandscape(getActivity());
                } else {
                    ScreenUtils.setPortrait(getActivity());
                }
                break;
            case R.id.pauseresumeplay:
                // Pause and resume are left to the subclass through startPlay.
                startPlay();
                break;
        }
    }


    /**
     * Stores the flag first. The button colour and the player's videoSet call only happen when the
     * fragment is attached, the button is bound and this is the main window, so an early call just
     * records the value for onActivityCreated to apply.
     */
    public void isFrequency(boolean isFrequency) {
        this.isFrequency = isFrequency;
        if (isAdded() && frequency != null && isMainView) {
            frequency.setTextColor(getResources().getColor(isFrequency ? R.color.main : com.gensee.R.color.white));
            if (mVodPlayer != null) {
                mVodPlayer.videoSet(isFrequency, null);
            }

            if (mPlayer != null) {
                mPlayer.videoSet(isFrequency);
            }
        }

    }

    /**
     * Same deferred pattern as isFrequency: the value is always stored, and the button's
     * visibility only changes on an attached main window.
     */
    public void isEvaluate(boolean isEvaluate) {
        this.isEvaluate = isEvaluate;
        if (isAdded() && evaluate != null && isMainView) {
            evaluate.setVisibility(isEvaluate ? View.VISIBLE : View.GONE);
        }

    }


    /**
     * Order matters here: initAnim must run before the tap listeners are set, because those
     * listeners call startAnim, which uses the loaded animations.
     */
    @Override
    public void onActivityCreated() {

        /*加载动画*/
        initAnim(getContext());


        // The code reads index 0 as the height and index 1 as the width.
        int[] doubles = ScreenUtils.getNormalWH(getActivity());
        screenHeight_L = doubles[0];
        screenWidth_L = doubles[1];

        // The split uses integer division. For a width of 1920: L_W_1 = 480*3 = 1440, L_W_2 = 480,
        // and L_H_2 = 480/4*3 = 360. For a width of 1922 the panes are also 1440 and 480, so the
        // 2-pixel remainder belongs to neither pane.
        L_W_1 = screenWidth_L / 4 * 3;
        L_H_1 = screenHeight_L;
        L_W_2 = screenWidth_L / 4;
        L_H_2 = L_W_2 / 4 * 3;
        title.setText(titleText);
        // Syncs the overlay flag with the layout's initial visibility of the operate frame, so the
        // first tap hides or shows the overlay as expected.
        isOperateVisiable = operate.getVisibility() == View.VISIBLE;

        mSeekBarPlayViedo.setOnSeekBarChangeListener(this);


        mGlDocView.showFillView();
        // Landscape: if the document is the main pane, a tap toggles the overlay; otherwise the
        // tap first hides a visible overlay and then posts the swap event so the document becomes
        // main. Portrait: the main window toggles the overlay and the small window posts the swap.
        // Returning false leaves the tap unconsumed.
        mGlDocView.setOnDocViewClickedListener(new OnDocViewEventListener() {
            @Override
            public boolean onSingleClicked(IGSDocView igsDocView) {

                if (ScreenUtils.isLandscape(getContext())) {
                    if (Constant.LIVE_WINDOW_MAIN_DOC) {
                        startAnim();
                    } else {
                        if (isOperateVisiable) {
                            startAnim();
                        }
                        busPost("live_window_main_doc", !Constant.LIVE_WINDOW_MAIN_DOC);
                    }

                } else {
                    if (isMainView) {
                        startAnim();
                    } else {
                        busPost("live_window_main_doc", !Constant.LIVE_WINDOW_MAIN_DOC);
                    }
                }
                return false;
            }

            @Override
            public boolean onEndHDirection(IGSDocView igsDocView, int i, int i1) {
                return false;
            }

            @Override
            public boolean onDoubleClicked(IGSDocView igsDocView) {
                return false;
            }
        });
        mGSViedoView.setRenderMode(IVideoIndication.RenderMode.RM_FILL_XY);
        // Same rules as the document tap with the flag test inverted, because here the video is
        // the pane being tapped.
        mGSViedoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ScreenUtils.isLandscape(getContext())) {
                    if (!Constant.LIVE_WINDOW_MAIN_DOC) {
                        startAnim();
                    } else {
                        if (isOperateVisiable) {
                            startAnim();
                        }
                        busPost("live_window_main_doc", !Constant.LIVE_WINDOW_MAIN_DOC);
                    }

                } else {
                    if (isMainView) {
                        startAnim();
                    } else {
                        busPost("live_window_main_doc", !Constant.LIVE_WINDOW_MAIN_DOC);
                    }

                }

            }
        });


        // INVISIBLE rather than GONE keeps the space these controls take in the layout while
        // hiding seek and pause for live play.
        if (isLive()) {
            mSeekBarPlayViedo.setVisibility(View.INVISIBLE);
            mNowTimeTextview.setVisibility(View.INVISIBLE);
            mAllTimeTextView.setVisibility(View.INVISIBLE);
            mPauseScreenplay.setVisibility(View.INVISIBLE);
        } else {
            mSeekBarPlayViedo.setVisibility(View.VISIBLE);
            mNowTimeTextview.setVisibility(View.VISIBLE);
            mAllTimeTextView.setVisibility(View.VISIBLE);
            mPauseScreenplay.setVisibility(View.VISIBLE);
        }

        // These calls reapply values set before the views were bound. isDoc then lays out for
        // portrait and isMainDoc for landscape; each returns at once in the other orientation.
        isFrequency(isFrequency);
        isEvaluate(isEvaluate);
        isDoc();
        isMainDoc();
        init();
    }


    @Override
    public void onDestroyView() {
        // The document view is closed after the superclass has handled the view teardown.
        super.onDestroyView();
        if (mGlDocView != null) {
            mGlDocView.closeDoc();
        }
    }

    /**
     * Pauses the document view before hiding it; resumeDoc below does the reverse in the opposite
     * order.
     */
    public void pauseDoc() {
        if (mGlDocView != null) {
            mGlDocView.onPause();
            mGlDocView.setVisibility(View.GONE);
        }
    }

    public void resumeDoc() {
        if (mGlDocView != null) {
            mGlDocView.setVisibility(View.VISIBLE);
            mGlDocView.onResume();
        }
    }

    /**
     * Formats a count of seconds as hh:mm:ss. For example, 3725 gives hour 1, minute 125/60 = 2
     * and second 125%60 = 5, so "01:02:05". Values of 100 hours or more print three hour digits.
     */
    protected String getTime(int time) {
        int hour = time / 3600;
        int minute = time % 3600 / 60;
        int second = time % 3600 % 60;
        return String.format("%02d", hour)
                + ":" + String.format("%02d", minute)
                + ":" + String.format("%02d", second);
    }


    /**
     * Called last in onActivityCreated, after the views are bound and laid out.
     */
    abstract void init();

    abstract void startPlay();

    /**
     * Receives the seek bar's raw progress, so the unit is whatever scale the subclass gave the
     * bar's max.
     */
    abstract void seekTo(int time);

    /**
     * Chooses between the seek controls and the live-only layout in onActivityCreated.
     */
    abstract boolean isLive();

    public int getDuration() {
        return duration;
    }

    public int getMaxDuration() {
        return maxDuration;
    }

    @Override
    public void lazyLoad() {

    }


    /**
     * Progress changes are ignored here; a seek only happens when the user releases the bar.
     */
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress,
                                  boolean fromUser) {

    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        isTouch = true;
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        seekTo(seekBar.getProgress());
    }


    @Override
    public int getContentView() {
        return R.layout.gensee_imdoc;
    }


    /**
     * Does nothing if the document view is unbound. Otherwise it attaches the document view to
     * whichever player exists, then makes it visible and resumes it.
     */
    private void showGSDocViewGx() {
        if (mGlDocView == null) {
            return;
        }
        if (mVodPlayer != null) {
            mVodPlayer.setGSDocViewGx(mGlDocView);
        }
        if (mPlayer != null) {
            mPlayer.setGSDocViewGx(mGlDocView);
        }
        resumeDoc();
    }

    /**
     * Only pauses and hides the document view; it stays attached to the players.
     */
    private void hindGSDocViewGx() {
        pauseDoc();
    }


    /**
     * Attaches the video view to whichever player exists and shows it; does nothing when the view
     * is unbound.
     */
    private void showGSVideoView() {
        if (mGSViedoView != null) {
            if (mVodPlayer != null) {
                mVodPlayer.setGSVideoView(mGSViedoView);
            }
            if (mPlayer != null) {
                mPlayer.setGSVideoView(mGSViedoView);
            }
            mGSViedoView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Hides the video view and calls renderDefault on it.
     */
    private void hindGSVideoView() {

        if (mGSViedoView != null) {
            mGSViedoView.setVisibility(View.GONE);
            mGSViedoView.renderDefault();
        }
    }

    /**
     * Portrait layout. It returns early only when the fragment is attached and not in portrait.
     * All four collapse and expand buttons are hidden, because they are only used in landscape.
     */
    protected void isDoc() {
        if (isAdded() && !ScreenUtils.isPortrait(getContext())) {
            return;
        }
        if (video_zankai != null)
            video_zankai.setVisibility(View.GONE);

        if (video_shousuo != null)
            video_shousuo.setVisibility(View.GONE);

        if (doc_zankai != null)
            doc_zankai.setVisibility(View.GONE);

        if (doc_shousuo != null)
            doc_shousuo.setVisibility(View.GONE);

        // The main window fills the frame with both containers but shows only the content the flag
        // selects, so exactly one pane is visible.
        if (isMainView) {
            if (doc != null) {
                FrameLayout.LayoutParams layoutParams_doc = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams_doc.gravity = Gravity.CENTER;
                doc.setLayoutParams(layoutParams_doc);
            }

            if (mGlDocView != null) {
                FrameLayout.LayoutParams layoutParams_doc = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams_doc.gravity = Gravity.CENTER;
                mGlDocView.setLayoutParams(layoutParams_doc);
            }


            if (video != null) {
                FrameLayout.LayoutParams layoutParams_video = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams_video.gravity = Gravity.CENTER;
                video.setLayoutParams(layoutParams_video);
            }

            if (mGSViedoView != null) {
                FrameLayout.LayoutParams layoutParams_video = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                layoutParams_video.gravity = Gravity.CENTER;
                mGSViedoView.setLayoutParams(layoutParams_video);
            }

            // The doc-main flag shows the document and hides the video here; the small window
            // below does the opposite, so the two instances show complementary content.
            if (Constant.LIVE_WINDOW_MAIN_DOC) {
                if (doc != null) {
                    doc.setVisibility(View.VISIBLE);
                }
                showGSDocViewGx();
                if (video != null) {
                    video.setVisibility(View.GONE);
                }
                hindGSVideoView();
            } else {
                if (video != null) {
                    video.setVisibility(View.VISIBLE);
                }
                showGSVideoView();
                if (doc != null) {
                    doc.setVisibility(View.GONE);
                }
                hindGSDocViewGx();
            }
        } else {
            // The small window centres both containers and both inner views at a fixed 300 by 225
            // pixels.
            if (doc != null) {
                FrameLayout.LayoutParams layoutParams_doc = new FrameLayout.LayoutParams(300, 225);
                layoutParams_doc.gravity = Gravity.CENTER;
                doc.setLayoutParams(layoutParams_doc);
            }

            if (mGlDocView != null) {
                FrameLayout.LayoutParams layoutParams_doc = new FrameLayout.LayoutParams(300, 225);
                layoutParams_doc.gravity = Gravity.CENTER;
                mGlDocView.setLayoutParams(layoutParams_doc);
            }


            if (video != null) {
                FrameLayout.LayoutParams layoutParams_video = new FrameLayout.LayoutParams(300, 225);
                layoutParams_video.gravity = Gravity.CENTER;
                video.setLayoutParams(layoutParams_video);
            }

            if (mGSViedoView != null) {
                FrameLayout.LayoutParams layoutParams_video = new FrameLayout.LayoutParams(300, 225);
                layoutParams_video.gravity = Gravity.CENTER;
                mGSViedoView.setLayoutParams(layoutParams_video);
            }

            // The flag test is inverted relative to the main window: when the document is main,
            // the small window shows the video.
            if (!Constant.LIVE_WINDOW_MAIN_DOC) {
                if (doc != null) {
                    doc.setVisibility(View.VISIBLE);
                }
                showGSDocViewGx();
                if (video != null) {
                    video.setVisibility(View.GONE);
                }
                hindGSVideoView();
            } else {
                if (video != null) {
                    video.setVisibility(View.VISIBLE);
                }
                showGSVideoView();
                if (doc != null) {
                    doc.setVisibility(View.GONE);
                }
                hindGSDocViewGx();
            }
        }

    }


    /**
     * Landscape layout. It returns early only when the fragment is attached and not in landscape.
     * The main window shows both panes side by side; a non-main window hides everything.
     */
    private void isMainDoc() {
        if (isAdded() && !ScreenUtils.isLandscape(getContext())) {
            return;
        }
        if (isMainView) {

            if (doc != null) {
                doc.setVisibility(View.VISIBLE);
            }
            if (video != null) {
                video.setVisibility(View.VISIBLE);
            }
            if (mGlDocView != null)
                mGlDocView.setVisibility(View.VISIBLE);

            if (mGSViedoView != null)
                mGSViedoView.setVisibility(View.VISIBLE);


            // Document is main: it takes the left pane at L_W_1 by L_H_1, and the video sits at
            // the right at L_W_2 by L_H_2. Only video_shousuo is shown, so only the small pane can
            // be collapsed.
            if (Constant.LIVE_WINDOW_MAIN_DOC) {

                if (video_shousuo != null)
                    video_shousuo.setVisibility(View.VISIBLE);

                if (doc_shousuo != null)
                    doc_shousuo.setVisibility(View.GONE);

                if (doc_zankai != null)
                    doc_zankai.setVisibility(View.GONE);


                if (doc != null) {
                    FrameLayout.LayoutParams layoutParams_doc = new FrameLayout.LayoutParams(L_W_1, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams_doc.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                    doc.setLayoutParams(layoutParams_doc);
                }


                if (mGlDocView != null) {
                    FrameLayout.LayoutParams layoutParams_doc = new FrameLayout.LayoutParams(L_W_1, L_H_1);
                    layoutParams_doc.gravity = Gravity.CENTER;
                    mGlDocView.setLayoutParams(layoutParams_doc);
                }

                if (video != null) {
                    FrameLayout.LayoutParams layoutParams_video = new FrameLayout.LayoutParams(L_W_2, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams_video.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                    video.setLayoutParams(layoutParams_video);
                }

                if (mGSViedoView != null) {
                    FrameLayout.LayoutParams layoutParams_video = new FrameLayout.LayoutParams(L_W_2, L_H_2);
                    layoutParams_video.gravity = Gravity.CENTER;
                    mGSViedoView.setLayoutParams(layoutParams_video);
                }

            } else {

                // Video is main: the same geometry with the two panes swapped, and only
                // doc_shousuo is shown.
                if (doc_shousuo != null)
                    doc_shousuo.setVisibility(View.VISIBLE);

                if (video_shousuo != null)
                    video_shousuo.setVisibility(View.GONE);

                if (video_zankai != null)
                    video_zankai.setVisibility(View.GONE);

                if (video != null) {
                    FrameLayout.LayoutParams layoutParams_video = new FrameLayout.LayoutParams(L_W_1, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams_video.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
                    video.setLayoutParams(layoutParams_video);
                }

                if (mGSViedoView != null) {
                    FrameLayout.LayoutParams layoutParams_video = new FrameLayout.LayoutParams(L_W_1, L_H_1);
                    layoutParams_video.gravity = Gravity.CENTER;
                    mGSViedoView.setLayoutParams(layoutParams_video);
                }
                if (doc != null) {
                    FrameLayout.LayoutParams layoutParams_doc = new FrameLayout.LayoutParams(L_W_2, ViewGroup.LayoutParams.MATCH_PARENT);
                    layoutParams_doc.gravity = Gravity.RIGHT | Gravity.CENTER_VERTICAL;
                    doc.setLayoutParams(layoutParams_doc);
                }

                if (mGlDocView != null) {
                    FrameLayout.LayoutParams layoutParams_doc = new FrameLayout.LayoutParams(L_W_2, L_H_2);
                    layoutParams_doc.gravity = Gravity.CENTER;
                    mGlDocView.setLayoutParams(layoutParams_doc);
                }


            }
            // Both views are attached to the players after their sizes are set, because both panes
            // are visible in this layout.
            showGSVideoView();
            showGSDocViewGx();

        } else {
            // In landscape a non-main instance hides both panes, leaving the display to the main
            // instance.
            hindGSDocViewGx();
            hindGSVideoView();
            if (doc != null) {
                doc.setVisibility(View.GONE);
            }
            if (video != null) {
                video.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In portrait a small window marks the overlay as visible, so startAnim runs the disappear
        // animations and hides its toolbar and controller, unless an animation is already running.
        if (ScreenUtils.isPortrait(getContext())) {
            if (!isMainView) {
                isOperateVisiable = true;
                startAnim();
            }

            isDoc();

        } else {
            isMainDoc();
        }

    }

    /**
     * Time in milliseconds of the last swap event that was accepted, used to drop repeat events.
     */
    long laseTime = 0;

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {
        // Events arriving less than 500 ms after the last accepted one are dropped. For example,
        // events at 1000 and 1300 ms flip the flag only once. An accepted event writes the shared
        // static flag and lays out again for the current orientation.
        if (evenBusInfo.isTag("live_window_main_doc")) {
            if (System.currentTimeMillis() - laseTime < 500) {
                return;
            }
            laseTime = System.currentTimeMillis();
            // The event data is cast to Boolean and unboxed straight into the flag.
            Constant.LIVE_WINDOW_MAIN_DOC = (Boolean) evenBusInfo.getData();
            if(ScreenUtils.isPortrait(getContext())){
                isDoc();
            }else {
                isMainDoc();
            }
        }
    }

    /**************
     * 窗口操作 *
     **************/
    boolean isAnimGoing;
    // 操作开关
    boolean isOperateVisiable = true;

    private Animation toolbarAppearAnim;
    private Animation toolbarDisappearAnim;
    private Animation controllerAppearAnim;
    private Animation controllerDisappearAnim;

    /**
     * The toolbar animations carry the listeners that update state; the controller animations have
     * no listeners and share the same 350 ms duration, so they run alongside without their own
     * tracking.
     */
    private void initAnim(Context context) {
        toolbarAppearAnim = AnimationUtils.loadAnimation(context, R.anim.base_anim_open_top);
        toolbarAppearAnim.setDuration(350);
        toolbarAppearAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnimGoing = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnimGoing = false;
                isOperateVisiable = true;
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        toolbarDisappearAnim = AnimationUtils.loadAnimation(context, R.anim.base_anim_close_top);
        toolbarDisappearAnim.setDuration(350);
        toolbarDisappearAnim.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                isAnimGoing = true;
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                isAnimGoing = false;
                isOperateVisiable = false;
                // The whole operate frame is hidden once the toolbar finishes sliding away.
                operate.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });

        controllerAppearAnim = AnimationUtils.loadAnimation(context, R.anim.base_anim_open_bottom);
        controllerAppearAnim.setDuration(350);

        controllerDisappearAnim = AnimationUtils.loadAnimation(context, R.anim.base_anim_close_bottom);
        controllerDisappearAnim.setDuration(350);
    }

    /**
     * Toggles the overlay from isOperateVisiable: a visible overlay runs the disappear pair and a
     * hidden one runs the appear pair.
     */
    private void startAnim() {
        if (isAnimGoing) {
            return;
        }
        if (isOperateVisiable) {
            toolbar.startAnimation(toolbarDisappearAnim);
            controller.startAnimation(controllerDisappearAnim);
        } else {
            // The frame must be made visible before the appear animations start, because the
            // disappear path left it GONE.
            operate.setVisibility(View.VISIBLE);
            toolbar.startAnimation(toolbarAppearAnim);
            controller.startAnimation(controllerAppearAnim);
        }

    }


    /**
     * Stores the title for onActivityCreated and updates the bound TextView only when the fragment
     * is attached.
     */
    public void setTitle(String title) {
        this.titleText = title;
        if (isAdded()) {
            this.title.setText(title);
        }
    }

    /**
     * This class calls only evaluate and exit.
     */
    public void setOnPlayListener(OnPlayListener onPlayListener) {
        this.onPlayListener = onPlayListener;
    }

    public interface OnPlayListener {
        void play();

        void pause();

        void exit();

        void evaluate();
    }
}
