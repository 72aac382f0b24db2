/*
 * Base for question pages. Subclasses supply initAnswer, showQuestion and optionally submit. The
 * answer views are set up in onActivityCreated. The question arrives in lazyLoad, either from the
 * "data" argument or from TopicTool, and show then fills the shared views. The page then switches
 * into analysis mode when asked to. Audio goes through one shared IjkPlayerUtils player, with
 * static fields recording which question and page own it. Photo grids opened from subclasses send
 * picker results back through onActivityResult.
 */
package com.renvenia.jiaozie.fragment;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;

import com.fenlato.IjkPlayerUtils;
import com.fenlato.OnMediaPlayerListener;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.customview.AnswerAnalysisView;
import com.renvenia.jiaozie.customview.PhotoGridView;
import com.renvenia.jiaozie.customview.TeacherRatingView;
import com.renvenia.jiaozie.customview.WordImgTextView;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.ShiTiDetailsInfo;
import com.renvenia.jiaozie.info.ShiTiInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.pop.PopJiuCuo;
import com.renvenia.jiaozie.tools.TopicTool;

import java.util.ArrayList;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Shared part of the question pages that TopicTool.getSubjectFragment builds. Arguments: "stId",
 * "csId" (paper log id), "source", "isAnalysis" (show the analysis), "isOpenAnalysis" (analysis
 * unlocked) and optionally "data" (the ShiTiInfo). The question loads when the page is first
 * shown, which posts "questions_answered_data". "open_analysis" with this stId turns the page to
 * its analysis; "submit_answered_visible" and leaving the page submit a subjective answer.
 */
abstract class SubjectBaseFragment extends BaseFragment {
    @BindView(R.id.type)
    TextView type;
    @BindView(R.id.tigan)
    WordImgTextView tigan;
    @BindView(R.id.answer_analysis)
    AnswerAnalysisView answer_analysis;
    @BindView(R.id.teacher)
    TeacherRatingView teacherView;
    @BindView(R.id.yinpin_view)
    View yinpin_view;
    @BindView(R.id.yinpin_play)
    ImageView yinpin_play;
    @BindView(R.id.yinpin_current)
    TextView yinpin_current;
    @BindView(R.id.yinpin_total)
    TextView yinpin_total;
    @BindView(R.id.seekbar)
    SeekBar seekbar;
    @BindView(R.id.jiucuo)
    View jiucuo;

    /**
     * The stId whose audio the shared player holds; the player is one instance for all pages.
     */
    private static int audioStId = -1;
    /**
     * The page whose views the shared player's listener updates.
     */
    private static SubjectBaseFragment audioOwner;

    /**
     * Identifies the question for loadShiti, the "open_analysis" event, the audio ownership check
     * and the teacher log.
     */
    protected int stId;
    protected int csId;
    protected int source;
    protected boolean isAnalysis;
    protected boolean isOpenAnalysis;
    protected ShiTiInfo shiTiInfo;
    /**
     * Null until the question is shown. The error report, term links, audio and analysis check it
     * and do nothing before then.
     */
    protected ShiTiDetailsInfo details;
    /**
     * The photo grid that last opened the picker, so a picker result goes back to it.
     */
    private PhotoGridView pickingPhoto;

    @Override
    public void onActivityCreated() {
        stId = getArguments().getInt("stId");
        csId = getArguments().getInt("csId");
        source = getArguments().getInt("source");
        isAnalysis = getArguments().getBoolean("isAnalysis");
        isOpenAnalysis = getArguments().getBoolean("isOpenAnalysis");
        shiTiInfo = getArguments().getParcelable("data");
        // These views stay hidden until the question arrives and shows that they are needed.
        answer_analysis.setVisibility(View.GONE);
        // teacherView is optional: every use of it checks for null.
        if (teacherView != null) teacherView.setVisibility(View.GONE);
        yinpin_view.setVisibility(View.GONE);
        // The error-report popup opens only after the question details have loaded.
        jiucuo.setOnClickListener(v -> {
            if (details != null) new PopJiuCuo(this, Gravity.BOTTOM, presenter).show(details);
        });
        // A term link in the question opens the term, with the paper the question was set in.
        tigan.setHtmlTagClickListener(term -> {
            if (details != null) Jump.jumpTermTagActivity(getContext(), details.getSubjectCode(), 0, 0, details.getTcId(), term);
        });
        yinpin_play.setOnClickListener(v -> playAudio());
        // The seek bar works in percent of the track, from 0 to 100.
        seekbar.setMax(100);
        seekbar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                // Only the page whose audio the shared player holds may seek it. A drag on any
                // other page does not move someone else's track.
                if (audioStId != stId) return;
                IMediaPlayer player = IjkPlayerUtils.getInstance().getPlayer();
                // Converts percent to a position. Example: duration 200000 and progress 25 seek to
                // 200000*25/100 = 50000.
                player.seekTo(player.getDuration() * seekBar.getProgress() / 100);
            }
        });
        // Called last, after the arguments are read, so subclasses can use stId, isAnalysis and
        // shiTiInfo.
        initAnswer();
    }

    @Override
    public void lazyLoad() {
        // A ShiTiInfo passed as "data" is shown directly, with no network call.
        if (shiTiInfo != null) {
            show(shiTiInfo);
            return;
        }
        TopicTool.getInstance().loadShiti(presenter, stId, new DataCallBack<ShiTiInfo>() {
            @Override
            public void onSuccess(ShiTiInfo info) {
                // A reply with no question is ignored, and the page stays blank.
                if (info == null || info.getShiti() == null) return;
                shiTiInfo = info;
                show(info);
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    private void show(ShiTiInfo info) {
        // details is set first, so the click handlers that check it work once the views are
        // filled.
        details = info.getShiti();
        busPost("questions_answered_data", info);
        type.setText(details.getStTypeName());
        tigan.setHtmlFromString(details.getTigan());
        yinpin_view.setVisibility(TextUtils.isEmpty(details.getAudioUrl()) ? View.GONE : View.VISIBLE);
        showQuestion(details);
        // This covers pages opened in analysis mode. Pages switched later go through the
        // "open_analysis" event.
        if (isAnalysis) showAnalysis();
    }

    /**
     * Turns the page into its analysis: answers can no longer change.
     */
    protected void showAnalysis() {
        if (details == null) return;
        answer_analysis.setVisibility(View.VISIBLE);
        // isOpenAnalysis decides whether the analysis is unlocked, and answer_analysis receives
        // the question's analysis and answer.
        answer_analysis.openAnalysis(isOpenAnalysis, details.getAnalysis(), null, details.getAnswer(), null);
        if (teacherView != null) teacherView.loadShitiLog(presenter, csId, stId);
    }

    /**
     * Sets up the answer views from the arguments before the question arrives.
     */
    abstract void initAnswer();

    /**
     * Fills the type-specific answer views once the question details are known.
     */
    abstract void showQuestion(ShiTiDetailsInfo details);

    /**
     * Posts the current answer as "submit_answered". Choice pages submit as they are answered.
     */
    void submit() {
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Leaving the page keeps what was typed on it.
        if (!isVisibleToUser && getUserVisibleHint() && isLazyLoad && !isAnalysis) submit();
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
        // Only the page now shown submits, so one event does not submit every page kept by the
        // pager.
        if (info.isTag("submit_answered_visible")) {
            if (getUserVisibleHint() && isLazyLoad && !isAnalysis) submit();
        } else if (info.isTag("open_analysis")) {
            // Setting isAnalysis makes a repeated event a no-op, and it stops later submissions
            // from this page.
            if (info.getData() instanceof Integer && (int) info.getData() == stId && !isAnalysis) {
                isAnalysis = true;
                showAnalysis();
            }
        }
    }

    private void playAudio() {
        // Does nothing until the question is loaded and has an audio URL.
        if (details == null || TextUtils.isEmpty(details.getAudioUrl())) return;
        IjkPlayerUtils utils = IjkPlayerUtils.getInstance();
        // The player's listener is rebound whenever this page does not own the player. That
        // happens for a different question, or for a new instance of the same question's page, so
        // callbacks update this page's views.
        if (audioStId != stId || audioOwner != this) {
            // Read before audioStId is overwritten, to tell a new track apart from a track already
            // loaded by another instance of this page.
            boolean sameAudio = audioStId == stId;
            audioStId = stId;
            audioOwner = this;
            // setOnMediaPlayerListener replaces the previous page's listener, so only this page's
            // views get player updates from now on.
            utils.setOnMediaPlayerListener(new OnMediaPlayerListener() {
                @Override
                public void onProgress(int progress, int position, int duration) {
                    if (seekbar != null) seekbar.setProgress(progress);
                }

                @Override
                public void onPause(IMediaPlayer player) {
                    if (yinpin_play != null) yinpin_play.setSelected(false);
                }

                @Override
                public void onTotalTime(int hour, int minutes, int seconds) {
                    if (yinpin_total != null) yinpin_total.setText(String.format("%02d:%02d:%02d", hour, minutes, seconds));
                }

                @Override
                public void onCurrentTime(int hour, int minutes, int seconds) {
                    if (yinpin_current != null) yinpin_current.setText(String.format("%02d:%02d:%02d", hour, minutes, seconds));
                }

                @Override
                public void onPrepared(IMediaPlayer player) {
                    if (yinpin_play != null) yinpin_play.setSelected(true);
                }

                @Override
                public void onCompletion(IMediaPlayer player) {
                    if (yinpin_play != null) yinpin_play.setSelected(false);
                    if (seekbar != null) seekbar.setProgress(0);
                }
            });
            if (!sameAudio) {
                // A new track starts loading, and the play button is marked by onPrepared, not
                // here.
                utils.prepareAsync(details.getAudioUrl());
                return;
            }
            // When the same track is already playing, taking it over only shows the playing state;
            // pausing needs another tap.
            if (utils.isPlaying()) {
                yinpin_play.setSelected(true);
                return;
            }
        }
        // For the owning page a tap toggles playback. A pause clears the button through the
        // listener's onPause.
        if (utils.isPlaying()) {
            utils.pause();
        } else {
            utils.start();
            yinpin_play.setSelected(true);
        }
    }

    /**
     * Fills a photo grid from a comma-separated list and routes its picker results here.
     */
    void initPhoto(PhotoGridView photo, String imgs) {
        // create(this) ties the grid to this fragment, whose onActivityResult receives the picker
        // results.
        photo.create(this);
        photo.setOnClickiListener(new PhotoGridView.OnClickiListener() {
            @Override
            public void onGallaryClick() {
                // Recording the grid on gallery and on camera clicks sends the result to the grid
                // that asked, even when a page has more than one grid.
                pickingPhoto = photo;
            }

            @Override
            public void onCameraClick() {
                pickingPhoto = photo;
            }
        });
        ArrayList<String> list = new ArrayList<>();
        // Example: "a.jpg, ,b.jpg" gives [a.jpg, b.jpg]. A null or empty string gives an empty
        // list.
        if (!TextUtils.isEmpty(imgs)) {
            for (String img : imgs.split(",")) {
                if (!TextUtils.isEmpty(img.trim())) list.add(img.trim());
            }
        }
        photo.notifyDataSetChanged(list);
        // Photos cannot be changed in analysis mode.
        photo.setIsClick(!isAnalysis);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are handled only when the picker succeeded and a grid on this page opened it;
        // requestCode is passed through for the grid to interpret.
        if (resultCode == Activity.RESULT_OK && pickingPhoto != null) {
            pickingPhoto.getResult(requestCode, data);
        }
    }
}
