/*
 * End-to-end Robolectric tests of the live-course screens against a StubServer whose store the
 * tests read back. They cover the course tab lists, a course's classes, group-buy offer and
 * purchase, a combo's catalog, open-class booking, the live room with chat, Q&A and vote, replay
 * playback, upload of watch logs kept offline, rating, and a teacher's profile. setUp calls
 * AppRun.returningUser, starts the server, turns the network on and grants storage permission, and
 * tearDown stops the server. The live screen is entered through watch, which builds it from the
 * intent the app started, and each watch must be followed by leave.
 */
package com.renvenia.jiaozie;

import static com.renvenia.jiaozie.AppRun.tab;
import static com.renvenia.jiaozie.AppRun.await;
import static com.renvenia.jiaozie.AppRun.logIn;
import static com.renvenia.jiaozie.AppRun.root;
import static com.renvenia.jiaozie.AppRun.text;
import static com.renvenia.jiaozie.AppRun.shows;
import static com.renvenia.jiaozie.AppRun.NO_VIEW;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.lordebex.base.BaseTabLayout;
import com.renvenia.gensee.GenseeLiveActivity;
import com.renvenia.jiaozie.activity.LiveActivity;
import com.renvenia.jiaozie.activity.LiveCombDetailsActivity;
import com.renvenia.jiaozie.activity.LiveDetailsActivity;
import com.renvenia.jiaozie.activity.LiveMoreActivity;
import com.renvenia.jiaozie.activity.LiveOpenDetailsActivity;
import com.renvenia.jiaozie.activity.MainActivity;
import com.renvenia.jiaozie.activity.OrderPayActivity;
import com.renvenia.jiaozie.activity.PaperPracticeActivity;
import com.renvenia.jiaozie.activity.TeacherDetailsActivity;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.dialog.TitleDialog;
import com.renvenia.jiaozie.fragment.LiveCatalogFragment;
import com.renvenia.jiaozie.fragment.LiveCombCatalogFragment;
import com.renvenia.jiaozie.fragment.LiveFragment;
import com.renvenia.jiaozie.fragment.LiveIntroduceFragment;
import com.renvenia.jiaozie.fragment.LivePracticeFragment;
import com.renvenia.jiaozie.helper.LiveFlowWaterInfoHelper;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.info.BannerInfo;
import com.renvenia.jiaozie.info.LiveFlowWaterInfo;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;
import com.renvenia.jiaozie.service.InitIntentService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Live jobs, each from the screen a user starts on against the replacement server,
 * the live lesson and its replay through the live SDK stand-in reaching that server.
 */
@RunWith(RobolectricTestRunner.class)
public class LiveJobsTest {
    /**
     * Stopped after every test. Its store holds what the app has written, such as orders,
     * favourites, members and watch records, and the tests read these back.
     */
    private StubServer server;
    /**
     * Shared by the tests and helpers. watch adds the live screen it builds to run.opened.
     */
    private final AppRun run = new AppRun();

    @Before
    public void setUp() throws Exception {
        AppRun.returningUser();
        server = StubServer.start(0);
        // network(true) gives the connectivity shadow a connected Wi-Fi network. The offline test
        // switches it off and on again.
        network(true);
        // Granted up front. watch still confirms the storage dialog if the app shows it anyway.
        shadowOf(app()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    @After
    public void tearDown() {
        AppRun.reset("isWrite");
        server.stop();
    }

    // ---- recent lives, public and VIP replays ----

    @Test
    public void recentLivesAndReplaysFromTheCourseTab() throws Exception {
        // Logged out, the course tab still lists lives and replays.
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        View page = tab(main, 2, LiveFragment.class);
        View lives = page.findViewById(R.id.live_recycle);
        // the lesson on today is in class; the open class is there to book
        assertEquals("上课中", stateOf(row(lives, "教育知识与能力直播班")));
        assertEquals("立即预约", stateOf(row(lives, "教育知识与能力公开课")));
        // free replays: the open class's finished lessons; VIP: the live courses' finished lessons
        View replays = page.findViewById(R.id.backplay_recycle);
        assertEquals("查看回放", stateOf(row(replays, "教育知识与能力公开课")));
        // The replay list opens on free replays. The VIP lesson is absent until vip is clicked,
        // after which the open class's replay is gone.
        assertNull(text(replays, "第1讲 教育观"));
        AppRun.click(page, R.id.vip);
        assertEquals("进班学习", stateOf(row(replays, "第1讲 教育观")));
        assertNotNull(text(replays, "第1讲 教育的本质"));
        assertNull(text(replays, "教育知识与能力公开课"));

        // the "zhibolist" link: every live course of the exam, the combo among them
        Jump.jumpBanner(main, new MainPresenter(NO_VIEW), banner("neibu", "zhibolist"), null, null);
        Activity more = run.next(main, 3000);
        assertTrue(String.valueOf(more), more instanceof LiveMoreActivity);
        assertNotNull(row(root(more), "笔试两科直播套餐"));
        assertNotNull(text(root(more), "综合素质直播精讲班"));
        assertNull("another exam's live course", text(root(more), "教师招聘笔试直播班"));
        // the "jinqizhibo" link: the recent lives on a screen of their own
        Jump.jumpBanner(main, new MainPresenter(NO_VIEW), banner("neibu", "jinqizhibo"), null, null);
        Activity recent = run.next(main, 3000);
        assertTrue(String.valueOf(recent), recent instanceof LiveActivity);
        assertEquals("上课中", stateOf(row(recent.findViewById(R.id.live_recycle), "教育知识与能力直播班")));
    }

    // ---- a live course: classes, group-buy, set meals, buy, collect, share ----

    @Test
    public void liveCourseClassesGroupBuyCollectAndBuy() throws Exception {
        logIn();
        // the basic class's group-buy ends in 3 h 25 min
        long end = System.currentTimeMillis() + (3 * 3600 + 25 * 60) * 1000L;
        // The offer's end time is written into the server store before the screen loads. 3 h 25
        // min is 12300 s, so the hours field should read 03.
        for (JsonObject t : server.store().all("tuangou")) if (t.get("id").getAsInt() == 602) t.addProperty("endTime", end);
        LiveDetailsActivity detail = openFromCourseTab("综合素质直播精讲班", LiveDetailsActivity.class);
        TextView discount = detail.findViewById(R.id.discount);
        // the dearer class is picked first
        assertTrue(AppRun.waitFor(() -> discount.getText().toString().equals("￥ 799.00"), 6000));
        // the basic class has a group-buy offer, counting down
        text(detail.findViewById(R.id.class_recycler), "基础班").performClick();
        // Choosing the basic class brings up its offer bar with price, sign-up count and
        // countdown.
        assertTrue(AppRun.waitFor(() -> detail.findViewById(R.id.youhui_buy_ll).isShown(), 6000));
        assertEquals("199.00", ((TextView) detail.findViewById(R.id.youhui_price)).getText().toString());
        assertEquals("3人已报名", ((TextView) detail.findViewById(R.id.youhui_num)).getText().toString());
        TextView hours = detail.findViewById(R.id.youhui_hours), minutes = detail.findViewById(R.id.youhui_min), seconds = detail.findViewById(R.id.youhui_second);
        assertTrue(AppRun.waitFor(() -> hours.getText().toString().equals("03"), 3000));
        // Rebuilds the remaining seconds from the shown fields, with hours fixed at 3. Three
        // seconds of slack cover the time since end was computed and the gap between UI updates.
        long shown = (3 * 60 + Long.parseLong(minutes.getText().toString())) * 60 + Long.parseLong(seconds.getText().toString());
        assertEquals((end - System.currentTimeMillis()) / 1000, shown, 3);
        String first = seconds.getText().toString();
        // The first reading is captured, then the test waits for it to change, which shows the
        // countdown is running.
        assertTrue("counting down", AppRun.waitFor(() -> !seconds.getText().toString().equals(first), 3000));

        // collect, kept on the server, and uncollect
        AppRun.click(root(detail), R.id.youhui_enshrine);
        assertTrue(AppRun.waitFor(() -> favourite(101) && detail.findViewById(R.id.enshrine).isSelected(), 5000));
        AppRun.click(root(detail), R.id.youhui_enshrine);
        assertTrue(AppRun.waitFor(() -> !favourite(101) && !detail.findViewById(R.id.enshrine).isSelected(), 5000));

        // the agreement class: its packages, the two-subject combo bought as a whole
        text(detail.findViewById(R.id.class_recycler), "协议班").performClick();
        // The agreement class has no offer bar, so the plain buy button is awaited before the
        // click.
        assertTrue(AppRun.waitFor(() -> discount.getText().toString().equals("￥ 799.00") && detail.findViewById(R.id.buy).isShown(), 5000));
        AppRun.click(root(detail), R.id.buy);
        // window finds the set-meal popup by id among all windows, topmost first.
        View meals = window(R.id.whole);
        row(meals.findViewById(R.id.whole), "笔试两科直播套餐").performClick();
        assertEquals("￥399.00", ((TextView) meals.findViewById(R.id.price)).getText().toString());
        AppRun.click(meals, R.id.buy);
        confirm("确定购买该课程");
        Activity pay = run.next(detail, 5000);
        assertTrue(String.valueOf(pay), pay instanceof OrderPayActivity);
        assertTrue(shows(root(pay), "笔试两科直播套餐"));
        // The store now holds one order, still awaiting payment. realPrice is in hundredths, so
        // 39900 is the ¥399.00 shown.
        JsonObject order = server.store().all("orders").get(0);
        assertEquals("Paying", order.get("status").getAsString());
        assertEquals(39900, order.get("realPrice").getAsInt());

        // sharing the course goes through the share service
        AppRun.click(root(detail), R.id.tool_end);
        // Set before the share click, as before every toast these tests expect.
        AppRun.allowToast();
        AppRun.click(window(R.id.wx), R.id.wx);
        assertTrue(toasted("分享成功"));
    }

    // ---- a live combo: its catalog with each lesson's state, a replay, its practice papers ----

    @Test
    public void liveComboCatalogReplayAndPractice() throws Exception {
        logIn();
        // Buys set meal 5001 through the presenter directly and marks the trade paid, so the combo
        // page opens as bought.
        String trade = await(cb -> new MainPresenter(NO_VIEW).buyLiveSetMeal("Y", "", 5001, cb));
        AppRun.markPaid(server, trade);
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        Jump.jumpBanner(main, new MainPresenter(NO_VIEW), banner("neibu", "zhibolist"), null, null);
        Activity more = run.next(main, 3000);
        row(root(more), "笔试两科直播套餐").performClick();
        Activity combo = run.next(more, 3000);
        assertTrue(String.valueOf(combo), combo instanceof LiveCombDetailsActivity);
        assertTrue(shows(combo.findViewById(R.id.title), "笔试两科直播套餐"));
        assertTrue("bought: no buy button", AppRun.waitFor(() -> !combo.findViewById(R.id.buy).isShown(), 5000));

        View catalog = fragment((FragmentActivity) combo, LiveCombCatalogFragment.class).getView();
        assertNotNull(row(catalog, "综合素质直播精讲班"));
        assertNotNull(text(catalog, "教育知识与能力直播班"));
        // each course's lessons unfold under it
        row(catalog, "综合素质直播精讲班").performClick();
        // Clicking each course row unfolds its lessons. lesson then climbs from a lesson's name to
        // the row that holds its state icon.
        row(catalog, "教育知识与能力直播班").performClick();
        // Each lesson state maps to its own drawable, compared by resource id.
        assertEquals(R.drawable.live_catalog_state_1, stateIcon(lesson(catalog, "专题课 教学原则")));
        assertEquals(R.drawable.live_catalog_state_2, stateIcon(lesson(catalog, "第2讲 学生观")));
        View finished = lesson(catalog, "第1讲 教育观");
        assertEquals(R.drawable.live_catalog_state_4, stateIcon(finished));
        // a finished lesson opens its only replay
        finished.findViewById(R.id.content).performClick();
        // watch waits for the app to start the live activity and builds it. leave must follow, so
        // the screen is finished and destroyed before the next step.
        ActivityController<GenseeLiveActivity> replay = watch(combo);
        assertTrue(shows(root(replay.get()), "第1讲 教育观 回放"));
        leave(replay);

        // the practice papers of the subject open through TopicTool
        ((BaseTabLayout) combo.findViewById(R.id.tablayout)).getTabAt(2).select();
        // Tab 2 of the combo page is its practice list.
        View practice = fragment((FragmentActivity) combo, LivePracticeFragment.class).getView();
        row(practice, "2024年下半年中学《综合素质》真题").findViewById(R.id.doQ).performClick();
        // Starting a paper first asks for a question mode in a TitleDialog. confirm taps its
        // positive button.
        confirm("请选择题目模式");
        Activity paper = run.next(combo, 5000);
        assertTrue(String.valueOf(paper), paper instanceof PaperPracticeActivity);
        assertTrue(shows(root(paper), "“教育要面向全体学生”体现的是哪种教育观？"));
    }

    // ---- an open class: booked per user, its replays ----

    @Test
    public void openClassBookingIsKeptPerUser() throws Exception {
        // The booking needs a logged-in user, because it is stored per user.
        logIn();
        LiveOpenDetailsActivity open = openFromCourseTab("教育知识与能力公开课", LiveOpenDetailsActivity.class);
        TextView state = stateButton(open);
        assertTrue(AppRun.waitFor(() -> state.getText().toString().equals("立即预约"), 5000));
        AppRun.allowToast();
        state.performClick();
        AppRun.settle();
        assertTrue(toasted("预约成功"));
        // The booked label must be followed by two spaces and an hh:mm:ss countdown to the next
        // lesson.
        assertTrue(state.getText().toString(), AppRun.waitFor(() -> state.getText().toString().matches("已预约  距开课 \\d\\d:\\d\\d:\\d\\d"), 5000));
        assertEquals(1, server.store().all("appointments").size());
        // booked against the coming lesson, not the one that ended yesterday
        assertEquals(1202, server.store().all("appointments").get(0).get("planId").getAsInt());

        // its catalog: a finished lesson opens its replay
        ((BaseTabLayout) open.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Tab 1 is the open class's catalog.
        View catalog = fragment((FragmentActivity) open, LiveCatalogFragment.class).getView();
        row(catalog, "公开课：教育学考点串讲").findViewById(R.id.content).performClick();
        ActivityController<GenseeLiveActivity> replay = watch(open);
        assertTrue(shows(root(replay.get()), "公开课：教育学考点串讲 回放"));
        leave(replay);

        // the booking is this user's: logged out, the class is to book again
        StorageUserHelper.getInstance().logOff();
        // Logged off, the same class 102 is opened directly with a tcId extra. It is bookable
        // again, because the booking belongs to the user who made it.
        LiveOpenDetailsActivity again = run.start(LiveOpenDetailsActivity.class, new Intent(app(), LiveOpenDetailsActivity.class).putExtra("tcId", 102));
        TextView state2 = stateButton(again);
        assertTrue(AppRun.waitFor(() -> state2.getText().toString().equals("立即预约"), 5000));
    }

    // ---- live and online: joining, document and video, chat, Q&A, vote, leaving ----

    @Test
    public void liveLessonChatQaVoteThenLeave() throws Exception {
        // liveLesson logs in and buys the class when needed, then enters the room. Joining adds
        // one liveMembers entry on the server.
        ActivityController<GenseeLiveActivity> c = liveLesson();
        GenseeLiveActivity live = c.get();
        assertTrue(toasted("加入成功"));
        View top = live.findViewById(R.id.top_framelayout);
        assertTrue(shows(top, "专题课 教学原则 讲义"));
        assertTrue(shows(top, "教育知识与能力直播班"));
        assertEquals(1, server.store().all("liveMembers").size());

        // chat: the room's messages; a message sent comes back from the room; a blank one is not sent
        View chat = live.findViewById(R.id.impchatview);
        // The room's existing message appears in the chat panel.
        assertTrue(shows(chat, "李老师：欢迎来到专题课，今天讲教学原则。"));
        say(chat, "   ");
        AppRun.settle();
        // A blank message is dropped: room L1403 still holds only the one message it already had.
        assertEquals(1, server.store().all("liveChats").stream().filter(m -> m.get("number").getAsString().equals("L1403")).count());
        say(chat, "老师好，听得很清楚");
        assertTrue(shows(chat, "测试学员：老师好，听得很清楚"));
        // Sending a message clears the input.
        assertEquals("", input(chat).getText().toString());
        assertEquals(2, server.store().all("liveChats").stream().filter(m -> m.get("number").getAsString().equals("L1403")).count());

        // Q&A
        ((BaseTabLayout) live.findViewById(R.id.tablayout)).getTabAt(1).select();
        View qa = live.findViewById(R.id.impqaview);
        say(qa, "直观性原则怎么用？");
        // The question comes back shown with the asker's name.
        assertTrue(shows(qa, "测试学员 提问：直观性原则怎么用？"));

        // the room's vote: forced, answered and submitted
        View vote = live.findViewById(R.id.vote_framelayout);
        assertTrue(shows(vote, "下列属于教学原则的是？"));
        // The vote panel opens by itself with the question.
        assertTrue(vote.findViewById(R.id.qiangzhi).isShown());
        AppRun.allowToast();
        AppRun.click(vote, R.id.submit);
        // Submitting with no answer is refused with a toast, and nothing is stored.
        assertTrue(toasted("请认真填写答案"));
        row(vote, "直观性原则").performClick();
        input(vote).setText("由浅入深，引导思考");
        AppRun.click(vote, R.id.submit);
        assertTrue(AppRun.waitFor(() -> server.store().all("liveVoteAnswers").size() == 1, 5000));
        // Answers are stored as a JSON array: first the chosen option indexes of the first
        // question, then the text answer.
        assertEquals("[[0],\"由浅入深，引导思考\"]", server.store().all("liveVoteAnswers").get(0).get("answers").toString());
        // After a successful submit the button is hidden, so the vote cannot be sent twice.
        assertFalse(vote.findViewById(R.id.submit).isShown());
        AppRun.click(vote, R.id.close);
        assertFalse(vote.isShown());

        // the network lines of the room
        AppRun.click(top, R.id.netline);
        // The lines popup is found as its own window by the id of its list.
        View lines = window(R.id.recycler);
        assertNotNull(text(lines, "北京线路"));
        assertNotNull(text(lines, "上海线路"));

        // leaving: the room lets the user go; the watch record and the view log reach the server
        AppRun.click(top, R.id.exit);
        // Exit finishes the activity. Removing the member and storing the watch record happen
        // later, so the check waits.
        assertTrue(live.isFinishing());
        leave(c);
        assertTrue(AppRun.waitFor(() -> server.store().all("liveMembers").isEmpty() && !server.store().all("watchRecords").isEmpty(), 5000));
        JsonObject record = server.store().all("watchRecords").get(0);
        assertEquals("Live", record.get("videoType").getAsString());
        assertEquals(1403, record.get("coursePlanId").getAsInt());
        // offline false means the record went straight to the server, not through the phone's
        // stored queue.
        assertFalse(record.get("offline").getAsBoolean());
    }

    // ---- a lesson not started yet: the room keeps the user out ----

    @Test
    public void lessonNotStartedYetKeepsTheUserOut() throws Exception {
        // Logged in with class 1011 bought, so entry is refused for timing, not ownership.
        logIn();
        buyClass(1011);
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        // the "zhibokelive" link to the course, whose next lesson is in two days
        Jump.jumpBanner(main, new MainPresenter(NO_VIEW), banner("zhibokelive",
                "{\"tcId\":101,\"id\":1102,\"subjectCode\":\"JSZG\",\"name\":\"第2讲 学生观\",\"trainType\":13}"), null, null);
        // The banner's JSON names the course, the plan, the subject and the train type. The room
        // refuses entry with a toast, and no membership is created.
        ActivityController<GenseeLiveActivity> c = watch(main);
        assertTrue(toasted("直播还未开始"));
        assertTrue(server.store().all("liveMembers").isEmpty());
        // showedToast looks through every toast shown so far, so the join toast never appeared at
        // all.
        assertFalse(ShadowToast.showedToast("加入成功"));
        leave(c);
    }

    // ---- replay and online: replay plays, pauses, seeks, ends; its history ----

    @Test
    public void replayPlaysPausesSeeksToItsEnd() throws Exception {
        // Class 1011 must be bought for the replay to open from the catalog.
        logIn();
        buyClass(1011);
        ActivityController<GenseeLiveActivity> c = replayOf("综合素质直播精讲班", "第1讲 教育观");
        GenseeLiveActivity replay = c.get();
        View top = replay.findViewById(R.id.top_framelayout);
        // its length comes from the server; the position runs with the clock
        TextView all = top.findViewById(R.id.palyalltime), now = top.findViewById(R.id.palynowtime);
        // 01:30:00 is 5400 s, taken from the server. The position must then reach 1 to 9 s, which
        // shows the clock is moving.
        assertTrue(AppRun.waitFor(() -> all.getText().toString().equals("01:30:00"), 6000));
        assertTrue(AppRun.waitFor(() -> now.getText().toString().matches("00:00:0[1-9]"), 5000));
        // what was said in the lesson's room
        assertTrue(shows(root(replay), "同学们好，今天讲教育观。"));
        ((BaseTabLayout) replay.findViewById(R.id.tablayout)).getTabAt(1).select();
        assertTrue(shows(root(replay), "面向全体学生，促进学生全面发展。"));

        // pause: the position stops and the watch record reaches the server while watching
        View play = top.findViewById(R.id.pauseresumeplay);
        assertTrue(play.isSelected());
        AppRun.click(top, R.id.pauseresumeplay);
        assertTrue(AppRun.waitFor(() -> !play.isSelected(), 3000));
        String paused = now.getText().toString();
        // A wait that never succeeds, used as a 1.5 s pause before checking that the paused
        // position has not moved.
        AppRun.waitFor(() -> false, 1500);
        assertEquals(paused, now.getText().toString());
        // Pausing sends a watch record to the server while the screen is still open.
        assertTrue(AppRun.waitFor(() -> !server.store().all("watchRecords").isEmpty(), 5000));
        assertEquals("Playback", server.store().all("watchRecords").get(0).get("videoType").getAsString());

        // seek near the end and resume: it plays to its end and stops
        SeekBar bar = top.findViewById(R.id.seekbarpalyviedo);
        // 5398000 ms is 01:29:58, two seconds before the 5400000 ms end. The stop-tracking
        // listener is called by hand, because setProgress alone does not call onStopTrackingTouch.
        bar.setProgress(5398000);
        shadowOf(bar).getOnSeekBarChangeListener().onStopTrackingTouch(bar);
        assertTrue(AppRun.waitFor(() -> now.getText().toString().equals("01:29:58"), 3000));
        AppRun.click(top, R.id.pauseresumeplay);
        assertTrue(AppRun.waitFor(() -> play.isSelected(), 3000));
        // Reaching the end stops playback by itself and clears the playing state.
        assertTrue(AppRun.waitFor(() -> now.getText().toString().equals("01:30:00") && !play.isSelected(), 6000));
        leave(c);
    }

    // ---- watch logs kept while offline are uploaded when the network returns ----

    @Test
    public void offlineWatchLogsAreUploadedWhenTheNetworkReturns() throws Exception {
        logIn();
        buyClass(1011);
        ActivityController<GenseeLiveActivity> c = replayOf("综合素质直播精讲班", "第1讲 教育观");
        View top = c.get().findViewById(R.id.top_framelayout);
        TextView now = top.findViewById(R.id.palynowtime);
        // Waits for at least 2 s of play, so there is watching to record.
        assertTrue(AppRun.waitFor(() -> now.getText().toString().matches("00:00:0[2-9]"), 6000));
        // the phone goes offline while watching: pausing and leaving keep the records on the phone
        network(false);
        AppRun.click(top, R.id.pauseresumeplay);
        leave(c);
        List<LiveFlowWaterInfo> kept = LiveFlowWaterInfoHelper.getInstance().loadAll();
        assertEquals(2, kept.size());
        assertEquals(1101, kept.get(0).getCoursePlanId());
        assertTrue(server.store().all("watchRecords").isEmpty());

        // the network returns: the app queues the upload, which the system then runs
        network(true);
        NetworkCapabilities wifi = ShadowNetworkCapabilities.newInstance();
        shadowOf(wifi).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
        shadowOf(wifi).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) cb.onCapabilitiesChanged(ShadowNetwork.newInstance(1), wifi);
        // The upload action is a private constant of InitIntentService, read by reflection, so the
        // test checks that this exact action was among the queued work that ran.
        java.lang.reflect.Field upload = InitIntentService.class.getDeclaredField("ACTION_UPLOAD_RECORD");
        upload.setAccessible(true);
        assertTrue("upload queued and run", AppRun.runQueuedWork().contains((String) upload.get(null)));
        // The phone's queue empties once the upload succeeds, and both kept records reach the
        // server.
        assertTrue(AppRun.waitFor(() -> LiveFlowWaterInfoHelper.getInstance().loadAll().isEmpty(), 6000));
        assertEquals(2, server.store().all("watchRecords").size());
        JsonObject record = server.store().all("watchRecords").get(0);
        // offline true marks records uploaded from the phone's stored queue.
        assertTrue(record.get("offline").getAsBoolean());
        assertEquals("Playback", record.get("videoType").getAsString());
        assertEquals(1101, record.get("coursePlanId").getAsInt());
    }

    // ---- before an open class starts, the previous lesson is offered ----

    @Test
    public void openClassCountdownOffersThePreviousLesson() throws Exception {
        // The open lesson is a day away, so a countdown popup is shown instead of the room.
        logIn();
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        // the "gongkaikelive" link to the next open lesson, which starts tomorrow
        Jump.jumpBanner(main, new MainPresenter(NO_VIEW), banner("gongkaikelive",
                "{\"tcId\":102,\"id\":1202,\"subjectCode\":\"JSZG\",\"name\":\"公开课：心理学高频考点\",\"trainType\":121}"), null, null);
        // The popup's countdown shows days, and its previous button switches to the earlier
        // lesson, whose replay runs 01:00:00.
        ActivityController<GenseeLiveActivity> c = watch(main);
        View down = window(R.id.previous);
        assertTrue(shows(down, "天"));
        AppRun.click(down, R.id.previous);
        assertTrue(shows(root(c.get()), "公开课：教育学考点串讲"));
        TextView all = c.get().findViewById(R.id.palyalltime);
        assertTrue(AppRun.waitFor(() -> all.getText().toString().equals("01:00:00"), 6000));
        leave(c);
    }

    // ---- rating a lesson, kept on the server ----

    @Test
    public void ratingIsSavedAndTheLessonShowsRated() throws Exception {
        // liveLesson logs in and buys the class when needed, then enters the room.
        ActivityController<GenseeLiveActivity> c = liveLesson();
        View top = c.get().findViewById(R.id.top_framelayout);
        // The rate button appears only after the room has loaded, so the test waits for it.
        assertTrue(AppRun.waitFor(() -> top.findViewById(R.id.evaluate).isShown(), 6000));
        // no stars given: the server refuses and the lesson stays unrated
        AppRun.click(top, R.id.evaluate);
        // Confirming with no stars stores nothing, and the rate button stays.
        AppRun.click(window(R.id.determine), R.id.determine);
        AppRun.settle();
        assertTrue(server.store().all("videoGrades").isEmpty());
        assertTrue(top.findViewById(R.id.evaluate).isShown());
        // four stars on each question
        AppRun.click(top, R.id.evaluate);
        // Clicks the fourth star (index 3) in every starts row, giving 4 on each question.
        // effectGrade is one of those answers.
        View pop = window(R.id.determine);
        List<View> rows = AppRun.find(pop, android.widget.LinearLayout.class, new ArrayList<>());
        for (View r : rows) {
            if (r.getId() == R.id.starts) ((android.view.ViewGroup) r).getChildAt(3).performClick();
        }
        AppRun.allowToast();
        AppRun.click(pop, R.id.determine);
        // A saved rating hides the rate button at once.
        assertTrue(toasted("评价成功"));
        assertFalse(top.findViewById(R.id.evaluate).isShown());
        JsonObject grade = server.store().all("videoGrades").get(0);
        assertEquals(1403, grade.get("videoId").getAsInt());
        assertEquals(4, grade.get("effectGrade").getAsInt());
        leave(c);
        // the next visit loads the rating: nothing to rate
        ActivityController<GenseeLiveActivity> again = liveLesson();
        // The second entry skips login, because the user is still logged in. After the join is
        // awaited, a 2 s wait that stays false shows the rate button never came back.
        assertTrue(AppRun.waitFor(() -> server.store().all("liveMembers").size() == 1, 6000));
        View evaluate = again.get().findViewById(R.id.top_framelayout).findViewById(R.id.evaluate);
        assertFalse(AppRun.waitFor(evaluate::isShown, 2000));
        leave(again);
    }

    // ---- a teacher's profile with the teacher's lives and videos ----

    @Test
    public void teacherProfileListsTheTeachersLivesAndVideos() throws Exception {
        // Opened logged out: the profile and its lists need no login.
        LiveDetailsActivity detail = openFromCourseTab("教育知识与能力直播班", LiveDetailsActivity.class);
        View intro = fragment(detail, LiveIntroduceFragment.class).getView();
        row(intro, "李老师").performClick();
        Activity teacher = run.next(detail, 3000);
        assertTrue(String.valueOf(teacher), teacher instanceof TeacherDetailsActivity);
        assertTrue(shows(teacher.findViewById(R.id.realName), "李老师"));
        assertEquals("教学经历：教育学硕士，主讲教育知识与能力。", ((TextView) teacher.findViewById(R.id.descp)).getText().toString());
        View lives = teacher.findViewById(R.id.live_recycler), videos = teacher.findViewById(R.id.video_recycler);
        assertNotNull(row(lives, "教育知识与能力公开课"));
        // The teacher's lives list leaves out the course the profile was opened from.
        assertNull("the course shown is left out", text(lives, "教育知识与能力直播班"));
        assertNotNull(row(videos, "教育知识与能力基础课"));
        assertNotNull(text(videos, "综合素质系统精讲"));
        assertNull("another teacher's video", text(videos, "学科知识与教学能力（语文）"));
    }

    // ---- helpers ----

    /** Logged in with the course bought, the user enters today's live lesson from the course tab. */
    private ActivityController<GenseeLiveActivity> liveLesson() throws Exception {
        // Logs in and buys class 1041 only when no one is logged in, so a second visit in the same
        // test reuses the first purchase.
        if (!MyApplication.getInstance().isLogin()) {
            logIn();
            buyClass(1041);
        }
        LiveDetailsActivity detail = openFromCourseTab("教育知识与能力直播班", LiveDetailsActivity.class);
        View catalog = fragment(detail, LiveCatalogFragment.class).getView();
        row(catalog, "专题课 教学原则").findViewById(R.id.content).performClick();
        return watch(detail);
    }

    /** A bought course's finished lesson, entered from its catalog. */
    private ActivityController<GenseeLiveActivity> replayOf(String course, String lesson) throws Exception {
        // The caller must have logged in and bought the course, or the catalog will not open the
        // lesson.
        LiveDetailsActivity detail = openFromCourseTab(course, LiveDetailsActivity.class);
        View catalog = fragment(detail, LiveCatalogFragment.class).getView();
        row(catalog, lesson).findViewById(R.id.content).performClick();
        return watch(detail);
    }

    /**
     * Starts a new main screen, taps the course row on the course tab and checks the type of the
     * next activity. settle then lets the new screen's first requests finish.
     */
    private <A extends Activity> A openFromCourseTab(String course, Class<A> cls) throws Exception {
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        row(tab(main, 2, LiveFragment.class).findViewById(R.id.live_recycle), course).performClick();
        Activity a = run.next(main, 3000);
        assertTrue(String.valueOf(a), cls.isInstance(a));
        AppRun.settle();
        return cls.cast(a);
    }

    /** The live screen the app started, kept running until leave; the first time the user allows storage. */
    private ActivityController<GenseeLiveActivity> watch(Activity from) throws Exception {
        // The intent is read from the app's queue of started activities, because the live screen
        // is built here with Robolectric instead of being reached through run.next.
        Intent[] next = new Intent[1];
        assertTrue(AppRun.waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null, 6000));
        assertEquals(GenseeLiveActivity.class.getName(), next[0].getComponent().getClassName());
        AppRun.allowToast();
        ActivityController<GenseeLiveActivity> c = Robolectric.buildActivity(GenseeLiveActivity.class, next[0]).setup();
        run.opened.add(c.get());
        // The permission dialog may or may not appear. Confirming it only when shown keeps both
        // cases working.
        if (titleDialog("请求使用SD卡读写权限") != null) confirm("请求使用SD卡读写权限");
        return c;
    }

    /**
     * Finishes the screen unless it is already finishing, then pauses, stops and destroys it, so
     * its leaving steps run. settle lets their requests complete.
     */
    private static void leave(ActivityController<GenseeLiveActivity> c) {
        if (!c.get().isFinishing()) c.get().finish();
        c.pause().stop().destroy();
        AppRun.settle();
    }

    /** Types into a chat or Q&A panel and taps its button. */
    private static void say(View panel, String text) {
        // The first Button in the panel is taken as its send button.
        input(panel).setText(text);
        AppRun.find(panel, Button.class, new ArrayList<>()).get(0).performClick();
        AppRun.settle();
    }

    /** The shown input under root. */
    private static EditText input(View root) {
        // Only a shown input counts, because a panel can hold hidden EditTexts too.
        for (View v : AppRun.find(root, EditText.class, new ArrayList<>())) if (v.isShown()) return (EditText) v;
        throw new AssertionError("no input shown");
    }

    /**
     * Buys a class by its tccId through the presenter and marks the trade paid on the server, so
     * the course counts as owned.
     */
    private void buyClass(int tccId) {
        String trade = await(cb -> new MainPresenter(NO_VIEW).buyLive(tccId, cb));
        AppRun.markPaid(server, trade);
    }

    private boolean favourite(int tcId) {
        // Reads under the store's lock, because server threads write favourites while the test
        // polls.
        synchronized (server.store()) {
            return server.store().all("favourites").stream().anyMatch(f -> f.get("dataId").getAsInt() == tcId);
        }
    }

    /**
     * Builds a BannerInfo through Gson from just type and linkUrl, the only fields these jumps are
     * given.
     */
    private static BannerInfo banner(String type, String link) {
        JsonObject b = new JsonObject();
        b.addProperty("type", type);
        b.addProperty("linkUrl", link);
        return new Gson().fromJson(b, BannerInfo.class);
    }

    /** The open-class page's booking button (its catalog rows hold state icons under the same id). */
    private static TextView stateButton(Activity open) {
        // Matches only a TextView, because the catalog rows of the same page use R.id.state for an
        // ImageView.
        for (View v : AppRun.find(root(open), TextView.class, new ArrayList<>())) if (v.getId() == R.id.state) return (TextView) v;
        throw new AssertionError("no state button");
    }

    private static String stateOf(View row) {
        return ((TextView) row.findViewById(R.id.state_title)).getText().toString();
    }

    /** The lesson row (with its state icon) of a live catalog. */
    private static View lesson(View catalog, String name) {
        // Climbs parents until one holds an R.id.state that is an ImageView, the state icon of a
        // lesson row.
        View v = row(catalog, name);
        while (v.findViewById(R.id.state) == null || !(v.findViewById(R.id.state) instanceof ImageView)) v = (View) v.getParent();
        return v;
    }

    private static int stateIcon(View lesson) {
        // The drawable's source resource id, compared with the R.drawable state icons.
        return shadowOf(((ImageView) lesson.findViewById(R.id.state)).getDrawable()).getCreatedFromResId();
    }

    private static void network(boolean on) {
        ConnectivityManager cm = app().getSystemService(ConnectivityManager.class);
        // A null active network means offline, and a connected Wi-Fi network means online.
        shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
    }

    /** The shown TitleDialog whose message contains s, or null. */
    private static Dialog titleDialog(String s) {
        // Keeps the last match in the shown list. The dialog must still be showing and must
        // contain s somewhere in its view tree.
        Dialog shown = null;
        for (Dialog d : ShadowDialog.getShownDialogs()) {
            if (d instanceof TitleDialog && d.isShowing() && text(d.getWindow().getDecorView(), s) != null) shown = d;
        }
        return shown;
    }

    /** Taps the positive button of the TitleDialog asking s. */
    private static void confirm(String s) {
        Dialog[] d = {null};
        assertTrue(s, AppRun.waitFor(() -> (d[0] = titleDialog(s)) != null, 6000));
        // btn_positive is the TitleDialog's confirming button.
        AppRun.click(d[0].getWindow().getDecorView(), R.id.btn_positive);
    }

    @SuppressWarnings("unchecked")
    private static List<View> windows() throws Exception {
        // Reads the private mViews list of WindowManagerGlobal by reflection. It holds the root
        // view of every window, including dialogs and popups that the activity's own tree does not
        // contain.
        Object g = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field f = g.getClass().getDeclaredField("mViews");
        f.setAccessible(true);
        return (List<View>) f.get(g);
    }

    /** The topmost window (dialog or popup) that holds a shown view with this id. */
    private static View window(int id) throws Exception {
        // Polls up to 5 s, because a popup or dialog may appear a little after the click that
        // opens it.
        View[] w = {null};
        AppRun.waitFor(() -> {
            try {
                List<View> ws = windows();
                // Walks from the end, so the most recently added window wins when several hold the
                // id.
                for (int i = ws.size() - 1; i >= 0 && w[0] == null; i--) {
                    View v = ws.get(i).findViewById(id);
                    if (v != null && v.isShown()) w[0] = ws.get(i);
                }
            } catch (Exception e) {
                throw new AssertionError(e);
            }
            return w[0] != null;
        }, 5000);
        // The failure names the missing id by its resource entry name.
        if (w[0] == null) throw new AssertionError("no window with " + app().getResources().getResourceEntryName(id));
        return w[0];
    }

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The list row under root showing s, once shown; lists are laid out on a tall screen first, so every row binds. */
    private static View row(View root, String s) {
        // Lays the tree out 6000 px tall on every try, so each RecyclerView binds all its rows,
        // then retries until the text appears or 6 s pass.
        assertTrue(s, AppRun.waitFor(() -> {
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(6000, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 6000);
            return text(root, s) != null;
        }, 6000));
        // Climbs from the matching text to the direct child of its RecyclerView, which is the row
        // itself. The caller can then click the row or search inside it.
        View v = text(root, s);
        while (!(v.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) v = (View) v.getParent();
        return v;
    }

    private static <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls) {
        // Waits until a fragment of that class has a view, since fragments inflate after the
        // activity starts.
        F[] f = (F[]) new Fragment[1];
        AppRun.waitFor(() -> {
            for (Fragment x : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(x) && x.getView() != null) f[0] = cls.cast(x);
            return f[0] != null;
        }, 5000);
        if (f[0] == null) throw new AssertionError("no " + cls.getSimpleName() + " attached");
        return f[0];
    }

    private static boolean toasted(String s) {
        // Waits up to 6 s for a toast with exactly this text among all toasts shown so far.
        return AppRun.waitFor(() -> ShadowToast.showedToast(s), 6000);
    }
}
