/*
 * Runs a paged question session in one of three modes set by subclasses: timed exam, untimed
 * practice, or reviewing analysis. init builds the popups and the answer-submit helper, then calls
 * the subclass loadData. startExam, once given a scantron, resets cached answers, records the
 * questions already answered and calls initData, which starts the timer and builds the pager. The
 * shared scantronBean holds the question list, the current position, the remaining time and
 * per-question flags. Page swipes, answer-card clicks and event-bus messages move its position,
 * then the toolbar, collection and mark views are refreshed from it.
 */
package com.renvenia.jiaozie.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BasePopupWindow;
import com.lordebex.customview.ShadowPager;
import com.lordebex.tools.PreferenceUtils;
import com.lordebex.tools.TimerUtil;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.dialog.TitleDialog;
import com.renvenia.jiaozie.info.AnswerSubmitInfo;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.QuestionScantronInfo;
import com.renvenia.jiaozie.info.ScantronDetailsInfo;
import com.renvenia.jiaozie.info.ShiTiInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.pop.PopNote;
import com.renvenia.jiaozie.pop.PopQuestion;
import com.renvenia.jiaozie.pop.PopQuestionScantron;
import com.renvenia.jiaozie.tools.AnswerSubmitTools;
import com.renvenia.jiaozie.tools.TopicTool;
import com.fenlato.IjkPlayerUtils;

import java.util.Locale;

/**
 * 题库练习/考试
 */
public abstract class QuestionPracticeActivity extends BaseActivity {

    @BindView(R.id.exam_bottom)
    View exam_bottom;
    @BindView(R.id.pager)
    ShadowPager pager;
    @BindView(R.id.questionsTo)
    TextView questionsTo;
    @BindView(R.id.note)
    TextView note;
    @BindView(R.id.time)
    TextView timeTitle;
    @BindView(R.id.enshrine)
    TextView enshrine;
    @BindView(R.id.mark)
    TextView mark;
    @BindView(R.id.shitiType)
    TextView shitiType;
    @BindView(R.id.pagination)
    TextView pagination;


    /**
     * Counts down the exam's remaining time, or counts up in practice; set to null in onDestroy,
     * and initData creates it again if it is null.
     */
    private TimerUtil timer;
    /**
     * These three flags are read from the subclass once in init; event-bus messages can later flip
     * toAnalysis.
     */
    private boolean isExam;
    private boolean toAnalysis;
    private boolean workAnswer;

    private PopQuestion popQuestion;
    private PopNote popNote;
    private PopQuestionScantron popAnswerCard;

    /**
     * Shared session model that startExam replaces wholesale; most getScantronDetailsInfo() calls
     * read the question at its current position.
     */
    protected QuestionScantronInfo scantronBean;
    protected int totalSize;
    /**
     * Paper log id sent with the submission and passed to the jump targets.
     */
    protected int csId;

    private AnswerSubmitTools submitUtils;

    /**
     * Called at the end of init and again when a "questions_renewal" event asks to redo the
     * questions.
     */
    abstract void loadData();

    abstract String dataMark();

    /**
     * Source code passed to every question fragment and to both jump targets.
     */
    abstract int getSoure();

    abstract boolean getIsExam();

    abstract boolean getWorkAnswer();

    abstract boolean getAnalysis();

    void lajidaima() {
    }


    /**
     * 初始化
     */
    @Override
    public void init() {
        // Built first because the answer card's end callback and startExam both rely on it.
        submitUtils = new AnswerSubmitTools(this , presenter);
        isExam = getIsExam();
        toAnalysis = getAnalysis();
        workAnswer = getWorkAnswer();
        scantronBean = new QuestionScantronInfo();
        timer = new TimerUtil();
        popQuestion = new PopQuestion(this, presenter, null);
        popNote = new PopNote(this, presenter);
        // Answer-card callbacks: choosing an item moves the pager to that question, and end asks
        // for confirmation before handing in the paper.
        popAnswerCard = new PopQuestionScantron(this, new PopQuestionScantron.OnClickListener() {

            @Override
            public void onItemClick(int position, ScantronDetailsInfo bean) {
                // The model's position is set from the chosen item, then the pager follows that
                // position.
                scantronBean.setInfoPosition(bean);
                pager.setCurrentItem(scantronBean.getPosition());
                setCollection(scantronBean.getScantronDetailsInfo().isCollection());
            }

            @Override
            public void next(BasePopupWindow pop) {
            }

            @Override
            public void end(BasePopupWindow pop) {
                // Handing in is refused while answers are still uploading, so the paper is not
                // closed before pending answers arrive.
                if (submitUtils.isSubmitIng()) {
                    toast("正在上传题目作答,请稍等...");
                } else {
                    new TitleDialog(activity)
                            .setMessage("是否确认交卷？")
                            .setNegativeButton("取消", null)
                            .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    pop.hide();
                                    submitExam();
                                }
                            }).show();
                }
            }
        },false);
        // Runs only after every helper above exists, because loading data leads into startExam and
        // the pager, which use them.
        loadData();
    }

    /**
     * 开始考试
     */
    protected void startExam(QuestionScantronInfo entity) {
        //清除缓存
        PreferenceUtils.getInstance().put("local_question", "");
        // Null check before clearing any answers recorded by the submit helper for a previous
        // attempt.
        if (null != submitUtils) {
            submitUtils.clear();
        }
        // A zero paper log id keeps the existing csId; for example, restarting with id 0 after an
        // earlier id of 57 still submits under 57.
        if(0!=entity.getPaperLogId()){
            csId = entity.getPaperLogId();
        }
        scantronBean = entity;
        // Every start opens on the first question, whatever position the entity carried.
        scantronBean.setPosition(0);
        // Ids of questions already answered are seeded into the helper's work ids, which
        // showAnserCard later hands to the answer card.
        for ( int i = 0; i < entity.getVirtScantron().size() ; i++ ) {
            ScantronDetailsInfo bean = entity.getVirtScantron().get(i);
            if(bean.isWorked()){
                submitUtils.getWorkIds().add(bean.getStId());
            }
        }

        initData();
    }



    /**
     * Builds a fresh adapter on every call, so that a changed question count or a changed analysis
     * flag takes effect in the fragments.
     */
    private void initPager() {
        pager.setAdapter(new QuestionPracticeActivity.ViewPagerAdapter(getSupportFragmentManager()));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Stops any media from the question just left before the new page's flags are
                // shown.
                IjkPlayerUtils.getInstance().pause();
                // The position must be updated first, because the following calls read the flags
                // of the question at the current position.
                scantronBean.setPosition(position);
                setCollection(scantronBean.getScantronDetailsInfo().isCollection());
                setMark(scantronBean.getScantronDetailsInfo().isMarked());
                setAnalysisView(toAnalysis);
                setStuta();
            }
        });
        // Flipping forward past the last question opens the answer card, except in analysis mode.
        pager.setOnFlipListener(new ShadowPager.FlipListener() {
            @Override
            public void onFirstPageFlipBack() {
            }

            @Override
            public void onLastPageFlipForward() {
                if (!toAnalysis) {
                    showAnserCard(scantronBean.getScantronDetailsInfo());
                }
            }
        });

        // A new adapter starts at page zero, so the stored position is restored here.
        pager.setCurrentItem(scantronBean.getPosition());
    }

    /**
     * 移除当前题目并刷新
     */
    public void removePager() {
        // Drops the current question, then steps the position back one (never below the first) so
        // the pager reopens on the question before it. A new adapter is needed because getCount has changed.
        scantronBean.getVirtScantron().remove(scantronBean.getPosition());
        scantronBean.setPosition(Math.max(0, scantronBean.getPosition() - 1));
        // Rebuilt with a new adapter because the question count from getCount has dropped by one.
        initPager();
        setStuta();
    }

    private void initData() {
        // Data can arrive after the activity has started closing; in that case no timer or pager
        // is set up.
        if (isFinishing() || isDestroyed()) {
            return;
        }

        if (timer == null) {
            timer = new TimerUtil();
        }
        // Any running timer is stopped before a new one starts, so two listeners never update the
        // time views together.
        timer.destroy();
        // Analysis mode shows no timer; an exam counts down from the stored remaining time and
        // practice counts up.
        if (!toAnalysis) {
            if (isExam) {
                timer.down(scantronBean.getRestTime(), new TimeListener());
            } else {
                timer.start(new TimeListener());
            }
        }

        setStuta();
        setAnalysisView(toAnalysis);
        // The pager is built last, after the mode views are set, so the first page opens with the
        // right toolbar state.
        initPager();
    }

    /**
     * 设置考试模式状态
     */
    private void textMode() {
        // In exam mode the mark button toggles a flag with a selector icon, both on the toolbar
        // and in the answer card.
        getBaseToolBar().setTitle(R.string.test_mode);
        mark.setText(R.string.biaoji);
        Drawable drawable = getResources().getDrawable(R.drawable.mark_selector);
        // setCompoundDrawables draws using the drawable's own bounds, so without this step the
        // icon would have zero size.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        mark.setCompoundDrawables(drawable, null, null, null);

        popAnswerCard.getMark().setText(R.string.biaoji);
        popAnswerCard.getMark().setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * 设置练习模式状态
     */
    private void practiceMode() {
        // In practice mode the same button opens the analysis instead, and its icon is removed.
        getBaseToolBar().setTitle(R.string.practice_mode);
        mark.setText(R.string.chakanjiexi);
        mark.setCompoundDrawables(null, null, null, null);

        popAnswerCard.getMark().setText(R.string.chakanjiexi);
        popAnswerCard.getMark().setCompoundDrawables(null, null, null, null);
    }

    /**
     * Writes the pagination text to the page and the answer card, and writes the current
     * question's type followed by the total count in parentheses.
     */
    private void setStuta() {
        if (null != scantronBean) {
            String paginationNum = scantronBean.getPagination();
            pagination.setText(paginationNum);
            popAnswerCard.setPagination(paginationNum);
            String type = String.format("%1$s（共 %2$s 题）", scantronBean.getScantronDetailsInfo().getStTypeName(), scantronBean.getTotalSize());
            shitiType.setText(type);
        }
    }

    /**
     * 设置收藏
     */
    private void setCollection(boolean collection) {
        // The model flag is always written, but the two views are touched only when their state
        // differs from it.
        scantronBean.getScantronDetailsInfo().setCollection(collection);
        if (enshrine.isSelected() == collection) {
            return;
        }
        enshrine.setSelected(collection);
        popAnswerCard.getEnshrine().setSelected(collection);
    }


    /**
     * 设置标记
     */
    private void setMark(boolean markBoo) {
        // Unlike setCollection, this returns before writing the model when the view already
        // matches, so the model flag changes only together with the view.
        if (mark.isSelected() == markBoo) {
            return;
        }
        mark.setSelected(markBoo);
        popAnswerCard.getMark().setSelected(markBoo);
        scantronBean.getScantronDetailsInfo().setMarked(markBoo);
    }

    /**
     * The note and ask-question buttons show when the whole session is in analysis or only this
     * question has been opened; the timer and mark button are hidden then.
     */
    private void setAnalysisView(boolean isAnalysis) {
        boolean analysis = scantronBean.getScantronDetailsInfo().isAnalysis();
        if (isAnalysis || analysis) {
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

        // The title follows the session flag only, so a single question opened for analysis keeps
        // the exam or practice title.
        if (isAnalysis) {
            getBaseToolBar().setTitle(R.string.chakanjiexi);
        } else {
            if (isExam) {
                textMode();
            } else {
                practiceMode();
            }
        }
    }

    @OnClick({R.id.pagination, R.id.questionsTo, R.id.enshrine, R.id.mark, R.id.note})
    public void onClick(View v) {
        // Clicks are ignored while a page is still scrolling, since the current position may be
        // about to change.
        if (pager.isScroll()) {
            return;
        }
        ScantronDetailsInfo scantron = scantronBean.getScantronDetailsInfo();
        switch (v.getId()) {
            case R.id.mark:     //考试模式切换标记，练习模式查看解析
                // In exam mode this toggles the mark flag. In practice mode it flags the question
                // for analysis, so setAnalysisView and later fragment rebuilds show the analysis.
                if (isExam) {
                    if (mark.isSelected()) {
                        setMark(false);
                    } else {
                        setMark(true);
                    }
                } else {          //跳转答案解析
                    busPost("submit_answered_visible");
                    scantron.setAnalysis(true);
                    setAnalysisView(toAnalysis);
                    busPost("open_analysis", scantronBean.getScantronDetailsInfo().getStId());
                }

                break;
            case R.id.questionsTo:
                popQuestion.questionShow(
                        scantron.getSubjectCode(),
                        scantron.getStId(),
                        scantron.getTcId(),
                        "ShiTi",
                        dataMark(),
                        "");
                break;
            case R.id.pagination:  //显示答题卡
                showAnserCard(scantron);
                break;
            case R.id.enshrine:    //题目收藏
                // The selected state reflects the current collection state, so the opposite
                // request is sent; the view changes only on success, and errors leave it
                // unchanged.
                if (v.isSelected()) {
                    TopicTool.getInstance().collect(this, presenter, false, scantron.getStId(), scantron.getSubjectCode(), scantron.getTcId(), "ShiTi", new DataCallBack<Object>() {
                        @Override
                        public void onSuccess(Object mess) {
                            setCollection(false);
                        }

                        @Override
                        public void onError(String code, String mess) {

                        }
                    });
                } else {
                    TopicTool.getInstance().collect(this, presenter, true, scantron.getStId(), scantron.getSubjectCode(), scantron.getTcId(), "ShiTi", new DataCallBack<Object>() {
                        @Override
                        public void onSuccess(Object mess) {
                            setCollection(true);
                        }

                        @Override
                        public void onError(String code, String mess) {

                        }
                    });
                }
                break;
            case R.id.note:
                popNote.addNote(
                        scantron.getSubjectCode(),
                        scantron.getStId(),
                        "ShiTi",
                        ""
                );
                break;
        }
    }

    /**
     * 交卷
     */
    private void submitExam() {
        // Has no effect in analysis mode, where there is nothing left to hand in.
        if (toAnalysis) {
            return;
        }

        if (submitUtils.isSubmitIng()) {
            toast("正在上传题目作答,请稍等...");
        } else {

            // Sends the remaining time with the submission; on success it opens the assessment
            // screen for this paper log.
            presenter.submitExam(csId, "Y", scantronBean.getRestTime(), new DataCallBack<Integer>() {
                @Override
                public void onSuccess(Integer data) {
                    Jump.jumpQuestionAssessmentActivity(activity, csId, totalSize, getSoure());
                }

                @Override
                public void onError(String code, String mess) {
                    toast(mess);
                }
            });

        }
    }

    /**
     * Creates one fragment per question from the shared model; it reads the count live, so the
     * count changes whenever the question list changes.
     */
    private class ViewPagerAdapter extends FragmentStatePagerAdapter {

        public ViewPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            ScantronDetailsInfo scantron = scantronBean.getScantronDetailsInfo(position);
            // A question shows its analysis when the whole session is in analysis mode or when
            // that one question has been flagged for it.
            return TopicTool.getInstance().getSubjectFragment(scantron, isExam, csId, workAnswer, toAnalysis || scantron.isAnalysis(), true , getSoure());
        }

        @Override
        public int getCount() {
            return scantronBean.getTotalSize();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The timer is paused whenever the activity leaves the foreground and resumed in onResume.
        if (timer != null) {
            timer.pause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (timer != null) {
            timer.resume();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (timer != null) {
            timer.destroy();
        }
        // Set to null so that a later initData, if it ever runs, creates a new timer.
        timer = null;
        IjkPlayerUtils.getInstance().stop(this);
        // Cached answers are cleared on exit, the same as at the start of each attempt.
        PreferenceUtils.getInstance().put("local_question", "");
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBus) {
        if (evenBus.isTag("questions_answered_data")) {//获取详情
            ShiTiInfo data = (ShiTiInfo) evenBus.getData();
            ScantronDetailsInfo scantron = scantronBean.getScantronDetailsInfo();
            // Details are applied only if they belong to the current question. The first arrival
            // takes the server's collection state and marks the question as synchronized; later
            // arrivals keep the local state, so the user's own toggles are not overwritten.
            if (data.getShiti().getId() == scantron.getStId()) {
                if (scantron.isSynchronization()) {
                    setCollection(scantron.isCollection());
                } else {
                    scantron.setSynchronization(true);
                    setCollection(data.isCollection());
                }

            }
        } else if (evenBus.isTag("questions_analysis")) {//解析
            // Switching to analysis stops the timer, returns to the first question and rebuilds
            // the pager so every fragment shows its analysis.
            toAnalysis = true;
            setAnalysisView(true);
            if (timer != null) {
                timer.destroy();
            }
            scantronBean.setPosition(0);
            setStuta();
            initPager();
        } else if (evenBus.isTag("questions_renewal")) {//重新做题
            toAnalysis = false;
            setAnalysisView(false);
            loadData();
        } else if (evenBus.isTag("questions_close")) {//退出整个页面
            finish();
        } else if (evenBus.isTag("pagerarrowScroll")) {
            // When on the last question (for example position 9 of 10), the answer card opens
            // before the pager is asked to scroll.
            if (scantronBean.getTotalSize() == scantronBean.getPosition() + 1) {
                showAnserCard(scantronBean.getScantronDetailsInfo());
            }
            pager.rightArrowScroll();
        } else if (evenBus.isTag("practice_answer")) {//跳转到指定题目
            int pos = (int) evenBus.getData();
            // The received value is converted to a pager position by the model, and the pager
            // follows that position.
            scantronBean.setStPosition(pos);
            pager.setCurrentItem(scantronBean.getPosition());
            setCollection(scantronBean.getScantronDetailsInfo().isCollection());
        } else if (evenBus.isTag("submit_answered")){
            AnswerSubmitInfo data = (AnswerSubmitInfo) evenBus.getData();
            // In exam mode the answer is stamped with the remaining time before it is uploaded;
            // null data is passed on unchanged.
            if ( isExam && null != data ){
                data.setRestTime(scantronBean.getRestTime());
            }
            submitUtils.submit(data);
        }
    }


    private class TimeListener implements TimerUtil.OnTimeElapseListener {

        @Override
        public void onChanged(int h, int i, int s, int time) {
            // Formats each part with two digits, for example 1, 5, 9 becomes 01:05:09, and shows
            // it on the page and on the answer card.
            String timeStr = String.format(Locale.CHINA, "%02d:%02d:%02d", h, i, s);
            timeTitle.setText(timeStr);
            popAnswerCard.setTime(timeStr);
            // Stores the timer's value in the model, so submissions and answer uploads can read it
            // from there.
            scantronBean.setRestTime(time);
        }

        @Override
        public void onEnd() {
        }
    }

    private void showAnserCard(ScantronDetailsInfo scantron) {
        // Analysis mode opens a separate answer-card screen with the id list; otherwise the popup
        // opens with the answered ids and the current question.
        if (toAnalysis) {//查看解析
            Jump.jumpQuestionAnswerCardActivity(this, csId, scantron.getStId(), getSoure(),scantronBean.getStIdList());
        } else {//进入做题
            popAnswerCard.show(scantronBean.getVirtScantron(),submitUtils.getWorkIds(),scantron.getStId());
            busPost("submit_answered_visible");
        }
    }


    @Override
    public void toolBack() {

        // In analysis mode the user leaves at once; otherwise a dialog asks for confirmation,
        // because the paper has not been handed in.
        if (toAnalysis) {
            super.toolBack();
        } else {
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
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results are forwarded so the question popup can handle screens it started itself.
        popQuestion.onActivityResult(requestCode, resultCode, data);
    }

}
