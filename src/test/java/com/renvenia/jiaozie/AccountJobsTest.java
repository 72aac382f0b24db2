/*
 * Robolectric tests that walk account flows through the real screens: the welcome splash,
 * switching the exam subject, WeChat login with phone binding, profile and settings edits with
 * logout, the school card and study plan, receiver addresses, and the tutoring agreement prompt.
 * Each test drives the UI through AppRun by clicking ids and typing text. Answers come from a
 * StubServer started for each test, and results are checked on screens, in preferences and on the
 * stored user. The app's timers run on a TestScheduler, so a test can move time forward. Helpers
 * at the end log in, order and pay through the server's API, hand back activity results, and find
 * dialogs and popups.
 */
package com.renvenia.jiaozie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lordebex.tools.PreferenceUtils;
import com.renvenia.jiaozie.activity.MainActivity;
import com.renvenia.jiaozie.activity.PassWordLoginActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.dialog.TeacherWxDialog;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.tools.PermissionUtil;
import com.umeng.socialize.UMShareAPI;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** Start and account jobs, each from the screen a user starts on, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {
    /**
     * The seeded account. login() uses these credentials, and several asserts expect PHONE on
     * screen.
     */
    private static final String PHONE = "13800000001", PASSWORD = "Passw0rd";
    private StubServer server;
    /**
     * run.next(previous, ms) waits for the screen opened after previous; the tests read a null
     * result as no new screen.
     */
    private final AppRun run = new AppRun();
    /** The clock of the app's timers (the main screen's periodic single-device check among them). */
    private final TestScheduler clock = new TestScheduler();

    @Before
    public void setUp() throws Exception {
        AppRun.returningUser();
        server = StubServer.start(0);
        // Every computation-scheduler timer, such as an interval, now runs on clock and fires only
        // when the test advances it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
    }

    @After
    public void tearDown() {
        // Removes the two preferences the tests write, so one test's kept banner or download
        // switch does not carry into the next.
        AppRun.reset("welcome_data", Constant.AUTOMATE_DOWNLOAD);
        // Clears the WeChat identity so that later tests start without one.
        UMShareAPI.setStandInIdentity(null);
        server.stop();
    }

    // ---- splash banner on WelcomeActivity, skip and countdown ----

    @Test
    public void welcomeShowsSubjectBannerThenSkipOrCountdownOpensMain() throws Exception {
        run.launcher();
        Activity welcome = run.next(null, 8000);
        assertEquals("WelcomeActivity", welcome.getClass().getSimpleName());
        // the banner of seat 187 for the chosen exam is the one kept for the welcome screen
        String kept = (String) PreferenceUtils.getInstance().get("welcome_data", "");
        // The other exam's banner text must be absent from what was kept.
        assertTrue(kept, kept.contains("教资备考季") && !kept.contains("教招备考季"));
        TextView time = welcome.findViewById(R.id.time);
        // The label may show 3 or 4 seconds left, allowing for the time the screen took to start.
        assertTrue(time.getText().toString(), time.getText().toString().matches("跳过 [34] s"));
        android.widget.ImageView img = welcome.findViewById(R.id.img);
        // Within 2 s the image must change from the default welcome background to a drawable
        // loaded from elsewhere.
        assertTrue(AppRun.waitFor(() -> img.getDrawable() != null && shadowOf(img.getDrawable()).getCreatedFromResId() != R.drawable.welcome_bg, 2000));
        // Tapping the countdown label skips: the splash finishes, and main opens within half a
        // second.
        AppRun.click(welcome.getWindow().getDecorView(), R.id.time);
        assertTrue(welcome.isFinishing());
        assertEquals("MainActivity", run.next(welcome, 500).getClass().getSimpleName());

        // left alone, the countdown runs out after about four seconds and opens the main screen
        AppRun again = new AppRun();
        again.launcher();
        Activity second = again.next(null, 8000);
        run.opened.addAll(again.opened);
        assertEquals("WelcomeActivity", second.getClass().getSimpleName());
        // No screen opens in the first 2 s, and by then 1 to 3 seconds remain on the label.
        assertNull(again.next(second, 2000));
        TextView t2 = second.findViewById(R.id.time);
        assertTrue(t2.getText().toString(), t2.getText().toString().matches("跳过 [1-3] s"));
        Activity main = again.next(second, 8000);
        run.opened.add(main);
        assertEquals("MainActivity", main.getClass().getSimpleName());
        assertTrue(second.isFinishing());
    }

    // ---- switch exam and subject from the main screen ----

    @Test
    public void switchSubjectFromMainScreen() throws Exception {
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        TextView subject = main.findViewById(R.id.subject);
        // The returning user starts on the secondary-school teacher certificate.
        assertEquals("教师资格证 · 中学教师资格", subject.getText().toString());
        AppRun.click(main.getWindow().getDecorView(), R.id.subject);
        Activity pick = run.next(main, 2000);
        assertEquals("SubJectActivity", pick.getClass().getSimpleName());
        View root = pick.getWindow().getDecorView();
        // Row 1 of the parent list is the recruitment exam. Its children fill the child list,
        // whose first row is checked before row 1 is chosen.
        AppRun.clickRow(root, R.id.subject_parent, 1);
        assertEquals("中学教师招聘", rowText(root, R.id.subject_child, 0));
        AppRun.clickRow(root, R.id.subject_child, 1);
        assertTrue(pick.isFinishing());
        // The choice is saved in preferences and also in the static Constant.SUBJECT_CODE.
        assertEquals("JSZP", PreferenceUtils.getInstance().get(Constant.SUBJECT_CODE_KEY, ""));
        assertEquals("JSZP_XX", PreferenceUtils.getInstance().get(Constant.SUBJECT_CHILD_CODE_KEY, ""));
        assertEquals("JSZP", Constant.SUBJECT_CODE);
        assertEquals("教师招聘 · 小学教师招聘", subject.getText().toString());
        TextView days = main.findViewById(R.id.time);
        // The days-to-exam label reloads for the new subject; the server answers 200 days.
        AppRun.waitFor(() -> days.getText().toString().contains("200"), 4000);
        assertEquals("距考试还有200天", days.getText().toString());
        // opened from home, the picker does not start a second main screen
        for (Intent i; (i = shadowOf(app()).getNextStartedActivity()) != null; ) assertFalse(i.getComponent().getClassName().endsWith("MainActivity"));
    }

    // ---- WeChat login, binding a phone the first time ----

    @Test
    public void weChatLoginBindsPhoneOnceThenGoesStraightIn() throws Exception {
        MainActivity main = mainOnMe();
        Activity login = openLogin(main);
        // The agreement is accepted before any login button is used, as login() does as well.
        AppRun.click(login.getWindow().getDecorView(), R.id.agreement);
        // without WeChat on the phone nothing is asked of it
        AppRun.allowToast();
        AppRun.click(login.getWindow().getDecorView(), R.id.wx_login);
        assertEquals("未安装微信", ShadowToast.getTextOfLatestToast());
        // No screen opens after the refusal.
        assertNull(run.next(login, 300));

        PackageInfo wx = new PackageInfo();
        wx.packageName = "com.tencent.mm";
        // Registering a package under WeChat's package name makes the app see WeChat as installed.
        shadowOf(app().getPackageManager()).installPackage(wx);
        Map<String, String> id = new HashMap<>();
        id.put("uid", "wx-open-7");
        id.put("unionid", "wx-union-7");
        id.put("name", "微信用户七");
        id.put("iconurl", server.url() + "files/head.png");
        // The identity the app gets from UMShareAPI for the WeChat authorisation; the avatar URL
        // points at the test server.
        UMShareAPI.setStandInIdentity(id);
        AppRun.click(login.getWindow().getDecorView(), R.id.wx_login);
        // An identity with no bound phone leads to the phone-binding screen.
        Activity bind = run.next(login, 5000);
        assertEquals("WXPhoneActivity", bind.getClass().getSimpleName());
        type(bind, R.id.phone, "13912345677");
        AppRun.click(bind.getWindow().getDecorView(), R.id.login);
        Activity code = run.next(bind, 2000);
        assertEquals("WXPhoneCodeActivity", code.getClass().getSimpleName());
        // The test types the SMS code the server recorded for this number.
        assertTrue(AppRun.waitFor(() -> StubServer.lastSmsCode("13912345677") != null, 4000));
        type(code, R.id.phone_code, StubServer.lastSmsCode("13912345677"));
        AppRun.click(code.getWindow().getDecorView(), R.id.login);
        // The login is for the bound phone, not for the seeded user.
        assertTrue(AppRun.waitFor(() -> PermissionUtil.isLogin() && "13912345677".equals(StorageUserHelper.getInstance().getUser().getPhone()), 6000));
        // the study advisor's card follows the login; closing it ends the flow
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() instanceof TeacherWxDialog && AppRun.dialog().isShowing() || code.isFinishing(), 4000));
        // The dialog may already be gone if the flow ended on its own; otherwise closing it ends
        // the flow.
        if (!code.isFinishing()) AppRun.click(AppRun.dialog().getWindow().getDecorView(), R.id.close);
        // All three screens of the flow close together.
        assertTrue(code.isFinishing() && bind.isFinishing() && login.isFinishing());

        // logged out, the same WeChat identity next time logs straight in to the bound account
        logOut(main);
        AppRun.click(main.getWindow().getDecorView(), R.id.mine_user);
        Activity login2 = run.next(main, 2000);
        AppRun.click(login2.getWindow().getDecorView(), R.id.agreement);
        AppRun.click(login2.getWindow().getDecorView(), R.id.wx_login);
        // The identity is now bound, so no phone screen opens and the login completes directly.
        assertTrue(AppRun.waitFor(PermissionUtil::isLogin, 6000));
        assertEquals("13912345677", StorageUserHelper.getInstance().getUser().getPhone());
        assertTrue(login2.isFinishing());
        assertNull(run.next(login2, 300));
        // A new account is named with a fixed prefix plus the last four digits of its phone:
        // 13912345677 gives 学员5677.
        assertEquals("学员5677", ((TextView) main.findViewById(R.id.mine_name)).getText().toString());
    }

    // ---- edit profile, settings, log out ----

    @Test
    public void editProfileChangeSettingsAndLogOut() throws Exception {
        MainActivity main = loggedInMain();
        TextView mineName = main.findViewById(R.id.mine_name);
        // The seeded user's name on the "me" tab.
        assertEquals("测试学员", mineName.getText().toString());
        AppRun.click(main.getWindow().getDecorView(), R.id.mine_user);
        Activity info = run.next(main, 2000);
        assertEquals("UserInformationActivity", info.getClass().getSimpleName());
        TextView nick = info.findViewById(R.id.nickName), sex = info.findViewById(R.id.sexName), phone = info.findViewById(R.id.phone);
        assertEquals("测试学员", nick.getText().toString());
        assertEquals(PHONE, phone.getText().toString());
        assertEquals("男", sex.getText().toString());

        AppRun.click(info.getWindow().getDecorView(), R.id.nickName_ll);
        AlertDialog edit = (AlertDialog) AppRun.dialog();
        // The first EditText in the edit dialog is its input.
        EditText input = (EditText) AppRun.find(edit.getWindow().getDecorView(), EditText.class, new java.util.ArrayList<>()).get(0);
        // Surrounding spaces are trimmed before saving, as the expected "小张" shows.
        input.setText("  小张  ");
        edit.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppRun.waitFor(() -> nick.getText().toString().equals("小张"), 4000));

        AppRun.click(info.getWindow().getDecorView(), R.id.sexName_ll);
        Activity sexPick = run.next(info, 2000);
        assertEquals("SexSelectActivity", sexPick.getClass().getSimpleName());
        AppRun.click(sexPick.getWindow().getDecorView(), R.id.woman);
        assertTrue(AppRun.waitFor(sexPick::isFinishing, 4000));
        // Robolectric does not deliver activity results by itself, so the chosen sex is handed
        // back here.
        returnResult(sexPick, info);
        assertEquals("女", sex.getText().toString());

        // settings: the download switch is remembered; logging out clears the user everywhere
        AppRun.click(main.getWindow().getDecorView(), R.id.mine_setting);
        Activity settings = run.next(main, 2000);
        assertEquals("SettingActivity", settings.getClass().getSimpleName());
        android.widget.Switch download = settings.findViewById(R.id.download_switch);
        // Automatic download is on by default; one tap turns it off and stores false.
        assertTrue(download.isChecked());
        download.performClick();
        assertEquals(false, PreferenceUtils.getInstance().get(Constant.AUTOMATE_DOWNLOAD, true));
        assertEquals(View.VISIBLE, settings.findViewById(R.id.logOut).getVisibility());
        AppRun.click(settings.getWindow().getDecorView(), R.id.logOut);
        // Confirms the logout question.
        AppRun.click(AppRun.dialog().getWindow().getDecorView(), R.id.btn_positive);
        assertTrue(AppRun.waitFor(settings::isFinishing, 4000));
        assertFalse(PermissionUtil.isLogin());
        assertNull(StorageUserHelper.getInstance().getUser());
        // The "me" tab shows the logged-out label at once.
        assertEquals("登录 / 注册", mineName.getText().toString());
        // a minute later the logged-out user is left alone: no check, no login screen forced on them
        clock.advanceTimeBy(61, TimeUnit.SECONDS);
        // advanceTimeBy runs every timer due within those 61 s; after that, no screen may open
        // within 1.5 s.
        assertNull(run.next(main, 1500));

        // the profile was saved on the server: a fresh login shows it
        login();
        AppRun.click(main.getWindow().getDecorView(), R.id.mine_user);
        Activity again = run.next(main, 2000);
        // Logout cleared the stored user, so the new nickname and sex must come from the server.
        assertEquals("小张", ((TextView) again.findViewById(R.id.nickName)).getText().toString());
        assertEquals("女", ((TextView) again.findViewById(R.id.sexName)).getText().toString());
    }

    // ---- school card with study experience, study plan, position ----

    @Test
    public void studentFillsSchoolCardSeesPlanAndPicksPosition() throws Exception {
        MainActivity main = loggedInMain();
        // An order for course 201, marked paid on the server.
        paid(order("uc/videoCourse/genVideoOrder.do", "tcId", "201"));
        AppRun.click(main.getWindow().getDecorView(), R.id.mine_user);
        Activity info = run.next(main, 2000);
        // Waits until the school card entry is visible on the profile after the paid order.
        assertTrue(AppRun.waitFor(() -> info.findViewById(R.id.school_roll).isShown(), 4000));

        AppRun.click(info.getWindow().getDecorView(), R.id.school_roll);
        Activity card = run.next(info, 2000);
        assertEquals(PHONE, ((TextView) card.findViewById(R.id.phone)).getText().toString());
        type(card, R.id.realName, "张三");
        type(card, R.id.identityCard, "110101199001011234");
        type(card, R.id.zhuanye, "汉语言文学");
        AppRun.click(card.getWindow().getDecorView(), R.id.xueli_ll);
        // Row 1 of the education popup, which the reopened card shows as the bachelor level.
        AppRun.clickRow(window(R.id.recycler), R.id.recycler, 1);
        AppRun.click(card.getWindow().getDecorView(), R.id.studyTime_ll);
        // The study-time picker is confirmed with its default, which reads back as one hour a day.
        AppRun.click(window(R.id.hours), R.id.confirm);
        AppRun.click(card.getWindow().getDecorView(), R.id.studyExpr_ll);
        Activity expr = run.next(card, 2000);
        assertEquals("StudyExprActivity", expr.getClass().getSimpleName());
        RecyclerView rows = expr.findViewById(R.id.recycler);
        AppRun.clickRow(expr.getWindow().getDecorView(), R.id.recycler, 0);
        // The row's view is read after the click, and its fields are edited in place.
        View row = rows.findViewHolderForAdapterPosition(0).itemView;
        ((EditText) row.findViewById(R.id.schoolName)).setText("北京师范大学");
        AppRun.click(row, R.id.startDate);
        AppRun.click(window(R.id.year), R.id.confirm);
        String start = ((TextView) row.findViewById(R.id.startDate)).getText().toString();
        // The picked start date always has day 01, in the form yyyy-MM-01.
        assertTrue(start, start.matches("\\d{4}-\\d{2}-01"));
        AppRun.click(expr.getWindow().getDecorView(), R.id.tool_back);
        returnResult(expr, card);
        // The card shows the number of experience entries, so one row reads 1条.
        assertEquals("1条", ((TextView) card.findViewById(R.id.studyExpr)).getText().toString());
        // exam_add appends an exam row, whose name field is filled next.
        AppRun.click(card.getWindow().getDecorView(), R.id.exam_add);
        ((EditText) ((android.view.ViewGroup) card.findViewById(R.id.exam_list)).getChildAt(0).findViewById(R.id.examName)).setText("普通话二甲");
        AppRun.click(card.getWindow().getDecorView(), R.id.save);
        // The card closes once the save is accepted.
        assertTrue(AppRun.waitFor(card::isFinishing, 4000));

        // reopened, the card shows what the server kept
        AppRun.click(info.getWindow().getDecorView(), R.id.school_roll);
        Activity card2 = run.next(info, 2000);
        // Waits for the reopened card to load, then checks every saved field.
        AppRun.waitFor(() -> ((TextView) card2.findViewById(R.id.realName)).length() > 0, 4000);
        assertEquals("张三", ((TextView) card2.findViewById(R.id.realName)).getText().toString());
        assertEquals("110101199001011234", ((TextView) card2.findViewById(R.id.identityCard)).getText().toString());
        assertEquals("本科", ((TextView) card2.findViewById(R.id.xueli)).getText().toString());
        assertEquals("1小时/天", ((TextView) card2.findViewById(R.id.studyTime)).getText().toString());
        assertEquals("1条", ((TextView) card2.findViewById(R.id.studyExpr)).getText().toString());
        android.view.ViewGroup exams = card2.findViewById(R.id.exam_list);
        assertEquals(1, exams.getChildCount());
        assertEquals("普通话二甲", ((TextView) exams.getChildAt(0).findViewById(R.id.examName)).getText().toString());

        // the study plan lists the bought course
        AppRun.click(info.getWindow().getDecorView(), R.id.study_plan);
        Activity plan = run.next(info, 2000);
        // The plan lists the course from the paid order; tapping it shows a toast because it has
        // no plan.
        assertEquals("教师资格证  综合素质系统精讲", rowText(plan.getWindow().getDecorView(), R.id.recycler, 0));
        AppRun.allowToast();
        AppRun.clickRow(plan.getWindow().getDecorView(), R.id.recycler, 0);
        assertEquals("暂无学习计划", ShadowToast.getTextOfLatestToast());

        // a position filters a column's articles (discover tab → 必读 → column → 职位)
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tablayout)).getTabAt(3).select();
        // settle lets the tab switch finish before the click.
        AppRun.settle();
        AppRun.click(main.getWindow().getDecorView(), R.id.main_bidu);
        Activity bidu = run.next(main, 2000);
        AppRun.clickRow(bidu.getWindow().getDecorView(), R.id.recycler, 0);
        Activity column = run.next(bidu, 2000);
        assertEquals("WenZhangActivity", column.getClass().getSimpleName());
        com.lordebex.recycle.RecycleBaseAdapter<?> articles = (com.lordebex.recycle.RecycleBaseAdapter<?>) ((RecyclerView) column.findViewById(R.id.recycler)).getAdapter();
        // The column loads two articles before any position is chosen.
        assertTrue(AppRun.waitFor(() -> articles.getData().size() == 2, 4000));
        AppRun.click(column.getWindow().getDecorView(), R.id.tool_end);
        Activity position = run.next(column, 2000);
        // No position is chosen at first.
        assertEquals("当前职位：未选择", ((TextView) position.findViewById(R.id.current)).getText().toString());
        assertEquals("小学教师", rowText(position.getWindow().getDecorView(), R.id.recycler, 1));
        AppRun.clickRow(position.getWindow().getDecorView(), R.id.recycler, 1);
        assertTrue(position.isFinishing());
        // this column's two articles are for middle-school teachers, so none is left
        assertTrue(AppRun.waitFor(() -> articles.getData().isEmpty(), 4000));
        // The chosen position's name appears among the texts of the column's toolbar.
        assertTrue(AppRun.find(column.findViewById(R.id.basetool), TextView.class, new java.util.ArrayList<>()).stream()
                .anyMatch(t -> ((TextView) t).getText().toString().equals("小学教师")));
    }

    // ---- add, edit and choose a receiver address ----

    @Test
    public void addEditAndChooseReceiverAddress() throws Exception {
        MainActivity main = loggedInMain();
        AppRun.click(main.getWindow().getDecorView(), R.id.mine_user);
        Activity info = run.next(main, 2000);
        AppRun.click(info.getWindow().getDecorView(), R.id.receiver_address);
        Activity list = run.next(info, 2000);
        assertEquals("ReceiverAddressActivity", list.getClass().getSimpleName());
        TextView btn = list.findViewById(R.id.list_btn);
        // With no address yet the list button offers to add one; after a save it offers to change
        // it.
        assertTrue(AppRun.waitFor(() -> btn.getText().toString().equals("添加收货地址"), 4000));

        AppRun.click(list.getWindow().getDecorView(), R.id.list_btn);
        Activity add = run.next(list, 2000);
        type(add, R.id.name, "李四");
        // Seven digits, too short, so that the server refuses.
        type(add, R.id.phone, "1391234");
        type(add, R.id.addrdetail, "科技园路1号");
        AppRun.click(add.getWindow().getDecorView(), R.id.addr);
        View pop = window(R.id.close);
        // Province row 1, then city row 1.
        AppRun.clickRow(pop, R.id.recycler, 1);
        AppRun.clickRow(pop, R.id.recycler, 1);
        // going back to the city tab lists the province's cities again
        AppRun.clickRow(pop, R.id.addr, 1);
        assertEquals("深圳市", rowText(pop, R.id.recycler, 1));
        // City row 1 again, then area row 0, completes all three levels.
        AppRun.clickRow(pop, R.id.recycler, 1);
        AppRun.clickRow(pop, R.id.recycler, 0);
        // Each level's name is followed by four spaces.
        assertEquals("广东省    深圳市    南山区    ", ((TextView) add.findViewById(R.id.addr)).getText().toString());
        // a short phone number is refused with the server's message and the form stays open
        AppRun.allowToast();
        AppRun.click(add.getWindow().getDecorView(), R.id.save);
        // String.valueOf keeps the wait going while no toast has been shown yet.
        assertTrue(AppRun.waitFor(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).contains("手机号格式不正确"), 4000));
        assertFalse(add.isFinishing());
        type(add, R.id.phone, "13912340000");
        AppRun.click(add.getWindow().getDecorView(), R.id.save);
        assertTrue(AppRun.waitFor(add::isFinishing, 4000));
        returnResult(add, list);
        // After a save the button switches to the change label.
        assertTrue(AppRun.waitFor(() -> btn.getText().toString().equals("修改收货地址"), 4000));
        // rowText joins the row's TextViews with single spaces.
        assertEquals("李四    13912340000 深圳市 南山区 科技园路1号", rowText(list.getWindow().getDecorView(), R.id.recycler, 0));

        // edit: the form comes filled in; the street changes, the area stays
        AppRun.clickRow(list.getWindow().getDecorView(), R.id.recycler, 0);
        Activity edit = run.next(list, 2000);
        assertEquals("李四", ((TextView) edit.findViewById(R.id.name)).getText().toString());
        type(edit, R.id.addrdetail, "科技园路2号");
        AppRun.click(edit.getWindow().getDecorView(), R.id.save);
        assertTrue(AppRun.waitFor(edit::isFinishing, 4000));
        returnResult(edit, list);
        // Waits for the list to reload before comparing the whole row.
        assertTrue(AppRun.waitFor(() -> rowText(list.getWindow().getDecorView(), R.id.recycler, 0).endsWith("科技园路2号"), 4000));
        assertEquals("李四    13912340000 深圳市 南山区 科技园路2号", rowText(list.getWindow().getDecorView(), R.id.recycler, 0));

        // the cart uses the saved address and takes the one chosen on the address form
        AppRun.click(main.getWindow().getDecorView(), R.id.mine_cart);
        Activity cart = run.next(main, 2000);
        TextView addr = cart.findViewById(R.id.addr);
        // The cart shows the street of the saved address.
        assertTrue(AppRun.waitFor(() -> addr.getText().toString().equals("科技园路2号"), 4000));
        AppRun.click(cart.getWindow().getDecorView(), R.id.add_addr);
        // Only the name changes on the form the cart opens.
        Activity choose = run.next(cart, 2000);
        type(choose, R.id.name, "王五");
        AppRun.click(choose.getWindow().getDecorView(), R.id.save);
        assertTrue(AppRun.waitFor(choose::isFinishing, 4000));
        returnResult(choose, cart);
        // The cart takes the name from the returned address.
        assertTrue(((TextView) cart.findViewById(R.id.name)).getText().toString().contains("王五"));
    }

    // ---- tutoring agreement prompt ----

    @Test
    public void paidCourseAsksForTutoringAgreementUntilSigned() throws Exception {
        login();
        // A paid live-course order (tccId 1011) leads the next main screen to ask about the
        // agreement.
        paid(order("uc/zhibo/genZhiboOrder.do", "tccId", "1011"));
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        Dialog ask = agreementPrompt();
        assertNotNull(ask);
        AppRun.click(ask.getWindow().getDecorView(), R.id.btn_positive);
        Activity sign = run.next(main, 2000);
        assertEquals("ServiceAgreementActivity", sign.getClass().getSimpleName());
        TextView company = sign.findViewById(R.id.company);
        // The company name on the agreement is loaded from the server.
        assertTrue(AppRun.waitFor(() -> company.getText().toString().equals("示例教育科技有限公司"), 4000));
        type(sign, R.id.name, "张三");
        type(sign, R.id.idcard, "110101199001011234");
        type(sign, R.id.contact_phone, PHONE);
        type(sign, R.id.manual_areaname, "朝阳路1号");
        // an address without an area is refused before any request
        AppRun.allowToast();
        AppRun.click(sign.getWindow().getDecorView(), R.id.agree);
        assertEquals("请填写完整的地址", ShadowToast.getTextOfLatestToast());
        // The form stays open after the refusal.
        assertFalse(sign.isFinishing());
        AppRun.click(sign.getWindow().getDecorView(), R.id.areaname_ll);
        // Confirming the area picker untouched picks its first entries, Beijing for both levels.
        AppRun.click(window(R.id.parentArea), R.id.confirm);
        assertEquals("北京市 北京市", ((TextView) sign.findViewById(R.id.areaname)).getText().toString());
        AppRun.click(sign.getWindow().getDecorView(), R.id.agree);
        assertTrue(AppRun.waitFor(sign::isFinishing, 4000));

        // signed: the next screen does not ask again
        run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        AppRun.settle();
        // agreementPrompt() gives null after its 3 s wait when no such dialog appears.
        assertNull(agreementPrompt());
    }

    // ---- helpers ----

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /**
     * Sets the text directly, without key events; the id must be an EditText on that screen.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static String rowText(View root, int listId, int index) {
        RecyclerView list = root.findViewById(listId);
        // Waits until the list holds at least index+1 items.
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > index, 4000);
        // A fixed 1080x1920 measure and layout makes the RecyclerView bind its rows, so the view
        // holder lookup below can find the row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        StringBuilder sb = new StringBuilder();
        for (View v : AppRun.find(list.findViewHolderForAdapterPosition(index).itemView, TextView.class, new java.util.ArrayList<>())) {
            // Texts in view order with one space between them: "a" and "b" give "a b".
            sb.append(sb.length() == 0 ? "" : " ").append(((TextView) v).getText());
        }
        return sb.toString();
    }

    /** Hands the result a finished screen set back to the screen that started it for a result. */
    private static void returnResult(Activity from, Activity to) {
        // Robolectric matches the result to the pending request by the started intent, so from's
        // own intent is passed; settle then lets the target react.
        shadowOf(to).receiveResult(from.getIntent(), shadowOf(from).getResultCode(), shadowOf(from).getResultIntent());
        AppRun.settle();
    }

    /** MainActivity on its "me" tab. */
    private MainActivity mainOnMe() {
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        com.google.android.material.tabs.TabLayout tabs = main.findViewById(R.id.tablayout);
        // Tab 4 is the "me" tab, and the pager's current item confirms the switch.
        tabs.getTabAt(4).select();
        AppRun.settle();
        assertEquals(4, ((ViewPager) main.findViewById(R.id.pager)).getCurrentItem());
        return main;
    }

    /** Logged out, the profile entry of the "me" tab leads to the login screen. */
    private Activity openLogin(MainActivity main) throws Exception {
        AppRun.click(main.getWindow().getDecorView(), R.id.mine_user);
        Activity login = run.next(main, 2000);
        assertEquals("PhoneLoginActivity", login.getClass().getSimpleName());
        return login;
    }

    /** Logs out on the settings screen reached from the "me" tab. */
    private void logOut(MainActivity main) throws Exception {
        AppRun.click(main.getWindow().getDecorView(), R.id.mine_setting);
        Activity settings = run.next(main, 2000);
        AppRun.click(settings.getWindow().getDecorView(), R.id.logOut);
        AppRun.click(AppRun.dialog().getWindow().getDecorView(), R.id.btn_positive);
        assertTrue(AppRun.waitFor(() -> !PermissionUtil.isLogin(), 4000));
    }

    /** Logs the seeded user in on the password login screen. */
    private void login() throws Exception {
        PassWordLoginActivity p = run.start(PassWordLoginActivity.class, new Intent(app(), PassWordLoginActivity.class));
        type(p, R.id.account, PHONE);
        type(p, R.id.passwrod, PASSWORD);
        AppRun.click(p.getWindow().getDecorView(), R.id.agreement);
        AppRun.click(p.getWindow().getDecorView(), R.id.login);
        // Waits until the login has stored a user that has a nickname.
        assertTrue(AppRun.waitFor(() -> PermissionUtil.isLogin() && StorageUserHelper.getInstance().getUser().getNickName() != null, 6000));
        assertTrue(p.isFinishing());
    }

    private MainActivity loggedInMain() throws Exception {
        login();
        return mainOnMe();
    }

    private String token() {
        // The stored user's data field holds the token sent with API calls.
        return StorageUserHelper.getInstance().getUser().getData();
    }

    /** The logged-in user orders through the server's API (as the app's buy buttons do); returns the order number. */
    private String order(String path, String field, String value) throws Exception {
        // Sends the token header and one form field naming what is bought.
        Request req = new Request.Builder().url(server.url() + path).header(Constant.TOKEN_TAG(), token())
                .post(new FormBody.Builder().add(field, value).build()).build();
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            JsonObject env = JsonParser.parseString(r.body().string()).getAsJsonObject();
            // The envelope's success flag must be true; on failure the message shows the whole
            // envelope.
            assertTrue(env.toString(), env.get("success").getAsBoolean());
            // The order number is in model.data.
            return env.getAsJsonObject("model").get("data").getAsString();
        }
    }

    private void paid(String tradeNo) {
        // Marks the order paid on the server directly, with no payment screens involved.
        AppRun.markPaid(server, tradeNo);
    }

    /** The shown "unsigned tutoring agreement" question, if any, once the server has answered. */
    private static Dialog agreementPrompt() {
        Dialog[] found = new Dialog[1];
        // Polls the shown dialogs for up to 3 s. A dialog counts when it is showing and its msg
        // text mentions the tutoring agreement.
        AppRun.waitFor(() -> {
            for (Dialog d : org.robolectric.shadows.ShadowDialog.getShownDialogs()) {
                TextView msg = d.findViewById(R.id.msg);
                if (d.isShowing() && msg != null && msg.getText().toString().contains("辅导协议")) found[0] = d;
            }
            // If several dialogs match, the last one in the list wins.
            return found[0] != null;
        }, 3000);
        // null when no such dialog appeared within the wait.
        return found[0];
    }

    @SuppressWarnings("unchecked")
    private static List<View> windows() throws Exception {
        // WindowManagerGlobal is hidden API, so it is reached by reflection. Its mViews list holds
        // the root view of each window the process added (activities, dialogs and popups), in the
        // order they were added.
        Object g = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        Field f = g.getClass().getDeclaredField("mViews");
        f.setAccessible(true);
        return (List<View>) f.get(g);
    }

    /** The topmost window (dialog or popup) that holds a shown view with this id. */
    private static View window(int id) throws Exception {
        List<View> ws = windows();
        // Searches from the end, where the newest window is, so a popup over a dialog is found
        // first.
        for (int i = ws.size() - 1; i >= 0; i--) {
            View v = ws.get(i).findViewById(id);
            if (v != null && v.isShown()) return ws.get(i);
        }
        // The message names the id's resource entry, to show what was looked for.
        throw new AssertionError("no window with " + app().getResources().getResourceEntryName(id));
    }
}
