/*
 * Robolectric tests that open the home screen and, from it, one screen for each area of the app,
 * then assert which strings the resulting views show or lack. A StubServer is started before each
 * test and stopped after it. Each test starts MainActivity through the shared AppRun instance and
 * then acts on it with a click, a Jump call or a tab selection. It takes the activity returned by
 * run.next and checks its views, or the view of a fragment found among that activity's attached
 * fragments. Tests that need a logged-in user, a bought course or a started paper set that state
 * up before MainActivity starts, so the first load already reflects it.
 */
package com.renvenia.jiaozie;

import static com.renvenia.jiaozie.AppRun.tab;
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

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import com.lordebex.base.BaseTabLayout;
import com.lordebex.tools.PreferenceUtils;
import com.renvenia.jiaozie.activity.BookShopActivity;
import com.renvenia.jiaozie.activity.KeChengActivity;
import com.renvenia.jiaozie.activity.LiveOpenDetailsActivity;
import com.renvenia.jiaozie.activity.MainActivity;
import com.renvenia.jiaozie.activity.OrderManagerActivity;
import com.renvenia.jiaozie.activity.ReadContentActivity;
import com.renvenia.jiaozie.activity.ReadDetailActivity;
import com.renvenia.jiaozie.activity.StudyRecordActivity;
import com.renvenia.jiaozie.activity.VideoDetailsActivity;
import com.renvenia.jiaozie.activity.YearSubjectActivity;
import com.renvenia.jiaozie.activity.ZiLiaoActivity;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.dialog.SubjectDialog;
import com.renvenia.jiaozie.fragment.LiveCatalogFragment;
import com.renvenia.jiaozie.fragment.LiveFragment;
import com.renvenia.jiaozie.fragment.OrderManagerFragment;
import com.renvenia.jiaozie.fragment.TiKuStudyFragment;
import com.renvenia.jiaozie.fragment.TikuFragment;
import com.renvenia.jiaozie.fragment.VideoStudyFragment;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * The home screen with its tabs, and for each area a new screen opened the way the app opens it,
 * showing what the replacement server holds; the SubjectDialog, OrderManagerFragment,
 * TiKuStudyFragment and live-class fragments inside the screens that open them.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenAreasTest {
    private StubServer server;
    /**
     * JUnit 4 builds a new test instance for every test method, so each test gets its own AppRun.
     */
    private final AppRun run = new AppRun();

    @Before
    public void setUp() throws Exception {
        AppRun.returningUser();
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        // The reset runs before the server stops and is given "library:1001", the same id the
        // e-book test opens through Jump.jumpReadDetailActivity.
        AppRun.reset("library:1001");
        server.stop();
    }

    // ---- the home screen ----

    @Test
    public void mainOpensWithItsTabsEachLoadingFromTheServer() throws Exception {
        logIn();
        // Course 201 is bought and marked paid before the home screen loads, so the 学习 tab has its
        // title 综合素质系统精讲 to list.
        buy(201, true);
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        assertEquals("教师资格证 · 中学教师资格", ((TextView) main.findViewById(R.id.subject)).getText().toString());
        // The subject bar is checked here, on the first tab, because its last assertion expects
        // subject_ll to be GONE once tab 4 is selected.
        assertTrue(shows(main.findViewById(R.id.subject_ll), "距考试还有120天"));

        // 题库: the knowledge points under the sub-subject's root
        View tiku = page(main, TikuFragment.class);
        // shows is asserted first and the text lookups follow, so they run only after the first
        // expected string has been found in the page.
        assertTrue(shows(tiku, "职业理念"));
        assertNotNull(text(tiku, "教育法律法规"));
        // 学习: the video course this user bought, and no other
        View study = tab(main, 1, VideoStudyFragment.class);
        assertTrue(shows(study, "综合素质系统精讲"));
        // 教育知识与能力基础课 is a free course that was not bought, and the 学习 tab must leave it out.
        assertNull(text(study, "教育知识与能力基础课"));
        // 课程: the coming lives of the exam
        assertTrue(shows(tab(main, 2, LiveFragment.class).findViewById(R.id.live_recycle), "综合素质直播精讲班"));
        // 发现 and 我的: entry pages, 我的 naming the user as the server knows him; no subject bar there
        assertTrue(tab(main, 3, MainActivity.EntryFragment.class).findViewById(R.id.main_ziliao).isShown());
        View mine = tab(main, 4, MainActivity.EntryFragment.class);
        assertEquals("测试学员", ((TextView) mine.findViewById(R.id.mine_name)).getText().toString());
        // This is read on the activity after tab 4 has been selected; the bar was asserted visible
        // on the first tab above.
        assertEquals(View.GONE, main.findViewById(R.id.subject_ll).getVisibility());
    }

    // ---- one new screen of each area, opened from its entry ----

    @Test
    public void questionBankPastPapersFromTikuEntry() throws Exception {
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        // No logIn here: the returning-user state set up in setUp is enough to open the past-paper
        // list.
        page(main, TikuFragment.class).findViewById(R.id.linian).performClick();
        Activity year = run.next(main, 3000);
        assertTrue(year instanceof YearSubjectActivity);
        View root = root(year);
        assertTrue(shows(root, "2024年下半年中学《综合素质》真题"));
        assertNotNull(text(root, "2023年下半年中学《综合素质》真题"));
        // A mock paper title must be absent, so the screen lists only past papers.
        assertNull(text(root, "全真模拟卷"));
    }

    @Test
    public void liveOpenClassFromTheCourseTab() throws Exception {
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        View lives = tab(main, 2, LiveFragment.class).findViewById(R.id.live_recycle);
        assertTrue(shows(lives, "教育知识与能力公开课"));
        // rowOf scopes the 免费 lookup to the row holding this title, so a price label on another
        // row cannot satisfy the check.
        View row = rowOf(text(lives, "教育知识与能力公开课"));
        assertNotNull("an open class is free", text(row, "免费"));
        row.performClick();
        Activity open = run.next(main, 3000);
        // String.valueOf(open) as the message shows which activity, or null, came instead when the
        // type check fails.
        assertTrue(String.valueOf(open), open instanceof LiveOpenDetailsActivity);
        assertTrue(shows(open.findViewById(R.id.title), "教育知识与能力公开课"));
        assertEquals("公开课", ((TextView) open.findViewById(R.id.classRoom)).getText().toString());
        ((BaseTabLayout) open.findViewById(R.id.tablayout)).getTabAt(1).select();
        // its 课程目录 page (LiveCatalogFragment) lists the lessons the server planned
        assertTrue(shows(fragment((FragmentActivity) open, LiveCatalogFragment.class).getView(), "公开课：教育学考点串讲"));
    }

    @Test
    public void videoCourseCentreListsTheSubjectsVideos() throws Exception {
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        // the "kechengzhongxin" link outside the home screen opens the course centre on its live list
        Jump.jumpKeChengActivity(main, 0);
        Activity centre = run.next(main, 3000);
        assertTrue(centre instanceof KeChengActivity);
        assertTrue(shows(root(centre), "综合素质直播精讲班"));
        // kc_video switches the list inside the same activity, so root(centre) is read again
        // rather than a new activity awaited.
        AppRun.click(root(centre), R.id.kc_video);
        assertTrue(shows(root(centre), "综合素质系统精讲"));
        assertNotNull(text(root(centre), "学科知识与教学能力（语文）"));
        // A course of another exam must be missing, so the list is limited to the current
        // subject's videos.
        assertNull("another exam's course", text(root(centre), "教师招聘教育综合精讲"));
    }

    @Test
    public void readingAnEbookFreeChapterThenAPaidOne() throws Exception {
        // The user is logged in but never buys the book, which is why the second chapter below is
        // refused.
        logIn();
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        // as a bought e-book's order row opens it
        Jump.jumpReadDetailActivity(main, "JSZG", 1001);
        Activity detail = run.next(main, 3000);
        assertTrue(detail instanceof ReadDetailActivity);
        assertTrue(shows(root(detail), "综合素质电子教材"));
        AppRun.click(root(detail), R.id.read);
        Activity reader = run.next(detail, 3000);
        assertTrue(reader instanceof ReadContentActivity);
        assertTrue(shows(root(reader), "素质教育是面向全体学生、促进学生全面发展的教育。"));
        // The indicator must read 1/3, with the reader on the first of three pages.
        assertEquals("1/3", ((TextView) reader.findViewById(R.id.pagination)).getText().toString());
        // the next chapter is not free: the server refuses it to a user who has not bought the book
        ((ViewPager) reader.findViewById(R.id.pager)).setCurrentItem(1);
        // toast records the toast count only when it is called, after setCurrentItem has returned,
        // and then waits for a newer one.
        assertTrue(toast(3000).contains("购买本书后可阅读本章"));
        // The refused chapter's text must not appear anywhere in the reader's view tree.
        assertNull(text(root(reader), "学生是发展的人"));
    }

    @Test
    public void bookShopFromTheDiscoverPageWithPrices() throws Exception {
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        // main_shudian on the 发现 page (tab 3) is the book-shop entry.
        tab(main, 3, MainActivity.EntryFragment.class).findViewById(R.id.main_shudian).performClick();
        Activity shop = run.next(main, 3000);
        assertTrue(shop instanceof BookShopActivity);
        assertTrue(shows(root(shop), "中学综合素质教材"));
        assertNotNull(text(root(shop), "教育知识与能力历年真题"));
        // the discount price in yuan, once marked
        assertEquals("￥48.00", ((TextView) rowOf(text(root(shop), "中学综合素质教材")).findViewById(R.id.price)).getText().toString());
        // A book of another exam must be absent from the shop.
        assertNull("another exam's book", text(root(shop), "教师招聘教育综合知识"));
    }

    @Test
    public void freeMaterialsFromTheDiscoverPage() throws Exception {
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        tab(main, 3, MainActivity.EntryFragment.class).findViewById(R.id.main_ziliao).performClick();
        Activity ziliao = run.next(main, 3000);
        assertTrue(ziliao instanceof ZiLiaoActivity);
        assertTrue(shows(root(ziliao), "综合素质必背考点"));
        assertNotNull(text(root(ziliao), "教育知识与能力高频考点"));
    }

    @Test
    public void studyRecordsListThePaperTheUserStarted() throws Exception {
        logIn();
        MainPresenter p = new MainPresenter(NO_VIEW);
        // Paper 501 is started through the presenter before MainActivity starts, so the study
        // record has an unfinished paper to list.
        AppRun.<Integer>await(cb -> p.startExam(501, false, "ZhenTi", cb));
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        tab(main, 4, MainActivity.EntryFragment.class).findViewById(R.id.mine_record).performClick();
        Activity record = run.next(main, 3000);
        assertTrue(record instanceof StudyRecordActivity);
        ((BaseTabLayout) record.findViewById(R.id.tablayout)).getTabAt(1).select();
        View papers = fragment((FragmentActivity) record, TiKuStudyFragment.class).getView();
        assertTrue(shows(papers, "2024年下半年中学《综合素质》真题"));
        assertNotNull("an unfinished paper is continued", text(papers, "继续做题"));
    }

    // ---- a fragment in the screen that opens it (also LiveCatalogFragment, ReadContentFragment, TiKuStudyFragment above) ----

    @Test
    public void ordersListedByStateInMyOrders() throws Exception {
        logIn();
        // 201 is bought and paid, while 203 stays unpaid. So the 全部 page shows both titles, the
        // paying page shows only 学科知识与教学能力（语文）, and the paid page shows only 综合素质系统精讲.
        buy(201, true);
        buy(203, false);
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        tab(main, 4, MainActivity.EntryFragment.class).findViewById(R.id.mine_order).performClick();
        Activity orders = run.next(main, 3000);
        assertTrue(orders instanceof OrderManagerActivity);
        BaseTabLayout tabs = orders.findViewById(R.id.tablayout);
        List<Fragment> pages = new ArrayList<>();
        // OrderManagerFragment pages are kept in the order the fragment manager returns them, and
        // indexes 0, 1 and 2 are taken as the all, paying and paid pages.
        for (Fragment f : ((FragmentActivity) orders).getSupportFragmentManager().getFragments()) if (f instanceof OrderManagerFragment) pages.add(f);
        assertEquals(3, pages.size());
        // All three views are read before any tab is selected, so each page must already have its
        // view at this point.
        View all = pages.get(0).getView(), paying = pages.get(1).getView(), paid = pages.get(2).getView();
        assertTrue(shows(all, "综合素质系统精讲"));
        assertNotNull(text(all, "学科知识与教学能力（语文）"));
        tabs.getTabAt(1).select();
        assertTrue(shows(paying, "学科知识与教学能力（语文）"));
        assertNull(text(paying, "综合素质系统精讲"));
        tabs.getTabAt(2).select();
        assertTrue(shows(paid, "综合素质系统精讲"));
        assertNull(text(paid, "学科知识与教学能力（语文）"));
        // a bought course opens from its order
        rowOf(text(paid, "综合素质系统精讲")).performClick();
        Activity course = run.next(orders, 3000);
        assertTrue(String.valueOf(course), course instanceof VideoDetailsActivity);
        assertTrue(shows(root(course), "综合素质系统精讲"));
    }

    // ---- a dialog opened from its caller ----

    @Test
    public void subjectDialogFromTikuSwitchesTheSubSubject() throws Exception {
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        View tiku = page(main, TikuFragment.class);
        assertTrue(shows(tiku, "职业理念"));
        tiku.findViewById(R.id.subject).performClick();
        // The wait requires both the SubjectDialog type and isShowing, for up to 5000 ms after the
        // click.
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() instanceof SubjectDialog && AppRun.dialog().isShowing(), 5000));
        Dialog d = AppRun.dialog();
        View list = d.findViewById(R.id.recycler);
        assertTrue(shows(list, "中学教师资格"));
        assertNotNull(text(list, "小学教师资格"));
        // Row index 1 is the second sub-subject. The assertions that follow identify it as 小学教师资格,
        // with the stored code JSZG_XX.
        AppRun.clickRow(d.getWindow().getDecorView(), R.id.recycler, 1);
        // Choosing a row closes the dialog straight away.
        assertFalse(d.isShowing());
        // The stored child code is read with "" as its default, so a missing write fails here.
        assertEquals("JSZG_XX", PreferenceUtils.getInstance().get(Constant.SUBJECT_CHILD_CODE_KEY, ""));
        // the question bank reloads for 小学教师资格
        assertTrue(shows(tiku, "教师职业道德"));
        // The page's subjectName label must follow the new choice as well as the list.
        assertEquals("小学教师资格", ((TextView) tiku.findViewById(R.id.subjectName)).getText().toString());
    }

    // ---- helpers ----

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Returns the first attached fragment of the class in the support fragment manager's list,
     * without waiting. It fails the test with an AssertionError when none is attached.
     */
    private static <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls) {
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName() + " attached");
    }

    private static View page(MainActivity main, Class<? extends Fragment> cls) {
        // getView is null for a fragment whose view has not been created yet, and callers then
        // fail on their first lookup.
        return fragment(main, cls).getView();
    }

    /** Orders a video course as its buy button does; only the test marks it paid. */
    private void buy(int tcId, boolean paid) {
        MainPresenter p = new MainPresenter(NO_VIEW);
        // await returns the value handed to the callback; here it is the trade number that
        // markPaid takes.
        String tradeNo = await(cb -> p.buyVideo(tcId, cb));
        // When paid is false the order stays unpaid, which keeps it on the paying page.
        if (paid) AppRun.markPaid(server, tradeNo);
    }

    private static String toast(long millis) {
        // Only a toast shown after this count is taken counts. The method then returns the text of
        // the latest toast, which is the newest one if several appeared.
        int before = ShadowToast.shownToastCount();
        assertTrue("no toast", AppRun.waitFor(() -> ShadowToast.shownToastCount() > before, millis));
        return ShadowToast.getTextOfLatestToast();
    }
}
