/*
 * Robolectric tests that drive the app's login, registration, password-reset and session-ending
 * screens against a StubServer, then check both the app's stored user and the server's store. Each
 * test starts with AppRun.returningUser() and a new server, and tearDown resets AppRun, clears
 * each server user's "wx" preference and stops the server. Helpers carry the shared flows:
 * passwordScreen reaches the password screen, logIn completes it, and loginElsewhere gets a second
 * token through MainPresenter. await turns a DataCallBack into a Result the test polls, and
 * toastAfter idles the main looper before each action so that a new toast can be counted.
 */
package com.renvenia.jiaozie;

import static com.renvenia.jiaozie.AppRun.root;
import static com.renvenia.jiaozie.AppRun.NO_VIEW;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.lordebex.tools.PreferenceUtils;
import com.renvenia.jiaozie.activity.ForgetActivity;
import com.renvenia.jiaozie.activity.MainActivity;
import com.renvenia.jiaozie.activity.PassWordLoginActivity;
import com.renvenia.jiaozie.activity.PhoneCodeActivity;
import com.renvenia.jiaozie.activity.PhoneLoginActivity;
import com.renvenia.jiaozie.activity.RegisterActivity;
import com.renvenia.jiaozie.dialog.TeacherWxDialog;
import com.renvenia.jiaozie.dialog.TitleDialog;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.info.LiveNewInfo;
import com.renvenia.jiaozie.info.StorageUser;
import com.renvenia.jiaozie.info.base.BasePage;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.time.Duration;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;
import java.util.function.Consumer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/** Logging in and the account and the server's account and catalog contract, through the app's own code. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /** The seeded user (stubs/server/seed.json). */
    private static final String USER = "13800000001", PASSWORD = "Passw0rd";
    /**
     * A new server is started in setUp and stopped in tearDown, so users, sessions and SMS codes
     * written by one test do not reach the next; the helpers read its store directly.
     */
    private StubServer server;
    /**
     * Starts activities and returns the next one an activity opens, waiting up to the given
     * milliseconds.
     */
    private final AppRun run = new AppRun();

    @Before
    public void setUp() throws Exception {
        AppRun.returningUser();
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        AppRun.reset("mock");
        // The server's users are read before stop, so this also covers users registered during the
        // test; a user with id 1 has its "1wx" preference cleared.
        for (JsonObject u : server.store().all("users")) PreferenceUtils.getInstance().clear(u.get("id").getAsString() + "wx");
        server.stop();
    }

    /** from the main screen an account entry opens phone login; a wrong code is refused, the printed code logs a new user in. */
    @Test
    public void phoneCodeLoginFromMainScreen() throws Exception {
        // This phone is not the seeded USER, so a successful code login must leave a new user on
        // the server, which serverUser finds by phone.
        String phone = "13912345678";
        Activity main = run.start(MainActivity.class, null);
        AppRun.click(root(main), R.id.xiaoxi);
        Activity login = run.next(main, 3000);
        assertEquals(PhoneLoginActivity.class, login.getClass());

        ((EditText) login.findViewById(R.id.phone)).setText(phone);
        // The first login click comes before the agreement is ticked: it must raise a toast and
        // start no activity, which the null peekNextStartedActivity checks.
        toastAfter(() -> AppRun.click(root(login), R.id.login));
        assertNull("no code screen before the agreement is ticked", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity());
        AppRun.click(root(login), R.id.agreement);
        AppRun.click(root(login), R.id.login);
        Activity code = run.next(login, 3000);
        assertEquals(PhoneCodeActivity.class, code.getClass());
        // smsSent polls the server store until a code record for this phone exists; only then can
        // lastSmsCode return the code that was sent.
        assertTrue(AppRun.waitFor(() -> smsSent(phone), 5000));
        String sent = StubServer.lastSmsCode(phone);

        EditText field = code.findViewById(R.id.phone_code);
        // The wrong code is picked so it cannot match the sent one: if the server sent 000000 the
        // test types 111111, otherwise 000000.
        field.setText(sent.equals("000000") ? "111111" : "000000");
        assertTrue(toastAfter(() -> AppRun.click(root(code), R.id.login)).contains("验证码错误或已过期"));
        assertFalse(MyApplication.getInstance().isLogin());

        field.setText(sent);
        AppRun.click(root(code), R.id.login);
        // The advisor's card may or may not show; closeTeacherCard handles both cases before the
        // test waits for both login screens to finish.
        closeTeacherCard(code);
        assertTrue(AppRun.waitFor(() -> code.isFinishing() && login.isFinishing(), 5000));
        assertTrue(MyApplication.getInstance().isLogin());
        StorageUser user = StorageUserHelper.getInstance().getUser();
        JsonObject stored = serverUser(phone);
        assertEquals(phone, user.getPhone());
        assertEquals(stored.get("nickName").getAsString(), user.getNickName());
        assertEquals(stored.get("id").getAsLong(), user.getId());
        // The main screen stays open under the finished login screens and must now show the
        // server's nickname in mine_name.
        assertEquals(stored.get("nickName").getAsString(), ((TextView) main.findViewById(R.id.mine_name)).getText().toString());
    }

    /** an empty field is caught in the app, a wrong password shows the server's message, the right one logs in. */
    @Test
    public void passwordLogin() throws Exception {
        Activity pw = passwordScreen();
        EditText account = pw.findViewById(R.id.account), password = pw.findViewById(R.id.passwrod);
        AppRun.click(root(pw), R.id.agreement);
        account.setText(USER);
        // The session count before any attempt: the refused password must leave it unchanged and
        // the accepted one must add exactly one.
        int sessions = server.store().all("sessions").size();
        // the server would answer a missing password with its own message; the app's own prompt shows it never asked
        assertEquals("请输入密码", toastAfter(() -> AppRun.click(root(pw), R.id.login)));

        // Prefixing "x" makes a password that differs from the seeded one while the account stays
        // valid.
        password.setText("x" + PASSWORD);
        assertTrue(toastAfter(() -> AppRun.click(root(pw), R.id.login)).contains("账号或密码错误"));
        assertFalse(MyApplication.getInstance().isLogin());
        assertEquals(sessions, server.store().all("sessions").size());

        password.setText(PASSWORD);
        AppRun.click(root(pw), R.id.login);
        assertTrue(AppRun.waitFor(() -> pw.isFinishing(), 5000));
        assertTrue(MyApplication.getInstance().isLogin());
        assertEquals(serverUser(USER).get("nickName").getAsString(), StorageUserHelper.getInstance().getUser().getNickName());
        assertEquals(sessions + 1, server.store().all("sessions").size());
    }

    /** a registered phone is refused a code; a new phone registers with its code and password, is logged in, and can log in with them. */
    @Test
    public void registerThenLogIn() throws Exception {
        // A phone absent from the seed, so submitting the form must create its server user.
        String phone = "13712345678", pwd = "Secret99";
        Activity pw = passwordScreen();
        AppRun.click(root(pw), R.id.register);
        Activity reg = run.next(pw, 3000);
        assertEquals(RegisterActivity.class, reg.getClass());
        EditText phoneField = reg.findViewById(R.id.phone);

        // USER is already on the server, so asking for a code must be refused with the
        // registered-phone message.
        phoneField.setText(USER);
        assertTrue(toastAfter(() -> AppRun.click(root(reg), R.id.phone_send)).contains("该手机号已注册"));

        phoneField.setText(phone);
        AppRun.click(root(reg), R.id.phone_send);
        assertTrue(AppRun.waitFor(() -> smsSent(phone), 5000));
        ((EditText) reg.findViewById(R.id.phone_code)).setText(StubServer.lastSmsCode(phone));
        ((EditText) reg.findViewById(R.id.password)).setText(pwd);
        AppRun.click(root(reg), R.id.submit);
        // A successful registration finishes both the register screen and the password screen
        // underneath, and leaves the new user logged in.
        assertTrue(AppRun.waitFor(() -> reg.isFinishing() && pw.isFinishing(), 5000));
        assertTrue(MyApplication.getInstance().isLogin());
        assertEquals(phone, StorageUserHelper.getInstance().getUser().getPhone());
        assertEquals(serverUser(phone).get("id").getAsLong(), StorageUserHelper.getInstance().getUser().getId());
        // token() reads the stored user's data; a later password login of the same account must
        // store a different value.
        String first = token();

        logIn(phone, pwd);
        assertNotEquals(first, token());
    }

    /** a forgotten password is reset with the SMS code (a wrong code is refused); the old password is then refused and the new one logs in. */
    @Test
    public void resetForgottenPassword() throws Exception {
        String pwd = "NewPass77";
        Activity pw = passwordScreen();
        ((EditText) pw.findViewById(R.id.account)).setText(USER);
        AppRun.click(root(pw), R.id.forget);
        Activity forget = run.next(pw, 3000);
        assertEquals(ForgetActivity.class, forget.getClass());
        // The account typed on the password screen is carried into the forget screen's phone
        // field.
        assertEquals(USER, ((EditText) forget.findViewById(R.id.phone)).getText().toString());

        AppRun.click(root(forget), R.id.phone_send);
        assertTrue(AppRun.waitFor(() -> smsSent(USER), 5000));
        String sent = StubServer.lastSmsCode(USER);
        EditText code = forget.findViewById(R.id.phone_code);
        ((EditText) forget.findViewById(R.id.password)).setText(pwd);
        // Same wrong-code choice as in the phone login test; the refused code must keep the screen
        // open.
        code.setText(sent.equals("000000") ? "111111" : "000000");
        assertTrue(toastAfter(() -> AppRun.click(root(forget), R.id.submit)).contains("验证码错误或已过期"));
        assertFalse(forget.isFinishing());
        code.setText(sent);
        AppRun.click(root(forget), R.id.submit);
        assertTrue(AppRun.waitFor(forget::isFinishing, 5000));
        // A completed reset finishes the forget screen but does not log the user in.
        assertFalse(MyApplication.getInstance().isLogin());

        // Back on the still-open password screen, the seeded password must now be refused and the
        // new one accepted.
        AppRun.click(root(pw), R.id.agreement);
        ((EditText) pw.findViewById(R.id.passwrod)).setText(PASSWORD);
        assertTrue(toastAfter(() -> AppRun.click(root(pw), R.id.login)).contains("账号或密码错误"));
        ((EditText) pw.findViewById(R.id.passwrod)).setText(pwd);
        AppRun.click(root(pw), R.id.login);
        assertTrue(AppRun.waitFor(() -> MyApplication.getInstance().isLogin(), 5000));
    }

    /** while the main screen is open, a login of the same user elsewhere ends this one at the next single-device check. */
    @Test
    public void loginElsewhereEndsThisSession() throws Exception {
        // Replacing the computation scheduler with a TestScheduler makes the single-device check
        // run only when the test moves the clock; the first one-second step triggers the first
        // check while the session is still valid.
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        logIn(USER, PASSWORD);
        Activity main = run.start(MainActivity.class, null);
        clock.advanceTimeBy(1, TimeUnit.SECONDS);
        AppRun.settle();
        assertTrue("the first check finds this session live", MyApplication.getInstance().isLogin());

        // A second token for the same account, taken through MainPresenter, makes this device's
        // session the old one.
        assertNotNull(loginElsewhere(USER, PASSWORD));
        // Moving the clock 60 seconds reaches the next check, which must log the app out and show
        // the notice.
        clock.advanceTimeBy(60, TimeUnit.SECONDS);
        assertTrue(AppRun.waitFor(() -> !MyApplication.getInstance().isLogin(), 5000));
        Dialog shown = null;
        // Of the shown dialogs, the last TitleDialog that is still showing is kept.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof TitleDialog && d.isShowing()) shown = d;
        assertNotNull("a notice of the other login", shown);
        assertEquals("您的账号在其他地方登录", ((TextView) shown.findViewById(R.id.msg)).getText().toString());
        // The login screen opens over the main screen, which is not finished.
        assertEquals(PhoneLoginActivity.class, run.next(main, 3000).getClass());
        assertFalse(main.isFinishing());
    }

    /** an ended session answered NOT_LOGON logs the app out and opens login. */
    @Test
    public void notLogonSendsToLogin() throws Exception {
        // The TestScheduler here is never advanced, so any logout must come from a NOT_LOGON
        // answer to the main screen's own calls.
        RxJavaPlugins.setComputationSchedulerHandler(s -> new TestScheduler()); // no single-device check here
        logIn(USER, PASSWORD);
        // The other login happens before the main screen starts, so its first server calls already
        // carry a stale token.
        loginElsewhere(USER, PASSWORD);
        Activity main = run.start(MainActivity.class, null);
        assertTrue(AppRun.waitFor(() -> !MyApplication.getInstance().isLogin(), 5000));
        assertEquals(PhoneLoginActivity.class, run.next(main, 3000).getClass());
    }

    /** Server contract through MainPresenter: a filtered paged catalog read, and NOT_LOGON for a user call without a token. */
    @Test
    public void pagedCatalogAndNotLogon() {
        MainPresenter presenter = new MainPresenter(NO_VIEW);
        // Expected names come from the server store: live courses whose subjectCode is JSZG; more
        // than two are needed so that paging spans at least two pages.
        Set<String> expected = new HashSet<>();
        for (JsonObject c : server.store().all("courses")) {
            if (c.get("kind").getAsString().equals("live") && c.get("subjectCode").getAsString().equals("JSZG")) expected.add(c.get("name").getAsString());
        }
        assertTrue(expected.size() > 2);
        Set<String> seen = new HashSet<>();
        BasePage<LiveNewInfo> got = null;
        // Reads pages of two until hasNextPage is false; the page bound fails the test if the
        // server keeps reporting another page.
        for (int page = 1; got == null || got.isHasNextPage(); page++) {
            // A copy of page that the lambda can capture.
            int p = page;
            assertTrue("pages end", page <= expected.size());
            got = this.<BasePage<LiveNewInfo>>await(cb -> presenter.loadLiveList("JSZG", 0, p, 2, cb)).data;
            // Full pages hold 2 items and the last holds the remainder: with 5 courses, pages 1
            // and 2 hold 2 and page 3 holds 5 % 2 = 1.
            assertEquals(page * 2 <= expected.size() ? 2 : expected.size() % 2, got.getDatas().size());
            for (LiveNewInfo i : got.getDatas()) {
                assertEquals("JSZG", i.getSubjectCode());
                // add returns false for a name already seen, so a course repeated across pages
                // fails here.
                assertTrue(seen.add(i.getCourseName()));
            }
        }
        assertEquals(expected, seen);

        // No login happens in this test, so loadUserInfo must end in onError with code NOT_LOGON
        // and leave data null.
        Result<StorageUser> anonymous = await(presenter::loadUserInfo);
        assertNull(anonymous.data);
        assertEquals("NOT_LOGON", anonymous.code);
    }

    // ---- helpers ----

    /** The login screen as every login-required entry opens it, then its password-login link. */
    private Activity passwordScreen() throws Exception {
        // Started with an empty phoneStr extra, then the password-login link must open
        // PassWordLoginActivity within 3000 ms.
        Activity phone = run.start(PhoneLoginActivity.class, new android.content.Intent().putExtra("phoneStr", ""));
        AppRun.click(root(phone), R.id.passwrod_login);
        Activity pw = run.next(phone, 3000);
        assertEquals(PassWordLoginActivity.class, pw.getClass());
        return pw;
    }

    /**
     * Logs in on the password screen, ticking the agreement first, and checks that the stored
     * user's phone is the one typed.
     */
    private void logIn(String phone, String pwd) throws Exception {
        Activity pw = passwordScreen();
        AppRun.click(root(pw), R.id.agreement);
        ((EditText) pw.findViewById(R.id.account)).setText(phone);
        ((EditText) pw.findViewById(R.id.passwrod)).setText(pwd);
        AppRun.click(root(pw), R.id.login);
        assertTrue(AppRun.waitFor(pw::isFinishing, 5000));
        assertTrue(MyApplication.getInstance().isLogin());
        assertEquals(phone, StorageUserHelper.getInstance().getUser().getPhone());
    }

    /** The same account logging in on another device, through the app's own presenter. */
    private String loginElsewhere(String phone, String pwd) {
        // A successful call ends in onSuccess, so code stays null; the returned data is the new
        // token.
        Result<String> r = await(cb -> new MainPresenter(NO_VIEW).getLoginToken(phone, pwd, cb));
        assertNull(r.code);
        return r.data;
    }

    private static String token() {
        // The session token is kept in the stored user's data field.
        return StorageUserHelper.getInstance().getUser().getData();
    }

    private boolean smsSent(String phone) {
        // Iterates the store while holding its monitor, so a writer that locks the same object
        // cannot change the list during the scan.
        synchronized (server.store()) {
            for (JsonObject c : server.store().all("smsCodes")) if (c.get("phone").getAsString().equals(phone)) return true;
        }
        return false;
    }

    private JsonObject serverUser(String phone) {
        // Fails the test with an AssertionError if no server user has this phone.
        for (JsonObject u : server.store().all("users")) if (u.get("phone").getAsString().equals(phone)) return u;
        throw new AssertionError("no user " + phone + " on the server");
    }

    /** After login the advisor's card may show (once a week per user); closing it finishes the login. */
    private static void closeTeacherCard(Activity code) {
        // Waits for either the screen finishing without a card or the card showing; the result is
        // ignored because both are accepted, and the click only happens if the card is showing.
        AppRun.waitFor(() -> code.isFinishing() || AppRun.dialog() instanceof TeacherWxDialog && AppRun.dialog().isShowing(), 5000);
        Dialog d = AppRun.dialog();
        if (d instanceof TeacherWxDialog && d.isShowing()) AppRun.click(d.getWindow().getDecorView(), R.id.close);
    }

    /** Runs the action once the toast throttle has passed and returns the toast it shows. */
    private static String toastAfter(Runnable action) {
        // The count is taken before the action, so a new toast is detected even when its text
        // matches the previous one.
        int before = ShadowToast.shownToastCount();
        // Moves the main looper's clock 1600 ms so that the app's toast throttle lets the next
        // toast through.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1600));
        action.run();
        assertTrue("no toast", AppRun.waitFor(() -> ShadowToast.shownToastCount() > before, 5000));
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * The fields are volatile because the callback may set them on another thread while the test
     * polls done; each callback sets done after data or code.
     */
    static final class Result<T> {
        volatile T data;
        volatile String code;
        volatile boolean done;
    }

    private <T> Result<T> await(Consumer<DataCallBack<T>> call) {
        Result<T> r = new Result<>();
        call.accept(new DataCallBack<T>() {
            @Override
            public void onSuccess(T data) {
                r.data = data;
                r.done = true;
            }

            @Override
            public void onError(String code, String msg) {
                r.code = code;
                r.done = true;
            }
        });
        // Fails the test if neither callback arrives within 5000 ms.
        assertTrue(AppRun.waitFor(() -> r.done, 5000));
        return r;
    }
}
