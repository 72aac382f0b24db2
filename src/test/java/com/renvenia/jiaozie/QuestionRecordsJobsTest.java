/*
 * Robolectric tests that drive the app from its main screen against a fresh StubServer, tapping
 * real views and then checking both what the screens show and what the server's store holds. Each
 * test logs in, opens MainActivity through the shared AppRun, and walks from screen to screen with
 * run.next. The asynchronous UI is awaited with timed polls rather than fixed sleeps. Results are
 * read back from store collections such as "favourites", "attempts", "notes", "asked", "errBook"
 * and "errorReports", always under a lock on the store object. Several tests seed data first
 * through a MainPresenter built on NO_VIEW, blocking on each callback with AppRun.await.
 */
package com.renvenia.jiaozie;

import static com.renvenia.jiaozie.AppRun.await;
import static com.renvenia.jiaozie.AppRun.logIn;
import static com.renvenia.jiaozie.AppRun.root;
import static com.renvenia.jiaozie.AppRun.text;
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
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonObject;
import com.lordebex.base.BaseTabLayout;
import com.renvenia.jiaozie.activity.KnowledgePracticeActivity;
import com.renvenia.jiaozie.activity.ErrorTopicRecordActivity;
import com.renvenia.jiaozie.activity.MainActivity;
import com.renvenia.jiaozie.activity.MockActivity;
import com.renvenia.jiaozie.activity.PaperPracticeActivity;
import com.renvenia.jiaozie.activity.ReadDetailActivity;
import com.renvenia.jiaozie.activity.TermTagActivity;
import com.renvenia.jiaozie.activity.VideoDetailsActivity;
import com.renvenia.jiaozie.activity.TopicAnalysisActivitiy;
import com.renvenia.jiaozie.activity.WoDeRecordActivity;
import com.renvenia.jiaozie.customview.PhotoGridView;
import com.renvenia.jiaozie.dialog.ErrorNumberDialog;
import com.renvenia.jiaozie.dialog.TermTagDialog;
import com.renvenia.jiaozie.dialog.XueYuanDialog;
import com.renvenia.jiaozie.fragment.MyNoteQsBankFragment;
import com.renvenia.jiaozie.fragment.TikuFragment;
import com.renvenia.jiaozie.fragment.VideoStudyFragment;
import com.renvenia.jiaozie.fragment.WoDeBiJiFragment;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import stubserver.StubServer;

/**
 * Question-bank records (collections, marks, notes, questions, error reports, the error book, practice records,
 * the mock contest, terms), the notes and questions on a video lesson and the user's notes, questions and
 * collections, each from the main screen against the
 * replacement server.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionRecordsJobsTest {
    /**
     * A new server per test, started in setUp and stopped in tearDown, so counts such as an empty
     * "notes" list count only the current test's writes.
     */
    private StubServer server;
    /**
     * The one AppRun every test shares: main() starts screens through it and run.next reads the
     * next screen opened from a given activity, so both must go through this instance.
     */
    private final AppRun run = new AppRun();

    @Before
    public void setUp() throws Exception {
        AppRun.returningUser();
        // Started after returningUser so that call's setup is already in place before anything can
        // reach the server.
        server = StubServer.start(0);
    }

    @After
    public void tearDown() {
        // Runs after every test, passing these two names as they stand; the server is stopped last
        // so the next setUp can start a new one.
        AppRun.reset("mock", "local_question");
        server.stop();
    }

    // ---- collect and mark a question, undo both, and find them again ----

    @Test
    public void collectAndMarkQuestionsKeptOnTheServer() throws Exception {
        // Logged in before main() so the main screen opens with a signed-in user; every test keeps
        // this order.
        logIn();
        MainActivity main = main();
        // page gives the attached TikuFragment's root view; shows then polls for up to ten
        // seconds, because the list fills only after the server replies.
        View tiku = page(main, TikuFragment.class);
        assertTrue(shows(tiku, "职业理念"));
        // rowOf climbs from the matched text to its list row, and the doQ button inside that row
        // starts the practice.
        rowOf(text(tiku, "职业理念")).findViewById(R.id.doQ).performClick();
        Activity practice = run.next(main, 8000);
        // The activity itself is the failure message, so a wrong screen (or null on timeout) shows
        // up in the report.
        assertTrue(String.valueOf(practice), practice instanceof KnowledgePracticeActivity);
        assertTrue(shows(root(practice), "“教育要面向全体学生”"));
        View enshrine = practice.findViewById(R.id.enshrine), mark = practice.findViewById(R.id.mark);
        assertEquals("标记", ((TextView) mark).getText().toString());

        tap(practice, R.id.enshrine);
        tap(practice, R.id.mark);
        // Both views flip to selected on the tap, and the server records the star under
        // "favourites" and the mark inside a "section" kind attempt, as the next two checks read
        // back.
        assertTrue(enshrine.isSelected() && mark.isSelected());
        assertTrue(collectedOnServer(10001));
        assertTrue(markedOnServer("section", 10001));
        // both undone
        tap(practice, R.id.enshrine);
        // The second tap of each toggles back, which the server must mirror by dropping the
        // favourite and clearing the mark.
        tap(practice, R.id.mark);
        assertFalse(enshrine.isSelected() || mark.isSelected());
        assertFalse(collectedOnServer(10001));
        assertFalse(markedOnServer("section", 10001));
        // and done again; the question is answered and the test left unfinished
        tap(practice, R.id.enshrine);
        tap(practice, R.id.mark);
        // This third round is polled instead of checked at once, so the requests may finish after
        // the taps return.
        assertTrue(AppRun.waitFor(() -> collectedOnServer(10001) && markedOnServer("section", 10001), 8000));
        // Choosing an option stores "myAnswer" for question 10001 in an attempt, which leaves the
        // section test open for the resume check below.
        clickText(root(practice), "素质教育观");
        assertTrue(AppRun.waitFor(() -> answeredOnServer(10001), 8000));
        practice.finish();
        // Settled after finish so the closed screen's pending work is done before the question
        // bank is refreshed.
        AppRun.settle();

        // reopened from the question bank: continue the open test, back on the marked and collected question
        pullToRefresh(tiku);
        // After the refresh the row offers a way to continue, because the server now holds an
        // unfinished attempt for this section.
        assertTrue(shows(tiku, "继续做题"));
        rowOf(text(tiku, "职业理念")).findViewById(R.id.doQ).performClick();
        // The negative button of the unfinished-test dialog is the one that resumes; the checks
        // below expect the same question with its star and mark still on.
        answer("有未完成的测试", R.id.btn_negative);
        Activity again = run.next(main, 8000);
        assertTrue(again instanceof KnowledgePracticeActivity);
        assertTrue(shows(root(again), "“教育要面向全体学生”"));
        // Polled because the selected state is restored only once the resumed attempt has loaded
        // from the server.
        assertTrue(AppRun.waitFor(() -> again.findViewById(R.id.enshrine).isSelected() && again.findViewById(R.id.mark).isSelected(), 8000));
        again.finish();

        // a paper in exam mode marks through the paper's form, and shows the collection kept
        Activity paper = dailyPractice(main, false);
        // The paper opened in exam mode shows the star already on, because the favourite for 10001
        // is stored apart from any attempt.
        assertTrue(AppRun.waitFor(() -> paper.findViewById(R.id.enshrine).isSelected(), 8000));
        tap(paper, R.id.mark);
        assertTrue(paper.findViewById(R.id.mark).isSelected());
        // In a paper the mark lands in an attempt of kind "paper"; markedOnServer filters by kind,
        // so the earlier "section" mark cannot satisfy this check.
        assertTrue(markedOnServer("paper", 10001));
        tap(paper, R.id.mark);
        assertFalse(markedOnServer("paper", 10001));
    }


    // ---- a note on a question, written, listed again and edited ----

    @Test
    public void noteOnAQuestionWrittenListedAndEdited() throws Exception {
        // Each step below reads a popup again through popup(), because every tap on the note
        // button shows a new window.
        logIn();
        MainActivity main = main();
        Activity practice = dailyPractice(main);
        tap(practice, R.id.mark);
        tap(practice, R.id.note);
        View pop = popup();
        // an empty note is caught before anything is sent
        assertEquals("请填写内容", toastOf(() -> AppRun.click(pop, R.id.confirm)));
        assertTrue(server.store().all("notes").isEmpty());
        type(pop, R.id.note_content, "素质教育面向全体学生");
        assertEquals("已做笔记，请在我的笔记查看", toastOf(() -> AppRun.click(pop, R.id.confirm)));
        // the note pop on the same question lists it
        tap(practice, R.id.note);
        // Reopening the note popup on the same question lists the saved text, which needs the note
        // to be stored against question 10001.
        assertTrue(shows(popup(), "素质教育面向全体学生"));
        AppRun.click(popup(), R.id.cancel);
        practice.finish();

        // my notes (题库 笔记): a long press edits it; the server keeps the new text
        Activity notes = open(main, R.id.biji);
        // The notes screen is cast to FragmentActivity because page looks up the fragment through
        // the support fragment manager.
        View list = page((FragmentActivity) notes, MyNoteQsBankFragment.class);
        assertTrue(shows(list, "素质教育面向全体学生"));
        // A long press on the note's row opens an edit popup already filled with the old text, as
        // the next check reads.
        rowOf(text(list, "素质教育面向全体学生")).performLongClick();
        View edit = popup();
        assertEquals("素质教育面向全体学生", ((TextView) edit.findViewById(R.id.note_content)).getText().toString());
        type(edit, R.id.note_content, "素质教育是面向全体学生的教育");
        assertEquals("修改笔记成功，请在我的笔记查看", toastOf(() -> AppRun.click(edit, R.id.confirm)));
        pullToRefresh(list);
        assertTrue(shows(list, "素质教育是面向全体学生的教育"));
        // text matches on containment, and the old text is not a substring of the new one ("是" is
        // inserted after its first four characters), so a null here means the old row is gone.
        assertNull(text(list, "素质教育面向全体学生"));
    }

    // ---- a question with an image, a reply to it, listed among mine ----

    @Test
    public void questionWithAnImageAskedRepliedAndListedAsMine() throws Exception {
        // The photo grid, the gallery result and the reply mode are each driven through views and
        // shadows, with the server's stored record checked in between.
        logIn();
        MainActivity main = main();
        Activity practice = dailyPractice(main);
        tap(practice, R.id.mark);
        tap(practice, R.id.questionsTo);
        View pop = popup();
        // As with notes, an empty question is stopped by a toast and nothing is added to "asked".
        assertEquals("请填写内容", toastOf(() -> AppRun.click(pop, R.id.confirm)));
        assertTrue(server.store().all("asked").isEmpty());
        // a picture picked from the gallery
        PhotoGridView photo = pop.findViewById(R.id.photo);
        // The grid is a RecyclerView with no holders until it is measured and laid out; position 0
        // is then the cell whose image opens the picker dialog.
        layout(photo);
        photo.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.img).performClick();
        // AppRun.dialog() gives the picker dialog, whose gallery button starts an activity for a
        // result instead of opening a real gallery.
        AppRun.click(AppRun.dialog().getWindow().getDecorView(), R.id.gallery);
        // The shadow records the started intent; it is null if the gallery was never asked for,
        // which the next assertion reports.
        ShadowActivity.IntentForResult pick = shadowOf(practice).getNextStartedActivityForResult();
        assertNotNull("the gallery was not opened", pick);
        File img = new File(practice.getCacheDir(), "question.png");
        // The file holds just the eight-byte PNG signature, enough for a file that exists with a
        // .png name.
        Files.write(img.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10});
        LocalMedia media = new LocalMedia();
        media.setPath(img.getPath());
        ArrayList<LocalMedia> picked = new ArrayList<>();
        picked.add(media);
        // The result goes back to the same intent the picker used, carrying one LocalMedia under
        // the library's selection key, as the picker would return it.
        shadowOf(practice).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra(PictureConfig.EXTRA_RESULT_SELECTION, picked));
        // One picked image leaves exactly one entry in the grid's data.
        assertEquals(1, photo.getDatas().size());
        type(pop, R.id.question_content, "素质教育观和应试教育观有什么区别？");
        assertEquals("已向老师提问，请在我的提问查看", toastOf(() -> AppRun.click(pop, R.id.confirm)));
        JsonObject asked = server.store().all("asked").get(0);
        assertEquals(10001, asked.get("dataId").getAsInt());
        // The stored imgUrl must point at an uploaded file under files/up named by digits with a
        // .png suffix, so the image was uploaded before the question was saved; the message shows
        // the actual value.
        assertTrue(asked.get("imgUrl").getAsString(), asked.get("imgUrl").getAsString().matches("http://.*/files/up/\\d+\\.png"));

        // the question pop lists it; tapping it replies
        tap(practice, R.id.questionsTo);
        // The question popup is opened again and lists the question just sent.
        View again = popup();
        assertTrue(shows(again, "素质教育观和应试教育观有什么区别？"));
        rowOf(text(again, "素质教育观和应试教育观有什么区别？")).performClick();
        AppRun.settle();
        // Tapping a listed question turns the same popup into reply mode, with the reply title and
        // the same content field reused.
        assertEquals("回复", ((TextView) again.findViewById(R.id.title)).getText().toString());
        type(again, R.id.question_content, "补充：看是否面向全体学生");
        assertEquals("成功", toastOf(() -> AppRun.click(again, R.id.confirm)));
        tap(practice, R.id.questionsTo);
        // The reply shows once the popup is opened once more, so it has been stored on the server.
        assertTrue(shows(popup(), "补充：看是否面向全体学生"));

        // mine: 我的提问 lists it with its reply
        AppRun.click(popup(), R.id.all);
        // The popup's all button leaves the practice screen for WoDeRecordActivity, so run.next
        // waits on practice rather than main.
        Activity record = run.next(practice, 8000);
        assertTrue(String.valueOf(record), record instanceof WoDeRecordActivity);
        View mine = page((FragmentActivity) record, WoDeRecordActivity.QuestionFragment.class);
        assertTrue(shows(mine, "素质教育观和应试教育观有什么区别？"));
        // The list row counts replies, here exactly one.
        assertNotNull(text(mine, "1条回复"));
    }

    // ---- an error report on a question ----

    @Test
    public void errorReportOnAQuestionKeptByTheServer() throws Exception {
        logIn();
        Activity practice = dailyPractice(main());
        // The error-report entry is reached through its visible text; clickText climbs to the
        // nearest clickable ancestor.
        clickText(root(practice), "纠错");
        View pop = popup();
        // An empty report is stopped on the device with its own toast, before anything is stored.
        assertEquals("请输入内容", toastOf(() -> AppRun.click(pop, R.id.submit)));
        type(pop, R.id.content, "选项B的表述有歧义");
        assertEquals("提交成功", toastOf(() -> AppRun.click(pop, R.id.submit)));
        // A successful submit also closes the report popup.
        assertFalse(shadowOf(app()).getLatestPopupWindow().isShowing());
        List<JsonObject> reports = server.store().all("errorReports");
        assertEquals(1, reports.size());
        assertEquals("选项B的表述有歧义", reports.get(0).get("content").getAsString());
        // The report is tied to the current question, 10001, the first question of the daily
        // paper.
        assertEquals(10001, reports.get(0).get("dataId").getAsInt());
    }

    // ---- the error book: the wrong answers, redone, cleared one by one and all ----

    @Test
    public void errorBookHoldsWrongAnswersRedoneAndCleared() throws Exception {
        logIn();
        MainActivity main = main();
        // in the daily practice the first and third questions answered wrong, the second passed over
        Activity practice = dailyPractice(main);
        // The wrong option on the first question; the third gets a wrong one after the pager moves
        // on.
        clickText(root(practice), "应试教育观");
        ViewPager pager = practice.findViewById(R.id.pager);
        // The pager is moved one page at a time, with a settle after each, so the second question
        // is shown but never answered.
        pager.setCurrentItem(1);
        AppRun.settle();
        pager.setCurrentItem(2);
        AppRun.settle();
        clickText(root(practice), "《教育法》");
        // At least two error entries are awaited while the screen is still open; the exact count
        // is checked after it closes, so a late third entry would fail there.
        assertTrue(AppRun.waitFor(() -> server.store().all("errBook").size() >= 2, 8000));
        practice.finish();
        AppRun.settle();
        assertEquals(2, server.store().all("errBook").size());
        // answeredOnServer looks for "myAnswer" on 10002 in any attempt, so a skipped question
        // must have none.
        assertFalse("a question passed over is no wrong answer", answeredOnServer(10002));

        // The count dialog's title names the two stored wrong answers; errorBook fails if the
        // title never reaches this text.
        Activity book = errorBook(main, "请选择做题数量( 2 道)");
        assertTrue(book instanceof ErrorTopicRecordActivity);
        assertTrue(shows(root(book), "“教育要面向全体学生”"));
        // redone, now right
        clickText(root(book), "素质教育观");
        // Redoing the first question with the right option stores isRight "Y" for 10001.
        assertTrue(AppRun.waitFor(() -> rightOnServer(10001), 8000));
        // this question leaves the book; the other one stays on screen
        tap(book, R.id.clear_error);
        // The present button of the clear popup removes only the question on screen, leaving one
        // entry and the pagination "1/1".
        AppRun.click(popup(), R.id.present);
        assertTrue(AppRun.waitFor(() -> server.store().all("errBook").size() == 1, 8000));
        assertTrue(shows(root(book), "我国第一部专门规定教师权利和义务的法律"));
        assertEquals("1/1", ((TextView) book.findViewById(R.id.pagination)).getText().toString());
        // then all of it
        tap(book, R.id.clear_error);
        // The all button clears the whole book, shows the toast and closes the book screen.
        assertEquals("错题已清空", toastOf(() -> AppRun.click(popup(), R.id.all)));
        assertTrue(book.isFinishing());
        assertTrue(server.store().all("errBook").isEmpty());
        // With nothing left the count dialog shows its empty title and no book screen opens, so
        // errorBook returns null.
        assertNull(errorBook(main, "暂无错题"));
    }

    // ---- practice records: continue one, start one again, by type, delete one, clear ----

    @Test
    public void practiceRecordsContinuedRestartedDeletedAndCleared() throws Exception {
        logIn();
        // The presenter has no view, and AppRun.await blocks until each callback delivers its
        // value, so attempts exist before any screen opens.
        MainPresenter p = new MainPresenter(NO_VIEW);
        // startExam returns the new attempt's id; the daily attempt is submitted, while real and
        // analog stay open.
        int daily = AppRun.<Integer>await(cb -> p.startExam(504, false, "DailyPractice", cb));
        AppRun.<Integer>await(cb -> p.submitExam(daily, "Y", 0, cb));
        int real = AppRun.<Integer>await(cb -> p.startExam(501, true, "ZhenTi", cb));
        int analog = AppRun.<Integer>await(cb -> p.startExam(503, true, "Analog", cb));
        MainActivity main = main();
        Activity records = open(main, R.id.jilu);
        View root = root(records);
        assertTrue(shows(root, "2024年下半年中学《综合素质》真题"));
        // The two spaces between the paper type and its state are part of the row text that is
        // matched.
        assertNotNull(text(root, "历年真题  未交卷"));
        assertNotNull(text(root, "每日一练  得分：0/"));
        // the open paper continues where the server has it
        rowOf(text(root, "2024年下半年中学《综合素质》真题")).findViewById(R.id.doQ).performClick();
        // The open past paper resumes as the same attempt: csId in the intent equals the id the
        // server gave it.
        Activity cont = run.next(records, 8000);
        assertTrue(String.valueOf(cont), cont instanceof PaperPracticeActivity);
        assertEquals(real, cont.getIntent().getIntExtra("csId", 0));
        assertTrue(shows(root(cont), "“教育要面向全体学生”"));
        assertEquals("考试模式", ((TextView) cont.findViewById(R.id.tool_title)).getText().toString());
        cont.finish();
        // the finished one is done again, in practice mode
        rowOf(text(root, "每日一练：职业理念")).findViewById(R.id.doQ).performClick();
        // A submitted paper asks for a mode; the positive button is practice mode, as
        // dailyPractice also maps it.
        answer("请选择题目模式", R.id.btn_positive);
        Activity redo = run.next(records, 8000);
        assertTrue(String.valueOf(redo), redo instanceof PaperPracticeActivity);
        redo.finish();

        // 每日一练 only: both attempts at the daily paper
        tap(records, R.id.record_type);
        // The type filter popup is chosen by item text; after the redo above the daily paper has
        // two attempts.
        clickText(popup(), "每日一练");
        // count matches whole text exactly while text matches part of it, so two rows titled
        // exactly so, and no row containing the past-paper prefix, pass.
        assertTrue(AppRun.waitFor(() -> count(root, "每日一练：职业理念") == 2 && text(root, "2024年下半年中学") == null, 8000));
        // a long press deletes one, and the last one too
        rowOf(text(root, "每日一练  得分：0/")).performLongClick();
        // The long-pressed row is the scored one, which is the submitted daily attempt, so the
        // server flags that id as deleted.
        answer("确认删除该做题记录", R.id.btn_positive);
        assertTrue(AppRun.waitFor(() -> count(root, "每日一练：职业理念") == 1, 8000));
        assertTrue(deletedOnServer(daily));
        rowOf(text(root, "每日一练：职业理念")).performLongClick();
        // The remaining row is the attempt opened by the redo, which is deleted the same way.
        answer("确认删除该做题记录", R.id.btn_positive);
        assertTrue(AppRun.waitFor(() -> count(root, "每日一练：职业理念") == 0, 8000));
        // the records left on the server are listed again
        tap(records, R.id.record_type);
        clickText(popup(), "全部");
        // Back on all, the two exam attempts never touched by deletion are still listed.
        assertTrue(shows(root, "2024年下半年中学《综合素质》真题"));
        assertNotNull(text(root, "中学《综合素质》全真模拟卷（一）"));
        // clearing empties the type; the other type's record stays
        tap(records, R.id.record_type);
        clickText(popup(), "历年真题");
        // The past-paper filter hides the mock paper, so the clear below applies only to the real
        // attempt.
        assertTrue(AppRun.waitFor(() -> text(root, "全真模拟卷") == null, 8000));
        assertNotNull(text(root, "2024年下半年中学《综合素质》真题"));
        tap(records, R.id.record_clear);
        answer("确认清空", R.id.btn_positive);
        assertTrue(AppRun.waitFor(() -> text(root, "2024年下半年中学") == null, 8000));
        // Clearing sets the deleted flag on the past-paper attempt and leaves the mock one
        // unflagged.
        assertTrue(deletedOnServer(real));
        assertFalse(deletedOnServer(analog));
        tap(records, R.id.record_type);
        clickText(popup(), "全部");
        assertTrue(shows(root, "中学《综合素质》全真模拟卷（一）"));
        // Under all again, neither deleted daily attempt returns.
        assertEquals(0, count(root, "每日一练：职业理念"));
    }

    // ---- collected questions, one tab per subject ----

    @Test
    public void collectedQuestionsGroupedBySubject() throws Exception {
        logIn();
        MainPresenter p = new MainPresenter(NO_VIEW);
        // collected as the practice screens' star does
        AppRun.<Object>await(cb -> p.collect(10001, "ShiTi", "JSZG_ZX", 504, cb));
        // The arguments are id, data type, subject, paper id and callback, as the practice
        // screens' star sends them; two middle-school and one primary-school question give the tab
        // counts below.
        AppRun.<Object>await(cb -> p.collect(10101, "ShiTi", "JSZG_XX", 511, cb));
        AppRun.<Object>await(cb -> p.collect(10003, "ShiTi", "JSZG_ZX", 504, cb));
        MainActivity main = main();
        Activity collected = open(main, R.id.shoucang);
        View root = root(collected);
        assertTrue(shows(root, "中学教师资格(2)"));
        assertNotNull(text(root, "小学教师资格(1)"));
        assertTrue(shows(root, "“教育要面向全体学生”"));
        assertNotNull(text(root, "我国第一部专门规定教师权利和义务的法律"));
        // Only the first subject's tab is filled at first, so the primary-school question is
        // absent.
        assertNull(text(root, "小学教师职业道德的核心是"));
        ((BaseTabLayout) collected.findViewById(R.id.tablayout)).getTabAt(1).select();
        // Selecting the second tab swaps the list to that subject's one question.
        assertTrue(shows(root, "小学教师职业道德的核心是"));
        assertNull(text(root, "“教育要面向全体学生”"));
        // a row opens the question
        rowOf(text(root, "小学教师职业道德的核心是")).performClick();
        // A row opens the question on TopicAnalysisActivitiy, showing its stem.
        Activity analysis = run.next(collected, 8000);
        assertTrue(String.valueOf(analysis), analysis instanceof TopicAnalysisActivitiy);
        assertTrue(shows(root(analysis), "小学教师职业道德的核心是"));
    }

    // ---- the mock contest: the daily pop-up, the contests, the time check, entering one ----

    @Test
    public void mockContestPopUpListTimeCheckAndEntry() throws Exception {
        logIn();
        MainActivity main = main();
        // once a day the main screen invites to the open contest; 立即报名 opens its page
        assertTrue(AppRun.waitFor(() -> invitations() == 1, 8000));
        android.app.Dialog invite = invitation;
        assertTrue(invite.isShowing());
        assertTrue(((TextView) invite.findViewById(R.id.msg)).getText().toString().startsWith("考试时间："));
        // Its positive button starts the contest page; the check is on the started intent, not on
        // a running screen.
        AppRun.click(invite.getWindow().getDecorView(), R.id.btn_positive);
        Intent page = shadowOf(app()).getNextStartedActivity();
        // The class is compared by simple name, keeping only the text after the last dot, since
        // that activity is not imported.
        assertEquals("WebUrlActivity", page.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        assertTrue(page.getStringExtra("url"), page.getStringExtra("url").endsWith("/files/mock.html"));
        assertEquals(1, invitations());
        main.finish();
        main = main();
        // The shadow's list of shown dialogs grows over the whole test, so a second main screen
        // that stayed quiet keeps the count at one.
        assertEquals("not again the same day", 1, invitations());

        // 发现 → 模考大赛: the subject's contests by group, each in its state for this user
        ((BaseTabLayout) main.findViewById(R.id.tablayout)).getTabAt(3).select();
        AppRun.settle();
        // The tab at index 3 holds the entry to the mock contest screen.
        main.findViewById(R.id.main_mock).performClick();
        Activity mock = run.next(main, 8000);
        assertTrue(String.valueOf(mock), mock instanceof MockActivity);
        // Child 0 of the pager is taken as the contest list's RecyclerView.
        RecyclerView contests = (RecyclerView) ((ViewPager) mock.findViewById(R.id.pager)).getChildAt(0);
        // Two rows at first: one per group. Tapping row 0 opens the first group's two contests,
        // which moves the second group's row to index 3; tapping it adds its single contest,
        // giving five rows.
        assertTrue(AppRun.waitFor(() -> contests.getAdapter().getItemCount() == 2, 8000));
        row(contests, 0).performClick();
        row(contests, 3).performClick();
        AppRun.settle();
        assertEquals(5, contests.getAdapter().getItemCount());
        assertEquals("全国模考大赛·综合素质（第一场） 进入考场", rowText(contests, 1));
        assertEquals("全国模考大赛·综合素质（第二场） 即将开始", rowText(contests, 2));
        assertEquals("全国模考大赛·综合素质（热身赛） 已错过", rowText(contests, 4));
        // before its start the server's time check refuses; half an hour after its start the app does
        String early = toastOf(() -> row(contests, 2).findViewById(R.id.doQ).performClick());
        assertTrue(early, early.contains("考试尚未开始"));
        // For a contest more than half an hour past its start, the app itself refuses with a fixed
        // toast.
        assertEquals("考试开始半个小时后，不可进入考场", toastOf(() -> row(contests, 4).findViewById(R.id.doQ).performClick()));
        // an open contest is entered: its paper in exam mode, timed to the contest's end
        row(contests, 1).findViewById(R.id.doQ).performClick();
        Activity exam = run.next(mock, 8000);
        assertTrue(String.valueOf(exam), exam instanceof PaperPracticeActivity);
        // The entered paper is 521, and restTime must be above 100 * 60, so the countdown runs to
        // the contest's end rather than a default.
        assertEquals(521, exam.getIntent().getIntExtra("tcId", 0));
        assertTrue(exam.getIntent().getIntExtra("restTime", 0) > 100 * 60);
        assertTrue(shows(root(exam), "“教育要面向全体学生”"));
        assertEquals("考试模式", ((TextView) exam.findViewById(R.id.tool_title)).getText().toString());

        // 直播解析: the contests' live explanations
        ((BaseTabLayout) mock.findViewById(R.id.tablayout)).getTabAt(1).select();
        // The live tab's list is child 1 of the same pager: one group row that expands into two
        // entries.
        RecyclerView lives = (RecyclerView) ((ViewPager) mock.findViewById(R.id.pager)).getChildAt(1);
        assertTrue(AppRun.waitFor(() -> lives.getAdapter().getItemCount() == 1, 8000));
        row(lives, 0).performClick();
        AppRun.settle();
        assertEquals("第一场模考直播解析 预约直播", rowText(lives, 1));
        assertEquals("第二场模考直播解析 预约直播", rowText(lives, 2));
    }

    // ---- a term link in a question: the term, its process, its paper ----

    @Test
    public void termLinkInAQuestionOpensTheTermItsProcessAndItsPaper() throws Exception {
        logIn();
        MainActivity main = main();
        Activity practice = dailyPractice(main);
        TextView tigan = text(root(practice), "“教育要面向全体学生”");
        // The stem's text holds exactly one ClickableSpan, which is the term link.
        ClickableSpan[] links = ((Spanned) tigan.getText()).getSpans(0, tigan.length(), ClickableSpan.class);
        assertEquals(1, links.length);
        // Calling onClick directly stands for a tap on the linked word.
        links[0].onClick(tigan);
        Activity term = run.next(practice, 8000);
        assertTrue(String.valueOf(term), term instanceof TermTagActivity);
        TextView name = term.findViewById(R.id.term_name);
        // The term's name is polled because the term screen fills it only after the server
        // replies.
        assertTrue(AppRun.waitFor(() -> name.getText().toString().equals("教育观"), 8000));
        assertTrue(shows(root(term), "人们对教育的本质、目的和功能等的基本看法"));
        // a process it belongs to: TermTagDialog, whose 过程视图 shows that one here
        clickText(root(term), "素质教育观：教育观在新课改中的体现");
        // Tapping the process opens a TermTagDialog, which shows asynchronously and is polled.
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() instanceof TermTagDialog && AppRun.dialog().isShowing(), 8000));
        android.app.Dialog process = AppRun.dialog();
        assertEquals("过程视图", ((TextView) process.findViewById(R.id.view)).getText().toString());
        AppRun.click(process.getWindow().getDecorView(), R.id.view);
        // The dialog's view button reloads the same term screen with the process's term, so the
        // name view read above changes.
        assertTrue(AppRun.waitFor(() -> name.getText().toString().equals("素质教育"), 8000));

        // its paper is for students: refused before, opened once the user has bought a course of the exam
        tap(term, R.id.term_paper);
        // Without a purchase, the term paper button brings up an XueYuanDialog instead of the
        // paper.
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() instanceof XueYuanDialog && AppRun.dialog().isShowing(), 8000));
        AppRun.dialog().dismiss();
        MainPresenter p = new MainPresenter(NO_VIEW);
        // buyVideo returns an order string; markPaid gives it to the server so the purchase counts
        // as paid.
        AppRun.markPaid(server, AppRun.<String>await(cb -> p.buyVideo(201, cb)));
        tap(term, R.id.term_paper);
        answer("请选择题目模式", R.id.btn_positive);
        Activity paper = run.next(term, 8000);
        assertTrue(String.valueOf(paper), paper instanceof PaperPracticeActivity);
        // Once paid, the paper opens in practice mode as paper 501.
        assertEquals(501, paper.getIntent().getIntExtra("tcId", 0));
        assertTrue(shows(root(paper), "“教育要面向全体学生”"));
    }

    // ---- a note and a question while watching a video lesson ----

    @Test
    public void noteAndQuestionOnAVideoLessonSavedAndListed() throws Exception {
        logIn();
        MainPresenter p = new MainPresenter(NO_VIEW);
        // The course is bought and paid before the main screen opens, so the lesson list already
        // reflects the purchase.
        AppRun.markPaid(server, AppRun.<String>await(cb -> p.buyVideo(201, cb)));
        MainActivity main = main();
        ((BaseTabLayout) main.findViewById(R.id.tablayout)).getTabAt(1).select();
        View study = page(main, VideoStudyFragment.class);
        assertTrue(shows(study, "综合素质系统精讲"));
        rowOf(text(study, "综合素质系统精讲")).performClick();
        // The course row opens VideoDetailsActivity, and the note button becomes visible only
        // after its details load.
        Activity video = run.next(main, 8000);
        assertTrue(String.valueOf(video), video instanceof VideoDetailsActivity);
        assertTrue(AppRun.waitFor(() -> video.findViewById(R.id.biji).isShown(), 8000));
        // before a lesson plays there is nothing to note
        assertEquals("请选择需要做笔记的视频", toastOf(() -> tap(video, R.id.biji)));
        // the first lesson is chosen (off Wi-Fi the app asks first; the lesson stays chosen when the user declines)
        tap(video, R.id.play);
        // One-element holder so the poll's lambda can keep the dialog it finds; the poll ends on
        // either the player's view being shown or a dialog whose message contains WIFI.
        android.app.Dialog[] prompt = new android.app.Dialog[1];
        assertTrue(AppRun.waitFor(() -> video.findViewById(R.id.torlevo).isShown() || (prompt[0] = shownDialog("WIFI")) != null, 8000));
        // Declining the prompt keeps the lesson chosen, so the note below still has a lesson to
        // attach to.
        if (prompt[0] != null) AppRun.click(prompt[0].getWindow().getDecorView(), R.id.btn_negative);

        tap(video, R.id.biji);
        View note = popup();
        type(note, R.id.note_content, "教育观要点：面向全体学生");
        assertEquals("已做笔记，请在我的笔记查看", toastOf(() -> AppRun.click(note, R.id.confirm)));
        tap(video, R.id.biji);
        assertTrue(shows(popup(), "教育观要点：面向全体学生"));
        AppRun.click(popup(), R.id.cancel);
        JsonObject saved = server.store().all("notes").get(0);
        assertEquals("Video", saved.get("dataType").getAsString());
        assertEquals(201, saved.get("dataId").getAsInt());
        // A lesson note keeps the course as dataId and the lesson as dataChildId, which the notes
        // list later uses to open that lesson.
        assertEquals(20110, saved.get("dataChildId").getAsInt());

        tap(video, R.id.tiwen);
        View ask = popup();
        type(ask, R.id.question_content, "素质教育和全面发展是什么关系？");
        // A lesson question reports the same toast as a question asked on a practice question.
        assertEquals("已向老师提问，请在我的提问查看", toastOf(() -> AppRun.click(ask, R.id.confirm)));
        tap(video, R.id.tiwen);
        assertTrue(shows(popup(), "素质教育和全面发展是什么关系？"));
    }

    // ---- my notes: question notes by subject, course and book notes; each opens what it is on; delete one ----

    @Test
    public void myNotesBySubjectOpenWhatTheyAreOnAndDelete() throws Exception {
        logIn();
        MainPresenter p = new MainPresenter(NO_VIEW);
        // saved as PopNote saves them
        note(p, "JSZG_ZX", 10001, "ShiTi", "", "中学笔记：素质教育");
        // Arguments are subject, data id, type, child id and text; question notes have an empty
        // child id, while course and book notes carry a lesson or section id.
        note(p, "JSZG_XX", 10101, "ShiTi", "", "小学笔记：关爱学生");
        note(p, "JSZG", 201, "Video", "20110", "课程笔记：教育观");
        note(p, "JSZG", 1001, "Ebook", "10011", "读书笔记：教育观一节");
        MainActivity main = main();
        Activity notes = open(main, R.id.biji);
        View list = page((FragmentActivity) notes, MyNoteQsBankFragment.class);
        assertTrue(shows(list, "中学笔记：素质教育"));
        // Beside its note, each row shows the question it was written on.
        assertNotNull("the question it is on", text(list, "“教育要面向全体学生”"));
        assertNull(text(list, "小学笔记：关爱学生"));
        BaseTabLayout tabs = list.findViewById(R.id.tablayout);
        // Two tabs, one per question subject; the JSZG course and book notes add no tab here.
        assertEquals(2, tabs.getTabCount());
        tabs.getTabAt(1).select();
        assertTrue(shows(list, "小学笔记：关爱学生"));
        assertNull(text(list, "中学笔记：素质教育"));
        rowOf(text(list, "小学笔记：关爱学生")).performClick();
        // A question note opens that question on TopicAnalysisActivitiy.
        Activity question = run.next(notes, 8000);
        assertTrue(String.valueOf(question), question instanceof TopicAnalysisActivitiy);
        assertTrue(shows(root(question), "小学教师职业道德的核心是"));
        question.finish();
        // delete it
        rowOf(text(list, "小学笔记：关爱学生")).findViewById(R.id.delete).performClick();
        // Deleting is confirmed in a dialog, and the toast comes from that confirmation.
        assertEquals("删除成功", toastOf(() -> answer("确认删除", R.id.btn_positive)));
        assertNull(text(list, "小学笔记：关爱学生"));
        // Three of the four seeded notes remain on the server.
        assertEquals(3, server.store().all("notes").size());
        notes.finish();

        // 我的 → 我的记录 → 我的笔记: the course note opens its lesson, the book note its book
        ((BaseTabLayout) main.findViewById(R.id.tablayout)).getTabAt(4).select();
        AppRun.settle();
        // The tab at index 4 holds the entry to WoDeRecordActivity; its third tab holds
        // WoDeBiJiFragment.
        main.findViewById(R.id.mine_wode).performClick();
        Activity record = run.next(main, 8000);
        ((BaseTabLayout) record.findViewById(R.id.tablayout)).getTabAt(2).select();
        AppRun.settle();
        View mine = page((FragmentActivity) record, WoDeBiJiFragment.class);
        assertTrue(shows(mine, "中学笔记：素质教育"));
        ((BaseTabLayout) mine.findViewById(R.id.tablayout)).getTabAt(1).select();
        assertTrue(shows(mine, "课程笔记：教育观"));
        // Course notes show the lesson's name next to their text.
        assertEquals("教育观", ((TextView) rowOf(text(mine, "课程笔记：教育观")).findViewById(R.id.video_name)).getText().toString());
        rowOf(text(mine, "课程笔记：教育观")).performClick();
        // Only the started intent is read, which gives the lesson by tcId and videoId without
        // running the video screen.
        Intent lesson = shadowOf(app()).getNextStartedActivity();
        assertEquals(VideoDetailsActivity.class.getName(), lesson.getComponent().getClassName());
        assertEquals(201, lesson.getIntExtra("tcId", 0));
        assertEquals(20110, lesson.getIntExtra("videoId", 0));
        ((BaseTabLayout) mine.findViewById(R.id.tablayout)).getTabAt(2).select();
        assertTrue(shows(mine, "读书笔记：教育观一节"));
        assertNotNull(text(mine, "综合素质电子教材"));
        rowOf(text(mine, "读书笔记：教育观一节")).performClick();
        Intent book = shadowOf(app()).getNextStartedActivity();
        assertEquals(ReadDetailActivity.class.getName(), book.getComponent().getClassName());
        // A book note opens ReadDetailActivity for book 1001.
        assertEquals(1001, book.getIntExtra("tcId", 0));
    }

    // ---- my questions by subject, one deleted; my collected videos, lives and articles ----

    @Test
    public void myQuestionsBySubjectDeletedAndMyCollections() throws Exception {
        logIn();
        MainPresenter p = new MainPresenter(NO_VIEW);
        // asked and collected as PopQuestion and the detail screens' stars do
        ask(p, "JSZG_ZX", 10001, 504, "ShiTi", "中学题的提问");
        // Arguments are subject, data id, paper id, type and text; two are on questions of
        // different subjects and one is on a lesson.
        ask(p, "JSZG_XX", 10101, 511, "ShiTi", "小学题的提问");
        ask(p, "JSZG", 20110, 201, "Video", "课程里的提问");
        AppRun.<Object>await(cb -> p.collect(201, "Video", "JSZG", 201, cb));
        AppRun.<Object>await(cb -> p.collect(101, "Zhibo", "JSZG", 101, cb));
        // Three collections of different kinds; the article's paper id is 0.
        AppRun.<Object>await(cb -> p.collect(801, "Article", "JSZG", 0, cb));
        MainActivity main = main();
        ((BaseTabLayout) main.findViewById(R.id.tablayout)).getTabAt(4).select();
        AppRun.settle();
        main.findViewById(R.id.mine_wode).performClick();
        Activity record = run.next(main, 8000);
        assertTrue(String.valueOf(record), record instanceof WoDeRecordActivity);
        // 我的提问: the questions on questions of every subject
        View asked = page((FragmentActivity) record, WoDeRecordActivity.QuestionFragment.class);
        assertTrue(shows(asked, "中学题的提问"));
        assertTrue(shows(asked, "小学题的提问"));
        // Primary-school rows show subject, reply count and status, separated by two spaces.
        assertNotNull(text(asked, "小学教师资格  0条回复  未解决"));
        // Questions asked in a lesson are not on the first tab of questions.
        assertNull(text(asked, "课程里的提问"));
        rowOf(text(asked, "小学题的提问")).performLongClick();
        answer("确认删除该提问", R.id.btn_positive);
        assertTrue(AppRun.waitFor(() -> text(asked, "小学题的提问") == null, 8000));
        // Two of the three seeded questions remain after the delete.
        assertEquals(2, server.store().all("asked").size());
        rowOf(text(asked, "中学题的提问")).performClick();
        // A question row starts TopicAnalysisActivitiy, checked through the started intent.
        assertEquals(TopicAnalysisActivitiy.class.getName(), shadowOf(app()).getNextStartedActivity().getComponent().getClassName());
        ((BaseTabLayout) asked.findViewById(R.id.tablayout)).getTabAt(1).select();
        // The second tab lists questions asked in lessons.
        assertTrue(shows(asked, "课程里的提问"));
        assertNull(text(asked, "中学题的提问"));

        // 我的收藏: videos, lives, articles
        ((BaseTabLayout) record.findViewById(R.id.tablayout)).getTabAt(1).select();
        AppRun.settle();
        // The first kind tab lists only collected videos, so a course that was not collected is
        // absent.
        View collected = page((FragmentActivity) record, WoDeRecordActivity.CollectFragment.class);
        assertTrue(shows(collected, "综合素质系统精讲"));
        assertNull(text(collected, "教育知识与能力基础课"));
        BaseTabLayout kinds = collected.findViewById(R.id.tablayout);
        kinds.getTabAt(1).select();
        assertTrue(shows(collected, "综合素质直播精讲班"));
        assertNull(text(collected, "综合素质系统精讲"));
        kinds.getTabAt(2).select();
        // The article tab shows the collected article and not another one.
        assertTrue(shows(collected, "2025年下半年教师资格考试报名时间公布"));
        assertNull(text(collected, "教资笔试各科目题型与分值"));
    }

    // ---- helpers ----

    private static void ask(MainPresenter p, String subject, int dataId, int tcId, String type, String content) {
        // The three trailing blanks and the leading blank are passed as they stand; only subject,
        // ids, type and text vary between calls.
        AppRun.<Object>await(cb -> p.saveQuestion("", content, subject, dataId, tcId, type, "", "", "", cb));
    }

    private static void note(MainPresenter p, String subject, int dataId, String type, String child, String content) {
        // Every note is saved with "Note" and "Public"; child is the lesson or section id, or
        // empty for question notes.
        AppRun.<Object>await(cb -> p.saveNote("", content, subject, dataId, type, "Note", "Public", child, cb));
    }

    /** Waits for the dialog asking msg and taps the button. */
    private static void answer(String msg, int button) {
        // One-element holder, so the polling lambda can hand back the dialog it found.
        android.app.Dialog[] d = new android.app.Dialog[1];
        assertTrue("no dialog " + msg, AppRun.waitFor(() -> (d[0] = shownDialog(msg)) != null, 8000));
        AppRun.click(d[0].getWindow().getDecorView(), button);
    }

    /** A shown dialog whose message contains s, or null. */
    private static android.app.Dialog shownDialog(String s) {
        // getShownDialogs also keeps dismissed dialogs, so isShowing is checked; dialogs without a
        // msg view are skipped.
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            TextView msg = d.findViewById(R.id.msg);
            if (d.isShowing() && msg != null && msg.getText().toString().contains(s)) return d;
        }
        return null;
    }

    /**
     * Written only by invitations, so its value is the last invitation found by the latest count.
     */
    private android.app.Dialog invitation;

    /** The mock-contest invitations shown so far (the last one kept in invitation). */
    private int invitations() {
        // Counts by exact title, so a dialog shown, closed and shown again counts twice.
        int n = 0;
        for (android.app.Dialog d : ShadowDialog.getShownDialogs()) {
            TextView t = d.findViewById(R.id.title);
            if (t != null && t.getText().toString().equals("全国教资模考大赛")) {
                n++;
                invitation = d;
            }
        }
        return n;
    }

    /** Row index of a list, laid out as on a phone screen. */
    private static View row(RecyclerView list, int index) {
        // RecyclerView binds holders only during layout; measuring at exactly 1080 by 1920 makes
        // the requested rows exist before the lookup.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(index);
        // A position beyond the laid-out rows gives no holder, so the row is reported as not
        // shown.
        if (h == null) throw new AssertionError("row " + index + " not shown");
        return h.itemView;
    }

    /** The title and the action of a contest row. */
    private static String rowText(RecyclerView list, int index) {
        View r = row(list, index);
        // Title, one space, then the doQ button's text, giving strings like the contest rows
        // compared in the mock contest test.
        return ((TextView) r.findViewById(R.id.title)).getText() + " " + ((TextView) r.findViewById(R.id.doQ)).getText();
    }

    private boolean deletedOnServer(int attempt) {
        // All store reads in these helpers lock the store object, so a read does not interleave
        // with another holder of that lock.
        synchronized (server.store()) {
            // Reports the attempt's deleted flag (false when the field is absent); an unknown id
            // fails the test instead of reading as not deleted.
            for (JsonObject a : server.store().all("attempts")) if (a.get("id").getAsInt() == attempt) return a.has("deleted") && a.get("deleted").getAsBoolean();
            throw new AssertionError("no attempt " + attempt);
        }
    }

    /** 题库 错题本: the count dialog shows this title; 开始做题 opens the book if it holds questions (else null). */
    private Activity errorBook(MainActivity main, String title) throws Exception {
        // Opens the count dialog from the question bank tab each time it is called.
        page(main, TikuFragment.class).findViewById(R.id.cuotiku).performClick();
        assertTrue(AppRun.waitFor(() -> AppRun.dialog() instanceof ErrorNumberDialog && AppRun.dialog().isShowing(), 8000));
        android.app.Dialog d = AppRun.dialog();
        // The dialog fills its title from the server, so the expected title is polled before go is
        // tapped.
        assertTrue(AppRun.waitFor(() -> ((TextView) d.findViewById(R.id.title)).getText().toString().equals(title), 8000));
        AppRun.click(d.getWindow().getDecorView(), R.id.go);
        // Tapping go closes the dialog whether or not a book opens.
        assertFalse(d.isShowing());
        // A shorter wait, since with no wrong answers nothing opens and the null result is what
        // the caller checks.
        return run.next(main, 2000);
    }

    private static void layout(View v) {
        // The width is fixed and the height may be anything up to 1920, so the view keeps its
        // natural height when laid out.
        v.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        v.layout(0, 0, 1080, v.getMeasuredHeight());
    }

    /** 题库 每日一练 → the first daily paper in practice mode. */
    private Activity dailyPractice(MainActivity main) throws Exception {
        // Practice mode is the default for callers that do not care about the mode.
        return dailyPractice(main, true);
    }

    /** 题库 每日一练 → the first daily paper, in practice or exam mode. */
    private Activity dailyPractice(MainActivity main, boolean practiceMode) throws Exception {
        Activity daily = open(main, R.id.meiri);
        assertTrue(shows(root(daily), "每日一练：职业理念"));
        rowOf(text(root(daily), "每日一练：职业理念")).findViewById(R.id.doQ).performClick();
        // The mode dialog's positive button is practice mode and the negative one is exam mode.
        answer("请选择题目模式", practiceMode ? R.id.btn_positive : R.id.btn_negative);
        Activity practice = run.next(daily, 8000);
        assertTrue(String.valueOf(practice), practice instanceof PaperPracticeActivity);
        assertTrue(shows(root(practice), "“教育要面向全体学生”"));
        return practice;
    }

    /** Taps an entry of the 题库 tab and returns the screen it opens. */
    private Activity open(MainActivity main, int entry) throws Exception {
        page(main, TikuFragment.class).findViewById(entry).performClick();
        AppRun.settle();
        // The screen is taken from what main started after the tap; null means the entry opened
        // nothing.
        Activity a = run.next(main, 8000);
        assertNotNull("nothing opened", a);
        return a;
    }


    private boolean collectedOnServer(int stId) {
        synchronized (server.store()) {
            for (JsonObject f : server.store().all("favourites")) {
                // Only ShiTi favourites count, so a collected video or article with the same id
                // cannot match.
                if (f.get("dataType").getAsString().equals("ShiTi") && f.get("dataId").getAsInt() == stId) return true;
            }
            return false;
        }
    }

    private boolean answeredOnServer(int stId) {
        synchronized (server.store()) {
            for (JsonObject a : server.store().all("attempts")) {
                // Each attempt keeps its answers keyed by the question id as text, so 10001 is
                // looked up as "10001".
                JsonObject s = a.getAsJsonObject("answers").getAsJsonObject(String.valueOf(stId));
                if (s != null && s.has("myAnswer")) return true;
            }
            return false;
        }
    }

    private boolean rightOnServer(int stId) {
        synchronized (server.store()) {
            for (JsonObject a : server.store().all("attempts")) {
                JsonObject s = a.getAsJsonObject("answers").getAsJsonObject(String.valueOf(stId));
                // True only when some attempt stores isRight as "Y" for the question; an answer
                // without isRight counts as not right.
                if (s != null && s.has("isRight") && s.get("isRight").getAsString().equals("Y")) return true;
            }
            return false;
        }
    }

    /** Whether the question is marked in an attempt of this kind (paper, section). */
    private boolean markedOnServer(String kind, int stId) {
        synchronized (server.store()) {
            for (JsonObject a : server.store().all("attempts")) {
                // Attempts of another kind are skipped, so a mark made in a paper does not count
                // for a section and the other way round.
                if (!a.get("kind").getAsString().equals(kind)) continue;
                JsonObject s = a.getAsJsonObject("answers").getAsJsonObject(String.valueOf(stId));
                if (s != null && s.has("marked") && s.get("marked").getAsBoolean()) return true;
            }
            return false;
        }
    }

    private MainActivity main() {
        // Every test starts its main screen through run, so run.next can later find what it opens.
        return run.start(MainActivity.class, new Intent(app(), MainActivity.class));
    }

    private static void tap(Activity a, int id) {
        // Searches the whole activity for the id and clicks it through AppRun.
        AppRun.click(root(a), id);
    }

    /** Clicks the shown view whose text contains s (or the list row holding it). */
    private static void clickText(View root, String s) {
        TextView t = text(root, s);
        assertNotNull("no text " + s, t);
        // Climbs from the text view until a clickable view or a direct child of a RecyclerView (a
        // list row) is found, then clicks it and settles.
        View v = t;
        while (v != null && !v.isClickable() && !(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        v.performClick();
        AppRun.settle();
    }

    /** Pull to refresh (the app's NewSwipeRefresh reloads when set refreshing). */
    private static void pullToRefresh(View root) {
        ((androidx.swiperefreshlayout.widget.SwipeRefreshLayout) root.findViewById(R.id.swipe_refresh)).setRefreshing(true);
        // Setting the refreshing state stands for the swipe, and the settle lets the reload's
        // reply arrive.
        AppRun.settle();
    }

    private static int count(View root, String s) {
        int n = 0;
        // Counts only shown text views whose whole text equals s, so partial matches and hidden
        // pages are left out.
        for (View v : AppRun.find(root, TextView.class, new ArrayList<>())) if (v.isShown() && ((TextView) v).getText().toString().equals(s)) n++;
        return n;
    }

    private static android.app.Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** The content of the popup window shown last. */
    private static View popup() {
        // The shadow keeps the last popup even after it closes, so a closed popup fails here
        // instead of being returned.
        PopupWindow p = shadowOf(app()).getLatestPopupWindow();
        assertTrue("no popup shown", p != null && p.isShowing());
        return p.getContentView();
    }

    private static boolean shows(View root, String s) {
        // Waits ten seconds, a little longer than the other polls, since lists may need a full
        // server round trip.
        return AppRun.waitFor(() -> text(root, s) != null, 10000);
    }

    private static <F extends Fragment> F fragment(FragmentActivity a, Class<F> cls) {
        // The first attached fragment of the class is returned; none attached fails the test with
        // the class name.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) if (cls.isInstance(f)) return cls.cast(f);
        throw new AssertionError("no " + cls.getSimpleName() + " attached");
    }

    private static View page(FragmentActivity a, Class<? extends Fragment> cls) {
        // The fragment's root view, the base for searching its list and text.
        return fragment(a, cls).getView();
    }

    private static void type(View root, int id, String s) {
        EditText e = root.findViewById(id);
        // Sets the text directly, with no key events or focus changes.
        e.setText(s);
    }

    /** The toast the action shows. */
    private static String toastOf(Runnable action) throws Exception {
        // Toasts are allowed first; then the count taken before the action is compared afterwards,
        // so an older toast is never returned as this action's toast.
        AppRun.allowToast();
        int before = ShadowToast.shownToastCount();
        action.run();
        assertTrue("no toast", AppRun.waitFor(() -> ShadowToast.shownToastCount() > before, 8000));
        // The latest toast's text, which is this action's toast as long as no other toast follows
        // it.
        return ShadowToast.getTextOfLatestToast();
    }
}
