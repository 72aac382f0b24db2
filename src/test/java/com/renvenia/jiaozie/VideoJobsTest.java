/*
 * Robolectric tests of the video areas: course lists opened by in-app links, playing and resuming
 * a lesson, locked lessons, buying and collecting, downloading, offline playback whose watch time
 * is uploaded later, and start-up background work. Screens are reached by passing a neibu link to
 * Jump.jumpBanner through the banner helper, or through a tab entry. Results are read from the
 * screens and from the StubServer's store, with each read made under a lock on the store object.
 * setUp empties the local course, download, log and watch-flow tables, selects WiFi, and reruns
 * MyApplication.onCreate with its queued work before any test starts MainActivity.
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
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.daimajia.swipe.SwipeLayout;
import com.easefun.polyvsdk.PolyvDownloaderManager;
import com.easefun.polyvsdk.video.PolyvVideoUtil;
import com.easefun.polyvsdk.vo.PolyvValidateLocalVideoVO;
import com.fenlato.IjkPlayerUtils;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lordebex.base.BaseTabLayout;
import com.lordebex.tools.PreferenceUtils;
import com.renvenia.jiaozie.activity.LearningPackageActivity;
import com.renvenia.jiaozie.activity.MainActivity;
import com.renvenia.jiaozie.activity.MyDownloadActivity;
import com.renvenia.jiaozie.activity.MyKeChengActivity;
import com.renvenia.jiaozie.activity.MyOfflineCourseActivity;
import com.renvenia.jiaozie.activity.OrderPayActivity;
import com.renvenia.jiaozie.activity.StudyRecordActivity;
import com.renvenia.jiaozie.activity.VideoDetailsActivity;
import com.renvenia.jiaozie.activity.VideoDownLoadActivity;
import com.renvenia.jiaozie.activity.VideoMoreActivity;
import com.renvenia.jiaozie.activity.VideoTagActivity;
import com.renvenia.jiaozie.activity.XueXiBaoMoreActivity;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.fragment.MyOfflineFragment;
import com.renvenia.jiaozie.fragment.VideoCatalogFragment;
import com.renvenia.jiaozie.fragment.VideoStudyFragment;
import com.renvenia.jiaozie.helper.LogRefreshInfoHelper;
import com.renvenia.jiaozie.helper.OfflineCourseInfoHelper;
import com.renvenia.jiaozie.helper.TorlevoDownInfoHelper;
import com.renvenia.jiaozie.helper.VideoFlowWaterInfoHelper;
import com.renvenia.jiaozie.info.BannerInfo;
import com.renvenia.jiaozie.info.LogInfo;
import com.renvenia.jiaozie.info.OfflineCourseInfo;
import com.renvenia.jiaozie.info.TorlevoDownloadInfo;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;
import com.renvenia.jiaozie.service.InitIntentService;
import com.torlevo.TorlevoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.util.List;

import stubserver.StubServer;

/**
 * Video courses and the video watch time, with the background work they rest on:
 * each from the main screen against the replacement server, the PolyV and ijkplayer stand-ins
 * playing and downloading the lessons the server serves.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class VideoJobsTest {
    private StubServer server;
    private final AppRun run = new AppRun();

    @Before
    public void setUp() throws Exception {
        AppRun.returningUser();
        server = StubServer.start(0);
        // A static flag outlives a single test, so it is set to false both here and in tearDown.
        Constant.canNewFlow = false;
        // Four local stores are emptied before each test, so counts asserted later, such as one
        // offline log row, start from zero.
        for (OfflineCourseInfo c : OfflineCourseInfoHelper.getInstance().getAll()) OfflineCourseInfoHelper.getInstance().delete(c.getTcId());
        TorlevoDownInfoHelper.getInstance().deleteAll();
        LogRefreshInfoHelper.getInstance().deleteList(LogRefreshInfoHelper.getInstance().loadAll());
        VideoFlowWaterInfoHelper.getInstance().deleteList(VideoFlowWaterInfoHelper.getInstance().loadAll());
        // WiFi is set before onCreate runs, so the start-up work queued next sees a connected WiFi
        // network.
        network(ConnectivityManager.TYPE_WIFI);
        // the process of a returning user starts: the app initialises its SDKs and its background work
        MyApplication.getInstance().onCreate();
        AppRun.runQueuedWork();
    }

    @After
    public void tearDown() throws Exception {
        // Playback and downloads are stopped before the server goes, so no request of theirs
        // reaches a stopped server.
        IjkPlayerUtils.getInstance().stop(app());
        PolyvDownloaderManager.stopAll();
        Constant.canNewFlow = false;
        // AUTOMATE_DOWNLOAD is passed to the reset; it is the preference the start-up download
        // test switches off and on.
        AppRun.reset(Constant.AUTOMATE_DOWNLOAD);
        server.stop();
    }

    // ---- free, paid and tagged videos, from the links Jump handles ----

    @Test
    public void freePaidAndTaggedVideoListsComeFromTheServer() throws Exception {
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        banner(main, "mianfeikecheng");
        Activity free = run.next(main, 3000);
        assertTrue(String.valueOf(free), free instanceof VideoMoreActivity);
        assertTrue(shows(root(free), "教育知识与能力基础课"));
        // A paid course must be absent from the free list.
        assertNull("a paid course", text(root(free), "综合素质系统精讲"));

        banner(main, "shipinlist");
        Activity all = run.next(main, 3000);
        assertTrue(all instanceof VideoMoreActivity);
        assertTrue(shows(root(all), "综合素质系统精讲"));
        assertNotNull(text(root(all), "学科知识与教学能力（语文）"));
        assertNull("another exam's course", text(root(all), "教师招聘教育综合精讲"));

        // The tag link carries hot and a title after the colon. The page must list the hot courses
        // and leave out 教育知识与能力基础课.
        banner(main, "biaoqianlist:hot&热门课程");
        Activity tag = run.next(main, 3000);
        assertTrue(tag instanceof VideoTagActivity);
        assertTrue(shows(root(tag), "学科知识与教学能力（语文）"));
        assertNotNull(text(root(tag), "综合素质系统精讲"));
        assertNull("not tagged hot", text(root(tag), "教育知识与能力基础课"));
        // a row opens its course
        rowOf(text(root(tag), "学科知识与教学能力（语文）")).performClick();
        // The course opens from the tag screen, so run.next is asked about tag, not main.
        Activity course = run.next(tag, 3000);
        assertTrue(String.valueOf(course), course instanceof VideoDetailsActivity);
        assertTrue(shows(course.findViewById(R.id.name), "学科知识与教学能力（语文）"));
    }

    // ---- watch a course ----

    @Test
    public void aLessonPlaysAtItsSpeedTheNextFollowsAndThePositionResumes() throws Exception {
        logIn();
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        banner(main, "shipin:202");
        VideoDetailsActivity video = (VideoDetailsActivity) run.next(main, 3000);
        View catalog = fragment(video, VideoCatalogFragment.class).getView();
        assertTrue(shows(catalog, "教育的本质"));
        // The catalog shows the chapter with its label and each lesson with its number prefix, as
        // well as the bare lesson name.
        assertNotNull("the chapter under its label", text(catalog, "第一章.教育基础"));
        assertNotNull("a lesson under its number", text(catalog, "1.教育的本质"));
        rowOf(text(catalog, "教育的本质")).performClick();
        TorlevoPlayer player = video.findViewById(R.id.torlevo);
        // The player is checked through the IjkPlayerUtils singleton rather than the TorlevoPlayer
        // view; the wait allows up to 6000 ms.
        assertTrue("plays", AppRun.waitFor(IjkPlayerUtils.getInstance()::isPlaying, 6000));
        // the length of the media the server serves for this lesson (1800 s)
        assertEquals(1800_000, IjkPlayerUtils.getInstance().getPlayer().getDuration());
        // 1.5X: the position moves with the clock at one and a half times its pace
        TextView speed = text(player, "1.0X");
        // Two clicks take the label from 1.0X to 1.5X; the speed in between is not checked.
        speed.performClick();
        speed.performClick();
        assertEquals("1.5X", speed.getText().toString());
        // The clock and the position are read together, so the gain in position can be compared
        // with the time that passed.
        long t0 = SystemClock.uptimeMillis(), p0 = position();
        // The condition is never true, so the call only lets about a second pass.
        AppRun.waitFor(() -> false, 1000);
        // Elapsed time is measured again at the assert. For example, if 1000 ms of uptime passed,
        // the position must have moved 1500 ms, within 2 ms.
        assertEquals((long) ((SystemClock.uptimeMillis() - t0) * 1.5), position() - p0, 2);
        // near the end the lesson completes, and the next one is offered and follows
        player.seekTo(1800_000 - 2000);
        Dialog next = awaitDialog("秒后自动播放下一节", 6000);
        AppRun.click(next.getWindow().getDecorView(), R.id.btn_positive);
        assertTrue(shows(player, "教育的功能"));
        assertTrue(AppRun.waitFor(IjkPlayerUtils.getInstance()::isPlaying, 6000));
        // the study plan names the lesson now watched
        JsonObject plan = only("studyPlans");
        // only requires exactly one studyPlans row. It holds course 202 as dataId and the lesson
        // now playing as currChildId.
        assertEquals(202, plan.get("dataId").getAsInt());
        assertEquals(2032, plan.get("currChildId").getAsInt());
        // paused at 40 s: the watch point reaches the server, and the course reopens at that lesson and point
        player.seekTo(40_000);
        text(player, "暂停").performClick();
        // The watch point is stored in seconds, so the 40,000 ms seek shows up as 40. lastViewLog
        // takes the latest log row for video 20320.
        assertTrue(AppRun.waitFor(() -> lastViewLog(20320) != null && lastViewLog(20320).get("watchPoint").getAsInt() == 40, 5000));
        assertTrue("the watch period too", AppRun.waitFor(() -> watchRecord(20320, 40) != null, 3000));
        // This period was watched online, so it is marked N.
        assertEquals("N", watchRecord(20320, 40).get("offline").getAsString());
        banner(main, "shipin:202");
        VideoDetailsActivity again = (VideoDetailsActivity) run.next(main, 3000);
        // Reopening the same link shows the last lesson watched in last_title.
        assertTrue(shows(again.findViewById(R.id.last_title), "教育的功能"));
        TorlevoPlayer resumed = again.findViewById(R.id.torlevo);
        assertTrue(AppRun.waitFor(resumed::isInPlaybackState, 6000));
        // The reopened course is back at the 40,000 ms point where it was paused.
        assertEquals(40_000, position());
        assertFalse("resumed paused", IjkPlayerUtils.getInstance().isPlaying());
    }


    @Test
    public void aLockedLessonIsRefusedAsTheCodeRefusesIt() throws Exception {
        // logged out: the course offers login instead of play, and a lesson opens the login screen
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        banner(main, "shipin:201");
        VideoDetailsActivity out = (VideoDetailsActivity) run.next(main, 3000);
        assertTrue(shows(out.findViewById(R.id.login), "登录后可观看课程"));
        // Logged out, the play button is hidden and the login prompt replaces it.
        assertEquals(View.GONE, out.findViewById(R.id.play).getVisibility());
        View catalog = fragment(out, VideoCatalogFragment.class).getView();
        assertTrue(shows(catalog, "学生观"));
        // suo is the lock mark on the locked lesson's row.
        assertTrue("locked", rowOf(text(catalog, "学生观")).findViewById(R.id.suo).isShown());
        rowOf(text(catalog, "学生观")).performClick();
        Activity login = run.next(out, 3000);
        // The login screen is matched by a class name containing Login, and null fails the check
        // as well.
        assertTrue(String.valueOf(login), login != null && login.getClass().getSimpleName().contains("Login"));
        assertFalse(out.<TorlevoPlayer>findViewById(R.id.torlevo).isInPlaybackState());

        // logged in, not bought: a locked lesson offers the purchase and does not play; a free one plays
        logIn();
        banner(main, "shipin:201");
        VideoDetailsActivity in = (VideoDetailsActivity) run.next(main, 3000);
        catalog = fragment(in, VideoCatalogFragment.class).getView();
        assertTrue(shows(catalog, "学生观"));
        rowOf(text(catalog, "学生观")).performClick();
        Dialog buy = awaitDialog("未购买该课程，无法观看", 5000);
        assertNotNull(text(buy.getWindow().getDecorView(), "立即购买"));
        assertFalse(in.<TorlevoPlayer>findViewById(R.id.torlevo).isInPlaybackState());
        // The purchase dialog is dismissed first, so the free lesson's click is not behind it.
        buy.dismiss();
        rowOf(text(catalog, "教育观")).performClick();
        assertTrue(AppRun.waitFor(IjkPlayerUtils.getInstance()::isPlaying, 6000));
    }

    // ---- buy, group-buy, collect, share ----

    @Test
    public void buyingLeavesAnUnpaidOrderCollectingIsKeptAndSharingGoesThrough() throws Exception {
        logIn();
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        banner(main, "shipin:203");
        VideoDetailsActivity video = (VideoDetailsActivity) run.next(main, 3000);
        assertTrue(shows(video.findViewById(R.id.buy), "立即购买"));
        AppRun.click(root(video), R.id.buy);
        AppRun.click(awaitDialog("确定购买该课程", 3000).getWindow().getDecorView(), R.id.btn_positive);
        Activity pay = run.next(video, 5000);
        assertTrue(String.valueOf(pay), pay instanceof OrderPayActivity);
        // The pay screen's showTradeNo extra is the key order uses to find the order on the
        // server.
        String tradeNo = pay.getIntent().getStringExtra("showTradeNo");
        JsonObject order = order(tradeNo);
        assertEquals("Paying", order.get("status").getAsString());
        // The unpaid order for 203 holds 15900, against 4900 for the group order of 201 below.
        assertEquals(15900, order.get("realPrice").getAsInt());
        assertTrue(shows(root(pay), "学科知识与教学能力（语文）"));
        // paid (only a test can), the course's locked lessons open
        AppRun.markPaid(server, tradeNo);
        banner(main, "shipin:203");
        VideoDetailsActivity bought = (VideoDetailsActivity) run.next(main, 3000);
        View catalog = fragment(bought, VideoCatalogFragment.class).getView();
        assertTrue(shows(catalog, "写作教学"));
        rowOf(text(catalog, "写作教学")).performClick();
        // Once the order is marked paid, the formerly refused lesson 写作教学 plays.
        assertTrue(AppRun.waitFor(IjkPlayerUtils.getInstance()::isPlaying, 6000));

        // 201 runs a group buy: joining it orders at the group price
        banner(main, "shipin:201");
        VideoDetailsActivity group = (VideoDetailsActivity) run.next(main, 3000);
        // Course 201's page offers youhui_buy, the group-buy entry, in place of the plain buy
        // button.
        assertTrue(shows(group.findViewById(R.id.youhui_buy), "立即报名"));
        AppRun.click(root(group), R.id.youhui_buy);
        AppRun.click(awaitDialog("确定购买该课程", 3000).getWindow().getDecorView(), R.id.btn_positive);
        Activity groupPay = run.next(group, 5000);
        assertTrue(groupPay instanceof OrderPayActivity);
        JsonObject groupOrder = order(groupPay.getIntent().getStringExtra("showTradeNo"));
        assertEquals("Paying", groupOrder.get("status").getAsString());
        assertEquals(4900, groupOrder.get("realPrice").getAsInt());
        // collect and uncollect, kept on the server
        AppRun.click(root(group), R.id.youhui_enshrine);
        // favourites counts Video rows for 201, so 1 after the first click and 0 after the second
        // show the row was added and then removed.
        assertTrue(AppRun.waitFor(() -> favourites(201) == 1, 3000));
        // The collect button's selected state must follow the server.
        assertTrue(group.findViewById(R.id.youhui_enshrine).isSelected());
        AppRun.click(root(group), R.id.youhui_enshrine);
        assertTrue(AppRun.waitFor(() -> favourites(201) == 0, 3000));
        // share to WeChat through the share service
        AppRun.click(root(group), R.id.tool_end);
        // tool_end opens the share panel, which is taken as the latest PopupWindow the application
        // shows.
        PopupWindow panel = shadowOf(app()).getLatestPopupWindow();
        assertTrue("share panel", panel != null && panel.isShowing());
        View share = panel.getContentView();
        // The toast count is taken before the wx click. The wait needs a newer toast whose text is
        // 分享成功, so an older toast cannot pass it.
        int toasts = ShadowToast.shownToastCount();
        share.findViewById(R.id.wx).performClick();
        assertTrue(AppRun.waitFor(() -> ShadowToast.shownToastCount() > toasts && "分享成功".equals(ShadowToast.getTextOfLatestToast()), 5000));
    }


    // ---- download the lessons of a course the user may download ----

    @Test
    public void theLessonsOfABoughtCourseDownloadIntoTheAppsFolder() throws Exception {
        logIn();
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        banner(main, "shipin:203");
        VideoDetailsActivity video = (VideoDetailsActivity) run.next(main, 3000);
        // Course 203 is not bought yet, so the download is refused first.
        assertTrue(shows(video.findViewById(R.id.buy), "立即购买"));
        AppRun.click(root(video), R.id.download);
        assertNotNull("not bought: refused", awaitDialog("未购买该课程，无法下载", 5000));
        // The refusal dialog is dismissed so the download helper's later clicks are not behind it.
        AppRun.dialog().dismiss();

        // This buy marks the order paid at once, which the download below needs.
        buy(203);
        Activity downloads = download(main, 203);
        // both lessons are whole copies of what the server serves, found by the SDK and listed offline
        for (String vid : new String[]{"stub-vid-20410", "stub-vid-20420"}) {
            PolyvValidateLocalVideoVO copy = PolyvVideoUtil.validateLocalVideo(vid).getFirstLocalVideo();
            assertTrue(vid, copy.hasLocalVideo());
            // Each file must begin with a header naming its vid and a 2,700,000 ms duration, the
            // same length the offline test expects from the player.
            assertTrue(new String(Files.readAllBytes(copy.getFile().toPath()), "UTF-8").startsWith("STUB-MEDIA vid=" + vid + " duration-ms=2700000"));
        }
        ((BaseTabLayout) downloads.findViewById(R.id.tablayout)).getTabAt(0).select();
        View offline = fragment((FragmentActivity) downloads, MyOfflineFragment.class).getView();
        assertTrue(shows(offline, "写作教学"));
        assertNotNull(text(rowOf(text(offline, "写作教学")), "已下载"));
        // The offline list shows the lesson under its numbered title, as the catalog does.
        assertNotNull("the lesson under its number", text(offline, "1.写作教学"));
    }

    // ---- offline lessons and the watch time kept offline ----

    @Test
    public void aDownloadedLessonPlaysOfflineItsWatchTimeFollowsWhenTheNetworkReturnsAndItIsDeleted() throws Exception {
        logIn();
        buy(203);
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        download(main, 203);
        // A negative type makes the network helper clear the active network, so the app sees no
        // connection.
        network(-1);
        // The single-argument tab overload is used here; index 4 is the 我的 page with its
        // mine_offline entry.
        tab(main, 4).findViewById(R.id.mine_offline).performClick();
        Activity courses = run.next(main, 3000);
        assertTrue(String.valueOf(courses), courses instanceof MyOfflineCourseActivity);
        // The course row must count both downloaded lessons.
        assertTrue(shows(root(courses), "学科知识与教学能力（语文）（已下载2个视频）"));
        ((SwipeLayout) rowOf(text(root(courses), "已下载2个视频")).findViewById(R.id.swipeLayout)).getSurfaceView().performClick();
        Activity downloads = run.next(courses, 3000);
        View offline = fragment((FragmentActivity) downloads, MyOfflineFragment.class).getView();
        assertTrue(shows(offline, "写作教学"));
        ((SwipeLayout) rowOf(text(offline, "写作教学")).findViewById(R.id.swipeLayout)).getSurfaceView().performClick();
        VideoDetailsActivity video = (VideoDetailsActivity) run.next(downloads, 3000);
        TorlevoPlayer player = video.findViewById(R.id.torlevo);
        assertTrue("plays with no network", AppRun.waitFor(IjkPlayerUtils.getInstance()::isPlaying, 6000));
        // isLocalPlay must be true, so playback comes from the downloaded copy.
        assertTrue(player.isLocalPlay());
        assertEquals(2700_000, IjkPlayerUtils.getInstance().getPlayer().getDuration());
        player.seekTo(65_000);
        AppRun.waitFor(() -> false, 1000);
        text(player, "暂停").performClick();
        // kept on the device while offline
        assertEquals(1, LogRefreshInfoHelper.getInstance().loadAll().size());
        // A 65,000 ms seek plus about 1 s of play gives 66 s as the kept watch point.
        assertEquals(66, LogRefreshInfoHelper.getInstance().loadAll().get(0).getWatchPoint());
        assertEquals(1, VideoFlowWaterInfoHelper.getInstance().loadAll().size());

        // the network returns on WiFi: the kept records are uploaded, and the device's copies go
        network(ConnectivityManager.TYPE_WIFI);
        // A validated WiFi network is passed to every registered NetworkCallback by the test
        // itself, in addition to the active network info set just above.
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        for (ConnectivityManager.NetworkCallback c : shadowOf(app().getSystemService(ConnectivityManager.class)).getNetworkCallbacks()) {
            c.onCapabilitiesChanged(ShadowNetwork.newInstance(1), wifi);
        }
        // Queued work runs before the wait, and the wait then needs both local tables to be empty.
        AppRun.runQueuedWork();
        assertTrue(AppRun.waitFor(() -> LogRefreshInfoHelper.getInstance().loadAll().isEmpty() && VideoFlowWaterInfoHelper.getInstance().loadAll().isEmpty(), 5000));
        JsonObject log = lastViewLog(20420);
        // The uploaded view log is marked Y as offline and keeps the watch point of 66 s.
        assertEquals("Y", log.get("offline").getAsString());
        assertEquals(66, log.get("watchPoint").getAsInt());
        // Exactly one watch record must reach the server, marked offline with the same point.
        JsonObject watched = only("watchRecords");
        assertEquals("Y", watched.get("offline").getAsString());
        assertEquals(66, watched.get("watchPoint").getAsInt());

        // deleted from the course's downloads: the copy goes, the lesson is no longer offline
        video.finish();
        View row = rowOf(text(offline, "写作教学"));
        row.findViewById(R.id.swipeBtn).performClick();
        AppRun.settle();
        // Only the deleted lesson, 20420, loses its copy and its download row. The other lesson,
        // 20410, keeps its copy.
        assertFalse(PolyvVideoUtil.validateLocalVideo("stub-vid-20420").getFirstLocalVideo().hasLocalVideo());
        assertNull(TorlevoDownInfoHelper.getInstance().query(20420));
        assertTrue(PolyvVideoUtil.validateLocalVideo("stub-vid-20410").getFirstLocalVideo().hasLocalVideo());
    }


    // ---- my courses and study record ----

    @Test
    public void myCoursesAndTheStudyRecordShowTheBoughtCoursesWithProgress() throws Exception {
        logIn();
        buy(201);
        // the player's log of lesson 1.2 of 201, watched to 30 s
        MainPresenter p = new MainPresenter(NO_VIEW);
        // The log is written for lesson 20120 of course 201 and refreshed by its id. The wait
        // confirms that a watch point of 30 reached the server before the screens open.
        LogInfo log = await(cb -> p.logVideo(201, 20120, cb));
        p.logRefresh(log.getId(), 30, 30);
        assertTrue(AppRun.waitFor(() -> lastViewLog(20120).get("watchPoint").getAsInt() == 30, 3000));
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        tab(main, 4).findViewById(R.id.mine_kecheng).performClick();
        Activity mine = run.next(main, 3000);
        assertTrue(String.valueOf(mine), mine instanceof MyKeChengActivity);
        ((BaseTabLayout) mine.findViewById(R.id.tablayout)).getTabAt(1).select();
        assertTrue(shows(root(mine), "综合素质系统精讲"));
        assertNull("not bought", text(root(mine), "学科知识与教学能力（语文）"));
        assertNull("free, not bought", text(root(mine), "教育知识与能力基础课"));

        tab(main, 4).findViewById(R.id.mine_record).performClick();
        Activity record = run.next(main, 3000);
        assertTrue(String.valueOf(record), record instanceof StudyRecordActivity);
        // No tab is selected here; fragment waits until a VideoStudyFragment view is shown.
        View videos = fragment((FragmentActivity) record, VideoStudyFragment.class).getView();
        assertTrue(shows(videos, "综合素质系统精讲"));
        // The row names 学生观 as the lesson the user watched up to, the lesson of the log written
        // above.
        assertNotNull(text(rowOf(text(videos, "综合素质系统精讲")), "观看至：学生观"));
    }

    // ---- learning packages ----

    @Test
    public void aLearningPackageIsChosenAndOrderedUnpaid() throws Exception {
        logIn();
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        banner(main, "xuexibaolist");
        Activity list = run.next(main, 3000);
        assertTrue(String.valueOf(list), list instanceof XueXiBaoMoreActivity);
        assertTrue(shows(root(list), "中学教资全程学习包"));
        assertNotNull(text(root(list), "小学教资学习包"));
        rowOf(text(root(list), "中学教资全程学习包")).performClick();
        Activity pkg = run.next(list, 3000);
        assertTrue(String.valueOf(pkg), pkg instanceof LearningPackageActivity);
        assertTrue(shows(pkg.findViewById(R.id.title), "中学教资全程学习包"));
        // the other package of the subject, chosen from the list on the page
        View others = pkg.findViewById(R.id.others);
        assertTrue(shows(others, "小学教资学习包"));
        rowOf(text(others, "小学教资学习包")).performClick();
        // Choosing the other package replaces the title in the same activity; no new screen opens.
        assertTrue(shows(pkg.findViewById(R.id.title), "小学教资学习包"));
        AppRun.click(root(pkg), R.id.buy);
        // The buy button leads straight to the pay screen, without a confirm dialog here.
        Activity pay = run.next(pkg, 5000);
        assertTrue(String.valueOf(pay), pay instanceof OrderPayActivity);
        JsonObject order = order(pay.getIntent().getStringExtra("showTradeNo"));
        assertEquals("Paying", order.get("status").getAsString());
        assertEquals(39900, order.get("realPrice").getAsInt());
        // The unpaid order must carry tcId 302 as its first item.
        assertEquals(302, order.getAsJsonArray("items").get(0).getAsJsonObject().get("tcId").getAsInt());
    }

    // ---- background work ----

    @Test
    public void atStartUpALostDownloadIsFetchedAgainOnlyOnWifiWithAutoDownloadOn() throws Exception {
        logIn();
        buy(203);
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        download(main, 203);
        // the copy of a lesson is lost; the app starts again, on mobile data
        assertTrue(PolyvVideoUtil.validateLocalVideo("stub-vid-20410").getFirstLocalVideo().getFile().delete());
        network(ConnectivityManager.TYPE_MOBILE);
        InitIntentService.startInit(app());
        AppRun.runQueuedWork();
        // On mobile data the start-up work resets the lesson's progress to 0 without fetching it
        // again.
        assertEquals("no longer counted as downloaded", 0, TorlevoDownInfoHelper.getInstance().query(20410).getProgress());
        assertFalse(PolyvVideoUtil.validateLocalVideo("stub-vid-20410").getFirstLocalVideo().hasLocalVideo());
        // on WiFi, with automatic download switched off in the settings
        network(ConnectivityManager.TYPE_WIFI);
        // Automatic download is switched off while the network is WiFi, so neither condition alone
        // is enough.
        PreferenceUtils.getInstance().put(Constant.AUTOMATE_DOWNLOAD, false);
        InitIntentService.startInit(app());
        AppRun.runQueuedWork();
        assertFalse(PolyvVideoUtil.validateLocalVideo("stub-vid-20410").getFirstLocalVideo().hasLocalVideo());
        // on WiFi with it on, the lesson downloads again
        PreferenceUtils.getInstance().put(Constant.AUTOMATE_DOWNLOAD, true);
        InitIntentService.startInit(app());
        AppRun.runQueuedWork();
        // Only WiFi together with automatic download on brings the progress back to 100, within
        // 5000 ms.
        assertTrue(AppRun.waitFor(() -> TorlevoDownInfoHelper.getInstance().query(20410).getProgress() == 100, 5000));
        assertTrue(PolyvVideoUtil.validateLocalVideo("stub-vid-20410").getFirstLocalVideo().hasLocalVideo());
    }

    @Test
    public void aStreamingLessonPausesWhenTheNetworkGoesAndWarnsOnMobileData() throws Exception {
        logIn();
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        banner(main, "shipin:202");
        VideoDetailsActivity video = (VideoDetailsActivity) run.next(main, 3000);
        View catalog = fragment(video, VideoCatalogFragment.class).getView();
        assertTrue(shows(catalog, "教育的本质"));
        rowOf(text(catalog, "教育的本质")).performClick();
        assertTrue(AppRun.waitFor(IjkPlayerUtils.getInstance()::isPlaying, 6000));
        // the network is lost: the connectivity broadcast pauses the lesson and says so
        network(-1);
        // The test sends the connectivity broadcast itself after clearing the network.
        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        awaitDialog("暂无网络", 3000);
        assertFalse(IjkPlayerUtils.getInstance().isPlaying());
        // it returns on mobile data: a warning, and playing on over mobile data when the user agrees
        network(ConnectivityManager.TYPE_MOBILE);
        // Mobile data returns through the registered callbacks with a validated cellular network.
        // The warning must appear while the lesson is still paused.
        NetworkCapabilities cellular = ShadowNetworkCapabilities.newInstance();
        shadowOf(cellular).addTransportType(NetworkCapabilities.TRANSPORT_CELLULAR);
        shadowOf(cellular).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        for (ConnectivityManager.NetworkCallback c : shadowOf(app().getSystemService(ConnectivityManager.class)).getNetworkCallbacks()) {
            c.onCapabilitiesChanged(ShadowNetwork.newInstance(2), cellular);
        }
        Dialog warn = awaitDialog("正在使用非WIFI网络播放", 3000);
        assertFalse(IjkPlayerUtils.getInstance().isPlaying());
        AppRun.click(warn.getWindow().getDecorView(), R.id.btn_positive);
        // Agreeing to the warning resumes playback.
        assertTrue(AppRun.waitFor(IjkPlayerUtils.getInstance()::isPlaying, 3000));
    }

    // ---- helpers ----

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Reads the shared player's current position in milliseconds.
     */
    private static long position() {
        return IjkPlayerUtils.getInstance().getPlayer().getCurrentPosition();
    }

    /**
     * Waits up to 3000 ms for an attached fragment of the class whose view exists and is shown. A
     * page created but not shown is therefore skipped, unlike the ScreenAreasTest helper.
     */
    private static <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls) {
        AppRun.waitFor(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f) && f.getView() != null && f.getView().isShown()) return true;
            return false;
        }, 3000);
        // The search is repeated because the wait's result is ignored. If it timed out, no match
        // is found and the AssertionError is thrown.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f) && f.getView() != null && f.getView().isShown()) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName() + " attached");
    }

    /** A showing dialog whose message contains s. */
    private static Dialog awaitDialog(String s, long millis) {
        // The text must be found in the dialog's decor view, and the dialog must be showing,
        // within millis.
        assertTrue("no dialog " + s, AppRun.waitFor(() -> {
            Dialog d = AppRun.dialog();
            return d != null && d.isShowing() && text(d.getWindow().getDecorView(), s) != null;
        }, millis));
        // AppRun.dialog() is read again, so the dialog returned is the one current when the wait
        // ended.
        return AppRun.dialog();
    }

    /** Follows an in-app link ("neibu") as a banner of the server's carries it. */
    private static void banner(Activity from, String link) {
        // link is placed into the JSON text unescaped, so it must not contain a double quote or a
        // backslash.
        BannerInfo b = new Gson().fromJson("{\"type\":\"neibu\",\"title\":\"\",\"linkUrl\":\"" + link + "\"}", BannerInfo.class);
        // Each call passes a new presenter and empty strings for the last two arguments.
        Jump.jumpBanner(from, new MainPresenter(NO_VIEW), b, "", "");
        AppRun.settle();
    }

    private static void network(int type) {
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        // Negative means no active network. Otherwise a connected NetworkInfo of the given type is
        // set, with subtype 0 and available true.
        shadowOf(cm).setActiveNetworkInfo(type < 0 ? null
                : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, type, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** The one row of this user data collection on the server. */
    private JsonObject only(String col) {
        // Every store read in these helpers locks the store object, so a read does not interleave
        // with writes that lock the same object.
        synchronized (server.store()) {
            List<JsonObject> l = server.store().all(col);
            // The message lists the collection, so a count other than 1 shows what was there.
            assertEquals(col + " " + l, 1, l.size());
            return l.get(0);
        }
    }

    private JsonObject order(String showTradeNo) {
        synchronized (server.store()) {
            // Returns a deep copy of the first order with a matching showTradeNo.
            for (JsonObject o : server.store().all("orders")) if (showTradeNo.equals(o.get("showTradeNo").getAsString())) return o.deepCopy();
        }
        throw new AssertionError("no order " + showTradeNo);
    }

    private int favourites(int tcId) {
        int n = 0;
        synchronized (server.store()) {
            // Only rows with dataType Video and this dataId are counted.
            for (JsonObject f : server.store().all("favourites")) if (f.get("dataId").getAsInt() == tcId && "Video".equals(f.get("dataType").getAsString())) n++;
        }
        return n;
    }

    private JsonObject watchRecord(int videoId, int watchPoint) {
        synchronized (server.store()) {
            for (JsonObject w : server.store().all("watchRecords")) {
                if (w.get("videoId").getAsInt() == videoId && w.get("watchPoint").getAsInt() == watchPoint) return w;
            }
        }
        // null means no match yet, so the waits that call this keep polling.
        return null;
    }

    private JsonObject lastViewLog(int videoId) {
        JsonObject last = null;
        synchronized (server.store()) {
            // The last matching row in the store's order wins, which makes this the latest log for
            // the video; null means none.
            for (JsonObject l : server.store().all("viewLogs")) if (l.get("videoId").getAsInt() == videoId) last = l;
        }
        return last;
    }

    /** Orders a video course as its buy button does; only the test marks it paid. */
    private void buy(int tcId) {
        MainPresenter p = new MainPresenter(NO_VIEW);
        // Unlike the ScreenAreasTest helper, this one always marks the order paid.
        AppRun.markPaid(server, await(cb -> p.buyVideo(tcId, cb)));
    }

    /**
     * Downloads every lesson of a course the user may download, as its page offers: 下载, choose all,
     * download; the system runs the download work. Returns the course's downloads screen.
     */
    private Activity download(MainActivity main, int tcId) throws Exception {
        banner(main, "shipin:" + tcId);
        VideoDetailsActivity video = (VideoDetailsActivity) run.next(main, 3000);
        // The page is awaited until biji shows, for up to 5000 ms, before download is clicked.
        assertTrue(AppRun.waitFor(() -> video.findViewById(R.id.biji).isShown(), 5000));
        AppRun.click(root(video), R.id.download);
        Activity choose = run.next(video, 5000);
        assertTrue(String.valueOf(choose), choose instanceof VideoDownLoadActivity);
        // 阅读教学 must be among the choices before all is selected.
        assertTrue(shows(root(choose), "阅读教学"));
        AppRun.click(root(choose), R.id.all);
        AppRun.click(root(choose), R.id.download);
        Activity downloads = run.next(choose, 5000);
        assertTrue(String.valueOf(downloads), downloads instanceof MyDownloadActivity);
        // The queued download work is run here, after the downloads screen opens.
        AppRun.runQueuedWork();
        // The course counts as done once it has at least one row and every row's progress is 100
        // or more. Rows at 100 and 40 keep it waiting; an empty list keeps it waiting too.
        assertTrue("downloaded", AppRun.waitFor(() -> {
            List<TorlevoDownloadInfo> l = TorlevoDownInfoHelper.getInstance().loadAll(tcId);
            for (TorlevoDownloadInfo i : l) if (i.getProgress() < 100) return false;
            return l.size() > 0;
        }, 10000));
        return downloads;
    }
}
