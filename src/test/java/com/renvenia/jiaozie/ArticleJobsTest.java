/*
 * Drives the app through Robolectric across its article, material, activity, mini-program,
 * official-account and message screens. Each test starts at MainActivity and checks two things:
 * what the screens show, and what the StubServer's store holds afterwards. setUp gives every test
 * the state prepared by AppRun.returningUser and a freshly started server. tearDown clears the
 * same two preference keys fromAd clears, then stops the server. The shared AppRun hands over the
 * screen a tap opened through run.next. login, post, stored and downloads let a test act as the
 * seeded user and read the server's collections directly.
 */
package com.renvenia.jiaozie;

import static com.renvenia.jiaozie.AppRun.root;
import static com.renvenia.jiaozie.AppRun.text;
import static com.renvenia.jiaozie.AppRun.shows;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lordebex.base.BaseTabLayout;
import com.renvenia.jiaozie.activity.MainActivity;
import com.renvenia.jiaozie.activity.PassWordLoginActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.dialog.DownLoadDialog;
import com.renvenia.jiaozie.dialog.ExamPatternDialog;
import com.renvenia.jiaozie.dialog.GuangGaoDialog;
import com.renvenia.jiaozie.dialog.ZhuanXiangDialog;
import com.renvenia.jiaozie.dialog.ZhuanXiangGuiZeDialog;
import com.renvenia.jiaozie.helper.DownLoadInfoHelper;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.info.DownLoadInfo;
import com.renvenia.jiaozie.tools.PermissionUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.function.Predicate;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** Article, material, activity, mini-program, official-account and news jobs, each from the main screen against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class ArticleJobsTest {
    /**
     * PHONE and PASSWORD are what login() types. NO_WECHAT is the toast text expected wherever a
     * step needs WeChat, because no test here installs it.
     */
    private static final String PHONE = "13800000001", PASSWORD = "Passw0rd", NO_WECHAT = "您的手机上未安装微信~";
    private StubServer server;
    /**
     * JUnit 4 builds a new test instance for each test method, so this AppRun and its opened list
     * never carry screens from one test into the next.
     */
    private final AppRun run = new AppRun();

    @Before
    public void setUp() throws Exception {
        AppRun.returningUser();
        // Started after the app state is prepared and before any screen is built, so the first
        // request of any screen reaches this server. server.url() is the base every expected URL
        // below is built on.
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        // These are the two keys fromAd also clears before opening the home screen. Resetting them
        // keeps the ad state from one test out of the next.
        AppRun.reset("zhuanxiangJSZG", "1guanggao");
        server.stop();
    }

    // ---- read an article from its column, like it once, collect and uncollect it, share it ----

    @Test
    public void readLikeCollectAndShareAnArticleFromItsColumn() throws Exception {
        // Logged in first, because like, favourite and download send a logged-out user to the
        // login screen, as the next test shows.
        login();
        MainActivity main = main();
        // tab() selects home tab 3, which holds the column, material, mini-program and
        // official-account entries used in this file. It returns MainActivity's root so click can
        // find the entry by id.
        AppRun.click(tab(main, 3), R.id.main_bidu);
        Activity bidu = run.next(main, 3000);
        assertTrue(shows(root(bidu), "考试动态"));
        // row climbs from the matched text to the RecyclerView's child, so performClick acts on
        // the whole row and not on the inner TextView.
        row(root(bidu), "备考指导").performClick();
        Activity column = run.next(bidu, 3000);
        assertEquals("WenZhangActivity", column.getClass().getSimpleName());
        // newest first: the recommended guide of yesterday heads the column as its banner
        assertTrue(shows(root(column), "教资面试结构化答题技巧"));
        row(root(column), "零基础如何三个月通过教资笔试").performClick();
        Activity detail = run.next(column, 3000);
        assertTrue(shows(root(detail), "零基础如何三个月通过教资笔试"));
        assertTrue(text(root(detail), "责任编辑：编辑部").getText().toString().startsWith("备考指导"));
        // the subject's lives, free videos and newest materials are recommended under it
        assertTrue(shows(detail.findViewById(R.id.lives), "综合素质直播精讲班"));
        assertTrue(shows(detail.findViewById(R.id.videos), "教育知识与能力基础课"));
        assertTrue(shows(detail.findViewById(R.id.ziliaos), "教育知识与能力高频考点"));
        // the article's material downloads into the app and counts on the server
        row(detail.findViewById(R.id.ziliaos), "教育知识与能力高频考点").findViewById(R.id.download).performClick();
        // This URL is the key DownLoadInfoHelper keeps the record under. The wait treats status 2
        // as finished, and the record's path must then be a real file.
        String file = server.url() + "files/material-902.txt";
        // Queued work runs before the wait, so the download started by the tap can progress while
        // waitFor polls.
        AppRun.runQueuedWork();
        assertTrue(AppRun.waitFor(() -> DownLoadInfoHelper.getInstance().query(file).getStatus() == 2, 6000));
        assertTrue(new File(DownLoadInfoHelper.getInstance().query(file).getPath()).isFile());
        // The count is read from the first detail entry of material 902 in the server's store and
        // must be 9 once the app's download has been counted.
        assertEquals(9, downloads(902));
        TextView like = detail.findViewById(R.id.dianzan), fav = detail.findViewById(R.id.shoucang);
        // Both counters start at 0 for article 803, so a single like must make the like count 1.
        assertEquals("0", like.getText().toString());

        AppRun.click(root(detail), R.id.dianzan_ll);
        assertTrue(AppRun.waitFor(() -> like.getText().toString().equals("1"), 4000));
        assertTrue(like.isSelected());
        // a second like of the same article is not sent: the screen says it is liked already
        assertEquals("已点赞", toastAfter(() -> AppRun.click(root(detail), R.id.dianzan_ll)));
        // The count stays at 1, so the second tap was answered on the screen alone.
        assertEquals("1", like.getText().toString());

        assertEquals("收藏成功", toastAfter(() -> AppRun.click(root(detail), R.id.shoucang)));
        assertEquals("1", fav.getText().toString());
        // After collecting there is exactly one favourite row, of type Article for id 803.
        // Uncollecting must then leave no favourite rows at all.
        assertEquals(1, stored("favourites", o -> o.get("dataType").getAsString().equals("Article") && o.get("dataId").getAsInt() == 803));
        assertEquals("取消成功", toastAfter(() -> AppRun.click(root(detail), R.id.shoucang)));
        assertEquals("0", fav.getText().toString());
        assertEquals(0, stored("favourites", o -> true));

        // The share tap toasts success and stores one share row for article 803. The reopened
        // screen below shows that as a share count of 1.
        assertEquals("分享成功", toastAfter(() -> AppRun.click(root(detail), R.id.wx_ll)));
        assertEquals(1, stored("shares", o -> o.get("dataId").getAsInt() == 803));

        // opened again, the article shows what the server kept; liking it again adds nothing
        row(root(column), "零基础如何三个月通过教资笔试").performClick();
        // A new detail screen is opened from the same column. The selected like, the count of 1
        // and the share count therefore come from the server, not from the first screen's views.
        Activity again = run.next(column, 3000);
        TextView like2 = again.findViewById(R.id.dianzan);
        assertTrue(AppRun.waitFor(() -> like2.isSelected(), 4000));
        assertEquals("1", like2.getText().toString());
        assertEquals("1", ((TextView) again.findViewById(R.id.share)).getText().toString());
        assertEquals("已点赞", toastAfter(() -> AppRun.click(root(again), R.id.dianzan_ll)));
        // Still a single like row for 803 after the repeated tap on the reopened screen.
        assertEquals(1, stored("likes", o -> o.get("dataId").getAsInt() == 803));
        // nor does a like of the same user through another client
        assertEquals("1", post("uc/stuLike/addLike.do", "dataId", "803").getAsJsonObject("model").get("data").getAsString());
    }

    @Test
    public void loggedOutUserIsSentToLoginToLikeCollectOrDownload() throws Exception {
        // No login here: the returning-user state from setUp is logged out, which every
        // assertLoginAsked below depends on.
        MainActivity main = main();
        AppRun.click(tab(main, 3), R.id.main_jingcui);
        Activity column = run.next(main, 3000);
        row(root(column), "教资面试结构化答题技巧").performClick();
        Activity detail = run.next(column, 3000);
        assertTrue(shows(root(detail), "教资面试结构化答题技巧"));
        // Each button must open PhoneLoginActivity. assertLoginAsked finishes that screen, so the
        // second tap starts from the detail screen again.
        for (int id : new int[]{R.id.dianzan_ll, R.id.shoucang}) {
            AppRun.click(root(detail), id);
            assertLoginAsked(detail);
        }
        AppRun.click(tab(main, 3), R.id.main_ziliao);
        Activity ziliao = run.next(main, 3000);
        assertTrue(shows(root(ziliao), "综合素质必背考点"));
        row(root(ziliao), "综合素质必背考点").findViewById(R.id.download).performClick();
        assertLoginAsked(ziliao);
        // Nothing reached the server: no like, no favourite and no material claim is stored.
        // DownLoadInfoHelper keeps no record for material 901's file either.
        assertEquals(0, stored("likes", o -> true) + stored("favourites", o -> true) + stored("materialClaims", o -> true));
        assertNull(DownLoadInfoHelper.getInstance().query(server.url() + "files/material-901.txt"));
    }

    // ---- claim a free material, download it, find it in my files; the mini-program materials ----

    @Test
    public void freeMaterialDownloadsIntoTheAppAndShowsInMyFiles() throws Exception {
        login();
        MainActivity main = main();
        AppRun.click(tab(main, 3), R.id.main_ziliao);
        Activity ziliao = run.next(main, 3000);
        assertTrue(shows(root(ziliao), "综合素质必背考点"));
        View row = row(root(ziliao), "综合素质必背考点");
        // The row shows the server's count of 12 before this download.
        assertEquals("下载：12", ((TextView) row.findViewById(R.id.state)).getText().toString());
        row.findViewById(R.id.download).performClick();
        // shown waits for the progress dialog, whose percentage is read once the download has
        // finished.
        Dialog progress = shown(DownLoadDialog.class);
        String url = server.url() + "files/material-901.txt";
        DownLoadInfo info = DownLoadInfoHelper.getInstance().query(url);
        // The download record exists right after the tap, and its path ends in FreeData with the
        // server file's name. That is where the leftover part below is written.
        assertTrue(info.getPath(), info.getPath().endsWith("/FreeData/material-901.txt"));
        // a part left on disk by an earlier try: the server answers with the whole file, which replaces it
        new File(info.getPath()).getParentFile().mkdirs();
        Files.write(new File(info.getPath()).toPath(), "partial".getBytes("UTF-8"));
        AppRun.runQueuedWork();
        assertTrue(AppRun.waitFor(() -> DownLoadInfoHelper.getInstance().query(url).getStatus() == 2, 6000));
        // The saved file must equal the server's source file as UTF-8 text. This shows the seven
        // bytes written earlier were replaced, not kept in front of the new content.
        assertEquals(new String(Files.readAllBytes(new File("stubs/server/files/material-901.txt").toPath()), "UTF-8"),
                new String(Files.readAllBytes(new File(info.getPath()).toPath()), "UTF-8"));
        assertEquals("100%", ((TextView) progress.findViewById(R.id.progress_tv)).getText().toString());
        // the server counted the download and kept the material for this user; most downloaded comes first now
        assertEquals(13, downloads(901));
        progress.dismiss();
        // After R.id.res the first row must be this material. Its download button now shows the
        // downloaded label, and a row shows the count of 13.
        AppRun.click(root(ziliao), R.id.res);
        assertTrue(AppRun.waitFor(() -> "打开".equals(firstRowText(ziliao, R.id.download)), 4000));
        assertTrue(text(root(ziliao), "下载：13") != null);

        // Home tab 4's my-data entry opens StudyDataActivity. The other list names the free
        // material just downloaded, while the live list has no items.
        AppRun.click(tab(main, 4), R.id.mine_data);
        Activity mine = run.next(main, 3000);
        assertEquals("StudyDataActivity", mine.getClass().getSimpleName());
        assertTrue(shows(mine.findViewById(R.id.other), "免费资料"));
        assertNotNull(text(mine.findViewById(R.id.other), "综合素质必背考点"));
        assertEquals(0, ((RecyclerView) mine.findViewById(R.id.live)).getAdapter().getItemCount());

        // 更多: the activities offered through mini programs, by kind; opening one needs WeChat
        AppRun.click(root(ziliao), R.id.tool_end);
        Activity more = run.next(ziliao, 3000);
        assertEquals("MoreZiliaoActivity", more.getClass().getSimpleName());
        assertTrue(shows(root(more), "教资新人备考礼包"));
        // The fourth radio button moves the pager to index 3, counting from zero.
        AppRun.click(root(more), R.id.fragment2_radio4);
        assertEquals(3, ((androidx.viewpager.widget.ViewPager) more.findViewById(R.id.pager)).getCurrentItem());
        assertEquals(NO_WECHAT, toastAfter(() -> row(root(more), "教资新人备考礼包").performClick()));
    }

    // ---- an activity from the home ad: a new user claims it, then sees what was claimed ----

    @Test
    public void newUserClaimsTheAdvertisedActivityAndSeesItsResources() throws Exception {
        login();
        // fromAd puts a banner linking to activity 601 ahead of the seeded banners on seat 180,
        // then returns the screen its tap opens.
        Activity act = fromAd("neibu", "zhuanxiang:601", "新人备考礼包");
        assertEquals("ZhuanXiangActivity", act.getClass().getSimpleName());
        assertTrue(shows(act.findViewById(R.id.ziliaos), "综合素质必背考点"));
        TextView get = act.findViewById(R.id.get_tv);
        assertEquals("一键领取", get.getText().toString());
        // The rules dialog opens from R.id.guize and closes on its cancel button.
        AppRun.click(root(act), R.id.guize);
        Dialog rules = shown(ZhuanXiangGuiZeDialog.class);
        AppRun.click(rules.getWindow().getDecorView(), R.id.cancel);
        assertFalse(rules.isShowing());

        // Claiming changes the button label and stores one claim for activity 601 with client type
        // WXAPP. The dialog's material button then opens WoDeHuoDongActivity.
        AppRun.click(root(act), R.id.get);
        Dialog claimed = shown(ZhuanXiangDialog.class);
        assertEquals("已领取", get.getText().toString());
        assertEquals(1, stored("actClaims", o -> o.get("actConfId").getAsInt() == 601 && o.get("clientType").getAsString().equals("WXAPP")));
        AppRun.click(claimed.getWindow().getDecorView(), R.id.ziliao);
        Activity mine = run.next(act, 3000);
        assertEquals("WoDeHuoDongActivity", mine.getClass().getSimpleName());
        // Each section header and item must appear in the claimed-activity list. listed lays the
        // list out 4000 tall so rows past the first screen are bound and findable.
        for (String s : new String[]{"文档", "综合素质必背考点", "试卷", "中学《综合素质》全真模拟卷（一）", "每日一练：职业理念", "视频课程", "教育知识与能力基础课", "试题集", "章节练习"}) {
            assertTrue(s, listed(mine.findViewById(R.id.recycler), s));
        }
        // the claimed material downloads from here too, and counts
        row(root(mine), "综合素质必背考点").findViewById(R.id.look).performClick();
        // The wait is on the server count moving from 12 to 13, and a download record must then
        // exist for material 901's file.
        assertTrue(AppRun.waitFor(() -> downloads(901) == 13, 4000));
        assertNotNull(DownLoadInfoHelper.getInstance().query(server.url() + "files/material-901.txt"));
    }

    @Test
    public void activityRefusesAUserWhoBoughtAndOpensMyActivitiesOnceClaimed() throws Exception {
        // Opened while logged out, so the first claim tap asks for a login.
        Activity act = fromAd("neibu", "zhuanxiang:601", "新人备考礼包");
        TextView get = act.findViewById(R.id.get_tv);
        assertTrue(AppRun.waitFor(() -> get.getText().toString().equals("一键领取"), 4000));
        // logged out: the claim asks for a login
        AppRun.click(root(act), R.id.get);
        assertLoginAsked(act);

        login();
        // A paid video order for course 201 makes the user no longer new. post creates the order
        // as this user, and markPaid is given the returned order number.
        AppRun.markPaid(server, post("uc/videoCourse/genVideoOrder.do", "tcId", "201").getAsJsonObject("model").get("data").getAsString());
        assertEquals("不可领取，您不是新用户", toastAfter(() -> AppRun.click(root(act), R.id.get)));
        // The refused claim stores nothing.
        assertEquals(0, stored("actClaims", o -> true));

        // claimed already (the mini program gave it): the button opens my activities
        post("new/act/directlyRecive.do", "subjectCode", "JSZG", "actConfId", "602", "reciveClientType", "WXAPP");
        // Activity 602 was already claimed through post, so its button label must show as claimed
        // once loaded.
        Activity claimed = fromAd("neibu", "zhuanxiang:602", "真题刷题营");
        TextView get2 = claimed.findViewById(R.id.get_tv);
        assertTrue(AppRun.waitFor(() -> get2.getText().toString().equals("已领取"), 4000));
        AppRun.click(root(claimed), R.id.get);
        Activity mine = run.next(claimed, 3000);
        assertEquals("WoDeHuoDongActivity", mine.getClass().getSimpleName());
        assertTrue(shows(root(mine), "2024年下半年中学《综合素质》真题"));
        assertNotNull(text(root(mine), "高频考点"));
        // Activity 602's paper and points are listed, but not activity 601's material, so the list
        // holds only what was claimed.
        assertNull(text(root(mine), "综合素质必背考点"));
    }

    // ---- my mini-program rewards: materials, question sets, videos ----

    @Test
    public void myMiniProgramRewardsListWhatTheUserReceived() throws Exception {
        login();
        // Activity 601 is claimed on the server directly, as a mini program would, before the
        // screen opens, so the rewards screen has content at first load.
        post("new/act/directlyRecive.do", "subjectCode", "JSZG", "actConfId", "601", "reciveClientType", "WXAPP");
        MainActivity main = main();
        AppRun.click(tab(main, 4), R.id.mine_wxmini);
        Activity mini = run.next(main, 3000);
        assertEquals("WoDeWxMiniHuoDongActivity", mini.getClass().getSimpleName());
        assertTrue(shows(root(mini), "综合素质必背考点"));
        // The material row shows its server download count of 12.
        assertNotNull(text(root(mini), "下载次数：12"));

        AppRun.click(root(mini), R.id.tiku);
        assertTrue(shows(root(mini), "共1套"));
        // rowText joins a tab row's TextViews with single spaces, so a kind name and its count
        // read as one string such as the mock-paper tab's text.
        assertEquals("模拟试卷 共1套", rowText(mini.findViewById(R.id.tabs), 0));
        assertEquals("每日一练 共1套", rowText(mini.findViewById(R.id.tabs), 1));
        assertTrue(rowText(mini.findViewById(R.id.tabs), 2).startsWith("章节练习 共"));
        assertTrue(shows(root(mini), "中学《综合素质》全真模拟卷（一）"));
        AppRun.clickRow(root(mini), R.id.tabs, 1);
        assertTrue(shows(root(mini), "每日一练：职业理念"));
        // the knowledge tree: an untouched point starts its practice
        AppRun.clickRow(root(mini), R.id.tabs, 2);
        assertTrue(shows(root(mini), "教育法律法规"));
        View point = row(root(mini), "职业理念");
        TextView doQ = point.findViewById(R.id.doQ);
        assertEquals("开始考试", doQ.getText().toString());
        doQ.performClick();
        // The point's button starts another screen. nextIntent reads the recorded intent, whose
        // code is ZX01 and whose status is 0 for an untouched point.
        Intent practice = nextIntent();
        assertTrue(practice.getComponent().getClassName().endsWith("KnowledgePracticeActivity"));
        assertEquals("ZX01", practice.getStringExtra("code"));
        assertEquals(0, practice.getIntExtra("status", -1));

        // one answer later the point is under way: the app asks whether to go on
        JsonObject test = post("uc/sectionTestLog/startExam.do", "sectionCode", "ZX01").getAsJsonObject("model");
        // One answer on section ZX01 through the server leaves that test log unfinished. Selecting
        // tab 2 again reloads the points and shows the continue label.
        post("uc/sectionTestLog/submitAnswer.do", "testLogId", test.get("testLogId").getAsString(), "stId", "10001", "myAnswer", "A");
        AppRun.clickRow(root(mini), R.id.tabs, 2);
        assertTrue(AppRun.waitFor(() -> "继续做题".equals(((TextView) row(root(mini), "职业理念").findViewById(R.id.doQ)).getText().toString()), 4000));
        row(root(mini), "职业理念").findViewById(R.id.doQ).performClick();
        Dialog ask = shown(ExamPatternDialog.class);
        assertNotNull(text(ask.getWindow().getDecorView(), "有未完成的测试，是否继续！"));
        // btn1 accepts continuing, and the practice intent then carries status 1 instead of 0.
        AppRun.click(ask.getWindow().getDecorView(), R.id.btn1);
        assertEquals(1, nextIntent().getIntExtra("status", -1));

        AppRun.click(root(mini), R.id.video);
        assertTrue(shows(root(mini), "教育知识与能力基础课"));
    }

    // ---- mini programs: the server's list; WeChat missing ----

    @Test
    public void miniProgramsListedAndOpeningOneNeedsWeChat() throws Exception {
        MainActivity main = main();
        AppRun.click(tab(main, 3), R.id.main_xiaochengxu);
        Activity list = run.next(main, 3000);
        assertEquals("WxMiniActivity", list.getClass().getSimpleName());
        assertTrue(shows(root(list), "教资刷题小程序"));
        assertNotNull(text(root(list), "免费领资料"));
        assertEquals(NO_WECHAT, toastAfter(() -> row(root(list), "教资刷题小程序").performClick()));
        // without WeChat nothing is handed on, so nothing is counted
        AppRun.settle();
        assertEquals(0, stored("events", o -> o.get("path").getAsString().equals("datacenter/pageMaidian/saveAccessLog.do")
                && o.getAsJsonObject("params").get("elemId").getAsString().equals("201")));
    }

    // ---- the official account, and a promoted post from the home ad ----

    @Test
    public void officialAccountCodeCopiesAndAPromotedPostOpens() throws Exception {
        MainActivity main = main();
        AppRun.click(tab(main, 3), R.id.main_gongzhonghao);
        Activity wx = run.next(main, 3000);
        TextView code = wx.findViewById(R.id.code);
        // The code comes from the server, so the wait covers the request. The image block is
        // visible once loaded.
        assertTrue(AppRun.waitFor(() -> code.getText().toString().equals("jszg_beikao"), 4000));
        assertEquals(View.VISIBLE, wx.findViewById(R.id.img_ll).getVisibility());
        assertEquals("已复制，可在微信中搜索关注", toastAfter(() -> AppRun.click(root(wx), R.id.copy)));
        // The copy tap must put the same code on the primary clip.
        ClipboardManager clip = (ClipboardManager) app().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("jszg_beikao", clip.getPrimaryClip().getItemAt(0).getText().toString());

        String post = server.url() + "share/page.do?type=article&id=803";
        // The link holds key==value pairs joined by &&. The page must load the httpUrl value (the
        // share page of article 803), and btnText becomes the bottom button's label.
        Activity page = fromAd("gongzhongruanwen", "miniId==gh_stub01&&miniPath==pages/index&&httpUrl==" + post + "&&btnText==去小程序领资料", "公众号推文");
        assertEquals("GongZhongActivity", page.getClass().getSimpleName());
        assertEquals(post, ((com.tencent.smtt.sdk.WebView) page.findViewById(R.id.webView)).getUrl());
        assertNotNull(text(root(page), "公众号推文"));
        TextView btn = page.findViewById(R.id.web_btn);
        assertEquals("去小程序领资料", btn.getText().toString());
        assertEquals(NO_WECHAT, toastAfter(btn::performClick));
    }

    // ---- exam news, must-read guides, messages and their unread count ----

    @Test
    public void readingMessagesClearsTheUnreadCountAndNewsOpens() throws Exception {
        login();
        // Built by hand rather than through main(), so the controller can pause and resume the
        // screen later. It is added to run.opened by hand so run.next can start from it.
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent(app(), MainActivity.class)).setup();
        MainActivity main = c.get();
        run.opened.add(main);
        TextView xiaoxi = main.findViewById(R.id.xiaoxi);
        // Two unread messages give the label a count of 2.
        assertTrue(AppRun.waitFor(() -> xiaoxi.getText().toString().equals("消息(2)"), 4000));
        AppRun.click(root(main), R.id.xiaoxi);
        Activity news = run.next(main, 3000);
        assertTrue(shows(root(news), "教务老师"));
        assertNotNull(text(root(news), "系统通知"));
        assertNotNull(text(root(news), "本周六19:00有综合素质直播课"));
        // Opening the message list marks both messages read on the server.
        assertTrue(AppRun.waitFor(() -> stored("messageReads", o -> true) == 2, 4000));
        news.finish();
        // After pause and resume, the label must drop its count, as no message is unread any more.
        c.pause().resume();
        assertTrue(AppRun.waitFor(() -> xiaoxi.getText().toString().equals("消息"), 4000));

        AppRun.click(root(main), R.id.tongzhi);
        Activity dongtai = run.next(main, 3000);
        assertEquals("DongTaiActivity", dongtai.getClass().getSimpleName());
        assertTrue(shows(root(dongtai), "2025年下半年教资笔试报名时间公布"));
        row(root(dongtai), "2025年下半年教资笔试报名时间公布").performClick();
        Intent web = nextIntent();
        assertTrue(web.getComponent().getClassName().endsWith("WebUrlActivity"));
        // The news row opens WebUrlActivity with the share page of article 801 as its url extra.
        assertEquals(server.url() + "share/page.do?type=article&id=801", web.getStringExtra("url"));

        AppRun.click(tab(main, 3), R.id.main_jingcui);
        Activity jingcui = run.next(main, 3000);
        assertTrue(shows(root(jingcui), "教资面试结构化答题技巧"));
        // The must-read column lists the interview guide but not the other article, so it does not
        // simply show every article.
        assertNull(text(root(jingcui), "零基础如何三个月通过教资笔试"));
    }

    // ---- helpers ----

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private MainActivity main() {
        // Started through run.start, which makes it the screen run.next starts from in each test.
        return run.start(MainActivity.class, new Intent(app(), MainActivity.class));
    }

    /** Taps the home tab and returns the screen's root. */
    private static View tab(MainActivity main, int i) {
        ((BaseTabLayout) main.findViewById(R.id.tablayout)).getTabAt(i).select();
        // Settles after selecting, so the tab's content is in place before a click looks for an id
        // under root.
        AppRun.settle();
        return root(main);
    }

    /** Whether a row of the list (laid out tall enough for all its rows) shows this text, once loaded. */
    private static boolean listed(RecyclerView list, String s) {
        return AppRun.waitFor(() -> {
            // Measured and laid out on every poll at exactly 1080 by 4000, because a RecyclerView
            // binds rows only during layout. If the text never appears, the limit of 6000 ends the
            // wait with false.
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
            list.layout(0, 0, 1080, 4000);
            return text(list, s) != null;
        }, 6000);
    }

    /** The list row showing this text. */
    private static View row(View root, String s) {
        // Fails with the text as message when it never shows. The loop then climbs parents, so a
        // text that is not inside a RecyclerView fails there too.
        assertTrue(s, shows(root, s));
        View v = text(root, s);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static String rowText(RecyclerView list, int index) {
        StringBuilder sb = new StringBuilder();
        // Only a bound row has a view holder; for a row not laid out,
        // findViewHolderForAdapterPosition gives null and the call fails.
        for (View v : AppRun.find(list.findViewHolderForAdapterPosition(index).itemView, TextView.class, new ArrayList<>())) {
            sb.append(sb.length() == 0 ? "" : " ").append(((TextView) v).getText());
        }
        return sb.toString();
    }

    private static String firstRowText(Activity a, int id) {
        RecyclerView list = a.findViewById(R.id.recycler);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(0);
        // Null until row 0 is bound, which the caller's wait treats as not loaded yet.
        return h == null ? null : ((TextView) h.itemView.findViewById(id)).getText().toString();
    }

    private static String toastAfter(Runnable action) throws Exception {
        AppRun.allowToast();
        // The count is taken before the action, so an earlier toast never satisfies the wait. For
        // example, with 3 shown before, it waits for a 4th and returns the latest text.
        int before = ShadowToast.shownToastCount();
        action.run();
        assertTrue("no toast", AppRun.waitFor(() -> ShadowToast.shownToastCount() > before, 4000));
        return ShadowToast.getTextOfLatestToast();
    }

    /** How many stored objects of the collection pass the test. */
    private int stored(String col, Predicate<JsonObject> which) {
        // Holds the store's monitor while streaming. fromAd and payEbook take the same lock when
        // adding.
        synchronized (server.store()) {
            return (int) server.store().all(col).stream().filter(which).count();
        }
    }

    /** The server's download count of a material's file. */
    private int downloads(int material) {
        synchronized (server.store()) {
            // Takes the first material with this id (get() throws if there is none) and reads its
            // first detail entry's downloadCnt. Material 901 reads 12 before a download and 13
            // after.
            JsonObject m = server.store().all("materials").stream().filter(o -> o.get("id").getAsInt() == material).findFirst().get();
            return m.getAsJsonArray("studyMaterialDetailList").get(0).getAsJsonObject().get("downloadCnt").getAsInt();
        }
    }

    /**
     * The operator puts an ad first on the home screen's pop-up seat (180) for 教师资格证 (it shows once a subject, a
     * student sees ads once a day); the home screen opens, and a tap on its ad opens the screen returned.
     */
    private Activity fromAd(String type, String link, String title) throws Exception {
        JsonObject b = new JsonObject();
        b.addProperty("seatId", 180);
        b.addProperty("subjectCode", "JSZG");
        b.addProperty("imgUrl", "/files/banner.png");
        b.addProperty("linkUrl", link);
        b.addProperty("type", type);
        b.addProperty("title", title);
        b.addProperty("title2", "");
        synchronized (server.store()) {
            server.store().all("banners").add(0, b);
        }
        // Clears zhuanxiangJSZG and 1guanggao, the pair tearDown resets, before the home screen
        // opens. The second fromAd call in one test still shows the pop-up because of this.
        for (String k : new String[]{"zhuanxiangJSZG", "1guanggao"}) com.lordebex.tools.PreferenceUtils.getInstance().clear(k);
        MainActivity main = main();
        // The tap on the ad dialog's image opens the linked screen, which run.next returns.
        AppRun.click(shown(GuangGaoDialog.class).getWindow().getDecorView(), R.id.img);
        return run.next(main, 3000);
    }

    /** The shown dialog of this class, once it shows. */
    private static Dialog shown(Class<? extends Dialog> cls) {
        Dialog[] found = new Dialog[1];
        assertTrue(cls.getSimpleName(), AppRun.waitFor(() -> {
            // A one-element array lets the lambda hand back its find. If several showing dialogs
            // match, the last one in the shadow list wins.
            for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) if (cls.isInstance(d) && d.isShowing()) found[0] = d;
            return found[0] != null;
        }, 6000));
        return found[0];
    }

    /** A logged-out tap opened the login screen; the user backs out of it. */
    private void assertLoginAsked(Activity from) throws Exception {
        // Finishing the login screen returns to the screen passed in without logging in, so the
        // test's later taps act logged out.
        Activity login = run.next(from, 2000);
        assertEquals("PhoneLoginActivity", login.getClass().getSimpleName());
        login.finish();
    }

    /** The screen the app asked for last (not started here: another area's screen). */
    private static Intent nextIntent() {
        Intent[] next = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so successive calls read
        // successive starts.
        assertTrue(AppRun.waitFor(() -> (next[0] = org.robolectric.Shadows.shadowOf(app()).getNextStartedActivity()) != null, 3000));
        return next[0];
    }

    /** Logs the seeded user in on the password login screen. */
    private void login() throws Exception {
        // Types the seeded credentials, taps the agreement view, then taps login. The wait holds
        // until the app is logged in and the stored user has a nickname.
        PassWordLoginActivity p = run.start(PassWordLoginActivity.class, new Intent(app(), PassWordLoginActivity.class));
        ((EditText) p.findViewById(R.id.account)).setText(PHONE);
        ((EditText) p.findViewById(R.id.passwrod)).setText(PASSWORD);
        AppRun.click(root(p), R.id.agreement);
        AppRun.click(root(p), R.id.login);
        assertTrue(AppRun.waitFor(() -> PermissionUtil.isLogin() && StorageUserHelper.getInstance().getUser().getNickName() != null, 6000));
    }

    /** A call the logged-in user makes through another client (a mini program, a purchase); returns the envelope. */
    private JsonObject post(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Pairs are read as key, value. A trailing key with no value is dropped because i + 1 must
        // be in range, so ("dataId", "803") makes one form field.
        for (int i = 0; i + 1 < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        // The token header carries the logged-in user's data value, so a test calls login() before
        // post.
        Request req = new Request.Builder().url(server.url() + path).header(Constant.TOKEN_TAG(), StorageUserHelper.getInstance().getUser().getData())
                .post(form.build()).build();
        // try-with-resources closes the response. The envelope must carry success true, and the
        // message on failure is the whole envelope.
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            JsonObject env = JsonParser.parseString(r.body().string()).getAsJsonObject();
            assertTrue(env.toString(), env.get("success").getAsBoolean());
            return env;
        }
    }
}
