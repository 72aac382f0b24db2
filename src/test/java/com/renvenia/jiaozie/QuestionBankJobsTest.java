/*
 * Robolectric tests that drive the 题库 tab of MainActivity, and every screen it opens, against a
 * StubServer started for each test. Each test logs in through AppRun or stays logged out, starts
 * MainActivity with the shared AppRun instance, clicks views, and takes the screen a click opened
 * from run.next, then checks texts, counts and classes. Server state is changed directly through
 * server.store() to mark orders paid, cut the time left, refuse answers or add a teacher's
 * marking. The helpers question(), popup() and handIn() wrap the pager, window and answer-card
 * mechanics that most tests share.
 */
package com.renvenia.jiaozie;

import static com.renvenia.jiaozie.AppRun.await;
import static com.renvenia.jiaozie.AppRun.logIn;
import static com.renvenia.jiaozie.AppRun.root;
import static com.renvenia.jiaozie.AppRun.text;
import static com.renvenia.jiaozie.AppRun.shows;
import static com.renvenia.jiaozie.AppRun.rowOf;
import static com.renvenia.jiaozie.AppRun.NO_VIEW;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lordebex.base.BaseTabLayout;
import com.lordebex.customview.ShadowPager;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.renvenia.jiaozie.activity.AnswerCardActivity;
import com.renvenia.jiaozie.activity.ChapterPracticeActivity;
import com.renvenia.jiaozie.activity.DailyPracticeActivity;
import com.renvenia.jiaozie.activity.HighErrorPracticeActivity;
import com.renvenia.jiaozie.activity.HighErrorTopicActivity;
import com.renvenia.jiaozie.activity.HighFrequencyActivity;
import com.renvenia.jiaozie.activity.KnowledgePagesActivity;
import com.renvenia.jiaozie.activity.KnowledgePracticeActivity;
import com.renvenia.jiaozie.activity.MainActivity;
import com.renvenia.jiaozie.activity.OrderPayActivity;
import com.renvenia.jiaozie.activity.PaperPracticeActivity;
import com.renvenia.jiaozie.activity.SimulationPaperActivity;
import com.renvenia.jiaozie.activity.TopicAnalysisActivitiy;
import com.renvenia.jiaozie.activity.TopicAssessmentActivity;
import com.renvenia.jiaozie.activity.VideoDetailsActivity;
import com.renvenia.jiaozie.activity.YearSubjectActivity;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.dialog.BuyDialog;
import com.renvenia.jiaozie.dialog.ErrorNumberDialog;
import com.renvenia.jiaozie.dialog.TitleDialog;
import com.renvenia.jiaozie.dialog.XueYuanDialog;
import com.renvenia.jiaozie.fragment.TikuFragment;
import com.renvenia.jiaozie.info.BannerInfo;
import com.renvenia.jiaozie.info.OrderMainInfo;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CountDownLatch;

import stubserver.StubServer;

/**
 * Question-bank jobs from the 题库 tab of the home screen against
 * the replacement server: the tree, knowledge tests, papers, answering, hand-in, report and analysis.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionBankJobsTest {
    /**
     * One server per test: made in setUp, stopped in tearDown; buy, markAsTeacher and several
     * tests edit its store directly.
     */
    private StubServer server;
    /**
     * Each test reaches the screen a click opened through run.next(from, ms) and fails on its
     * class when the wrong one came up.
     */
    private final AppRun run = new AppRun();

    /**
     * Order matters: the user state and touch mode are set before the server starts, so the first
     * screen of each test meets a running server.
     */
    @Before
    public void setUp() throws Exception {
        // The same call is made again in chapterPracticeIsForStudentsAsTheGateHasIt after
        // AppRun.reset(), to begin a second phase from this state.
        AppRun.returningUser();
        // a phone is used by touch: no view holds focus, so a page turn moves the pager
        InstrumentationRegistry.getInstrumentation().setInTouchMode(true);
        // Started last, after the app-side state is in place.
        server = StubServer.start(0);
    }

    /**
     * AppRun state is reset before the server stops, so nothing left from one test carries into
     * the next.
     */
    @After
    public void tearDown() throws Exception {
        AppRun.reset();
        server.stop();
    }

    /** Leaves a screen: it finishes, and its pages leave the event bus as its onDestroy would take them off. */
    private static void close(Activity a) {
        // The screen is finished first, then taken off the bus; a screen that still listened could
        // react to events sent during a later screen's flow.
        a.finish();
        EventBus.getDefault().unregister(a);
        // The cast means every screen passed here must be a FragmentActivity; any other kind fails
        // with a ClassCastException.
        for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
            // Only pages that actually subscribed are unregistered, as isRegistered is checked
            // first.
            if (EventBus.getDefault().isRegistered(f)) EventBus.getDefault().unregister(f);
        }
    }

    // ---- the tree and a knowledge test ----

    @Test
    public void questionBankTabShowsTheTreeWithCountsAndANodeOpensAndCloses() throws Exception {
        // Logged in before the home screen starts, so the tab loads the user's own tree and
        // figures.
        logIn();
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        // The tab's root view; every later lookup in this test searches it.
        View tiku = tiku(main);
        assertTrue(shows(tiku, "职业理念"));
        // no answers yet: the prompt to start instead of the figures; no VIP card
        assertTrue(tiku.findViewById(R.id.start_ll).isShown());
        assertFalse(tiku.findViewById(R.id.number_ll).isShown());
        assertFalse(tiku.findViewById(R.id.vip).isSelected());
        View row = rowOf(text(tiku, "职业理念"));
        // The row figure reads correct/done/total: 0 right, 0 done, 3 questions under this point
        // before any answer. After the first hand-in in the knowledge test below it becomes 1/2/3.
        assertEquals("0/0/3（正确/已做/总数）", ((TextView) row.findViewById(R.id.number)).getText().toString());
        assertEquals("0/0/2（正确/已做/总数）", ((TextView) rowOf(text(tiku, "教育法律法规")).findViewById(R.id.number)).getText().toString());
        // Sub-points are not in the view tree until their parent row is tapped.
        assertNull(text(tiku, "学生观"));
        row.performClick();
        assertTrue(shows(tiku, "学生观"));
        // Sub-points use a two-part figure (done/total) instead of the three parts of the top
        // level.
        assertEquals("0/2（已做/总量）", ((TextView) rowOf(text(tiku, "学生观")).findViewById(R.id.number)).getText().toString());
        assertNotNull(text(tiku, "教育观"));
        // A second tap on the same row collapses it; settle lets that run before the sub-point is
        // checked to be gone.
        row.performClick();
        AppRun.settle();
        assertNull(text(tiku, "学生观"));
        // a point without sub-points does not open
        View leaf = rowOf(text(tiku, "文化素养"));
        // A leaf has nothing to expand, so the tap only raises a toast, read back through the
        // toast helper.
        assertEquals("暂无小节", toast(leaf::performClick));

        // a member card bought: the VIP card lights up on the next load
        MainPresenter p = new MainPresenter(NO_VIEW);
        // The order is placed through a presenter with no view; await hands back the callback's
        // result, whose trade number is what markPaid needs.
        OrderMainInfo card = await(cb -> p.getVipOrder(401, 0, cb));
        AppRun.markPaid(server, card.getShowTradeNo());
        // The VIP flag is read again only on a reload, and the reload answers later, hence the
        // 5-second wait.
        pull(tiku);
        assertTrue(AppRun.waitFor(() -> tiku.findViewById(R.id.vip).isSelected(), 5000));
        // the prompt to start opens the daily practice
        AppRun.click(tiku, R.id.start);
        Activity daily = run.next(main, 3000);
        assertTrue(String.valueOf(daily), daily instanceof DailyPracticeActivity);
    }

    @Test
    public void bannerLinksOpenTheQuestionBankScreens() throws Exception {
        logIn();
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        // Here the presenter is given the home screen as its view, since the banner jumps may show
        // dialogs on it.
        MainPresenter p = new MainPresenter(main);
        Jump.jumpBanner(main, p, banner("linianzhenti"), "", "");
        assertTrue(run.next(main, 3000) instanceof YearSubjectActivity);
        Jump.jumpBanner(main, p, banner("meiriyilian"), "", "");
        assertTrue(run.next(main, 3000) instanceof DailyPracticeActivity);
        Jump.jumpBanner(main, p, banner("gaopinkaodian"), "", "");
        assertTrue(run.next(main, 3000) instanceof HighFrequencyActivity);
        // This link opens no screen: it asks for a question count in an ErrorNumberDialog first.
        Jump.jumpBanner(main, p, banner("gaopincuoti"), "", "");
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() instanceof ErrorNumberDialog && AppRun.dialog().isShowing(), 5000));
        // Dismissed, so the next wait can only pass on a newly shown dialog.
        AppRun.dialog().dismiss();
        // The user is logged in but owns no study package, so both links stop at the students-only
        // XueYuanDialog.
        for (String gated : new String[]{"monishijuan", "zhangjielianxi"}) {
            Jump.jumpBanner(main, p, banner(gated), "", "");
            assertTrue(gated, AppRun.waitFor(() -> AppRun.dialog() instanceof XueYuanDialog && AppRun.dialog().isShowing(), 5000));
            AppRun.dialog().dismiss();
        }
    }

    @Test
    public void knowledgeTestFromTheTreeIsAnsweredHandedInContinuedAndReviewed() throws Exception {
        logIn();
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        View tiku = tiku(main);
        assertTrue(shows(tiku, "职业理念"));
        View row = rowOf(text(tiku, "职业理念"));
        TextView start = row.findViewById(R.id.doQ);
        assertEquals("开始考试", start.getText().toString());
        // The row's button text depends on progress: 开始考试 before any answer, 继续做题 when partly
        // done, 重新测试 when all are done.
        start.performClick();
        Activity practice = run.next(main, 3000);
        assertTrue(String.valueOf(practice), practice instanceof KnowledgePracticeActivity);
        // the right answer A, then a wrong one (B is right); the material question stays unanswered
        choose(question(practice), "素质教育观");
        // Each choice moves on to the next question, so after two choices the third (material)
        // question is shown.
        choose(question(practice), "发展的人");
        assertTrue(shows(question(practice), "鼓励学生提出不同见解"));
        handIn(practice);
        Activity report = run.next(practice, 3000);
        assertTrue(String.valueOf(report), report instanceof TopicAssessmentActivity);
        // Worked figures: 3 questions, 1 right, 1 wrong, 1 unanswered, a score of 2 out of 14. The
        // rate is right over all questions, 1/3 = 33%, not over the 2 answered.
        assertTrue(shows(root(report), "答对：1题"));
        assertEquals("2", ((TextView) report.findViewById(R.id.assess_score)).getText().toString());
        assertEquals("总分：14分", ((TextView) report.findViewById(R.id.assess_total_score)).getText().toString());
        assertEquals("答错：1题", ((TextView) report.findViewById(R.id.assess_error)).getText().toString());
        assertEquals("未答：1题", ((TextView) report.findViewById(R.id.assess_unworked)).getText().toString());
        assertEquals("正确率：33%", ((TextView) report.findViewById(R.id.assess_rate)).getText().toString());
        // its analysis: the wrong answer next to the right one
        AppRun.click(root(report), R.id.assess_analysis);
        assertTrue(report.isFinishing());
        close(report);
        // The first question now shows the given answer A and its analysis text.
        View q = question(practice);
        assertTrue(shows(q, "你的答案：A"));
        assertNotNull(text(q, "素质教育是面向全体学生的教育。"));
        // Index 1 is the second question, answered A while B is the reference.
        swipeTo(practice, 1);
        q = question(practice);
        assertTrue(shows(q, "参考答案：B"));
        assertNotNull(text(q, "你的答案：A"));
        close(practice);

        // the point is partly done: the figures of the tab, and the test to continue
        pull(tiku);
        assertTrue(shows(tiku, "1/2/3（正确/已做/总数）"));
        // Tab figures: 2 done, 1 right, and a rate of right over done, 1/2 = 50%, unlike the
        // report's 33%, which counted all 3.
        assertEquals("2", ((TextView) tiku.findViewById(R.id.number)).getText().toString());
        assertEquals("1", ((TextView) tiku.findViewById(R.id.right)).getText().toString());
        assertEquals("50%", ((TextView) tiku.findViewById(R.id.rate)).getText().toString());
        row = rowOf(text(tiku, "职业理念"));
        assertEquals("继续做题", ((TextView) row.findViewById(R.id.doQ)).getText().toString());
        row.findViewById(R.id.doQ).performClick();
        // On this dialog the negative button is the one that continues, as the
        // KnowledgePracticeActivity that follows shows.
        clickDialog("有未完成的测试，是否继续！", R.id.btn_negative);
        practice = run.next(main, 3000);
        assertTrue(practice instanceof KnowledgePracticeActivity);
        // it opens on the last question answered, with that answer
        assertTrue(shows(question(practice), "尊重学生的独特性"));
        swipeTo(practice, 2);
        ((TextView) question(practice).findViewById(R.id.subjective_answer)).setText("学生是发展的人、独特的人。");
        handIn(practice);
        report = run.next(practice, 3000);
        // Now nothing is unanswered, yet the right count stays 1: the text answer is not counted
        // as right.
        assertTrue(shows(root(report), "未答：0题"));
        assertEquals("答对：1题", ((TextView) report.findViewById(R.id.assess_right)).getText().toString());
        close(report);
        close(practice);

        // all done: a new test, or the analysis of this one with the text answer
        pull(tiku);
        // 3 of 3 done with 1 right, so the button offers a new test.
        assertTrue(shows(tiku, "1/3/3（正确/已做/总数）"));
        row = rowOf(text(tiku, "职业理念"));
        assertEquals("重新测试", ((TextView) row.findViewById(R.id.doQ)).getText().toString());
        // testLog opens the same practice screen in analysis mode, titled 查看解析.
        row.findViewById(R.id.testLog).performClick();
        Activity analysis = run.next(main, 3000);
        assertTrue(analysis instanceof KnowledgePracticeActivity);
        assertEquals("查看解析", ((BaseActivity) analysis).getBaseToolBar().getTitle());
        // Index 2 is the material question; its saved text answer is put back into the answer
        // field.
        swipeTo(analysis, 2);
        q = question(analysis);
        assertTrue(shows(q, "从学生观三个方面作答。"));
        assertEquals("学生是发展的人、独特的人。", ((TextView) q.findViewById(R.id.subjective_answer)).getText().toString());
    }

    // ---- daily practice ----

    @Test
    public void dailyPracticeOpensAPaperAndOffersToContinueIt() throws Exception {
        // Daily practice: a paper started in one mode, left without a hand-in, then continued in
        // that mode.
        logIn();
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        View tiku = tiku(main);
        assertTrue(shows(tiku, "职业理念"));
        AppRun.click(tiku, R.id.meiri);
        Activity daily = run.next(main, 3000);
        assertTrue(String.valueOf(daily), daily instanceof DailyPracticeActivity);
        assertTrue(shows(root(daily), "每日一练：职业理念"));
        assertNotNull(text(root(daily), "每日一练：法律法规"));
        // Only daily papers are listed; a past paper of another type would carry 真题 in its title.
        assertNull("another type of paper", text(root(daily), "真题"));
        View row = rowOf(text(root(daily), "每日一练：职业理念"));
        assertEquals("开始做题", ((TextView) row.findViewById(R.id.doQ)).getText().toString());
        row.findViewById(R.id.doQ).performClick();
        // On the mode dialog the positive button picks 练习模式, as the title shows; the other tests
        // take the negative button for 考试模式.
        clickDialog("请选择题目模式", R.id.btn_positive);
        Activity practice = run.next(daily, 3000);
        assertTrue(practice instanceof PaperPracticeActivity);
        assertEquals("练习模式", ((BaseActivity) practice).getBaseToolBar().getTitle());
        choose(question(practice), "素质教育观");
        // The choice has moved on to the next question.
        assertTrue(shows(question(practice), "尊重学生的独特性"));
        // left without handing in
        practice.findViewById(R.id.tool_back).performClick();
        clickDialog("你还未交卷，是否退出!", R.id.btn_positive);
        assertTrue(practice.isFinishing());
        close(practice);

        pull(root(daily));
        row = rowOf(text(root(daily), "每日一练：职业理念"));
        // The row is looked up again inside the wait on each try, since the reload may bind the
        // paper's title to a different row view than the one fetched above.
        assertTrue(AppRun.waitFor(() -> "继续做题".equals(((TextView) rowOf(text(root(daily), "每日一练：职业理念")).findViewById(R.id.doQ)).getText().toString()), 5000));
        rowOf(text(root(daily), "每日一练：职业理念")).findViewById(R.id.doQ).performClick();
        clickDialog("有未完成的测试，是否继续！", R.id.btn_negative);
        practice = run.next(daily, 3000);
        assertTrue(practice instanceof PaperPracticeActivity);
        // where it was left, in the mode it was started in, the answer kept
        assertEquals("练习模式", ((BaseActivity) practice).getBaseToolBar().getTitle());
        View q = question(practice);
        assertTrue(shows(q, "体现的是哪种教育观"));
        // The pager reads 1/5: the first of the paper's 5 questions.
        assertEquals("1/5", ((TextView) practice.findViewById(R.id.pagination)).getText().toString());
    }

    // ---- chapter practice and mock papers behind their gate ----

    @Test
    public void chapterPracticeIsForStudentsAsTheGateHasIt() throws Exception {
        // logged out: the login screen
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        // Logged out, the chapter button goes to a login screen, matched by the class's simple
        // name.
        AppRun.click(tiku(main), R.id.zhangjie);
        Activity login = run.next(main, 3000);
        assertNotNull("no login screen", login);
        assertTrue(login.getClass().getSimpleName(), login.getClass().getSimpleName().contains("Login"));
        // Reset and set up again as in setUp, so the second phase starts clean but with the server
        // still running.
        AppRun.reset();
        AppRun.returningUser();

        // logged in without a study package: the students-only dialog
        logIn();
        main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        View tiku = tiku(main);
        AppRun.click(tiku, R.id.zhangjie);
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() instanceof XueYuanDialog && AppRun.dialog().isShowing(), 5000));
        assertTrue(shows(AppRun.dialog().getWindow().getDecorView(), "小主，很抱歉此题库仅为学员专用"));
        AppRun.dialog().dismiss();
        // The dialog was the only result: no screen was started.
        assertNull(shadowOf(app()).getNextStartedActivity());

        // a student (a bought study package of the exam): the chapter papers; the students-only one opens
        buy(301);
        AppRun.click(tiku, R.id.zhangjie);
        // The gate now asks the server about the package, hence the longer wait.
        Activity chapters = run.next(main, 5000);
        assertTrue(String.valueOf(chapters), chapters instanceof ChapterPracticeActivity);
        assertTrue(shows(root(chapters), "章节练习：教育观与学生观"));
        rowOf(text(root(chapters), "章节练习：学员专项提升")).findViewById(R.id.doQ).performClick();
        // The negative button gives exam mode; the students-only paper opens straight to its first
        // question.
        clickDialog("请选择题目模式", R.id.btn_negative);
        Activity practice = run.next(chapters, 3000);
        assertTrue(practice instanceof PaperPracticeActivity);
        assertTrue(shows(question(practice), "被誉为“诗圣”的唐代诗人是"));
    }

    @Test
    public void mockPapersOpenWithTheStudyPackageThatGrantsThem() throws Exception {
        logIn();
        // The package is bought before the home screen starts, so the first load already knows it.
        buy(301);
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        AppRun.click(tiku(main), R.id.moni);
        Activity mocks = run.next(main, 5000);
        assertTrue(String.valueOf(mocks), mocks instanceof SimulationPaperActivity);
        assertTrue(shows(root(mocks), "全真模拟卷（一）"));
        assertNull("a past paper", text(root(mocks), "真题"));
        // the package grants mock papers: the paid one opens without buying it
        View paid = rowOf(text(root(mocks), "全真模拟卷（二）"));
        paid.findViewById(R.id.doQ).performClick();
        clickDialog("请选择题目模式", R.id.btn_negative);
        Activity practice = run.next(mocks, 3000);
        assertTrue(practice instanceof PaperPracticeActivity);
        assertEquals("考试模式", ((BaseActivity) practice).getBaseToolBar().getTitle());
        assertTrue(shows(question(practice), "被誉为“诗圣”的唐代诗人是"));
    }

    // ---- past papers ----

    @Test
    public void pastPapersAreListedAndChosenByYear() throws Exception {
        // No login here: the list of past papers loads for a logged-out user.
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        AppRun.click(tiku(main), R.id.linian);
        Activity years = run.next(main, 3000);
        assertTrue(String.valueOf(years), years instanceof YearSubjectActivity);
        assertTrue(shows(root(years), "2024年下半年中学《综合素质》真题"));
        assertNotNull(text(root(years), "2023年下半年中学《综合素质》真题"));
        // The year filter shows its choices in a popup window, reached through popup().
        AppRun.click(root(years), R.id.free);
        View choice = popup();
        assertTrue(shows(choice, "全部年份"));
        rowOf(text(choice, "2023年")).performClick();
        AppRun.settle();
        assertEquals("2023年", ((TextView) years.findViewById(R.id.year)).getText().toString());
        // The list reloads from the server after the choice, so the wait runs until the 2024 paper
        // is gone.
        assertTrue(AppRun.waitFor(() -> text(root(years), "2024年下半年") == null, 5000));
        assertNotNull(text(root(years), "2023年下半年中学《综合素质》真题"));
    }

    // ---- a paper answered in exam mode, handed in, its report and analysis ----

    @Test
    public void pastPaperInExamModeIsAnsweredHandedInScoredAndReviewed() throws Exception {
        // A past paper in exam mode: timer, answer card, multiple choice, a material answer with a
        // photo, the report, then its analysis with the teacher's marking.
        logIn();
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        AppRun.click(tiku(main), R.id.linian);
        Activity years = run.next(main, 3000);
        assertTrue(shows(root(years), "2024年下半年中学《综合素质》真题"));
        rowOf(text(root(years), "2024年下半年中学《综合素质》真题")).findViewById(R.id.doQ).performClick();
        clickDialog("请选择题目模式", R.id.btn_negative);
        Activity exam = run.next(years, 3000);
        assertTrue(exam instanceof PaperPracticeActivity);
        assertEquals("考试模式", ((BaseActivity) exam).getBaseToolBar().getTitle());
        // the paper's 120 minutes count down
        TextView clock = exam.findViewById(R.id.time);
        // The clock reads hours:minutes:seconds; a 120-minute paper shows 01:59:xx once its first
        // second has passed.
        assertTrue(AppRun.waitFor(() -> clock.getText().toString().startsWith("01:59:"), 5000));
        String early = clock.getText().toString();
        // Both strings have the fixed zero-padded HH:MM:SS form, so comparing them as text orders
        // them by time: a smaller string means less time left.
        assertTrue(AppRun.waitFor(() -> clock.getText().toString().compareTo(early) < 0, 5000));

        choose(question(exam), "素质教育观");
        choose(question(exam), "发展的人");
        // Two choices moved the screen on to the third question, which is left unanswered.
        assertTrue(shows(question(exam), "我国第一部专门规定教师权利和义务的法律是"));
        // the third is left unanswered: the answer card jumps to the multiple choice
        AppRun.click(root(exam), R.id.pagination);
        // The answer card is a popup; card taps the first card (n = 1) of the multiple-choice
        // group, which jumps the pager to that question.
        card(popup(), "多项选择题", 1);
        View q = question(exam);
        assertTrue(shows(q, "下列属于《教师法》规定的教师权利的有"));
        choose(q, "教育教学权");
        choose(q, "科学研究权");
        choose(q, "获取报酬待遇权");
        // A multiple-choice question does not move on after each option, so all three picks stay
        // on it.
        assertTrue(text(question(exam), "下列属于") != null);
        // the material question: text and a photo from the gallery
        swipeTo(exam, 4);
        q = question(exam);
        assertTrue(shows(q, "请从学生观的角度评析该教师的做法"));
        ((TextView) q.findViewById(R.id.subjective_answer)).setText("尊重学生的独特性与发展性。");
        pickPhoto(exam, q);
        handIn(exam);

        Activity report = run.next(exam, 3000);
        assertTrue(report instanceof TopicAssessmentActivity);
        assertTrue(shows(root(report), "2024年下半年中学《综合素质》真题"));
        // Worked figures: 5 questions worth 20 in all, a score of 6. Right, wrong and unanswered
        // add up to 4, so the answered material question falls in none of them, while the rate
        // still counts all 5: 2/5 = 40%.
        assertEquals("6", ((TextView) report.findViewById(R.id.assess_score)).getText().toString());
        assertEquals("总分：20分", ((TextView) report.findViewById(R.id.assess_total_score)).getText().toString());
        assertEquals("共5题", ((TextView) report.findViewById(R.id.assess_total)).getText().toString());
        assertEquals("答对：2题", ((TextView) report.findViewById(R.id.assess_right)).getText().toString());
        assertEquals("答错：1题", ((TextView) report.findViewById(R.id.assess_error)).getText().toString());
        assertEquals("未答：1题", ((TextView) report.findViewById(R.id.assess_unworked)).getText().toString());
        assertEquals("正确率：40%", ((TextView) report.findViewById(R.id.assess_rate)).getText().toString());

        // the report's answer card opens the analysis on the unanswered question
        AppRun.click(root(report), R.id.assess_card);
        Activity card = run.next(report, 3000);
        assertTrue(card instanceof AnswerCardActivity);
        // Row index 2 is the third question, the unanswered one; the tap returns to the exam
        // screen, now in analysis mode.
        AppRun.clickRow(root(card), R.id.recycler, 2);
        q = question(exam);
        assertEquals("查看解析", ((BaseActivity) exam).getBaseToolBar().getTitle());
        assertTrue(shows(q, "参考答案：B"));
        // An unanswered question shows the reference answer but no given answer.
        assertNull(text(q, "你的答案"));
        assertNotNull(text(q, "《教师法》于1993年颁布。"));
        swipeTo(exam, 3);
        // The given letters of the multiple-choice answer are joined by non-breaking spaces.
        assertTrue(shows(question(exam), "你的答案：A\u00a0B\u00a0D"));
        // the material answer as given, with the teacher's marking once a teacher has marked it
        markAsTeacher(10007, "8", "观点正确，论述可再展开。");
        swipeTo(exam, 4);
        q = question(exam);
        assertEquals("尊重学生的独特性与发展性。", ((TextView) q.findViewById(R.id.subjective_answer)).getText().toString());
        // The same 2 photo items that pickPhoto counted after its pick.
        assertEquals(2, ((RecyclerView) q.findViewById(R.id.photo)).getAdapter().getItemCount());
        assertTrue(shows(q, "从学生观三个方面作答。"));
        assertTrue(shows(q, "观点正确，论述可再展开。"));
        View teacher = q.findViewById(R.id.teacher);
        // The teacher's score is shown as stored, the string 8.
        assertEquals("8", ((TextView) teacher.findViewById(R.id.score)).getText().toString());
    }

    @Test
    public void paperInPracticeModeShowsAnAnswersAnalysisAndAnUnansweredHandInScoresNothing() throws Exception {
        logIn();
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        AppRun.click(tiku(main), R.id.meiri);
        Activity daily = run.next(main, 3000);
        assertTrue(shows(root(daily), "每日一练：法律法规"));
        rowOf(text(root(daily), "每日一练：法律法规")).findViewById(R.id.doQ).performClick();
        clickDialog("请选择题目模式", R.id.btn_positive);
        Activity practice = run.next(daily, 3000);
        assertEquals("练习模式", ((BaseActivity) practice).getBaseToolBar().getTitle());
        // a wrong answer, then its analysis at once (练习模式 shows 查看解析 in place of 标记); the server refuses
        // the answer at first (the attempt reads as handed in), which does not hold up the hand-in
        List<JsonObject> open = new ArrayList<>();
        // Attempts still open (isEnd N) are collected, so only those are flipped to handed-in
        // while the answer is sent, then restored.
        for (JsonObject a : server.store().all("attempts")) if ("N".equals(a.get("isEnd").getAsString())) open.add(a);
        open.forEach(a -> a.addProperty("isEnd", "Y"));
        choose(question(practice), "被动的人");
        open.forEach(a -> a.addProperty("isEnd", "N"));
        // The choice moved on to the second question, so the pager goes back to index 0.
        swipeTo(practice, 0);
        TextView mark = practice.findViewById(R.id.mark);
        assertEquals("查看解析", mark.getText().toString());
        AppRun.click(root(practice), R.id.mark);
        // one question's analysis leaves the screen's title as it was
        assertEquals("练习模式", ((BaseActivity) practice).getBaseToolBar().getTitle());
        View q = question(practice);
        assertTrue(shows(q, "参考答案：B"));
        assertNotNull(text(q, "你的答案：C"));
        assertNotNull(text(q, "学生是独特的人。"));
        // The note view appears with the analysis.
        assertTrue(practice.findViewById(R.id.note).isShown());
        handIn(practice);
        Activity report = run.next(practice, 3000);
        assertTrue(shows(root(report), "答错：1题"));
        // The refused answer still counts as wrong in the report: score 0, 1 wrong and 4 of 5
        // unanswered.
        assertEquals("0", ((TextView) report.findViewById(R.id.assess_score)).getText().toString());
        assertEquals("未答：4题", ((TextView) report.findViewById(R.id.assess_unworked)).getText().toString());
        close(report);
        close(practice);

        // another paper handed in without an answer: nothing right, nothing wrong, all unanswered
        rowOf(text(root(daily), "每日一练：职业理念")).findViewById(R.id.doQ).performClick();
        clickDialog("请选择题目模式", R.id.btn_negative);
        Activity exam = run.next(daily, 3000);
        assertTrue(shows(question(exam), "体现的是哪种教育观"));
        handIn(exam);
        report = run.next(exam, 3000);
        // No answer at all: 5 of 5 unanswered, nothing right or wrong, so both score and rate are
        // 0.
        assertTrue(shows(root(report), "未答：5题"));
        assertEquals("0", ((TextView) report.findViewById(R.id.assess_score)).getText().toString());
        assertEquals("答对：0题", ((TextView) report.findViewById(R.id.assess_right)).getText().toString());
        assertEquals("答错：0题", ((TextView) report.findViewById(R.id.assess_error)).getText().toString());
        assertEquals("正确率：0%", ((TextView) report.findViewById(R.id.assess_rate)).getText().toString());
    }

    @Test
    public void examWhoseTimeRunsOutWhileAnAnswerUploadsIsHandedInOnceTheAnswerIsIn() throws Exception {
        logIn();
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        AppRun.click(tiku(main), R.id.meiri);
        Activity daily = run.next(main, 3000);
        rowOf(text(root(daily), "每日一练：职业理念")).findViewById(R.id.doQ).performClick();
        clickDialog("请选择题目模式", R.id.btn_negative);
        Activity exam = run.next(daily, 3000);
        // Leaving once leaves an open attempt on the server, whose remaining time can then be
        // changed.
        exam.findViewById(R.id.tool_back).performClick();
        clickDialog("你还未交卷，是否退出!", R.id.btn_positive);
        close(exam);
        // continued with 5 seconds left
        for (JsonObject a : server.store().all("attempts")) a.addProperty("restTime", 5);
        pull(root(daily));
        assertTrue(AppRun.waitFor(() -> "继续做题".equals(((TextView) rowOf(text(root(daily), "每日一练：职业理念")).findViewById(R.id.doQ)).getText().toString()), 5000));
        rowOf(text(root(daily), "每日一练：职业理念")).findViewById(R.id.doQ).performClick();
        clickDialog("有未完成的测试，是否继续！", R.id.btn_negative);
        Activity again = run.next(daily, 3000);
        // the server is busy until the time is up, so the answer is still on its way then
        CountDownLatch busy = new CountDownLatch(1), done = new CountDownLatch(1);
        // This thread holds the store's monitor until done is counted down; the test relies on
        // this to stall the server's handling of the answer until the time is up.
        Thread holder = new Thread(() -> {
            synchronized (server.store()) {
                busy.countDown();
                try {
                    done.await();
                } catch (InterruptedException ignored) {
                }
            }
        });
        // A daemon thread, so it cannot keep the JVM alive if the latch is never released.
        holder.setDaemon(true);
        holder.start();
        try {
            // The monitor is held before the answer is given, so the answer cannot slip through
            // first.
            busy.await();
            choose(question(again), "素质教育观");
            TextView clock = again.findViewById(R.id.time);
            // 5 seconds left, with an 8-second wait for the last second to show.
            assertTrue(AppRun.waitFor(() -> "00:00:01".equals(clock.getText().toString()), 8000));
            // The result is ignored: the call only lets 2.5 seconds pass, so the clock hits zero
            // while the answer is still held up.
            AppRun.waitFor(() -> false, 2500);
        } finally {
            // Released in finally, so the server is never left stuck for tearDown's stop.
            done.countDown();
        }
        // The report comes only after the held answer is through, and it counts that answer as
        // right.
        Activity report = run.next(again, 5000);
        assertTrue(String.valueOf(report), report instanceof TopicAssessmentActivity);
        assertTrue(shows(root(report), "答对：1题"));
    }

    // ---- a paid paper ----

    @Test
    public void paidPaperIsBoughtThroughAnOrderThatStaysUnpaidUntilPaid() throws Exception {
        // A paid past paper: the buy dialog, an order left unpaid, then the same row opening the
        // paper once the order is marked paid.
        logIn();
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        AppRun.click(tiku(main), R.id.linian);
        Activity years = run.next(main, 3000);
        assertTrue(shows(root(years), "2023年下半年中学《综合素质》真题"));
        View doQ = rowOf(text(root(years), "2023年下半年中学《综合素质》真题")).findViewById(R.id.doQ);
        doQ.performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() instanceof BuyDialog && AppRun.dialog().isShowing(), 5000));
        View buy = AppRun.dialog().getWindow().getDecorView();
        // The price shown in the dialog's content field.
        assertEquals("￥9.90", ((TextView) buy.findViewById(R.id.content)).getText().toString());
        AppRun.click(buy, R.id.buy);
        Activity pay = run.next(years, 3000);
        assertTrue(String.valueOf(pay), pay instanceof OrderPayActivity);
        // The order's trade number travels to the pay screen as the showTradeNo extra; it is kept
        // here to mark the order paid later.
        String tradeNo = pay.getIntent().getStringExtra("showTradeNo");
        assertTrue(shows(root(pay), "2023年下半年中学《综合素质》真题"));
        assertTrue(shows(root(pay), "9.90"));
        close(pay);
        // not paid: the paper still asks to be bought
        doQ.performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() instanceof BuyDialog && AppRun.dialog().isShowing(), 5000));
        AppRun.click(AppRun.dialog().getWindow().getDecorView(), R.id.cancel);
        // Cancelling the buy dialog starts no screen.
        assertNull(shadowOf(app()).getNextStartedActivity());

        // Once the order is paid, the tap skips the buy dialog and goes to the mode choice.
        AppRun.markPaid(server, tradeNo);
        doQ.performClick();
        clickDialog("请选择题目模式", R.id.btn_negative);
        Activity exam = run.next(years, 3000);
        assertTrue(exam instanceof PaperPracticeActivity);
        assertTrue(shows(question(exam), "尊重学生的独特性"));
    }

    @Test
    public void questionAnalysisScreenShowsEachQuestionWithItsAnswerAndAnalysis() throws Exception {
        // No login: the analysis screen is opened straight from a list of question ids.
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        // Three ids with 10005 as the current one, so the pager opens on the second page (2/3); S
        // is passed unchanged.
        Jump.jumpTopicAnalysisActivitiy(main, new ArrayList<>(Arrays.asList(10001, 10005, 10007)), 10005, "S");
        Activity analysis = run.next(main, 3000);
        assertTrue(analysis instanceof TopicAnalysisActivitiy);
        View q = question(analysis);
        assertTrue(shows(q, "下列属于《教师法》规定的教师权利的有"));
        assertEquals("2/3", ((TextView) analysis.findViewById(R.id.pagination)).getText().toString());
        // The reference letters are joined by non-breaking spaces, as in the given answers.
        assertTrue(shows(q, "参考答案：A\u00a0B\u00a0D"));
        assertNotNull(text(q, "体罚学生不是教师的权利。"));
        swipeTo(analysis, 2);
        q = question(analysis);
        assertTrue(shows(q, "该教师践行了以人为本的学生观"));
        assertNotNull(text(q, "从学生观三个方面作答。"));
        assertEquals("3/3", ((TextView) analysis.findViewById(R.id.pagination)).getText().toString());
    }

    // ---- high-frequency knowledge points ----

    @Test
    public void highFrequencyPointsListTheirPagesVideosAndPractice() throws Exception {
        // Logged out, the high-frequency button goes to a login screen, which is closed before the
        // same home screen is used again.
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        AppRun.click(tiku(main), R.id.kaodian);
        Activity login = run.next(main, 3000);
        assertTrue("logged out: " + login, login != null && login.getClass().getSimpleName().contains("Login"));
        close(login);

        logIn();
        AppRun.click(tiku(main), R.id.kaodian);
        Activity high = run.next(main, 3000);
        assertTrue(String.valueOf(high), high instanceof HighFrequencyActivity);
        assertTrue(shows(root(high), "教育法律法规"));
        TextView summary = high.findViewById(R.id.summary);
        // Summary of the 3 questions before any answer: done plus not done make 3, right plus
        // wrong make 0.
        assertEquals("共3题  已做0题  未做3题  答对0题  答错0题", summary.getText().toString());
        View row = rowOf(text(root(high), "教育法律法规"));
        // The row's figure is correct/done/total, followed by the rate.
        assertEquals("0/0/2（正确/已做/总数）  正确率0%", ((TextView) row.findViewById(R.id.desc)).getText().toString());
        assertNotNull(text(root(high), "职业理念"));

        // the point's pages: its key points, its videos, its practice
        AppRun.click(row, R.id.pages);
        Activity pages = run.next(high, 3000);
        assertTrue(String.valueOf(pages), pages instanceof KnowledgePagesActivity);
        assertTrue(shows(root(pages), "《教师法》规定了教师的权利和义务。"));
        BaseTabLayout tabs = pages.findViewById(R.id.tablayout);
        // Tab 1 is the videos; the code takes pager child 1 for that tab, which relies on the
        // pages being added in tab order.
        tabs.getTabAt(1).select();
        View videos = ((ViewGroup) pages.findViewById(R.id.pager)).getChildAt(1);
        assertTrue(shows(videos, "教师法"));
        assertNotNull(text(videos, "教育法"));
        assertNotNull(text(videos, "李老师  30分钟"));
        // Only lessons of this point are listed.
        assertNull("a lesson of another point", text(videos, "教育观"));
        // a video row opens its course at that lesson
        rowOf(text(videos, "教师法")).performClick();
        Activity video = run.next(pages, 3000);
        assertTrue(String.valueOf(video), video instanceof VideoDetailsActivity);
        // The tapped lesson's id travels as the videoId extra.
        assertEquals(20220, video.getIntent().getIntExtra("videoId", 0));
        assertTrue(shows(video.findViewById(R.id.name), "综合素质系统精讲"));
        close(video);
        tabs.getTabAt(2).select();
        assertTrue(shows(root(pages), "开始练习"));
        // The start button has no id, so it is found by its label among the shown text views.
        rowButton(root(pages), "开始练习").performClick();
        Activity practice = run.next(pages, 3000);
        assertTrue(practice instanceof KnowledgePracticeActivity);
        // Two questions: the first right, the second left unanswered, so the report reads 1 right
        // and 1 unanswered.
        choose(question(practice), "《教师法》");
        assertTrue(shows(question(practice), "下列属于《教师法》规定的教师权利的有"));
        handIn(practice);
        Activity report = run.next(practice, 3000);
        assertTrue(shows(root(report), "答对：1题"));
        assertEquals("未答：1题", ((TextView) report.findViewById(R.id.assess_unworked)).getText().toString());
        close(report);
        close(practice);
        close(pages);

        pull(root(high));
        // After the reload: 1 right of 1 done of 2 gives 1/1/2, and right over done gives 50%; the
        // summary counts all 3 questions.
        assertTrue(shows(root(high), "1/1/2（正确/已做/总数）  正确率50%"));
        assertEquals("共3题  已做1题  未做2题  答对1题  答错0题", summary.getText().toString());
        // a test left partly done is offered to continue
        rowOf(text(root(high), "教育法律法规")).findViewById(R.id.doQ).performClick();
        clickDialog("有未完成的测试，是否继续！", R.id.btn_negative);
        practice = run.next(high, 3000);
        assertTrue(shows(question(practice), "《教师法》"));
    }

    // ---- high-error questions ----

    @Test
    public void highErrorQuestionsAreCountedPractisedAndHandedIn() throws Exception {
        // High-error questions: a count chosen in a dialog, a drill of that many, a hand-in, then
        // one point's own list.
        logIn();
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        AppRun.click(tiku(main), R.id.cuoti);
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() instanceof ErrorNumberDialog && AppRun.dialog().isShowing(), 5000));
        View count = AppRun.dialog().getWindow().getDecorView();
        // The dialog names the 3 questions there are.
        assertTrue(shows(count, "请选择做题数量( 3 道)"));
        assertNotNull(text(count, "所有"));
        AppRun.click(count, R.id.go);
        // go starts the drill right after the dialog, with 3 questions as the pagination shows.
        Activity drill = run.next(main, 3000);
        assertTrue(String.valueOf(drill), drill instanceof HighErrorTopicActivity);
        choose(question(drill), "素质教育观");
        choose(question(drill), "《教育法》");
        assertTrue(shows(question(drill), "下列属于《教师法》规定的教师权利的有"));
        // Two answers moved the drill to its last question, 3/3.
        assertEquals("3/3", ((TextView) drill.findViewById(R.id.pagination)).getText().toString());
        handIn(drill);
        Activity report = run.next(drill, 3000);
        assertTrue(report instanceof TopicAssessmentActivity);
        assertTrue(shows(root(report), "答对：1题"));
        // Worked figures: 3 questions, 1 right, 1 wrong, 1 unanswered, a score of 2.
        assertEquals("2", ((TextView) report.findViewById(R.id.assess_score)).getText().toString());
        assertEquals("共3题", ((TextView) report.findViewById(R.id.assess_total)).getText().toString());
        assertEquals("答错：1题", ((TextView) report.findViewById(R.id.assess_error)).getText().toString());
        assertEquals("未答：1题", ((TextView) report.findViewById(R.id.assess_unworked)).getText().toString());
        close(report);
        close(drill);

        // one point's high-error questions, as its row in the high-error tree opens them
        Jump.jumpHighErrorPracticeActivity(main, "ZX02", "教育法律法规");
        Activity point = run.next(main, 3000);
        assertTrue(point instanceof HighErrorPracticeActivity);
        assertTrue(shows(question(point), "我国第一部专门规定教师权利和义务的法律是"));
        assertEquals("1/2", ((TextView) point.findViewById(R.id.pagination)).getText().toString());
    }

    // ---- helpers ----

    /** Taps the option with this text on a choice question. */
    private static void choose(View question, String option) {
        // Checked first, so a missing option fails here as an assertion.
        assertTrue(shows(question, option));
        rowOf(text(question, option)).performClick();
        // settle lets the tap's handling run, including any move to the next question, before the
        // caller looks again.
        AppRun.settle();
    }

    /** Swipes the practice screen's pager to this question. */
    private static void swipeTo(Activity practice, int index) {
        ((ViewPager) practice.findViewById(R.id.pager)).setCurrentItem(index);
    }

    /** The shown view whose text is exactly this (a button made in code). */
    private static View rowButton(View root, String label) {
        // Only shown views match, so a button with the same text on a hidden tab is skipped; the
        // first match wins.
        for (View v : AppRun.find(root, TextView.class, new ArrayList<>())) if (v.isShown() && ((TextView) v).getText().toString().equals(label)) return v;
        throw new AssertionError("no " + label);
    }

    /** Pulls the page's list down to reload it. */
    private static void pull(View page) {
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) page.findViewById(R.id.swipe_refresh)).setRefreshing(true);
        // settle runs the pending main-thread work before the caller looks; checks that need a
        // server answer still wrap themselves in waitFor.
        AppRun.settle();
    }

    /** The shown TitleDialog asks this; taps one of its buttons. */
    private static void clickDialog(String message, int button) {
        // Waits for a TitleDialog that is showing, then checks its exact message, so a different
        // question fails here and not on a wrong button.
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() instanceof TitleDialog && AppRun.dialog().isShowing(), 5000));
        Dialog d = AppRun.dialog();
        assertEquals(message, ((TextView) d.findViewById(R.id.msg)).getText().toString());
        AppRun.click(d.getWindow().getDecorView(), button);
    }

    /** A banner as the server sends one: an in-app link. */
    private static BannerInfo banner(String link) {
        // The link is pasted into the JSON unescaped, so it must not contain a quote or a
        // backslash.
        return new Gson().fromJson("{\"type\":\"neibu\",\"linkUrl\":\"" + link + "\",\"title\":\"题库\"}",
                BannerInfo.class);
    }

    /** Orders a study package as its buy button does; only the test marks it paid. */
    private void buy(int tcId) {
        // The order goes through the presenter with no view; markPaid then sets it paid on the
        // server, with no payment screen involved.
        MainPresenter p = new MainPresenter(NO_VIEW);
        String tradeNo = await(cb -> p.buyLearningPackage(tcId, cb));
        AppRun.markPaid(server, tradeNo);
    }

    /** Taps card number n of a question type on the shown answer card. */
    private static void card(View answerCard, String type, int n) {
        assertTrue(shows(answerCard, type));
        View group = rowOf(text(answerCard, type));
        // n is 1-based, clickRow's index 0-based: card 1 is row 0 of the group's type_recycler.
        AppRun.clickRow(group, R.id.type_recycler, n - 1);
    }

    /** Adds a photo to a subjective answer: the gallery of PictureSelector, which hands back a picked image file. */
    private static void pickPhoto(Activity practice, View question) throws Exception {
        RecyclerView photos = question.findViewById(R.id.photo);
        // The result is ignored: it only gives the photo list up to 3 seconds to show its first
        // item.
        AppRun.waitFor(() -> photos.getChildCount() > 0, 3000);
        // Item 0's image opens a dialog of sources, from which the gallery is taken.
        photos.getChildAt(0).findViewById(R.id.img).performClick();
        AppRun.click(AppRun.dialog().getWindow().getDecorView(), R.id.gallery);
        // The picker was started for a result; its intent is needed to deliver the answer.
        ShadowActivity.IntentForResult picker = shadowOf(practice).getNextStartedActivityForResult();
        assertNotNull("no picker", picker);
        // An 8x8 PNG is written to the cache so the path handed back names a real image file.
        File img = new File(app().getCacheDir(), "answer.png");
        try (FileOutputStream out = new FileOutputStream(img)) {
            Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        LocalMedia media = new LocalMedia();
        media.setPath(img.getAbsolutePath());
        media.setMimeType("image/png");
        // The picked file is returned as PictureSelector's own result intent, as if the gallery
        // had answered.
        shadowOf(practice).receiveResult(picker.intent, Activity.RESULT_OK,
                PictureSelector.putIntentResult(new ArrayList<>(Collections.singletonList(media))));
        AppRun.settle();
        // One item before the pick and one added by it, 2 in all.
        assertEquals(2, photos.getAdapter().getItemCount());
    }

    /** A teacher marks this user's answer to a question of his paper attempt (the replacement server has no marking screen). */
    private void markAsTeacher(int stId, String score, String remark) {
        // The same monitor the time-out test holds; the edits are made while holding it.
        synchronized (server.store()) {
            for (JsonObject a : server.store().all("attempts")) {
                // Answers are kept per question id as a string key; attempts without this question
                // are skipped, so every attempt holding it is marked.
                JsonObject slot = a.getAsJsonObject("answers").getAsJsonObject(String.valueOf(stId));
                if (slot == null) continue;
                // Y marks the answer as marked, and the score, remark, time and teacher id are
                // stored beside it.
                slot.addProperty("remarkState", "Y");
                slot.addProperty("myScore", score);
                slot.addProperty("remark", remark);
                slot.addProperty("remarkTime", "2025-06-01 10:00:00");
                slot.addProperty("teacherId", 1);
            }
        }
    }

    /** Opens the answer card and hands in, confirming. */
    private void handIn(Activity practice) {
        // The answer card opens in a popup from the pagination view; its end button asks for
        // confirmation.
        AppRun.click(root(practice), R.id.pagination);
        View card = popup();
        AppRun.click(card, R.id.end);
        // The dialog is read at once, without a wait, so the confirmation must show within the
        // click.
        Dialog confirm = AppRun.dialog();
        assertTrue(confirm instanceof TitleDialog && confirm.isShowing());
        assertEquals("是否确认交卷？", ((TextView) confirm.findViewById(R.id.msg)).getText().toString());
        // The positive button hands in; the caller then takes the report with run.next.
        AppRun.click(confirm.getWindow().getDecorView(), R.id.btn_positive);
    }

    /** The topmost window's root (a popup window shows in a window of its own). */
    @SuppressWarnings("unchecked")
    private static View popup() {
        try {
            // WindowManagerGlobal keeps the root view of each added window in mViews; the last one
            // added is taken as the topmost, which is where a popup window shows.
            Class<?> g = Class.forName("android.view.WindowManagerGlobal");
            Object wm = g.getMethod("getInstance").invoke(null);
            Field f = g.getDeclaredField("mViews");
            f.setAccessible(true);
            List<View> views = (List<View>) f.get(wm);
            return views.get(views.size() - 1);
        } catch (ReflectiveOperationException e) {
            // Any reflection failure becomes a test failure.
            throw new AssertionError(e);
        }
    }

    private static android.app.Application app() {
        // The application context of the Robolectric run, used for intents, the cache dir and the
        // shadow of started screens.
        return RuntimeEnvironment.getApplication();
    }

    private static View tiku(MainActivity main) {
        // The first TikuFragment's view; if the fragment has no view yet, null is returned and
        // later lookups fail.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (f instanceof TikuFragment) return f.getView();
        throw new AssertionError("no TikuFragment");
    }

    /** The question page the practice screen shows now, once the pager has come to rest on it. */
    private static View question(Activity a) {
        // settle first, so a pending page change is under way before drawing starts.
        AppRun.settle();
        ViewPager pager = a.findViewById(R.id.pager);
        // A 1x1 canvas is enough: the drawing is only there to drive computeScroll, not to be
        // looked at.
        Canvas canvas = new Canvas(Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888));
        View[] shown = new View[1];
        // Robolectric draws no frames by itself: the screen is drawn until the page turn has run its
        // course (ViewPager moves on in computeScroll while it is drawn)
        assertTrue("no question shown", AppRun.waitFor(() -> {
            root(a).draw(canvas);
            // Cleared on each try, so a page from an earlier draw cannot count.
            shown[0] = null;
            for (Fragment f : ((FragmentActivity) a).getSupportFragmentManager().getFragments()) {
                // Only a visible page whose view sits directly in this pager counts; if more than
                // one matches, the last one wins.
                if (f.getUserVisibleHint() && f.getView() != null && f.getView().getParent() == pager) shown[0] = f.getView();
            }
            // At rest when the page's left edge equals the pager's scroll offset and, for a
            // ShadowPager, its own scroll has ended.
            return shown[0] != null && shown[0].getLeft() == pager.getScrollX() && !(pager instanceof ShadowPager && ((ShadowPager) pager).isScroll());
        }, 5000));
        return shown[0];
    }

    /** The toast the action shows (at once or on the server's answer). */
    private static String toast(Runnable action) throws Exception {
        // allowToast is called first, so toasts can be counted.
        AppRun.allowToast();
        // Counting from the number shown before makes the check pass only on a new toast, even if
        // older ones exist.
        int before = ShadowToast.shownToastCount();
        action.run();
        assertTrue("no toast", AppRun.waitFor(() -> ShadowToast.shownToastCount() > before, 5000));
        // The text of the latest toast, which can be a later one than the action's if another
        // shows in between.
        return ShadowToast.getTextOfLatestToast();
    }
}
