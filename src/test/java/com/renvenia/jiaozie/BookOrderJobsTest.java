/*
 * Runs the e-book reader and the order flows through Robolectric: reading a bought book, each pay
 * way, installment applications, VIP cards, managing orders, invoices and the book-shop cart.
 * setUp gives each test a returning user, a fresh server and a login through AppRun.logIn, so
 * every test acts logged in. Orders come either from MainPresenter with NO_VIEW, awaited for their
 * order number, or from payEbook writing one into the store. Screens are reached from
 * MainActivity's tabs, and popups, dialogs, toasts and web views are read through Robolectric
 * shadows.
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
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lordebex.base.BaseTabLayout;
import com.lordebex.recycle.BaseNormalAdapter;
import com.renvenia.jiaozie.activity.MainActivity;
import com.renvenia.jiaozie.fragment.OrderManagerFragment;
import com.renvenia.jiaozie.info.PayWayInfo;
import com.renvenia.jiaozie.interfaces.JsInterface;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * E-book and order jobs, each from the main screen against the replacement
 * server. Payment answers unpaid; only this test marks an order paid (AppRun.markPaid).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h1600dp")
public class BookOrderJobsTest {
    /**
     * PHONE is the number whose last SMS code the coffee test reads from StubServer, and the
     * number typed into that form.
     */
    private static final String PHONE = "13800000001", PASSWORD = "Passw0rd";
    private StubServer server;
    /**
     * JUnit 4 creates a new test instance for each test, so this AppRun and its opened list belong
     * to one test.
     */
    private final AppRun run = new AppRun();

    @Before
    public void setUp() throws Exception {
        AppRun.returningUser();
        server = StubServer.start(0);
        // Logged in only after the server has started, so every test begins logged in against that
        // server.
        logIn();
    }

    @After
    public void tearDown() {
        AppRun.reset("library:1001");
        server.stop();
    }

    // ---- an e-book's detail and chapters, from a bought book ----

    @Test
    public void boughtEbookOpensItsDetailAndChapters() throws Exception {
        // openBoughtBook writes and pays order E900001, then opens e-book 1001 from the
        // paid-orders page.
        Activity detail = openBoughtBook();
        View root = root(detail);
        assertTrue(shows(root, "综合素质电子教材"));
        assertEquals("王老师", ((TextView) detail.findViewById(R.id.author)).getText().toString());
        assertEquals("按考试大纲编写的综合素质电子教材。", ((TextView) detail.findViewById(R.id.intro)).getText().toString());
        ((BaseTabLayout) detail.findViewById(R.id.tablayout)).getTabAt(1).select();
        // The chapter list is on tab 1. Titles are matched exactly, including the four spaces
        // between number and name.
        assertTrue(shows(detail.findViewById(R.id.recycler), "第01章    职业理念"));
        assertNotNull(text(root, "第02章    教育法律法规"));
        // a chapter's sections in PopReadDetail; one opens the reader on it
        AppRun.clickRow(root, R.id.recycler, 0);
        View pop = popup();
        assertTrue(shows(pop, "1.1    教育观"));
        assertNotNull(text(pop, "1.2    学生观"));
        rowOf(text(pop, "1.2    学生观")).performClick();
        Activity reader = run.next(detail, 3000);
        assertEquals("ReadContentActivity", reader.getClass().getSimpleName());
        assertTrue(shows(root(reader), "学生是发展的人、独特的人、具有独立意义的人。"));
        assertEquals("2/3", ((TextView) reader.findViewById(R.id.pagination)).getText().toString());
    }

    // ---- read it: paging, bookmarks, catalog ----

    @Test
    public void readerPagesOnAndKeepsBookmarks() throws Exception {
        Activity detail = openBoughtBook();
        assertTrue(shows(root(detail), "综合素质电子教材"));
        // The read button opens the reader at the first section, so pagination starts at 1/3.
        AppRun.click(root(detail), R.id.read);
        FragmentActivity reader = (FragmentActivity) run.next(detail, 3000);
        assertTrue(shows(root(reader), "素质教育是面向全体学生、促进学生全面发展的教育。"));
        TextView page = reader.findViewById(R.id.pagination);
        ViewPager pager = reader.findViewById(R.id.pager);
        assertEquals("1/3", page.getText().toString());
        // Pager index 1 shows section 1.2, and the counter reads index plus one over the page
        // count: 2/3.
        pager.setCurrentItem(1);
        assertTrue(shows(root(reader), "学生是发展的人、独特的人、具有独立意义的人。"));
        assertEquals("2/3", page.getText().toString());
        // armToast zeroes the toast count, so the toast read next is the bookmark's own.
        armToast();
        AppRun.click(root(reader), R.id.bookmark);
        assertEquals("书签添加成功", toast(3000));
        // One bookmark is stored for the page on screen.
        assertEquals(1, server.store().all("bookmarks").size());
        pager.setCurrentItem(2);
        assertTrue(shows(root(reader), "《教师法》于1993年颁布。"));

        // the catalog names the chapter read; the bookmark tab lists the bookmark and jumps to it
        View catalog = catalog(reader);
        // The catalog names the chapter of the page now on screen.
        assertTrue(shows(catalog, "当前阅读：教师法"));
        AppRun.click(catalog, R.id.bookmark);
        assertTrue(shows(catalog, "第01章 职业理念"));
        // Tapping the bookmark jumps back to page 2 and closes the catalog, so no fragment tagged
        // readCatalog remains.
        rowOf(text(catalog, "第01章 职业理念")).performClick();
        AppRun.settle();
        assertEquals("2/3", page.getText().toString());
        assertNull(reader.getSupportFragmentManager().findFragmentByTag("readCatalog"));
        // and removes it
        catalog = catalog(reader);
        // The catalog is opened again because the jump closed it, and its bookmark tab is selected
        // once more.
        AppRun.click(catalog, R.id.bookmark);
        assertTrue(shows(catalog, "第01章 职业理念"));
        armToast();
        // The row's delete button removes the bookmark on the server and drops the row from the
        // catalog.
        rowOf(text(catalog, "第01章 职业理念")).findViewById(R.id.delete).performClick();
        assertEquals("书签删除成功", toast(3000));
        assertTrue(server.store().all("bookmarks").isEmpty());
        assertNull(text(catalog, "第01章 职业理念"));
    }

    // ---- a book note opens the book at its chapter; the reader's notes tab lists it ----

    @Test
    public void bookNoteOpensTheBookAtItsChapterWhoseReaderListsIt() throws Exception {
        // A public note on e-book 1001, chapter entry 10012, is written into the store before the
        // book is bought, so the notes page lists it at first load.
        JsonObject note = new JsonObject();
        note.addProperty("uid", 1); note.addProperty("uname", "测试学员"); note.addProperty("dataType", "Ebook");
        note.addProperty("dataId", 1001); note.addProperty("dataChildId", 10012); note.addProperty("content", "<p>学生观三要点</p>");
        note.addProperty("subjectCode", "JSZG"); note.addProperty("openLevel", "Public"); note.addProperty("createTime", "2025-01-01 10:00:00");
        synchronized (server.store()) { server.store().all("notes").add(note); }
        payEbook();
        MainActivity main = main();
        // Home tab 4's record entry opens the screen whose tab 2 holds the notes fragment.
        tab(main, 4).findViewById(R.id.mine_wode).performClick();
        Activity record = run.next(main, 3000);
        ((BaseTabLayout) record.findViewById(R.id.tablayout)).getTabAt(2).select();
        AppRun.settle();
        Fragment notes = null;
        // The notes page is found by class simple name among the record screen's fragments. If
        // none matches, notes stays null and the next line fails.
        for (Fragment f : ((FragmentActivity) record).getSupportFragmentManager().getFragments()) if (f.getClass().getSimpleName().equals("WoDeBiJiFragment")) notes = f;
        View page = notes.getView();
        ((BaseTabLayout) page.findViewById(R.id.tablayout)).getTabAt(2).select();
        // Tab 2 of the notes page lists the e-book note together with its book's title.
        assertTrue(shows(page, "学生观三要点"));
        assertNotNull(text(page, "综合素质电子教材"));
        rowOf(text(page, "学生观三要点")).performClick();
        Activity detail = run.next(record, 3000);
        assertEquals("ReadDetailActivity", detail.getClass().getSimpleName());
        assertTrue(shows(root(detail), "综合素质电子教材"));
        // The read button shows the continue label, and the reader opens at page 2/3, the note's
        // section.
        assertEquals("继续阅读", ((TextView) detail.findViewById(R.id.read)).getText().toString());
        AppRun.click(root(detail), R.id.read);
        FragmentActivity reader = (FragmentActivity) run.next(detail, 3000);
        assertTrue(shows(root(reader), "学生是发展的人、独特的人、具有独立意义的人。"));
        assertEquals("2/3", ((TextView) reader.findViewById(R.id.pagination)).getText().toString());
        View catalog = catalog(reader);
        // The catalog's notes tab lists the same note.
        AppRun.click(catalog, R.id.note);
        assertTrue(shows(catalog, "学生观三要点"));
    }

    // ---- pay an order each way the pay screen offers; it stays unpaid until paid ----

    @Test
    public void eachPayWayReachesTheServersPageAndLeavesTheOrderUnpaid() throws Exception {
        // Registers both package names with the shadow package manager before the pay screen
        // opens.
        install("com.tencent.mm");
        install("com.eg.android.AlipayGphone");
        // Orders course 201 through the presenter with no view. await yields the new order number,
        // which the pay screen must show as its order id.
        String no = await(cb -> new MainPresenter(NO_VIEW).buyVideo(201, cb));
        MainActivity main = main();
        Activity pay = payFromMyOrders(main, no);
        assertTrue(shows(pay.findViewById(R.id.order_price), "99.00"));
        assertEquals(no, ((TextView) pay.findViewById(R.id.order_id)).getText().toString());
        List<String> ways = new ArrayList<>();
        // Reads each PayWayInfo name from the adapter in order. The row indexes passed to pickWay
        // and payWith follow this list.
        for (Object w : ((BaseNormalAdapter<?>) ((RecyclerView) pay.findViewById(R.id.payRecycler)).getAdapter()).getData()) ways.add(((PayWayInfo) w).getName());
        assertEquals("[微信支付, 支付宝支付, 花呗支付, 咖啡易融支付, 京东支付, 京东白条支付]", ways.toString());
        // WeChat H5 asks the WeChat SDK first, which finds no genuine WeChat app here (the VIP centre's WeChat H5 has no such check)
        pickWay(pay, 0);
        armToast();
        AppRun.click(root(pay), R.id.order_buy);
        assertEquals("您的手机上未安装微信~", toast(2000));
        // No screen opens within 300 after the refused tap.
        assertNull(run.next(pay, 300));
        // Alipay, Huabei over 3 terms, JD, JD Baitiao over 6: the server's page for each
        assertTrue(page(payWith(pay, 1, null)).contains("应付 ¥99.00（支付宝）"));
        // Installments are the order total divided by the term count: 99.00 / 3 = 33.00 and 99.00
        // / 6 = 16.50, the texts the popup rows must show.
        assertTrue(page(payWith(pay, 2, "每期￥ 33.00 × 3 期")).contains("（花呗，分3期）"));
        assertTrue(page(payWith(pay, 4, null)).contains("（京东支付）"));
        assertTrue(page(payWith(pay, 5, "每期￥ 16.50 × 6 期")).contains("（京东白条，分6期）"));
        // coffee installments: a ¥99 order is below the plan's minimum
        pickWay(pay, 3);
        armToast();
        AppRun.click(root(pay), R.id.order_buy);
        // The coffee screen still opens, then toasts the refusal. The order stays Paying and the
        // pay screen stays open.
        Activity kafei = run.next(pay, 3000);
        assertEquals("KaFeiActivity", kafei.getClass().getSimpleName());
        assertEquals("该订单暂不支持咖啡易融分期", toast(3000));
        kafei.finish();
        assertEquals("Paying", stored(no).get("status").getAsString());
        assertFalse(pay.isFinishing());

        // paid (only this test can), the page's paySuccess closes the pay screens; the order is listed paid and opens its course
        Activity web = payWith(pay, 1, null);
        // Marked paid on the server before paySuccess is called through the page's JS bridge named
        // app, so the paid page then lists the order.
        AppRun.markPaid(server, no);
        ((JsInterface) shadowOf(webView(web)).getJavascriptInterface("app")).paySuccess(no);
        AppRun.settle();
        assertTrue(web.isFinishing() && pay.isFinishing());
        // opened finds the orders screen opened earlier through run.opened. Page 2 is the paid
        // tab.
        View paid = ordersPage(opened("OrderManagerActivity"), 2);
        assertTrue(shows(paid, "综合素质系统精讲"));
        rowOf(text(paid, "综合素质系统精讲")).performClick();
        assertEquals("VideoDetailsActivity", run.next(pay, 3000).getClass().getSimpleName());
    }

    // ---- coffee installments: the SMS code is checked, the plan kept, the order unpaid ----

    @Test
    public void coffeeInstallmentChecksTheSmsCodeAndKeepsThePlan() throws Exception {
        // Learning package 301 makes an order of 699.00, above the amount the coffee way refused
        // for 99.00.
        String no = await(cb -> new MainPresenter(NO_VIEW).buyLearningPackage(301, cb));
        Activity pay = payFromMyOrders(main(), no);
        assertTrue(shows(pay.findViewById(R.id.order_price), "699.00"));
        pickWay(pay, 3);
        AppRun.click(root(pay), R.id.order_buy);
        Activity kafei = run.next(pay, 3000);
        assertEquals("KaFeiActivity", kafei.getClass().getSimpleName());
        assertTrue(shows(kafei.findViewById(R.id.total), "699.00"));
        assertEquals("咖啡易融", ((TextView) kafei.findViewById(R.id.jigou)).getText().toString());
        // R.id.tv asks the server to send a code, which the test reads back by phone number.
        AppRun.click(root(kafei), R.id.tv);
        assertTrue(AppRun.waitFor(() -> StubServer.lastSmsCode(PHONE) != null, 4000));
        String code = StubServer.lastSmsCode(PHONE);
        type(kafei, R.id.realname, "张三");
        type(kafei, R.id.phone, PHONE);
        type(kafei, R.id.day, "6");
        // a code other than the one sent is refused, and nothing is kept
        type(kafei, R.id.yanzhengma, code.equals("000000") ? "111111" : "000000");
        armToast();
        AppRun.click(root(kafei), R.id.submit);
        assertEquals("信息校验未通过", toast(3000));
        // The refused submit keeps no application.
        assertTrue(server.store().all("coffeeApplications").isEmpty());
        type(kafei, R.id.yanzhengma, code);
        AppRun.click(root(kafei), R.id.submit);
        Activity plan = run.next(kafei, 3000);
        assertEquals("KaFeiDetailedActivity", plan.getClass().getSimpleName());
        assertEquals("699.00", ((TextView) plan.findViewById(R.id.money)).getText().toString());
        // 699.00 over 6 terms gives 116.50 a term. Due dates run one to six months from today in
        // LocalDate's ISO form.
        assertTrue(shows(root(plan), "第1期  ¥116.50  还款日 " + LocalDate.now().plusMonths(1)));
        assertNotNull(text(root(plan), "第6期  ¥116.50  还款日 " + LocalDate.now().plusMonths(6)));
        JsonObject kept = server.store().all("coffeeApplications").get(0);
        assertEquals("张三", kept.get("name").getAsString());
        // The kept application holds the typed name and 6 terms, and the order remains Paying.
        assertEquals(6, kept.get("terms").getAsInt());
        assertEquals("Paying", stored(no).get("status").getAsString());
    }

    // ---- VIP: the member state and offers from the server; buying leaves an unpaid order ----

    @Test
    public void vipCenterOffersCardsAndShowsTheCardOncePaid() throws Exception {
        MainActivity main = main();
        tab(main, 4).findViewById(R.id.mine_vip).performClick();
        Activity vip = run.next(main, 3000);
        assertEquals("VipCenterActivity", vip.getClass().getSimpleName());
        // The card text shows a non-member before any order.
        assertTrue(shows(vip.findViewById(R.id.time), "您还不是VIP会员"));
        assertEquals("测试学员", ((TextView) vip.findViewById(R.id.name)).getText().toString());
        Activity web = buyCard(vip, "微信支付");
        WebView view = webView(web);
        // The pay page loads the server's pay/page.html for the new order, with the fixed Referer
        // header asserted next.
        assertTrue(shadowOf(view).getLastLoadedUrl(), shadowOf(view).getLastLoadedUrl().startsWith(server.url() + "pay/page.html?orderId="));
        assertEquals("https://pay.example/", shadowOf(view).getLastAdditionalHttpHeaders().get("Referer"));
        // payError closes the page. The order stays Paying and the card text stays unchanged.
        payError(web);
        JsonObject order = server.store().all("orders").get(0);
        assertEquals("Paying", order.get("status").getAsString());
        assertEquals("题库会员年卡", order.getAsJsonArray("items").get(0).getAsJsonObject().get("tcName").getAsString());
        assertEquals("您还不是VIP会员", ((TextView) vip.findViewById(R.id.time)).getText().toString());

        // a second order, paid by this test: the page's paySuccess reloads the card
        web = buyCard(vip, "支付宝支付");
        // The second order stored is the one this buyCard call made.
        String no = server.store().all("orders").get(1).get("showTradeNo").getAsString();
        AppRun.markPaid(server, no);
        ((JsInterface) shadowOf(webView(web)).getJavascriptInterface("app")).paySuccess(no);
        // Once paid, the card is valid from today to today plus 365 days, with its number shown
        // and the renew button visible.
        assertTrue(shows(vip.findViewById(R.id.time), "有效期：" + LocalDate.now() + " 至 " + LocalDate.now().plusDays(365)));
        assertEquals("VIP00000001", ((TextView) vip.findViewById(R.id.number)).getText().toString());
        assertEquals(View.VISIBLE, vip.findViewById(R.id.renew).getVisibility());
    }

    // ---- my orders: by state, cancel, and open what a paid order bought ----

    @Test
    public void myOrdersCancelAnUnpaidOneAndOpenWhatWasBought() throws Exception {
        MainPresenter p = new MainPresenter(NO_VIEW);
        // Two orders are paid (live 1011 and paper 502) and one is left unpaid (video 203). All
        // three appear on tab 0, but only the video appears on tab 1.
        AppRun.markPaid(server, await(cb -> p.buyLive(1011, cb)));
        AppRun.markPaid(server, await(cb -> p.buyPaper(502, cb)));
        String unpaid = await(cb -> p.buyVideo(203, cb));
        MainActivity main = main();
        tab(main, 4).findViewById(R.id.mine_order).performClick();
        Activity orders = run.next(main, 3000);
        View all = ordersPage(orders, 0);
        assertTrue(shows(all, "综合素质直播精讲班 基础班"));
        assertNotNull(text(all, "2023年下半年中学《综合素质》真题"));
        assertNotNull(text(all, "学科知识与教学能力（语文）"));
        View paying = ordersPage(orders, 1);
        assertTrue(shows(paying, "学科知识与教学能力（语文）"));
        // The paid paper's title is absent from the unpaid page.
        assertNull(text(paying, "真题"));
        // cancelling asks first; the order then leaves every list
        armToast();
        // Cancel is found by order number. settle lets the confirm dialog show, and btn_positive
        // confirms it.
        rowOf(text(paying, "订单号：" + unpaid)).findViewById(R.id.order_cancel).performClick();
        AppRun.settle();
        AppRun.click(AppRun.dialog().getWindow().getDecorView(), R.id.btn_positive);
        assertEquals("订单已取消", toast(3000));
        // Cancelling marks the stored order deleted rather than removing it, and the row leaves
        // the unpaid page.
        assertTrue(stored(unpaid).get("deleted").getAsBoolean());
        assertTrue(AppRun.waitFor(() -> text(paying, "学科知识与教学能力（语文）") == null, 3000));
        // a bought live class opens its live page, a bought paper its exam
        View paid = ordersPage(orders, 2);
        assertTrue(shows(paid, "综合素质直播精讲班 基础班"));
        rowOf(text(paid, "综合素质直播精讲班 基础班")).performClick();
        Activity live = run.next(orders, 3000);
        assertEquals("LiveDetailsActivity", live.getClass().getSimpleName());
        rowOf(text(paid, "2023年下半年中学《综合素质》真题")).performClick();
        // The paper row first asks for a mode. btn_positive then opens practice with tcId 502 and
        // isExam false; the default true in getBooleanExtra makes the false explicit.
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() != null && AppRun.dialog().isShowing() && text(AppRun.dialog().getWindow().getDecorView(), "请选择题目模式") != null, 4000));
        AppRun.click(AppRun.dialog().getWindow().getDecorView(), R.id.btn_positive);
        Activity exam = run.next(orders, 4000);
        assertEquals("PaperPracticeActivity", exam.getClass().getSimpleName());
        assertEquals(502, exam.getIntent().getIntExtra("tcId", 0));
        assertFalse(exam.getIntent().getBooleanExtra("isExam", true));
    }

    // ---- an invoice for a paid order: an empty title is refused; saved, it shows on the order ----

    @Test
    public void invoiceForAPaidOrderIsSavedAndShownOnIt() throws Exception {
        String no = await(cb -> new MainPresenter(NO_VIEW).buyVideo(201, cb));
        AppRun.markPaid(server, no);
        MainActivity main = main();
        tab(main, 4).findViewById(R.id.mine_order).performClick();
        Activity orders = run.next(main, 3000);
        View paid = ordersPage(orders, 2);
        assertTrue(shows(paid, "申请发票"));
        text(paid, "申请发票").performClick();
        Activity invoice = run.next(orders, 3000);
        assertEquals("IssueInvoiceActivity", invoice.getClass().getSimpleName());
        armToast();
        AppRun.click(root(invoice), R.id.submit);
        // The empty title is refused and nothing is stored under bill.
        assertEquals("请输入发票抬头", toast(2000));
        assertFalse(stored(no).has("bill"));
        // a company invoice, picked in PopInvoiceType
        AppRun.click(root(invoice), R.id.billType_ll);
        // The company type picked in the popup is stored as billType 2 along with the title and
        // tax number.
        rowOf(text(popup(), "单位普通发票")).performClick();
        assertEquals("单位普通发票", ((TextView) invoice.findViewById(R.id.billType)).getText().toString());
        type(invoice, R.id.title, "示例科技有限公司");
        type(invoice, R.id.taxNo, "91110000MA01234567");
        armToast();
        AppRun.click(root(invoice), R.id.submit);
        assertEquals("发票申请已提交", toast(3000));
        assertTrue(invoice.isFinishing());
        JsonObject bill = stored(no).getAsJsonObject("bill");
        assertEquals("示例科技有限公司", bill.get("title").getAsString());
        assertEquals("2", bill.get("billType").getAsString());
        assertEquals("91110000MA01234567", bill.get("taxNo").getAsString());
        // The paid order row then shows the invoice state, and the apply link is gone.
        assertTrue(shows(paid, "发票：用户登记审核"));
        assertNull(text(paid, "申请发票"));
    }

    // ---- the book shop, the cart with its counts and address, and buying ----

    @Test
    public void bookShopCartAndAddressBuyAnUnpaidOrder() throws Exception {
        MainActivity main = main();
        tab(main, 3).findViewById(R.id.main_shudian).performClick();
        Activity shop = run.next(main, 3000);
        assertTrue(shows(root(shop), "中学综合素质教材"));
        rowOf(text(root(shop), "中学综合素质教材")).performClick();
        Activity detail = run.next(shop, 3000);
        assertTrue(shows(detail.findViewById(R.id.name), "中学综合素质教材"));
        // The detail screen shows the server price 48.00 and a related book below.
        assertEquals("￥48.00", ((TextView) detail.findViewById(R.id.price)).getText().toString());
        assertTrue(shows(root(detail), "教育知识与能力历年真题"));
        armToast();
        AppRun.click(root(detail), R.id.cart_add);
        assertEquals("已加入购物车", toast(3000));
        AppRun.click(root(detail), R.id.shop_cart);
        Activity cart = run.next(detail, 3000);
        assertTrue(shows(root(cart), "中学综合素质教材"));
        // counts change on the server
        AppRun.click(root(cart), R.id.jia);
        // The plus button changes the count on the server, where the cart row's num reads 2.
        assertTrue(AppRun.waitFor(() -> "2".equals(((TextView) cart.findViewById(R.id.num)).getText().toString()), 3000));
        assertEquals(2, server.store().all("carts").get(0).get("num").getAsInt());
        AppRun.click(root(cart), R.id.all);
        // Selecting all gives 48.00 × 2 = 96.0, shown with one decimal.
        assertEquals("￥96.0", ((TextView) cart.findViewById(R.id.total_price)).getText().toString());
        // without an address the server takes no order
        armToast();
        AppRun.click(root(cart), R.id.buy);
        // Without an address the buy is refused and no order is stored.
        assertTrue(toast(3000).contains("请先填写收货地址"));
        assertTrue(server.store().all("orders").isEmpty());

        AppRun.click(root(cart), R.id.add_addr);
        Activity addr = run.next(cart, 3000);
        type(addr, R.id.name, "李四");
        type(addr, R.id.phone, "13912345678");
        type(addr, R.id.addrdetail, "人民路1号");
        // The region popup fills from the server, so the tap repeats until its first level lists
        // the expected entry.
        assertTrue(AppRun.waitFor(() -> {
            AppRun.click(root(addr), R.id.addr);
            return text(popup(), "北京市") != null;
        }, 4000));
        // Row 0 is tapped at each of three levels. The field joins the three names, each followed
        // by four spaces.
        for (int level = 0; level < 3; level++) AppRun.clickRow(popup(), R.id.recycler, 0);
        assertEquals("北京市    北京市    东城区    ", ((TextView) addr.findViewById(R.id.addr)).getText().toString());
        AppRun.click(root(addr), R.id.save);
        assertTrue(addr.isFinishing());
        // The address screen finished with a result. receiveResult hands it to the cart, because
        // Robolectric does not deliver activity results on its own.
        shadowOf(cart).receiveResult(addr.getIntent(), shadowOf(addr).getResultCode(), shadowOf(addr).getResultIntent());
        assertEquals("人民路1号", ((TextView) cart.findViewById(R.id.addr)).getText().toString());
        AppRun.click(root(cart), R.id.buy);
        Activity pay = run.next(cart, 3000);
        assertEquals("OrderPayActivity", pay.getClass().getSimpleName());
        // The order is 96.00 with buyNum 2 and the saved receiver, still Paying, and buying
        // emptied the cart on the server.
        assertTrue(shows(pay.findViewById(R.id.order_price), "96.00"));
        JsonObject order = server.store().all("orders").get(0);
        assertEquals("Paying", order.get("status").getAsString());
        assertEquals(2, order.getAsJsonArray("items").get(0).getAsJsonObject().get("buyNum").getAsInt());
        assertEquals("李四", order.getAsJsonObject("address").get("receiver").getAsString());
        assertTrue(server.store().all("carts").isEmpty());
    }

    // ---- helpers ----

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    private MainActivity main() {
        return run.start(MainActivity.class, new Intent(app(), MainActivity.class));
    }

    /** The page of my orders in this state (0 all, 1 unpaid, 2 paid), its tab selected. */
    private static View ordersPage(Activity orders, int i) {
        ((BaseTabLayout) orders.findViewById(R.id.tablayout)).getTabAt(i).select();
        AppRun.settle();
        List<Fragment> pages = new ArrayList<>();
        // Collects OrderManagerFragments in fragment-manager order and takes the i-th, relying on
        // one page per tab in tab order.
        for (Fragment f : ((FragmentActivity) orders).getSupportFragmentManager().getFragments()) if (f instanceof OrderManagerFragment) pages.add(f);
        return pages.get(i).getView();
    }

    /** "Me" → my orders → unpaid → 去支付 on this order. */
    private Activity payFromMyOrders(MainActivity main, String no) throws Exception {
        tab(main, 4).findViewById(R.id.mine_order).performClick();
        Activity orders = run.next(main, 3000);
        View paying = ordersPage(orders, 1);
        assertTrue(shows(paying, "订单号：" + no));
        // The row is found by its order-number text, and its pay button opens OrderPayActivity.
        rowOf(text(paying, "订单号：" + no)).findViewById(R.id.order_buy).performClick();
        Activity pay = run.next(orders, 3000);
        assertEquals("OrderPayActivity", pay.getClass().getSimpleName());
        return pay;
    }

    /** Picks the pay way in this row and pays; with a term, picks it in PopHuaBei. Returns the pay page. */
    private Activity payWith(Activity pay, int way, String term) throws Exception {
        pickWay(pay, way);
        AppRun.click(root(pay), R.id.order_buy);
        if (term != null) {
            View pop = popup();
            assertTrue(shows(pop, term));
            rowOf(text(pop, term)).performClick();
            // The popup's pay button confirms the picked term.
            AppRun.click(pop, R.id.pay);
        }
        Activity web = run.next(pay, 3000);
        assertEquals("PayWebActivity", web.getClass().getSimpleName());
        return web;
    }

    /** Taps the pay way's row; the list is laid out in full so each row rebinds (the screen notes the way picked as it binds). */
    private static void pickWay(Activity pay, int way) {
        AppRun.clickRow(root(pay), R.id.payRecycler, way);
        RecyclerView list = pay.findViewById(R.id.payRecycler);
        // Laid out at exactly 1080 by 1920 so every pay row is bound again after the tap.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    /** The page's "payWrong" button: the bridge's payError closes the pay page; the order is left as it is. */
    private static void payError(Activity web) {
        ((JsInterface) shadowOf(webView(web)).getJavascriptInterface("app")).payError();
        AppRun.settle();
        assertTrue(web.isFinishing());
    }

    private static WebView webView(Activity web) {
        // Takes the first WebView under the page's root and fails when there is none.
        List<View> views = AppRun.find(root(web), WebView.class, new ArrayList<>());
        assertFalse("no web view", views.isEmpty());
        return (WebView) views.get(0);
    }

    /** The HTML the server answered, as the pay page loaded it. */
    private static String page(Activity web) {
        // The HTML arrives through loadDataWithBaseURL, not by URL. payError then closes the page,
        // so the pay screen is on top for the next way.
        String html = shadowOf(webView(web)).getLastLoadDataWithBaseURL().data;
        payError(web);
        return html;
    }

    /** PopVip: the year card and this way, then 立即开通; returns the pay page. */
    private Activity buyCard(Activity vip, String way) throws Exception {
        AppRun.click(root(vip), R.id.open);
        View pop = popup();
        assertTrue(shows(pop, "全部付费试卷一年畅练"));
        // The year card is listed at 49.00.
        assertNotNull(text(pop, "￥ 49.00"));
        rowOf(text(pop, "全部付费试卷一年畅练")).performClick();
        rowOf(text(pop, way)).performClick();
        AppRun.click(pop, R.id.open);
        Activity web = run.next(vip, 3000);
        assertEquals("PayWebActivity", web.getClass().getSimpleName());
        return web;
    }

    /** A bought e-book: its order is written and paid by test code (the app has no e-book purchase). */
    private void payEbook() {
        JsonObject line = new JsonObject();
        line.addProperty("tcId", 1001);
        line.addProperty("kind", "ebook");
        line.addProperty("tcName", "综合素质电子教材");
        line.addProperty("subjectCode", "JSZG");
        line.addProperty("trainType", 44);
        // Unit prices 2900 and 1900 with buyNum 1 match the order's price and realPrice below.
        line.addProperty("unitPrice", 2900);
        line.addProperty("unitRealPrice", 1900);
        line.addProperty("buyNum", 1);
        JsonObject order = new JsonObject();
        order.addProperty("id", 900001);
        // markPaid is given this trade number, not the id.
        order.addProperty("showTradeNo", "E900001");
        order.addProperty("uid", 1);
        order.addProperty("status", "Paying");
        order.addProperty("price", 2900);
        order.addProperty("realPrice", 1900);
        order.add("items", new com.google.gson.JsonArray());
        order.getAsJsonArray("items").add(line);
        synchronized (server.store()) {
            server.store().all("orders").add(order);
        }
        AppRun.markPaid(server, "E900001");
    }

    /** "Me" → my orders → paid → the bought e-book. */
    private Activity openBoughtBook() throws Exception {
        payEbook();
        MainActivity main = main();
        tab(main, 4).findViewById(R.id.mine_order).performClick();
        Activity orders = run.next(main, 3000);
        View paid = ordersPage(orders, 2);
        assertTrue(shows(paid, "综合素质电子教材"));
        rowOf(text(paid, "综合素质电子教材")).performClick();
        Activity detail = run.next(orders, 3000);
        assertEquals("ReadDetailActivity", detail.getClass().getSimpleName());
        return detail;
    }

    /** Opens the reader's catalog dialog and returns its view. */
    private static View catalog(FragmentActivity reader) {
        AppRun.click(root(reader), R.id.catalog);
        // The catalog is the DialogFragment tagged readCatalog. Its dialog's decor view is what
        // the tests search.
        DialogFragment d = (DialogFragment) reader.getSupportFragmentManager().findFragmentByTag("readCatalog");
        assertNotNull(d);
        return d.getDialog().getWindow().getDecorView();
    }

    private Activity opened(String name) {
        // Returns the first opened screen with this simple name, or fails.
        for (Activity a : run.opened) if (a.getClass().getSimpleName().equals(name)) return a;
        throw new AssertionError("not opened: " + name);
    }

    private JsonObject stored(String no) {
        // Finds the stored order by showTradeNo, or fails.
        for (JsonObject o : server.store().all("orders")) if (no.equals(o.get("showTradeNo").getAsString())) return o;
        throw new AssertionError("no order " + no);
    }

    private static void install(String pkg) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        // The PackageInfo carries only the package name.
        shadowOf(app().getPackageManager()).installPackage(info);
    }

    private static View popup() {
        // Only the newest popup is returned, so a caller reads it right after the tap that opened
        // it.
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    private static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    /** The next toast is let through and counted from here. */
    private static void armToast() throws Exception {
        AppRun.allowToast();
        // reset zeroes the count, so toast() waits for the first toast after this point.
        ShadowToast.reset();
    }

    /** The toast shown since armToast. */
    private static String toast(long millis) throws Exception {
        // Waits for any toast since armToast and returns the latest one's text.
        assertTrue("no toast", AppRun.waitFor(() -> ShadowToast.shownToastCount() > 0, millis));
        return ShadowToast.getTextOfLatestToast();
    }
}
