/*
 * Robolectric tests that send MainPresenter requests to a local MockWebServer, then check both the
 * fields that went out and the results the callbacks receive. setUp points the app at the server
 * through the server_url system property and logs off any stored user. tearDown logs off again,
 * clears the property and shuts the server down, so each test starts logged out with a new server.
 * Screen records the loading layer's show and hide calls, Answer captures one callback result and
 * polls for it, and form decodes a recorded POST body so encrypted fields can be decrypted again
 * with AESTools.
 */
package com.renvenia.jiaozie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.renvenia.jiaozie.activity.ShopCartActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.info.ExamPaperInfo;
import com.renvenia.jiaozie.info.StorageUser;
import com.renvenia.jiaozie.info.WxMiniInfo;
import com.renvenia.jiaozie.mvp.interfaces.BaseView;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBacks;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;
import com.renvenia.jiaozie.tools.AESTools;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The network layer as the presenters use it: ParamsUtil and AESTools on the way out, the RetrofitFunc family and
 * BasePresenter's observer on the way back. Answers come from a MockWebServer that the app reaches through server_url.
 */
@RunWith(RobolectricTestRunner.class)
public class CoreNetworkTest {
    /**
     * A new server is started for each test. Answers are queued in order with enqueue, or made by
     * a dispatcher in the NOT_LOGON test, and takeRequest hands back requests in the order they
     * arrived.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.start();
        // This must be set before any presenter sends a request. server.url("/") carries the
        // server's host and port with a trailing slash.
        System.setProperty("server_url", server.url("/").toString());
        // Clears any user an earlier test left behind, so each test begins logged out.
        StorageUserHelper.getInstance().logOff();
    }

    @After
    public void tearDown() throws Exception {
        // Logging off here as well as in setUp keeps a user logged in by one test out of the next.
        StorageUserHelper.getInstance().logOff();
        System.clearProperty("server_url");
        server.shutdown();
    }

    /** The loading layer the presenter raises and lowers. */
    private static final class Screen implements BaseView {
        /**
         * shown counts showLoading calls and up tells whether the layer is raised now. After any
         * request ends, whether it succeeded or failed, up must be false again.
         */
        int shown;
        boolean up;

        @Override
        public void showLoading() {
            shown++;
            up = true;
        }

        @Override
        public void hideLoading() {
            up = false;
        }
    }

    /**
     * Keeps the data of onSuccess, or the code and message of onError. await polls for up to 10 s
     * until either has arrived and fails the test if neither does. A success that delivers null
     * data never satisfies await, so it times out.
     */
    private static final class Answer<T> implements DataCallBack<T> {
        T data;
        String code, msg;

        @Override
        public void onSuccess(T data) {
            this.data = data;
        }

        @Override
        public void onError(String code, String msg) {
            this.code = code;
            this.msg = msg;
        }

        Answer<T> await() {
            assertTrue("no answer", AppRun.waitFor(() -> data != null || code != null, 10000));
            return this;
        }
    }

    /**
     * The explicit UTF-8 charset makes non-ASCII text in resultMsg decode as UTF-8.
     */
    private static MockResponse json(String body) {
        return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8").setBody(body);
    }

    /** The form fields of a POST. */
    private static Map<String, String> form(RecordedRequest request) throws Exception {
        // Each pair is split only at its first =, so a value that itself holds = stays whole. A
        // key with no = maps to the empty string. URLDecoder also turns + back into a space and
        // %2B into +.
        Map<String, String> fields = new HashMap<>();
        for (String pair : request.getBody().readUtf8().split("&")) {
            String[] kv = pair.split("=", 2);
            fields.put(URLDecoder.decode(kv[0], "UTF-8"), kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
        }
        return fields;
    }

    @Test
    public void requestsCarryEncryptedFieldsWithoutNullsAndEachEnvelopeIsUnwrapped() throws Exception {
        Screen screen = new Screen();
        MainPresenter presenter = new MainPresenter(screen);
        AESTools aes = new AESTools();

        // model.data (RetrofitDataFunc): the login token; phone and password go out AES-encrypted
        server.enqueue(json("{\"success\":true,\"resultCode\":\"SUCCESS\",\"resultMsg\":\"\",\"model\":{\"data\":\"TOKEN-1\"}}"));
        // Expected envelope: success true, with model.data holding the token.
        Answer<String> token = new Answer<>();
        presenter.getLoginToken("13800000001", "Passw0rd", token);
        assertEquals("TOKEN-1", token.await().data);
        // One request raised the loading layer exactly once, and the layer is down again once the
        // answer has arrived.
        assertEquals(1, screen.shown);
        assertFalse(screen.up);
        Map<String, String> login = form(server.takeRequest());
        // The plain phone number must not appear anywhere in the field. Decrypting it with a new
        // AESTools shows that the app and the test use matching cipher settings.
        assertFalse(login.get("loginName").contains("13800000001"));
        assertEquals("13800000001", aes.decryptByAES(login.get("loginName")));
        assertEquals("Passw0rd", aes.decryptByAES(login.get("password")));

        // model (RetrofitFunc): the new user; the null pkey and remark are left out
        server.enqueue(json("{\"success\":true,\"resultCode\":\"SUCCESS\",\"resultMsg\":\"\",\"model\":{\"id\":7,\"nickName\":\"Ann\"}}"));
        Answer<StorageUser> user = new Answer<>();
        // The last two arguments are null. The containsKey checks below show such fields are left
        // out of the form, not sent with an empty value.
        presenter.getRegister("13800000002", "Secret1", "123456", null, null, user);
        assertEquals(7, user.await().data.getId());
        assertEquals("Ann", user.data.getNickName());
        Map<String, String> register = form(server.takeRequest());
        // _code_ travels unencrypted, unlike phone.
        assertEquals("123456", register.get("_code_"));
        assertEquals("13800000002", aes.decryptByAES(register.get("phone")));
        assertFalse(register.containsKey("pkey"));
        assertFalse(register.containsKey("remark"));

        // model.datas (RetrofitPageFunc): a page of papers, asked for by query string
        server.enqueue(json("{\"success\":true,\"resultCode\":\"SUCCESS\",\"resultMsg\":\"\",\"model\":{\"datas\":[{\"id\":5,\"name\":\"Paper A\"}],\"hasNextPage\":false}}"));
        Answer<ArrayList<ExamPaperInfo>> papers = new Answer<>();
        // This call puts its parameters in the URL rather than a form body, so the request URL is
        // inspected instead of calling form(). The null arguments are again absent, as the ordseg
        // check shows.
        presenter.loadPaperDataList("1", 1, 15, null, "2023", null, papers);
        // RetrofitPageFunc hands the callback the datas list itself, not the page object around
        // it.
        assertEquals(1, papers.await().data.size());
        assertEquals("Paper A", papers.data.get(0).getName());
        HttpUrl query = server.takeRequest().getRequestUrl();
        assertEquals("15", query.queryParameter("pageInfo.limit"));
        assertEquals("2023", query.queryParameter("paperYear"));
        assertNull(query.queryParameter("ordseg"));

        // model + extraDataMap (RetrofitExtraDataMapFunc)
        server.enqueue(json("{\"success\":true,\"resultCode\":\"SUCCESS\",\"resultMsg\":\"\",\"model\":[{\"actTitle\":\"Act 1\"}],\"extraDataMap\":{\"actTitle\":\"Top\"}}"));
        // An array element is used because the anonymous callback may only capture effectively
        // final locals. both[0] gets the model list on success, or code plus message on error, so
        // the wait below ends either way. On error, the cast then fails.
        Object[] both = new Object[2];
        presenter.loadZiliaoGet(new DataCallBacks<ArrayList<WxMiniInfo>, WxMiniInfo>() {
            @Override
            public void onSuccess(ArrayList<WxMiniInfo> model, WxMiniInfo extra) {
                both[0] = model;
                both[1] = extra;
            }

            @Override
            public void onError(String code, String msg) {
                both[0] = code + msg;
            }
        });
        assertTrue(AppRun.waitFor(() -> both[0] != null, 10000));
        assertEquals("Act 1", ((ArrayList<WxMiniInfo>) both[0]).get(0).getActTitle());
        assertEquals("Top", ((WxMiniInfo) both[1]).getActTitle());
        // The two-value callback path also lowers the loading layer.
        assertFalse(screen.up);
    }

    @Test
    public void failuresReachOnErrorWithTheirCodeAndMessage() throws Exception {
        Screen screen = new Screen();
        MainPresenter presenter = new MainPresenter(screen);

        // A refusal inside the envelope: the callback gets resultCode as its code, and the message
        // is built as ErrorCode:, the code, a full-width comma, then resultMsg.
        server.enqueue(json("{\"success\":false,\"resultCode\":\"PWD_ERROR\",\"resultMsg\":\"密码错误\",\"model\":null}"));
        Answer<String> refused = new Answer<>();
        presenter.getLoginToken("13800000001", "wrong", refused);
        refused.await();
        assertNull(refused.data);
        assertEquals("PWD_ERROR", refused.code);
        assertEquals("ErrorCode:PWD_ERROR，密码错误", refused.msg);
        assertFalse(screen.up);

        // A bare HTTP 500 with no envelope. The code becomes the status number as a string, and
        // the message carries the reason phrase MockWebServer writes for 500.
        server.enqueue(new MockResponse().setResponseCode(500));
        Answer<String> broken = new Answer<>();
        presenter.getLoginToken("13800000001", "Passw0rd", broken);
        assertEquals("500", broken.await().code);
        assertEquals("ErrorCode:500，Server Error", broken.msg);

        // With the server stopped, the next connection is refused. Code 986 is what
        // ApiErrorInflater gives a ConnectException in LibraryPartsTest.
        server.shutdown();
        Answer<String> offline = new Answer<>();
        presenter.getLoginToken("13800000001", "Passw0rd", offline);
        assertEquals("986", offline.await().code);
        assertEquals("ErrorCode:986，请检查您的网络连接", offline.msg);
        // The loading layer comes down after a transport failure as well.
        assertFalse(screen.up);
    }

    @Test
    public void notLoggedOnAnswerLogsTheUserOffAndOpensLogin() throws Exception {
        // A stored user with token TOKEN-7 stands for a session that the dispatcher below treats
        // as unknown.
        StorageUser user = new StorageUser();
        user.setId(7);
        StorageUserHelper.getInstance().login(user, "TOKEN-7");
        // the server no longer knows the token; requests without one get a plain failure
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Requests that carry the token header get NOT_LOGON, and those without it get an
                // ordinary NO_DATA failure, so only requests that still hold a token meet the
                // logout answer.
                if (request.getHeader(Constant.TOKEN_TAG()) == null) return json("{\"success\":false,\"resultCode\":\"NO_DATA\",\"resultMsg\":\"\"}");
                return json("{\"success\":false,\"resultCode\":\"NOT_LOGON\",\"resultMsg\":\"请先登录\",\"model\":null}");
            }
        });

        // a screen is opened after the session ran out on the server: its first request gets NOT_LOGON
        AppRun run = new AppRun();
        // The cart screen's first request goes out with the stored token. The wait below ends once
        // the NOT_LOGON answer has logged the user off.
        ShopCartActivity cart = run.start(ShopCartActivity.class, new Intent(RuntimeEnvironment.getApplication(), ShopCartActivity.class));
        assertTrue(AppRun.waitFor(() -> !MyApplication.getInstance().isLogin(), 10000));
        // takeRequest returns the earliest request, which shows the session token went out in the
        // header.
        RecordedRequest sent = server.takeRequest();
        assertEquals("TOKEN-7", sent.getHeader(Constant.TOKEN_TAG()));
        assertNull(StorageUserHelper.getInstance().getUser());
        assertTrue(cart.isFinishing());
        // The cart screen finishes itself, and the activity started after it must be a login
        // screen, matched by a simple class name that contains Login.
        Activity login = run.next(cart, 5000);
        assertNotNull(login);
        assertTrue(login.getClass().getSimpleName(), login.getClass().getSimpleName().contains("Login"));

        // the callback itself gets the code with no message to show
        StorageUserHelper.getInstance().login(user, "TOKEN-8");
        // After logging in again with a new token, the presenter is called directly to see what a
        // callback receives for NOT_LOGON: the code with an empty message, instead of the
        // ErrorCode: text used for other failures.
        MainPresenter presenter = new MainPresenter(new Screen());
        Answer<String> answer = new Answer<>();
        presenter.getLoginToken("13800000001", "Passw0rd", answer);
        assertEquals("NOT_LOGON", answer.await().code);
        assertEquals("", answer.msg);
    }
}
