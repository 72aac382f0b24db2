/*
 * Robolectric tests of assorted jobs reached from the main screen: essay samples, feedback, the
 * tutoring agreement, invites, customer service, the teacher's and group's WeChat ids, the contact
 * preference, app and main-app downloads, and in-app web pages. Most tests log in the seeded user
 * through the password screen and make purchases by ordering through the server's API and calling
 * AppRun.markPaid. They then check the shown dialogs, toasts, started intents, loaded web view
 * URLs or data, files written to disk and records in the server's store. setUp clears
 * FileProvider's static cache before each test, and tearDown resets AppRun, clears each user's
 * "wx" preference and stops the server.
 */
package com.renvenia.jiaozie;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lordebex.tools.PreferenceUtils;
import com.renvenia.jiaozie.activity.MainActivity;
import com.renvenia.jiaozie.activity.PassWordLoginActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.dialog.TeacherWxDialog;
import com.renvenia.jiaozie.dialog.XueYuanDialog;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.tools.PermissionUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import stubserver.StubServer;

/** Misc jobs and the account calls (feedback, tutoring agreement), each from the main screen, against the replacement server. */
@RunWith(RobolectricTestRunner.class)
public class MiscJobsTest {
    /**
     * The seeded account that login() and the agreement form use.
     */
    private static final String PHONE = "13800000001", PASSWORD = "Passw0rd";
    private StubServer server;
    private final AppRun run = new AppRun();

    @Before
    public void setUp() throws Exception {
        AppRun.returningUser();
        server = StubServer.start(0);
        // FileProvider keeps the roots of the first app it served (an earlier test's folders)
        java.lang.reflect.Field roots = androidx.core.content.FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((java.util.Map<?, ?>) roots.get(null)).clear();
    }

    @After
    public void tearDown() {
        AppRun.reset("mock", "welcome_data");
        // Clears the "wx" preference of every server user, including any created during the test,
        // before the server stops.
        for (JsonObject u : server.store().all("users")) PreferenceUtils.getInstance().clear(u.get("id").getAsString() + "wx");
        server.stop();
    }

    // ---- essay samples, for students only ----

    @Test
    public void essaySamplesOpenForAStudentOnly() throws Exception {
        // Before any purchase the essays entry only shows the XueYuanDialog gate, and no screen
        // opens within 300 ms.
        MainActivity main = loggedInMain();
        AppRun.click(main.getWindow().getDecorView(), R.id.mine_lunwen);
        Dialog gate = AppRun.dialog();
        assertTrue(gate instanceof XueYuanDialog && gate.isShowing());
        assertEquals("小主，很抱歉此论文范文仅为学员专用", ((TextView) gate.findViewById(R.id.title)).getText().toString());
        assertNull(run.next(main, 300));
        gate.dismiss();

        // Orders video course 201 through the API and marks it paid, so the same entry then opens
        // the essay list.
        AppRun.markPaid(server, order("uc/videoCourse/genVideoOrder.do", "tcId", "201"));
        AppRun.click(main.getWindow().getDecorView(), R.id.mine_lunwen);
        Activity list = run.next(main, 3000);
        assertEquals("PresentSituationActivity", list.getClass().getSimpleName());
        View root = list.getWindow().getDecorView();
        // the essays of the chosen exam (教师资格证 and its sub-subjects), not those of another
        assertEquals("浅谈中学语文课堂的提问设计 中学教师资格 中学 已审核", rowText(root, R.id.recycler, 0));
        assertEquals("班主任工作中的沟通艺术 教师资格证 通用 已审核", rowText(root, R.id.recycler, 1));
        // Exactly two rows: the essays of another exam are left out of the list.
        assertEquals(2, ((com.lordebex.recycle.RecycleBaseAdapter<?>) ((RecyclerView) list.findViewById(R.id.recycler)).getAdapter()).getData().size());
        AppRun.clickRow(root, R.id.recycler, 1);
        Activity essay = run.next(list, 2000);
        assertEquals("PresentSituationDetailsActivity", essay.getClass().getSimpleName());
        TextView content = essay.findViewById(R.id.content), remark = essay.findViewById(R.id.remark);
        // The essay body loads after the screen opens, so the test waits for its text rather than
        // reading it at once.
        assertTrue(AppRun.waitFor(() -> content.getText().toString().contains("沟通是班主任工作的核心"), 4000));
        assertTrue(remark.getText().toString().contains("案例具体，可再精炼。"));
    }

    // ---- account calls: feedback, the signed tutoring agreement ----

    @Test
    public void feedbackIsSavedAndAnEmptyOneRefused() throws Exception {
        MainActivity main = loggedInMain();
        AppRun.click(main.getWindow().getDecorView(), R.id.mine_setting);
        Activity settings = run.next(main, 2000);
        AppRun.click(settings.getWindow().getDecorView(), R.id.feedback);
        AlertDialog ask = (AlertDialog) AppRun.dialog();
        // find collects the dialog's EditTexts into the given list; the first one is the feedback
        // input.
        EditText input = (EditText) AppRun.find(ask.getWindow().getDecorView(), EditText.class, new java.util.ArrayList<>()).get(0);
        // Whitespace only: the app must refuse it with a prompt and the server must store no
        // suggestion.
        input.setText("   ");
        // Called before each click whose toast is checked, so that toast is let through.
        AppRun.allowToast();
        ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        AppRun.settle();
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertTrue(server.store().all("suggestions").isEmpty());

        AppRun.click(settings.getWindow().getDecorView(), R.id.feedback);
        AlertDialog again = (AlertDialog) AppRun.dialog();
        ((EditText) AppRun.find(again.getWindow().getDecorView(), EditText.class, new java.util.ArrayList<>()).get(0)).setText(" 希望增加夜间模式 ");
        AppRun.allowToast();
        again.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        assertTrue(AppRun.waitFor(() -> "感谢您的反馈".equals(ShadowToast.getTextOfLatestToast()), 4000));
        List<JsonObject> saved = server.store().all("suggestions");
        assertEquals(1, saved.size());
        // The saved text is trimmed, stored under the server's "concent" field, and tied to uid 1,
        // the seeded user.
        assertEquals("希望增加夜间模式", saved.get(0).get("concent").getAsString());
        assertEquals(1, saved.get(0).get("uid").getAsInt());
    }

    @Test
    public void profileShowsTheSignedTutoringAgreement() throws Exception {
        MainActivity main = loggedInMain();
        // Orders live course 1011 and marks it paid, which puts a row in the tutoring-agreement
        // list.
        String tradeNo = order("uc/zhibo/genZhiboOrder.do", "tccId", "1011");
        AppRun.markPaid(server, tradeNo);
        AppRun.click(main.getWindow().getDecorView(), R.id.mine_user);
        Activity info = run.next(main, 2000);
        AppRun.click(info.getWindow().getDecorView(), R.id.coaching_agreement);
        Activity courses = run.next(info, 2000);
        assertEquals("辅导协议", ((TextView) courses.findViewById(R.id.tool_title)).getText().toString());
        // not signed yet: nothing to show
        AppRun.allowToast();
        // Before signing, the row only shows the "no agreement" toast and opens no screen within
        // 300 ms.
        AppRun.clickRow(courses.getWindow().getDecorView(), R.id.recycler, 0);
        assertTrue(AppRun.waitFor(() -> "暂无辅导协议".equals(ShadowToast.getTextOfLatestToast()), 4000));
        assertNull(run.next(courses, 300));

        // signed (as ServiceAgreementActivity saves it): the agreement opens with the signer's details
        JsonObject signed = api("uc/orderAgree/loadByOrderNo.do", "orderNo", tradeNo);
        api("uc/orderAgree/save.do", "ordId", signed.get("ordId").getAsString(), "kehuName", "张三", "identityCard", "110101199001011234",
                "phone", PHONE, "addr", "朝阳路1号", "areaCode", "110100");
        AppRun.clickRow(courses.getWindow().getDecorView(), R.id.recycler, 0);
        Activity page = run.next(courses, 3000);
        assertEquals("WebDataActivity", page.getClass().getSimpleName());
        assertEquals("辅导协议", ((TextView) page.findViewById(R.id.tool_title)).getText().toString());
        // The agreement is loaded as HTML data with a base URL, so its text is read from the last
        // loadDataWithBaseURL call, not from a URL.
        String html = shadowOf(webView(page)).getLastLoadDataWithBaseURL().data;
        assertTrue(html, html.contains("甲方（学员）：张三") && html.contains("订单号：" + tradeNo) && html.contains("辅导服务达成如下协议"));
        // HTML content: the fragment is shown as a page of its own
        assertTrue(html, html.startsWith("<html") && html.contains("<body><p>"));
    }

    // ---- invite friends ----

    @Test
    public void inviteSharesTheServersImageToWeChatAndMoments() throws Exception {
        MainActivity main = loggedInMain();
        AppRun.click(main.getWindow().getDecorView(), R.id.mine_yaoqing);
        Activity invite = run.next(main, 2000);
        assertEquals("YaoQingActivity", invite.getClass().getSimpleName());
        android.widget.ImageView img = invite.findViewById(R.id.img);
        assertTrue(AppRun.waitFor(() -> img.getDrawable() != null, 4000));
        // ShareAction.sent() keeps every share sent; the count before this test's clicks marks
        // where its own shares begin.
        int before = ShareAction.sent().size();
        // For each target, opens the share panel with "立即分享", then clicks that target inside
        // whichever window holds it, expecting the "开始分享" toast.
        for (int target : new int[]{R.id.wx, R.id.circle}) {
            AppRun.text(AppRun.root(invite), "立即分享").performClick();
            AppRun.settle();
            AppRun.allowToast();
            AppRun.click(window(target), target);
            assertEquals("开始分享", ShadowToast.getTextOfLatestToast());
        }
        // Exactly two new shares, in click order: WEIXIN first, then WEIXIN_CIRCLE.
        List<ShareAction> shares = ShareAction.sent().subList(before, ShareAction.sent().size());
        assertEquals(2, shares.size());
        assertEquals(SHARE_MEDIA.WEIXIN, shares.get(0).getPlatform());
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, shares.get(1).getPlatform());
        for (ShareAction a : shares) {
            assertEquals("邀请好友", a.getText());
            // Both shares carry the invite image at the server's files/invite.png.
            assertEquals(server.url() + "files/invite.png", ((UMImage) a.getMedia().get(0)).getUrl());
        }
    }

    // ---- customer service ----

    @Test
    public void customerServiceOpensTheChatPageTheServerNames() throws Exception {
        // No login here: the live list on tab 2 and the open class's service link are reached
        // without an account.
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tablayout)).getTabAt(2).select();
        AppRun.settle();
        RecyclerView lives = main.findViewById(R.id.live_recycle);
        assertTrue(AppRun.waitFor(() -> lives.getAdapter() != null && lives.getAdapter().getItemCount() > 0, 5000));
        // rowOf lays the list out and returns the row showing this course name.
        View row = rowOf(lives, "教育知识与能力公开课");
        row.performClick();
        Activity open = run.next(main, 3000);
        assertEquals("LiveOpenDetailsActivity", open.getClass().getSimpleName());
        AppRun.click(open.getWindow().getDecorView(), R.id.kefu);
        Activity chat = run.next(open, 3000);
        assertEquals("WebUrlActivity", chat.getClass().getSimpleName());
        assertEquals("在线客服", ((TextView) chat.findViewById(R.id.tool_title)).getText().toString());
        String url = shadowOf(webView(chat)).getLastLoadedUrl();
        // The chat URL is the server page with ref carrying the channel constant and chatUrl
        // carrying the app name and JSZG_ZX.
        assertEquals(server.url() + "files/service.html?ref=Android," + Constant.UM_CHANNEL + "&chatUrl=andriod," + app().getString(R.string.app_name)
                + "app,JSZG_ZX", url);
        // The URL the web view loaded must be served by the stub server, with the service page
        // text.
        assertTrue(fetch(url).contains("在线客服"));
    }

    // ---- the teacher's WeChat ----

    @Test
    public void teacherWeChatCardCopiesTheIdAndRecordsTheAdd() throws Exception {
        login();
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        View entry = main.findViewById(R.id.weixin_ll);
        // The entry appears only after the server's answer, so the test waits for it to be shown.
        assertTrue(AppRun.waitFor(entry::isShown, 5000));
        AppRun.click(main.getWindow().getDecorView(), R.id.weixin);
        Dialog card = AppRun.dialog();
        assertTrue(card instanceof TeacherWxDialog && card.isShowing());
        assertEquals("小王老师", ((TextView) card.findViewById(R.id.name)).getText().toString());
        assertEquals("微信号：jszg_teacher01", ((TextView) card.findViewById(R.id.number)).getText().toString());
        AppRun.click(card.getWindow().getDecorView(), R.id.copy);
        android.content.ClipboardManager clip = (android.content.ClipboardManager) app().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        // Copying puts the bare WeChat id, without the "微信号：" prefix, on the clipboard.
        assertEquals("jszg_teacher01", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // the add is recorded: the entry goes, and the server offers the card no more
        assertTrue(AppRun.waitFor(() -> !entry.isShown(), 4000));
        // The seeded user is the first in the store; its neverPop flag must now be true.
        assertTrue(server.store().all("users").get(0).get("neverPop").getAsBoolean());
        // Exactly one click event and one sign event must be logged for the copy.
        assertTrue(events("addata/clickSZ.do") == 1 && events("addata/signSZ.do") == 1);
        AppRun.click(card.getWindow().getDecorView(), R.id.close);
        MainActivity again = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        // A new main screen must not show the entry within 2000 ms, since the server no longer
        // offers the card.
        assertFalse(AppRun.waitFor(again.findViewById(R.id.weixin_ll)::isShown, 2000));
    }

    // ---- the help group ----

    @Test
    public void helpGroupAfterPurchaseSavesItsQrCodeAndRecordsTheJoin() throws Exception {
        login();
        AppRun.markPaid(server, order("uc/videoCourse/genVideoOrder.do", "tcId", "201"));
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        // After the purchase, a new main screen must show the GroupDialog within 5000 ms.
        Dialog group = shown(com.renvenia.jiaozie.dialog.GroupDialog.class);
        assertEquals("请务必添加班主任微信号！", ((TextView) group.findViewById(R.id.title)).getText().toString());
        assertEquals("微信号：jszg_helper", ((TextView) group.findViewById(R.id.content)).getText().toString());
        AppRun.click(group.getWindow().getDecorView(), R.id.copy);
        android.content.ClipboardManager clip = (android.content.ClipboardManager) app().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("jszg_helper", clip.getPrimaryClip().getItemAt(0).getText().toString());

        // the QR code is downloaded from the server (then handed to the media store), once the user allows storage
        shadowOf(app()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
        AppRun.click(group.getWindow().getDecorView(), R.id.join);
        AppRun.click(AppRun.dialog().getWindow().getDecorView(), R.id.btn_positive);
        // Runs the queued background work so that the download can start.
        AppRun.runQueuedWork();
        java.io.File saved = new java.io.File(com.lordebex.tools.FileUtils.getStringCacheDir(app(), true), "teacher.png");
        // The saved file is polled until it has bytes, then compared byte for byte with the stub
        // server's teacher.png.
        assertTrue(AppRun.waitFor(() -> saved.length() > 0, 5000));
        assertArrayEquals(java.nio.file.Files.readAllBytes(new java.io.File("stubs/server/files/teacher.png").toPath()),
                java.nio.file.Files.readAllBytes(saved.toPath()));

        // "我已申请": confirmed by the server, the dialog closes and the group is not offered again
        AppRun.click(group.getWindow().getDecorView(), R.id.complete);
        AppRun.click(AppRun.dialog().getWindow().getDecorView(), R.id.btn_positive);
        assertTrue(AppRun.waitFor(() -> !group.isShowing(), 4000));
        // The group record is the server's list of joined group ids for the seeded user, here only
        // group 2.
        assertEquals("[2]", server.store().all("users").get(0).get("joinedGroups").toString());
        // A new main screen must not show the GroupDialog again within 1500 ms.
        assertFalse(shownOnNextMain(com.renvenia.jiaozie.dialog.GroupDialog.class));
    }

    // ---- the contact preference ----

    @Test
    public void contactPreferenceAskedUntilSaved() throws Exception {
        login();
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        Dialog ask = shown(com.renvenia.jiaozie.dialog.ContactWayDialog.class);
        // nothing chosen: submitting does nothing
        AppRun.click(ask.getWindow().getDecorView(), R.id.submit);
        // With no method chosen, submitting leaves the dialog open.
        assertTrue(ask.isShowing());
        AppRun.click(ask.getWindow().getDecorView(), R.id.weixin);
        assertEquals(View.VISIBLE, ask.findViewById(R.id.weixin_select).getVisibility());
        assertEquals("请选择老师联系您的方式", ((TextView) ask.findViewById(R.id.selectTv)).getText().toString());
        AppRun.click(ask.getWindow().getDecorView(), R.id.submit);
        assertTrue(AppRun.waitFor(() -> !ask.isShowing(), 4000));
        // Choosing weixin and submitting stores "Wx" as the seeded user's contactWay.
        assertEquals("Wx", server.store().all("users").get(0).get("contactWay").getAsString());
        assertFalse(shownOnNextMain(com.renvenia.jiaozie.dialog.ContactWayDialog.class));
    }

    // ---- app update ----

    @Test
    public void appUpdateDownloadsTheNewerVersionAndAsksToInstallIt() throws Exception {
        // No login here: the update check starts from the "me" tab of a new main screen.
        MainActivity main = mainOnMe();
        AppRun.click(main.getWindow().getDecorView(), R.id.mine_setting);
        Activity settings = run.next(main, 2000);
        AppRun.allowToast();
        AppRun.click(settings.getWindow().getDecorView(), R.id.version_update);
        // With nothing newer published yet, the check ends in the "已是最新版本" toast.
        assertTrue(AppRun.waitFor(() -> "已是最新版本".equals(ShadowToast.getTextOfLatestToast()), 4000));

        // Publishes version 317 for app type "3" with the apk path; the same click then shows
        // UpdateDialog.
        publish("3", 317, "/files/jiaozie-317.apk");
        AppRun.click(settings.getWindow().getDecorView(), R.id.version_update);
        Dialog update = shown(com.renvenia.jiaozie.update.UpdateDialog.class);
        assertEquals("有新版本更新，请更新", ((TextView) update.findViewById(R.id.msg)).getText().toString());
        AppRun.click(update.getWindow().getDecorView(), R.id.btn_positive);
        AppRun.runQueuedWork();
        assertTrue(AppRun.waitFor(() -> ((TextView) update.findViewById(R.id.msg)).getText().toString().equals("下载完成，请安装"), 5000));
        // waitForStart polls until the app starts an activity and returns that intent.
        Intent install = waitForStart();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The apk is shared through the app's own fileprovider authority, with read permission
        // granted to the installer.
        assertEquals("com.renvenia.jiaozie.fileprovider", install.getData().getAuthority());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        String apk = "update/" + app().getString(R.string.app_name) + ".apk";
        // The file is saved as update/<app_name>.apk under the app's file dir and must match the
        // stub apk byte for byte.
        assertTrue(install.getData().getPath(), install.getData().getPath().endsWith("/" + apk));
        assertArrayEquals(java.nio.file.Files.readAllBytes(new java.io.File("stubs/server/files/jiaozie-317.apk").toPath()),
                java.nio.file.Files.readAllBytes(new java.io.File(com.lordebex.tools.FileUtils.getStringFileDir(app()), apk).toPath()));
    }

    // ---- the main app ----

    @Test
    public void mainAppOfferedToAStudentDownloadsFromTheServer() throws Exception {
        MainActivity main = loggedInMain();
        AppRun.markPaid(server, order("uc/videoCourse/genVideoOrder.do", "tcId", "201"));
        // Publishes version 100 for app type "two"; after the purchase, the essays entry offers
        // this download instead of opening the list.
        publish("two", 100, "/files/main-app.apk");
        // a student's essays (like the other student downloads) wait for the main app the server offers
        AppRun.click(main.getWindow().getDecorView(), R.id.mine_lunwen);
        Dialog offer = shown(com.renvenia.jiaozie.dialog.DownLoadMainAppDialog.class);
        // While the offer shows, no screen opens within 300 ms.
        assertNull(run.next(main, 300));
        AppRun.click(offer.getWindow().getDecorView(), R.id.study_tv);
        AppRun.runQueuedWork();
        Intent install = waitForStart();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The main app is saved as update/mainapp.apk, apart from the update apk's name.
        assertTrue(install.getData().getPath(), install.getData().getPath().endsWith("/update/mainapp.apk"));
        assertArrayEquals(java.nio.file.Files.readAllBytes(new java.io.File("stubs/server/files/main-app.apk").toPath()),
                java.nio.file.Files.readAllBytes(new java.io.File(com.lordebex.tools.FileUtils.getStringFileDir(app()), "update/mainapp.apk").toPath()));

        // the settings' "about" page sends the user to an installed app store
        AppRun.click(main.getWindow().getDecorView(), R.id.mine_setting);
        Activity settings = run.next(main, 2000);
        AppRun.click(settings.getWindow().getDecorView(), R.id.about);
        Activity about = run.next(settings, 2000);
        assertEquals("XisaiAppDownloadActivity", about.getClass().getSimpleName());
        AppRun.allowToast();
        AppRun.click(about.getWindow().getDecorView(), R.id.downloadTv);
        // With no app store installed, the download link only shows a toast with the app's name to
        // search.
        assertEquals("可在应用市场搜索'示例学堂'下载", ShadowToast.getTextOfLatestToast());
        android.content.pm.PackageInfo store = new android.content.pm.PackageInfo();
        store.packageName = "com.tencent.android.qqdownloader";
        // Installing a package with this name makes the same link start a market: intent aimed at
        // that package.
        shadowOf(app().getPackageManager()).installPackage(store);
        AppRun.click(about.getWindow().getDecorView(), R.id.downloadTv);
        Intent market = shadowOf(app()).getNextStartedActivity();
        assertEquals("market", market.getData().getScheme());
        assertEquals("com.tencent.android.qqdownloader", market.getPackage());
    }

    // ---- web pages and HTML content inside the app ----

    @Test
    public void splashBannerAndAgreementsOpenTheirPages() throws Exception {
        run.launcher();
        // run.next with a null parent waits up to 8000 ms for the launcher's first activity.
        Activity welcome = run.next(null, 8000);
        assertEquals("WelcomeActivity", welcome.getClass().getSimpleName());
        android.widget.ImageView img = welcome.findViewById(R.id.img);
        // The splash image gets its click listener only once the ad has loaded, so the test waits
        // for it before clicking.
        assertTrue(AppRun.waitFor(img::hasOnClickListeners, 4000));
        img.performClick();
        // the ad's page opens over the main screen the splash goes on to
        Activity news = run.next(welcome, 2000);
        // The splash opens the ad's page and then the main screen, and run.next takes them in that
        // order.
        MainActivity main = (MainActivity) run.next(news, 2000);
        assertEquals("WebUrlActivity", news.getClass().getSimpleName());
        assertEquals("教资备考季", ((TextView) news.findViewById(R.id.tool_title)).getText().toString());
        // an external banner page is loaded as the server gave it
        assertEquals(server.url() + "files/exam-news.html", shadowOf(webView(news)).getLastLoadedUrl());

        // the settings' agreement and privacy pages: the site's pages, which the replacement server serves
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tablayout)).getTabAt(4).select();
        AppRun.settle();
        AppRun.click(main.getWindow().getDecorView(), R.id.mine_setting);
        Activity settings = run.next(main, 2000);
        AppRun.click(settings.getWindow().getDecorView(), R.id.user);
        Activity agreement = run.next(settings, 2000);
        assertEquals("用户协议", ((TextView) agreement.findViewById(R.id.tool_title)).getText().toString());
        // the app's own host: its channel and company parameters are attached
        String company = app().getString(R.string.company);
        // The agreement is on the app's own host from BASE_M_URL, with fromChn, from and company
        // parameters attached.
        assertEquals(Constant.BASE_M_URL() + "hzzx/xieyi.html?fromChn=_h59&from=app&company=" + company, shadowOf(webView(agreement)).getLastLoadedUrl());
        AppRun.click(settings.getWindow().getDecorView(), R.id.privacy);
        Activity privacy = run.next(settings, 2000);
        assertEquals("隐私协议", ((TextView) privacy.findViewById(R.id.tool_title)).getText().toString());
        String url = shadowOf(webView(privacy)).getLastLoadedUrl();
        // The privacy URL also carries appName before the same parameters.
        assertEquals(Constant.BASE_M_URL() + "hzzx/privacy.html?appName=" + app().getString(R.string.app_name) + "&fromChn=_h59&from=app&company=" + company, url);
        for (String page : new String[]{shadowOf(webView(agreement)).getLastLoadedUrl(), url}) {
            // Each page's path is taken from its URL and fetched from the stub server, dropping
            // the leading slash since server.url() already ends in one; the page must contain an
            // h3.
            assertTrue(fetch(server.url() + android.net.Uri.parse(page).getPath().substring(1)).contains("<h3>"));
        }
    }

    // ---- helpers ----

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private static String rowText(View root, int listId, int index) {
        RecyclerView list = root.findViewById(listId);
        // Waits up to 4000 ms for the adapter to hold this row; the result is not checked, so a
        // missing row fails further down.
        AppRun.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > index, 4000);
        // Measures and lays the list out at 1080 by 1920 so that it binds view holders; without a
        // layout findViewHolderForAdapterPosition finds no row.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        StringBuilder sb = new StringBuilder();
        for (View v : AppRun.find(list.findViewHolderForAdapterPosition(index).itemView, TextView.class, new java.util.ArrayList<>())) {
            // Joins the row's visible TextViews with single spaces, e.g. title, exam, level and
            // status give "班主任工作中的沟通艺术 教师资格证 通用 已审核".
            if (v.getVisibility() == View.VISIBLE) sb.append(sb.length() == 0 ? "" : " ").append(((TextView) v).getText());
        }
        return sb.toString();
    }

    /** The shown row of the list that holds this text. */
    private static View rowOf(RecyclerView list, String text) {
        // The same layout step; only rows that the layout created are searched.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            for (View v : AppRun.find(list.getChildAt(i), TextView.class, new java.util.ArrayList<>())) {
                // Returns the first laid-out row whose TextView contains the text.
                if (((TextView) v).getText().toString().contains(text)) return list.getChildAt(i);
            }
        }
        throw new AssertionError("no row " + text);
    }

    /** How many events the server logged on this path. */
    private int events(String path) {
        synchronized (server.store()) {
            // Counts under the store's monitor the events whose path matches exactly.
            return (int) server.store().all("events").stream().filter(e -> e.get("path").getAsString().equals(path)).count();
        }
    }

    /** The shown dialog of this class, once it shows. */
    private static Dialog shown(Class<? extends Dialog> cls) {
        // A one-element array lets the lambda return the dialog; the last matching dialog still
        // showing is the one kept.
        Dialog[] found = new Dialog[1];
        assertTrue(cls.getSimpleName() + " not shown", AppRun.waitFor(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) if (cls.isInstance(d) && d.isShowing()) found[0] = d;
            return found[0] != null;
        }, 5000));
        return found[0];
    }

    /** Whether a dialog of this class shows once a new main screen has had the server's answers. */
    private boolean shownOnNextMain(Class<? extends Dialog> cls) {
        // Dialogs shown before the new main screen are skipped by starting the sublist at this
        // size.
        int before = ShadowDialog.getShownDialogs().size();
        run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        // Any dialog of this class shown within 1500 ms counts, even if it closed again.
        return AppRun.waitFor(() -> ShadowDialog.getShownDialogs().subList(before, ShadowDialog.getShownDialogs().size()).stream().anyMatch(cls::isInstance), 1500);
    }

    /** The publisher puts a version of this app type on the server (as its release does). */
    private void publish(String appType, int version, String downloadUrl) {
        synchronized (server.store()) {
            List<JsonObject> versions = server.store().all("appVersions");
            // Drops earlier entries of this app type, so the store holds one version per type.
            versions.removeIf(v -> v.get("appType").getAsString().equals(appType));
            JsonObject v = new JsonObject();
            v.addProperty("appType", appType);
            v.addProperty("version", version);
            // Each published entry has updateVersion 316 and update "N".
            v.addProperty("updateVersion", 316);
            v.addProperty("update", "N");
            v.addProperty("downloadUrl", downloadUrl);
            versions.add(v);
        }
    }

    /** The next activity intent the app starts, once it does. */
    private static Intent waitForStart() {
        Intent[] next = new Intent[1];
        // The assignment inside the lambda keeps the intent; getNextStartedActivity removes it
        // from the queue, so a second call returns the next one.
        assertTrue(AppRun.waitFor(() -> (next[0] = shadowOf(app()).getNextStartedActivity()) != null, 5000));
        return next[0];
    }

    /** MainActivity on its "me" tab. */
    private MainActivity mainOnMe() {
        MainActivity main = run.start(MainActivity.class, new Intent(app(), MainActivity.class));
        ((com.google.android.material.tabs.TabLayout) main.findViewById(R.id.tablayout)).getTabAt(4).select();
        AppRun.settle();
        return main;
    }

    /** Logs the seeded user in on the password login screen. */
    private void login() {
        // Types the seeded account and password, ticks the agreement and waits up to 6000 ms until
        // the app is logged in and the stored user has a nickname.
        PassWordLoginActivity p = run.start(PassWordLoginActivity.class, new Intent(app(), PassWordLoginActivity.class));
        ((EditText) p.findViewById(R.id.account)).setText(PHONE);
        ((EditText) p.findViewById(R.id.passwrod)).setText(PASSWORD);
        AppRun.click(p.getWindow().getDecorView(), R.id.agreement);
        AppRun.click(p.getWindow().getDecorView(), R.id.login);
        assertTrue(AppRun.waitFor(() -> PermissionUtil.isLogin() && StorageUserHelper.getInstance().getUser().getNickName() != null, 6000));
    }

    private MainActivity loggedInMain() {
        login();
        return mainOnMe();
    }

    /** The platform web view inside the app's (X5) web view. */
    private static android.webkit.WebView webView(Activity a) {
        List<View> found = AppRun.find(a.getWindow().getDecorView(), android.webkit.WebView.class, new java.util.ArrayList<>());
        // Exactly one platform WebView must be in the activity's window.
        assertEquals(1, found.size());
        return (android.webkit.WebView) found.get(0);
    }

    /** The topmost window (dialog or popup) that holds a shown view with this id. */
    @SuppressWarnings("unchecked")
    private static View window(int id) throws Exception {
        // WindowManagerGlobal's private mViews holds the root view of every window added, in the
        // order they were added.
        Object g = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
        java.lang.reflect.Field f = g.getClass().getDeclaredField("mViews");
        f.setAccessible(true);
        List<View> ws = (List<View>) f.get(g);
        // Scans from the last added window back, so the topmost window that shows a view with this
        // id is returned.
        for (int i = ws.size() - 1; i >= 0; i--) {
            View v = ws.get(i).findViewById(id);
            if (v != null && v.isShown()) return ws.get(i);
        }
        throw new AssertionError("no window with " + app().getResources().getResourceEntryName(id));
    }

    /** GET of a page; its text. */
    private static String fetch(String url) throws Exception {
        try (Response r = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // Any status but 200 fails the test; the body is returned as text.
            assertEquals(200, r.code());
            return r.body().string();
        }
    }

    /** A call of the server's API as the logged-in user; returns the model. */
    private JsonObject api(String path, String... kv) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Adds kv as name and value pairs, so ("orderNo", tradeNo) makes one field; an odd last
        // entry is skipped.
        for (int i = 0; i + 1 < kv.length; i += 2) form.add(kv[i], kv[i + 1]);
        // The token header's value is the stored user's data, so the call needs a logged-in user.
        Request req = new Request.Builder().url(server.url() + path).header(Constant.TOKEN_TAG(), StorageUserHelper.getInstance().getUser().getData())
                .post(form.build()).build();
        try (Response r = new OkHttpClient().newCall(req).execute()) {
            JsonObject env = JsonParser.parseString(r.body().string()).getAsJsonObject();
            // Fails with the whole reply as message unless success is true, then returns its model
            // object.
            assertTrue(env.toString(), env.get("success").getAsBoolean());
            return env.getAsJsonObject("model");
        }
    }

    /** The logged-in user orders through the server's API (as the app's buy buttons do); returns the order number. */
    private String order(String path, String field, String value) throws Exception {
        // The order call's model holds the order number in its data field.
        return api(path, field, value).get("data").getAsString();
    }
}
