/*
 * Runs one attempt at a paper. It loads the answer sheet for csId, shows each question as a
 * fragment page, times the attempt and hands the paper in. init reads the intent extras, builds
 * the helpers and pop-ups and calls loadData, whose result goes to start; start counts the
 * questions already answered, sets the position, starts the clock and builds the pager. Answers
 * arrive as "submit_answered" events, are copied into the sheet by keepAnswer and uploaded through
 * AnswerSubmitTools, and hand-in is refused while an upload is running. The toAnalysis flag puts
 * the whole screen into review: no clock, no hand-in, and the answer card opens as its own
 * activity.
 */
package com.renvenia.jiaozie.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenlato.IjkPlayerUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lordebex.base.BaseDialog;
import com.lordebex.base.BasePopupWindow;
import com.lordebex.customview.ShadowPager;
import com.lordebex.tools.PreferenceUtils;
import com.lordebex.tools.TimerUtil;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.dialog.TitleDialog;
import com.renvenia.jiaozie.info.AnswerSubmitInfo;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.PaperScantronInfo;
import com.renvenia.jiaozie.info.ScantronDataInfo;
import com.renvenia.jiaozie.info.ScantronDetailsInfo;
import com.renvenia.jiaozie.info.ShiTiInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.pop.PopNote;
import com.renvenia.jiaozie.pop.PopQuestion;
import com.renvenia.jiaozie.pop.PopScantron;
import com.renvenia.jiaozie.tools.AnswerSubmitTools;
import com.renvenia.jiaozie.tools.TopicTool;

import java.util.ArrayList;
import java.util.Locale;

/**
 * 试卷练习/考试：按试卷记录(csId)加载答题卡，逐题作答、标记、收藏，交卷后打开测评报告。
 * The hooks (readExtras, loadData, submitPaper, markShiti, toAnswerCard, restart, getSource,
 * dataMark, isCountDown) are what KnowledgePracticeActivity replaces.
 */
public class PaperPracticeActivity extends BaseActivity {

    @BindView(R.id.shitiType)
    TextView shitiType;
    @BindView(R.id.enshrine)
    TextView enshrine;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.questionsTo)
    TextView questionsTo;
    @BindView(R.id.mark)
    TextView mark;
    @BindView(R.id.time)
    TextView timeTitle;
    @BindView(R.id.pagination)
    TextView pagination;
    @BindView(R.id.exam_bottom)
    View exam_bottom;
    @BindView(R.id.pager)
    ShadowPager pager;

    /**
     * Passed unchanged to every question fragment.
     */
    boolean isOpenAnalysis;
    /**
     * True while a paper is being reviewed. It comes from the intent, is set by
     * "questions_analysis" and is cleared by "questions_renewal"; every page, the clock and the
     * back button check it.
     */
    boolean toAnalysis;
    /**
     * Exam mode: the mark button marks questions, each answer upload carries the rest time, and
     * the clock counts down when isCountDown holds.
     */
    boolean isExam;
    /**
     * Defaults to true when the extra is missing; passed to each fragment.
     */
    boolean workAnswer;
    int csId;
    int tcId;
    /**
     * Seconds handed over by the launcher. It is used only when the loaded sheet reports a rest
     * time of 0, and restart recomputes it.
     */
    int restTime;
    // When the launcher's restTime was read; it counts to a fixed end (a mock contest's close).
    private final long restTimeRead = SystemClock.elapsedRealtime();
    /**
     * Sent back to startExam when a new attempt is started.
     */
    String paperType;

    /**
     * An empty placeholder sheet until start replaces it with the loaded one.
     */
    PaperScantronInfo scantron;
    /**
     * Holds the ids of answered questions (getWorkIds), which the answer card shows, and tracks
     * whether an upload is running.
     */
    AnswerSubmitTools submitUtils;
    private TimerUtil timer;
    /**
     * True while the rest dialog is open, so onResume does not restart the clock that dialog
     * paused.
     */
    private boolean resting;
    private PopQuestion popQuestion;
    private PopNote popNote;
    private PopScantron popScantron;

    @Override
    public int getContentView() {
        return R.layout.activity_paper_practice;
    }

    @Override
    public void init() {
        // readExtras has to come first, because loadData and the pages read the fields it sets.
        readExtras();
        scantron = new PaperScantronInfo();
        scantron.setData(new ArrayList<>());
        submitUtils = new AnswerSubmitTools(this, presenter);
        timer = new TimerUtil();
        popQuestion = new PopQuestion(this, presenter, null);
        popNote = new PopNote(this, presenter);
        popScantron = new PopScantron(this, new PopScantron.OnClickListener() {
            @Override
            public void next(BasePopupWindow pop) {
                pop.hide();
            }

            @Override
            public void end(BasePopupWindow pop) {
                // Hand-in waits for answer uploads that are still running; the user is asked to
                // wait and try again.
                if (submitUtils.isSubmitIng()) {
                    toast("正在上传题目作答,请稍等...");
                    return;
                }
                new TitleDialog(activity)
                        .setMessage("是否确认交卷？")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                pop.hide();
                                submitPaper();
                            }
                        }).show();
            }

            @Override
            public void onItemClick(int position, ScantronDetailsInfo info) {
                // The chosen question becomes the sheet position, and the pager then follows it.
                scantron.setInfoPosition(info);
                pager.setCurrentItem(scantron.getPosition());
            }
        }, false);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pauses any media still playing from the page being left.
                IjkPlayerUtils.getInstance().pause();
                // The position has to be stored before the getters below, because they read the
                // current question from it.
                scantron.setPosition(position);
                setCollection(scantron.getScantronDetailsInfo().isCollection());
                setMark(scantron.getScantronDetailsInfo().isMarked());
                // Applied again for each page, because in practice mode a single question can have
                // its analysis open.
                setAnalysisView(toAnalysis);
                setStatus();
            }
        });
        pager.setOnFlipListener(new ShadowPager.FlipListener() {
            @Override
            public void onFirstPageFlipBack() {
            }

            // Swiping past the last page opens the answer card while answering; in review it does
            // nothing.
            @Override
            public void onLastPageFlipForward() {
                if (!toAnalysis) {
                    showAnswerCard();
                }
            }
        });
        loadData();
    }

    /**
     * Reads the attempt's settings from the intent. Missing extras leave csId, tcId and restTime
     * at 0 and paperType null.
     */
    void readExtras() {
        isOpenAnalysis = getIntent().getBooleanExtra("isOpenAnalysis", false);
        toAnalysis = getIntent().getBooleanExtra("toAnalysis", false);
        isExam = getIntent().getBooleanExtra("isExam", false);
        csId = getIntent().getIntExtra("csId", 0);
        tcId = getIntent().getIntExtra("tcId", 0);
        workAnswer = getIntent().getBooleanExtra("workAnswer", true);
        restTime = getIntent().getIntExtra("restTime", 0);
        paperType = getIntent().getStringExtra("paperType");
    }

    /**
     * Fetches the sheet for the current csId; restart calls it again after changing csId and
     * restTime.
     */
    void loadData() {
        presenter.loadScantron(csId, new DataCallBack<PaperScantronInfo>() {
            @Override
            public void onSuccess(PaperScantronInfo info) {
                // A rest time handed over by the launcher (mock exams) fills in when the server
                // has none.
                if (info.getRestTime() == 0 && restTime > 0) {
                    // For example, a sheet with 0 and a launcher value of 600 starts the countdown
                    // at 600 seconds.
                    info.setRestTime(restTime);
                }
                // A continued paper opens where it was left.
                start(info, toAnalysis ? 0 : info.getCurrentShitiId());
            }

            @Override
            public void onError(String code, String msg) {
                // On failure the screen keeps the empty placeholder sheet.
                toast(msg);
            }
        });
    }

    /**
     * Shows a loaded answer sheet, opening on stId (0 = first question).
     */
    void start(PaperScantronInfo info, int stId) {
        // The sheet arrives asynchronously, so a screen that has already closed sets nothing up.
        if (isFinishing() || isDestroyed()) {
            return;
        }
        // Clears "local_question" for the new attempt; onDestroy clears it again on exit.
        PreferenceUtils.getInstance().put("local_question", "");
        // Old ids and upload state are dropped, so a restarted attempt counts only what the server
        // reports as worked.
        submitUtils.clear();
        scantron = info;
        for (ScantronDataInfo group : scantron.getData()) {
            for (ScantronDetailsInfo detail : group.getShitiLogList()) {
                if (detail.isWorked()) {
                    submitUtils.getWorkIds().add(detail.getStId());
                }
            }
        }
        // Starts at the first question; a non-zero stId then moves the position to that question.
        scantron.setPosition(0);
        if (stId != 0) {
            scantron.setStIdPosition(stId);
        }
        // The clock starts before the pager is built; in review startTimer only stops the old
        // clock.
        startTimer();
        setAnalysisView(toAnalysis);
        initPager();
        setStatus();
    }

    private void startTimer() {
        // The previous run is destroyed first, so a reload or restart never leaves two runs
        // ticking.
        timer.destroy();
        if (toAnalysis) {
            return;
        }
        // Counts down from the sheet's rest time only in exam mode with isCountDown true;
        // otherwise it counts up.
        if (isExam && isCountDown()) {
            timer.down(scantron.getRestTime(), new TimeListener());
        } else {
            timer.start(new TimeListener());
        }
    }

    private void initPager() {
        int position = scantron.getPosition();
        // Each call sets a new adapter, which rebuilds every page; this is how switching into
        // review recreates the fragments with toAnalysis set.
        pager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager()));
        pager.setCurrentItem(position);
        setCollection(scantron.getScantronDetailsInfo().isCollection());
        setMark(scantron.getScantronDetailsInfo().isMarked());
    }

    private void setStatus() {
        String paginationNum = scantron.getPagination();
        pagination.setText(paginationNum);
        popScantron.setPagination(paginationNum);
        String typeName = scantron.getScantronDetailsInfo().getStTypeName();
        // A question without its own type name uses its group's. For example, 单选题 with a total of
        // 20 shows "单选题（共 20 题）".
        if (TextUtils.isEmpty(typeName)) {
            typeName = scantron.getScantronDataInfo().getStTypeName();
        }
        shitiType.setText(String.format("%1$s（共 %2$s 题）", typeName, scantron.getTotal()));
    }

    private void setCollection(boolean collection) {
        // The flag is also stored on the sheet, so onPageSelected shows the same state when the
        // user comes back to the question.
        scantron.getScantronDetailsInfo().setCollection(collection);
        enshrine.setSelected(collection);
        popScantron.getEnshrine().setSelected(collection);
    }

    void setMark(boolean isMark) {
        // Stored on the sheet like the collection flag, so the state survives paging.
        scantron.getScantronDetailsInfo().setMarked(isMark);
        mark.setSelected(isMark);
        popScantron.getMark().setSelected(isMark);
    }

    private void setAnalysisView(boolean isAnalysis) {
        // The note and question buttons show when the whole screen is in review or this question's
        // analysis was opened; the clock and the mark button are hidden then.
        if (isAnalysis || scantron.getScantronDetailsInfo().isAnalysis()) {
            note.setVisibility(View.VISIBLE);
            questionsTo.setVisibility(View.VISIBLE);
            timeTitle.setVisibility(View.GONE);
            mark.setVisibility(View.GONE);
        } else {
            note.setVisibility(View.GONE);
            questionsTo.setVisibility(View.GONE);
            timeTitle.setVisibility(View.VISIBLE);
            mark.setVisibility(View.VISIBLE);
        }
        // The mark button has two jobs. In exam mode it marks the question and shows the mark
        // drawable; in practice mode it shows R.string.chakanjiexi without a drawable and opens
        // the question's analysis.
        if (isAnalysis) {
            getBaseToolBar().setTitle(R.string.chakanjiexi);
        } else if (isExam) {
            getBaseToolBar().setTitle(R.string.test_mode);
            mark.setText(R.string.biaoji);
            Drawable drawable = getResources().getDrawable(R.drawable.mark_selector);
            // setCompoundDrawables draws a drawable only within its bounds, so they are set to its
            // intrinsic size first.
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mark.setCompoundDrawables(drawable, null, null, null);
            popScantron.getMark().setText(R.string.biaoji);
            popScantron.getMark().setCompoundDrawables(drawable, null, null, null);
        } else {
            getBaseToolBar().setTitle(R.string.practice_mode);
            mark.setText(R.string.chakanjiexi);
            mark.setCompoundDrawables(null, null, null, null);
            popScantron.getMark().setText(R.string.chakanjiexi);
            popScantron.getMark().setCompoundDrawables(null, null, null, null);
        }
    }

    @OnClick({R.id.enshrine, R.id.note, R.id.questionsTo, R.id.mark, R.id.time, R.id.pagination})
    public void onClick(View v) {
        // Clicks are ignored while the pager is scrolling, because the current question may be
        // about to change.
        if (pager.isScroll()) {
            return;
        }
        ScantronDetailsInfo info = scantron.getScantronDetailsInfo();
        switch (v.getId()) {
            case R.id.mark:
                // In practice mode this flags the current question for analysis, reapplies the
                // views and posts "open_analysis" with its id.
                if (isExam) {
                    markShiti(!mark.isSelected(), info);
                } else {
                    busPost("submit_answered_visible");
                    info.setAnalysis(true);
                    setAnalysisView(toAnalysis);
                    busPost("open_analysis", info.getStId());
                }
                break;
            case R.id.questionsTo:
                popQuestion.questionShow(info.getSubjectCode(), info.getStId(), info.getTcId(), "ShiTi", dataMark(), "");
                break;
            case R.id.note:
                popNote.addNote(info.getSubjectCode(), info.getStId(), "ShiTi", "");
                break;
            case R.id.pagination:
                showAnswerCard();
                break;
            case R.id.enshrine:
                // The new state is the opposite of the button's, and the button changes only after
                // the server call succeeds.
                boolean collect = !v.isSelected();
                TopicTool.getInstance().collect(this, presenter, collect, info.getStId(), info.getSubjectCode(), info.getTcId(), "ShiTi", new DataCallBack<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        setCollection(collect);
                    }

                    @Override
                    public void onError(String code, String msg) {
                        toast(msg);
                    }
                });
                break;
            case R.id.time:
                // Pauses the clock until the user chooses to go on.
                if (toAnalysis) {
                    return;
                }
                timer.pause();
                resting = true;
                // Any close of the dialog (继续答题 or Back) restarts the clock.
                new TitleDialog(activity).setMessage("休息一下，计时已暂停")
                        .setPositiveButton("继续答题", null)
                        .setCancelableOutside(false)
                        .setDismissListener(new BaseDialog.OnBaseDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                resting = false;
                                // onDestroy sets timer to null, so the dialog may be dismissed
                                // after the timer is gone.
                                if (timer != null) {
                                    timer.resume();
                                }
                            }
                        }).show();
                break;
        }
    }

    /**
     * Sends the mark for this csId and question, and updates the button only after success.
     */
    void markShiti(boolean isMark, ScantronDetailsInfo info) {
        TopicTool.getInstance().mark(this, presenter, isMark, csId, info.getStId(), new DataCallBack<Object>() {
            @Override
            public void onSuccess(Object data) {
                setMark(isMark);
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * Hands in with "Y" and the current rest time. On success the clock stops and the assessment
     * report opens for this csId. In review, or while an upload is running, nothing is sent.
     */
    void submitPaper() {
        if (toAnalysis) {
            return;
        }
        if (submitUtils.isSubmitIng()) {
            toast("正在上传题目作答,请稍等...");
            return;
        }
        presenter.submitExam(csId, "Y", scantron.getRestTime(), new DataCallBack<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                if (timer != null) {
                    timer.destroy();
                }
                Jump.jumpPaperAssessmentActivity(activity, csId);
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    /**
     * 重新做题：a new attempt of the same paper in the same mode.
     */
    void restart() {
        // Starts a new attempt for tcId in the same mode and with the same paperType; the server
        // returns the new csId.
        presenter.startExam(tcId, isExam, paperType, new DataCallBack<Integer>() {
            @Override
            public void onSuccess(Integer data) {
                csId = data;
                // The launcher's time counts to a fixed end, so the seconds passed since
                // restTimeRead are subtracted, never going below 0. For example, 1800 handed over
                // and 600 seconds later gives 1800 - 600 = 1200.
                restTime = Math.max(0, getIntent().getIntExtra("restTime", 0)
                        - (int) ((SystemClock.elapsedRealtime() - restTimeRead) / 1000));
                loadData();
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    void toAnswerCard(int stId) {
        // Opens the answer card as its own screen, used in review, positioned on stId.
        Jump.jumpPaperAnswerCardActivity(this, csId, stId);
    }

    int getSource() {
        // The source constant given to each question fragment.
        return Constant.PAPER_EXAM;
    }

    String dataMark() {
        // Passed to popQuestion as the data mark.
        return "P";
    }

    boolean isCountDown() {
        // When this returns false, exam mode counts up and never hands in automatically.
        return true;
    }

    private void showAnswerCard() {
        int stId = scantron.getScantronDetailsInfo().getStId();
        // In review the answer card opens as an activity; while answering it is the pop-up, given
        // the ids of the answered questions.
        if (toAnalysis) {
            toAnswerCard(stId);
        } else {
            popScantron.show(scantron.getData(), submitUtils.getWorkIds(), stId);
            busPost("submit_answered_visible");
        }
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBus) {
        if (evenBus.isTag("questions_answered_data")) {
            ShiTiInfo data = (ShiTiInfo) evenBus.getData();
            ScantronDetailsInfo info = scantron.getScantronDetailsInfo();
            // Only the first event for the current question copies its collection state. The
            // synchronization flag keeps later events from undoing a change the user made.
            if (data.getShiti().getId() == info.getStId() && !info.isSynchronization()) {
                info.setSynchronization(true);
                setCollection(data.isCollection());
            }
        } else if (evenBus.isTag("questions_analysis")) {
            // Switches to review: the clock stops, the sheet goes back to the first question, and
            // the pager is rebuilt with analysis pages.
            toAnalysis = true;
            timer.destroy();
            scantron.setPosition(0);
            setAnalysisView(true);
            initPager();
            setStatus();
        } else if (evenBus.isTag("questions_renewal")) {
            // Leaves review and starts a fresh attempt.
            toAnalysis = false;
            restart();
        } else if (evenBus.isTag("questions_close")) {
            finish();
        } else if (evenBus.isTag("pagerarrowScroll")) {
            // On the last page the answer card opens before the scroll is attempted.
            if (scantron.getTotal() == scantron.getPosition() + 1) {
                showAnswerCard();
            }
            pager.rightArrowScroll();
        } else if (evenBus.isTag("practice_answer")) {
            // Jumps to the question whose id came with the event.
            scantron.setStIdPosition((int) evenBus.getData());
            pager.setCurrentItem(scantron.getPosition());
        } else if (evenBus.isTag("submit_answered")) {
            // A handed-in paper takes no more answers; pages left while its analysis opens post theirs.
            if (toAnalysis) {
                return;
            }
            AnswerSubmitInfo data = (AnswerSubmitInfo) evenBus.getData();
            // In exam mode each upload carries the rest time at the moment of answering.
            if (isExam && null != data) {
                data.setRestTime(scantron.getRestTime());
            }
            if (null != data) {
                keepAnswer(data);
            }
            submitUtils.submit(data);
        }
    }

    /**
     * The sheet keeps the answers given here, so the analysis opened after hand-in shows them.
     */
    private void keepAnswer(AnswerSubmitInfo data) {
        // Every question with the matching id gets the answer. Type 0 is parsed as a JSON array of
        // string arrays, such as [["A"],["C"]], and an empty answer gives an empty list. Other
        // types keep the subjective text and introduction, with their image lists joined by
        // commas.
        for (ScantronDataInfo group : scantron.getData()) {
            for (ScantronDetailsInfo detail : group.getShitiLogList()) {
                if (detail.getStId() != data.getStId()) {
                    continue;
                }
                if (data.getType() == 0) {
                    ArrayList<ArrayList<String>> chosen = TextUtils.isEmpty(data.getAnswer()) ? new ArrayList<>()
                            : new Gson().fromJson(data.getAnswer(), new TypeToken<ArrayList<ArrayList<String>>>() {
                    }.getType());
                    detail.setMyAnswerArray(chosen);
                } else {
                    detail.setSubjectiveAnswer(data.getSubjectiveAnswer());
                    detail.setSubjectiveAnswerImg(TextUtils.join(",", data.getSubjectiveAnswerImg()));
                    detail.setIntroduction(data.getIntroduction());
                    detail.setIntroductionImg(TextUtils.join(",", data.getIntroductionImg()));
                }
            }
        }
    }

    /**
     * Each page's fragment comes from TopicTool for that question, with analysis on in review or
     * when the question's analysis was opened. The state adapter keeps only nearby pages alive.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            ScantronDetailsInfo info = scantron.getScantronDetailsInfo(position);
            return TopicTool.getInstance().getSubjectFragment(info, isExam, csId, workAnswer,
                    toAnalysis || info.isAnalysis(), isOpenAnalysis, getSource());
        }

        @Override
        public int getCount() {
            // The page count follows the sheet, so a new sheet needs a new adapter, as initPager
            // does.
            return scantron.getTotal();
        }
    }

    private class TimeListener implements TimerUtil.OnTimeElapseListener {

        @Override
        public void onChanged(int h, int m, int s, int time) {
            String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", h, m, s);
            timeTitle.setText(timeStr);
            popScantron.setTime(timeStr);
            scantron.setRestTime(time);
        }

        @Override
        public void onEnd() {
            // The exam time is up: the paper is handed in as it stands, once the answers still
            // uploading are in (the clock waits a second more for them).
            if (isExam && isCountDown()) {
                if (submitUtils.isSubmitIng()) {
                    // The clock is set one second further using this same listener, so onEnd runs
                    // again a second later. Outside counting-down exam mode, reaching the end does
                    // nothing.
                    timer.down(1, this);
                    return;
                }
                toast("考试时间到，自动交卷");
                submitPaper();
            }
        }
    }

    @Override
    public void toolBack() {
        // Review exits at once; otherwise the user must confirm leaving a paper that is not handed
        // in.
        if (toAnalysis) {
            super.toolBack();
            return;
        }
        busPost("submit_answered_visible");
        new TitleDialog(activity).setMessage("你还未交卷，是否退出!")
                .setPositiveButton("退出", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                })
                .setNegativeButton("取消", null)
                .show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The clock stops while the screen is in the background.
        if (timer != null) {
            timer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The clock does not resume while the rest dialog still holds it paused.
        if (timer != null && !resting) {
            timer.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.destroy();
        }
        // The null checks in onPause, onResume, the rest dialog and submitPaper guard against
        // this.
        timer = null;
        // Stops the shared player for this screen.
        IjkPlayerUtils.getInstance().stop(this);
        PreferenceUtils.getInstance().put("local_question", "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are passed on to popQuestion as well.
        popQuestion.onActivityResult(requestCode, resultCode, data);
    }
}
