/*
 * Robolectric tests for the widgets and helpers the screens are built on. They cover the
 * HTML-to-spans rendering of WordImgTextView, BaseTabLayout linked to a ViewPager, the load-more
 * footer of BaseRecycleLoadmoreAdapter, the mapping from exception to code and message in
 * ApiErrorInflater, and TimerUtil's countdown. Each test builds its own views or objects. The
 * helpers only inspect or drive them: only finds a span by its exact range, tap fires a
 * ClickableSpan directly, layout measures a list at a fixed size, and run moves an RxJava
 * TestScheduler forward one second at a time while draining the main looper.
 */
package com.renvenia.jiaozie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.JsonParseException;
import com.lordebex.base.BaseTabLayout;
import com.lordebex.exception.ApiErrorInflater;
import com.lordebex.exception.ApiException;
import com.lordebex.recycle.BaseRecycleLoadmoreAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.lordebex.tools.TimerUtil;
import com.renvenia.jiaozie.activity.WebUrlActivity;
import com.renvenia.jiaozie.customview.WordImgTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

/** The com.lordebex parts the screens rest on: html tags (on the app's WordImgTextView), tabs with a pager, the load-more footer, error mapping, the timer. */
@RunWith(RobolectricTestRunner.class)
public class LibraryPartsTest {

    @Test
    public void htmlTextViewTurnsSubSupSpanTermAndLinkTagsIntoSpans() {
        // A bare Activity set up through resume gives the view a window and a context from which
        // it can start activities.
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        WordImgTextView view = new WordImgTextView(screen);
        screen.setContentView(view);
        List<String> terms = new ArrayList<>();
        // Term clicks report their d-id attribute to this listener. Collecting them in a list
        // checks both the value and that exactly one click arrived.
        view.setHtmlTagClickListener(terms::add);
        // The input ends with an HTML comment, which must disappear from the text. The sub, sup
        // and span tags carry inline styles that should become spans.
        view.setHtmlFromString("<p>H<sub style=\"font-size:10sp\">2</sub>O x<sup style=\"color:#f00\">3</sup> "
                + "<span style=\"font-size:20sp;text-decoration-line:line-through\">old</span> "
                + "<term d-id=\"42\">word</term> <a href=\"http://example.invalid/x\">link</a></p><!-- hidden -->");

        Spanned text = (Spanned) view.getText();
        String s = text.toString();
        // startsWith rather than equals, because the closing p may add characters at the end.
        assertTrue(s, s.startsWith("H2O x3 old word link"));
        assertFalse(s.contains("hidden"));
        // sub: its font-size becomes a 10sp size span over "2"
        AbsoluteSizeSpan sub = only(text, AbsoluteSizeSpan.class, 1, 2);
        // H sits at offset 0, so the sub text "2" covers [1, 2). The 10sp style arrives as a size
        // span of 10 with the dip flag set.
        assertEquals(10, sub.getSize());
        assertTrue(sub.getDip());
        // sup: its colour becomes an opaque red over "3"
        int sup = s.indexOf('3');
        // Other colour spans may also touch the 3. The loop therefore accepts any span that is
        // opaque red (#f00 expanded to 0xffff0000) and lies exactly over that one character.
        boolean red = false;
        for (ForegroundColorSpan c : text.getSpans(sup, sup + 1, ForegroundColorSpan.class)) {
            red |= c.getForegroundColor() == 0xffff0000 && text.getSpanStart(c) == sup && text.getSpanEnd(c) == sup + 1;
        }
        assertTrue(red);
        // span: size and line-through over "old"
        int old = s.indexOf("old");
        // old is three characters, so both spans must cover [old, old + 3). The strikethrough call
        // on the next line is an assertion too, because only throws when nothing matches.
        assertEquals(20, only(text, AbsoluteSizeSpan.class, old, old + 3).getSize());
        only(text, StrikethroughSpan.class, old, old + 3);

        // tapping the term reports its id; tapping the link opens it in the app's web screen
        tap(view, s.indexOf("word") + 2);
        // Offsets are taken two characters into each word, clear of the word's edges, so the span
        // found there is the word's own.
        assertEquals("[42]", terms.toString());
        tap(view, s.indexOf("link") + 2);
        Intent opened = shadowOf(screen).getNextStartedActivity();
        // If the intent has no component, its text is compared instead, so the failure message
        // shows what was started.
        assertEquals(WebUrlActivity.class.getName(), opened.getComponent() == null ? opened.toString() : opened.getComponent().getClassName());
        assertEquals("http://example.invalid/x", opened.getStringExtra("url"));
    }

    @Test
    public void htmlTextViewKeepsNestedSpansApartAndAnArrowBeforeAComment() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        WordImgTextView view = new WordImgTextView(screen);
        screen.setContentView(view);
        // The bare --> before the comment is plain text, not the end of a comment, so the text
        // after it survives and only the real comment is dropped.
        view.setHtmlFromString("<p>1 --> 2 <!-- note --> <span style=\"color:#ff0000\">a<span style=\"font-size:20sp\">b</span>c</span></p>");

        Spanned text = (Spanned) view.getText();
        String s = text.toString();
        assertFalse(s, s.contains("note"));
        // the outer colour covers "abc", the inner size only "b"
        int a = s.indexOf("abc");
        // The outer colour must cover all of abc, while the inner size covers only b. A single
        // size span in the whole text shows the inner style did not spread to the outer span or
        // its siblings.
        assertEquals(0xffff0000, only(text, ForegroundColorSpan.class, a, a + 3).getForegroundColor());
        assertEquals(20, only(text, AbsoluteSizeSpan.class, a + 1, a + 2).getSize());
        assertEquals(1, text.getSpans(0, text.length(), AbsoluteSizeSpan.class).length);

        // an editor's nested sections around the text: the term and span after the inner one still count
        view.setHtmlFromString("<section><section>材料</section>中的<term d-id=\"7\">教育观</term>是<span style=\"font-size:20sp\">什么</span></section>");
        text = (Spanned) view.getText();
        assertEquals("材料中的教育观是什么", text.toString());
        // Counted in characters: the inner section's text is 0 to 2, the next two characters 2 to
        // 4, the term 4 to 7, one character at 7, and the span 8 to 10. Only the term is a
        // ClickableSpan.
        only(text, ClickableSpan.class, 4, 7);
        assertEquals(20, only(text, AbsoluteSizeSpan.class, 8, 10).getSize());
    }

    /**
     * A tap on the character at this offset, as LinkMovementMethod handles it: the first ClickableSpan there gets the
     * click (the text layout of the test graphics can't map a point to an offset).
     */
    private static void tap(TextView view, int offset) {
        // The movement method must be LinkMovementMethod, or taps on the text would never reach
        // its ClickableSpans.
        assertTrue(view.getMovementMethod() instanceof LinkMovementMethod);
        ClickableSpan[] links = ((Spanned) view.getText()).getSpans(offset, offset, ClickableSpan.class);
        assertTrue(links.length > 0);
        links[0].onClick(view);
    }

    /** The one span of this kind lying exactly over [start, end). */
    private static <T> T only(Spanned text, Class<T> kind, int start, int end) {
        // Scans every span of the kind and keeps the last exact match. Spans that overlap the
        // range without matching it exactly are ignored, so the check is about exact extent.
        T found = null;
        for (T span : text.getSpans(0, text.length(), kind)) {
            if (text.getSpanStart(span) == start && text.getSpanEnd(span) == end) found = span;
        }
        // The message includes the whole rendered text, to show what was produced.
        if (found == null) throw new AssertionError("no " + kind.getSimpleName() + " over " + start + ".." + end + " in " + text);
        return found;
    }

    @Test
    public void tabsAndTheirPagerCallBackOncePerChange() {
        Activity screen = Robolectric.buildActivity(Activity.class).setup().get();
        ViewPager pager = new ViewPager(screen);
        // A three-page adapter whose pages are plain views. isViewFromObject compares by identity
        // because instantiateItem returns the page view itself.
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return 3;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View page = new View(screen);
                container.addView(page);
                return page;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        BaseTabLayout<String> tabs = new BaseTabLayout<>(screen);
        LinearLayout box = new LinearLayout(screen);
        box.addView(tabs);
        box.addView(pager);
        screen.setContentView(box);
        List<String> calls = new ArrayList<>();
        // The order used here is data, then the pager link with its change callback, then the
        // tabs. The recorded a0 appears before any tap or swipe, so it comes from the first
        // selection made during this setup.
        tabs.setDatas(new ArrayList<>(Arrays.asList("a", "b", "c")));
        tabs.setSimpleViewPager(pager, (data, position) -> calls.add(data + position));
        for (String title : new String[]{"a", "b", "c"}) tabs.addCustomTab(title);
        // a tap on a tab moves the pager; a swipe moves the tab
        tabs.getTabAt(2).select();
        // Each change is reported once. Selecting tab 2 moves the pager to page 2 (c2), and moving
        // the pager to 1 selects tab 1 (b1), with no echo as tab and pager update each other.
        assertEquals(2, pager.getCurrentItem());
        pager.setCurrentItem(1);
        assertEquals(1, tabs.getSelectedTabPosition());
        assertEquals("[a0, c2, b1]", calls.toString());
    }

    @Test
    public void loadMoreFooterLoadsShowsRetryOnFailureAndNoMoreDataWhenDrained() {
        Context ctx = RuntimeEnvironment.getApplication();
        // An array element so the lambda can increment it.
        int[] loads = {0};
        BaseRecyclerView list = new BaseRecyclerView(ctx);
        BaseRecycleLoadmoreAdapter<String> adapter = rows(ctx);
        adapter.setOnLoadMoreListener(() -> loads[0]++);
        list.setAdapter(adapter);
        ArrayList<String> page = new ArrayList<>();
        // Twenty rows of 100 px fill the 1000 px list, so the footer at position 20 starts
        // off-screen and the first layout asks for no load.
        for (int i = 0; i < 20; i++) page.add("row " + i);
        adapter.setNewDatas(page);
        layout(list);
        assertEquals(0, loads[0]);

        // scrolling to the footer asks for the next page and shows the loading row
        list.scrollToPosition(20);
        // Scrolling to the footer and laying out again binds it, which calls the load-more
        // listener exactly once.
        layout(list);
        assertEquals(1, loads[0]);
        View footer = list.findViewHolderForAdapterPosition(20).itemView;
        View loading = footer.findViewById(com.lordebex.R.id.ll_load);
        TextView retry = footer.findViewById(com.lordebex.R.id.tv_retry);
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, retry.getVisibility());

        // a failed page shows the retry text; tapping it loads again
        adapter.setLoadFailed();
        // setLoadFailed switches the footer that is already bound, with no new layout, and the
        // views read above change in place.
        assertEquals(View.GONE, loading.getVisibility());
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertEquals(ctx.getString(com.lordebex.R.string.dianjichongshi), retry.getText().toString());
        // The retry click calls the listener again and puts the adapter back into LOADING, so the
        // loading row returns and the retry text hides.
        retry.performClick();
        assertEquals(2, loads[0]);
        assertEquals(RecycleBaseAdapter.LOADING, adapter.getCurrentState());
        assertEquals(View.VISIBLE, loading.getVisibility());
        assertEquals(View.GONE, retry.getVisibility());

        // no more data: the text says so and can't be tapped
        adapter.setDataDrain();
        // When drained, the footer shows the no-data text in the retry view. Because it is not
        // clickable, tapping it cannot start another load.
        assertEquals(ctx.getString(com.lordebex.R.string.meiyoushuju), retry.getText().toString());
        assertEquals(View.VISIBLE, retry.getVisibility());
        assertFalse(retry.isClickable());

        // a first page that fits on the screen is the whole list: no request, "no more data" at once
        BaseRecyclerView shortList = new BaseRecyclerView(ctx);
        // The second list shares the loads counter, so a count still at 2 after its layout means
        // it asked for nothing.
        BaseRecycleLoadmoreAdapter<String> shortAdapter = rows(ctx);
        shortAdapter.setOnLoadMoreListener(() -> loads[0]++);
        shortList.setAdapter(shortAdapter);
        shortAdapter.setNewDatas(new ArrayList<>(page.subList(0, 3)));
        layout(shortList);
        TextView shortRetry = shortList.findViewHolderForAdapterPosition(3).itemView.findViewById(com.lordebex.R.id.tv_retry);
        // Three rows take 300 of the 1000 px, so the footer is on screen at once. The count still
        // stays 2: a first page shorter than the screen is taken as the whole list.
        assertEquals(2, loads[0]);
        assertEquals(ctx.getString(com.lordebex.R.string.meiyoushuju), shortRetry.getText().toString());
    }

    /**
     * Each row is the platform's one-line list item, given a fixed height of 100 px so the row
     * arithmetic above holds under any theme.
     */
    private static BaseRecycleLoadmoreAdapter<String> rows(Context ctx) {
        return new BaseRecycleLoadmoreAdapter<String>(ctx) {
            @Override
            public int getCustomView(int viewType) {
                return android.R.layout.simple_list_item_1;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                itemView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100));
                return new BaseViewHolder<String>(context, itemView) {
                    @Override
                    public void setContent(String data, int position) {
                        ((TextView) itemView).setText(data);
                    }
                };
            }
        };
    }

    private static void layout(RecyclerView list) {
        // Exact 1080 by 1000 px specs give the list, which is attached to no window, a fixed area
        // in which to lay out its rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1000);
    }

    @Test
    public void apiErrorInflaterMapsEachFailureToItsCodeAndMessage() {
        // Both connection failures carry the same message but different codes, 986 for a refused
        // connection and 985 for an unknown host, so callers can still tell them apart by code.
        assertError("986", "请检查您的网络连接", ApiErrorInflater.getError(new ConnectException("refused")));
        assertError("985", "请检查您的网络连接", ApiErrorInflater.getError(new UnknownHostException("nohost")));
        assertError("984", "请求超时，稍后重试", ApiErrorInflater.getError(new SocketTimeoutException("slow")));
        assertError("979", "解析错误", ApiErrorInflater.getError(new JsonParseException("bad json")));
        assertError("977", "非法参数异常", ApiErrorInflater.getError(new IllegalArgumentException("null value")));
        assertError("980", "内部错误", ApiErrorInflater.getError(new NullPointerException()));
        IOException other = new IOException("closed");
        // An IOException not matched above falls back to code 976, with its toString as the
        // message.
        assertError("976", other.toString(), ApiErrorInflater.getError(other));
        // an error the server reported (success:false) keeps its own code and text
        ApiException server = new ApiException("NOT_BOUND", "raw", "未绑定");
        // An ApiException is returned as the very same object, unchanged.
        assertSame(server, ApiErrorInflater.getError(server));
    }

    private static void assertError(String code, String zhMsg, ApiException e) {
        assertEquals(code, e.getCode());
        assertEquals(zhMsg, e.getZhMsg());
    }

    @Test
    public void timerCountsDownToTheEndAndContinuesAfterPause() {
        TestScheduler clock = new TestScheduler();
        // Routes RxJava's computation scheduler to the TestScheduler, so TimerUtil's ticks follow
        // this clock. The reset in finally keeps the override from leaking into other tests.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        try {
            List<Integer> shown = new ArrayList<>();
            int[] ends = {0};
            TimerUtil.OnTimeElapseListener listener = new TimerUtil.OnTimeElapseListener() {
                @Override
                public void onChanged(int h, int m, int s, int elapseTime) {
                    // Checks the split into hours, minutes and seconds on every tick. For 3725
                    // that is 1 h 2 min 5 s, and 3600 + 120 + 5 gives 3725.
                    assertEquals(elapseTime, h * 3600 + m * 60 + s);
                    shown.add(elapseTime);
                }

                @Override
                public void onEnd() {
                    ends[0]++;
                }
            };
            // A 3 s countdown reports 3, 2, 1, then onEnd once. The remaining seconds of the 10
            // add nothing, because the timer has disposed itself.
            TimerUtil timer = new TimerUtil().down(3, listener);
            run(clock, 10);
            assertEquals("[3, 2, 1]", shown.toString());
            assertEquals(1, ends[0]);
            assertTrue(timer.isDisposed());

            // an exam clock paused (a dialog, the app in background) goes on from where it stood
            shown.clear();
            // Three ticks show 3725 to 3723. The 5 s spent paused add nothing, and the repeated
            // resume-pause-resume neither skips nor repeats a value, so two more seconds give 3722
            // and 3721.
            timer = new TimerUtil().down(3725, listener);
            run(clock, 3);
            assertEquals("[3725, 3724, 3723]", shown.toString());
            timer.pause();
            run(clock, 5);
            timer.resume();
            timer.pause();
            timer.resume();
            run(clock, 2);
            assertEquals("[3725, 3724, 3723, 3722, 3721]", shown.toString());
            // destroy stops the timer without calling onEnd, so the end count stays at 1.
            timer.destroy();
            assertEquals(1, ends[0]);

            // a call every 2 seconds: 6 seconds count down in steps of 2, a pause included
            shown.clear();
            // With a 2 s step the ticks show 6, 4, 2. The 3 s pause after the first step adds no
            // tick, and reaching the end raises the end count to 2.
            timer = new TimerUtil().down(6, 2, listener);
            run(clock, 2);
            timer.pause();
            run(clock, 3);
            timer.resume();
            run(clock, 10);
            assertEquals("[6, 4, 2]", shown.toString());
            assertEquals(2, ends[0]);
        } finally {
            RxJavaPlugins.reset();
        }
    }

    /** Moves the timer's clock on by whole seconds and delivers the ticks on the main thread, as the app receives them. */
    private static void run(TestScheduler clock, int seconds) {
        // Moves one second at a time and idles the main looper after each, so ticks posted to the
        // main thread arrive one by one, not bunched after a single jump.
        for (int i = 0; i < seconds; i++) {
            clock.advanceTimeBy(1, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
