package com.renvenia.jiaozie;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.job.JobInfo;
import android.app.job.JobWorkItem;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.app.JobIntentService;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.lordebex.base.BaseTabLayout;
import com.lordebex.tools.AppManager;
import com.lordebex.tools.PreferenceUtils;
import com.lordebex.tools.ToastUtil;
import com.renvenia.jiaozie.activity.MainActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.info.StorageUser;
import com.renvenia.jiaozie.mvp.interfaces.BaseView;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;
import com.renvenia.jiaozie.service.InitIntentService;

import io.reactivex.plugins.RxJavaPlugins;

import org.greenrobot.eventbus.EventBus;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowJobScheduler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import stubserver.StubServer;

/** Drives the app as a user would: starts screens the way the app starts them and waits for the server's answers. */
final class AppRun {
    final List<String> screens = new ArrayList<>();
    final List<Activity> opened = new ArrayList<>();

    /**
     * Lets the main looper run until the condition holds (network answers arrive from background threads);
     * the looper's clock moves on with real time, so timers fire.
     */
    static boolean waitFor(BooleanSupplier condition, long millis) {
        long last = System.currentTimeMillis(), end = last + millis;
        while (true) {
            long now = System.currentTimeMillis();
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(Math.max(1, now - last)));
            last = now;
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                return false;
            }
        }
    }

    static void settle() {
        waitFor(() -> false, 600);
    }

    <T extends Activity> T start(Class<T> cls, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
        T a = c.get();
        screens.add(cls.getSimpleName());
        opened.add(a);
        settle();
        return a;
    }

    /** The manifest's launcher activity, started with its MAIN/LAUNCHER intent. */
    Activity launcher() throws ClassNotFoundException {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        main.setClassName(app, info.activityInfo.name);
        return start(Class.forName(info.activityInfo.name).asSubclass(Activity.class), main);
    }

    /** Starts the screen the given one asked for, if it asked within the wait. */
    @SuppressWarnings("unchecked")
    Activity next(Activity from, long millis) throws ClassNotFoundException {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null, millis);
        if (next[0] == null) return null;
        return start((Class<? extends Activity>) Class.forName(next[0].getComponent().getClassName()), next[0]);
    }

    /** Follows the screens the app opens by itself until it stops opening new ones. */
    Activity follow() throws ClassNotFoundException {
        Activity last = opened.get(opened.size() - 1);
        for (Activity a; (a = next(last, 6000)) != null; ) last = a;
        return last;
    }

    static final String[] SUBJECT_KEYS = {Constant.AGREEMENT_POLICY, Constant.SUBJECT_ID_KEY, Constant.SUBJECT_NAME_KEY, Constant.SUBJECT_CODE_KEY,
            Constant.SUBJECT_CHILD_CODE_KEY, Constant.SUBJECT_CHILD_NAME_KEY};

    /** A returning user: agreed on the first run and chose 教师资格证 · 中学教师资格 there (StartJobsTest drives that); logged out. */
    static void returningUser() throws Exception {
        reset();
        PreferenceUtils p = PreferenceUtils.getInstance();
        p.put(Constant.AGREEMENT_POLICY, false);
        p.put(Constant.SUBJECT_ID_KEY, 1);
        p.put(Constant.SUBJECT_NAME_KEY, "教师资格证");
        p.put(Constant.SUBJECT_CODE_KEY, "JSZG");
        p.put(Constant.SUBJECT_CHILD_CODE_KEY, "JSZG_ZX");
        p.put(Constant.SUBJECT_CHILD_NAME_KEY, "中学教师资格");
        allowToast();
    }

    /** The app shows at most one toast per 1.5 s through a static timestamp (that outlives a test); the next one is let through. */
    static void allowToast() throws Exception {
        java.lang.reflect.Field last = ToastUtil.class.getDeclaredField("lastToastTime");
        last.setAccessible(true);
        last.setLong(null, Long.MIN_VALUE / 2);
    }

    /**
     * The app's statics outlive a test in the same JVM: its screens leave the app's stack and the event bus,
     * the user is logged out, the preferences named go, and so do scheduler hooks: a first-time state is left behind.
     */
    static void reset(String... keys) {
        List<Activity> open = new ArrayList<>();
        for (Activity a; (a = AppManager.getInstance().getTop()) != null; ) {
            open.add(a);
            AppManager.getInstance().pop(a);
        }
        for (Activity a : open) {
            if (!a.isFinishing()) a.finish();
            unregister(a);
            if (a instanceof FragmentActivity) unregister(((FragmentActivity) a).getSupportFragmentManager());
        }
        leaveNoSubscriber();
        Jobs.renew();
        StorageUserHelper.getInstance().logOff();
        for (String k : SUBJECT_KEYS) PreferenceUtils.getInstance().clear(k);
        for (String k : keys) PreferenceUtils.getInstance().clear(k);
        RxJavaPlugins.reset();
    }

    /**
     * Robolectric does not destroy a screen that finishes, so its pages stay on the event bus and would
     * answer the next screen's events: every subscriber left is taken off, as onDestroy does it.
     */
    static void leaveNoSubscriber() {
        try {
            java.lang.reflect.Field f = EventBus.class.getDeclaredField("typesBySubscriber");
            f.setAccessible(true);
            for (Object o : new ArrayList<>(((Map<?, ?>) f.get(EventBus.getDefault())).keySet())) EventBus.getDefault().unregister(o);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The system's job scheduler, keeping the work the app enqueues for InitIntentService (Robolectric runs no jobs) for runQueuedWork. */
    @Implements(className = "android.app.JobSchedulerImpl", isInAndroidSdk = false)
    public static class Jobs extends ShadowJobScheduler.ShadowJobSchedulerImpl {
        static final List<Intent> WORK = new ArrayList<>();

        /** JobIntentService keeps the scheduler it enqueues to in a static map; the next enqueue takes this test's own. */
        static void renew() {
            try {
                java.lang.reflect.Field enqueuers = JobIntentService.class.getDeclaredField("sClassWorkEnqueuer");
                enqueuers.setAccessible(true);
                ((Map<?, ?>) enqueuers.get(null)).clear();
            } catch (ReflectiveOperationException e) {
                throw new AssertionError(e);
            }
            synchronized (WORK) {
                WORK.clear();
            }
        }

        @Implementation
        @Override
        public int enqueue(JobInfo job, JobWorkItem work) {
            synchronized (WORK) {
                WORK.add(work.getIntent());
            }
            return super.enqueue(job, work);
        }
    }

    /** Runs the work queued for InitIntentService as the system would, one item after another, each in a started service; returns their actions. */
    static List<String> runQueuedWork() throws Exception {
        java.lang.reflect.Method handle = InitIntentService.class.getDeclaredMethod("onHandleWork", Intent.class);
        handle.setAccessible(true);
        List<String> ran = new ArrayList<>();
        for (Intent work; ; ) {
            synchronized (Jobs.WORK) {
                if (Jobs.WORK.isEmpty()) return ran;
                work = Jobs.WORK.remove(0);
            }
            ran.add(work.getAction());
            handle.invoke(Robolectric.buildService(InitIntentService.class).create().get(), work);
            settle();
        }
    }

    private static void unregister(FragmentManager fm) {
        for (Fragment f : fm.getFragments()) {
            unregister(f);
            unregister(f.getChildFragmentManager());
        }
    }

    private static void unregister(Object o) {
        if (EventBus.getDefault().isRegistered(o)) EventBus.getDefault().unregister(o);
    }

    /** Test code alone marks an order paid (the replacement server takes no payments): edits the stored order. */
    static void markPaid(StubServer server, String showTradeNo) {
        synchronized (server.store()) {
            for (com.google.gson.JsonObject o : server.store().all("orders")) {
                if (!showTradeNo.equals(o.get("showTradeNo").getAsString())) continue;
                o.addProperty("status", "Payed");
                o.addProperty("statusName", "已支付");
                o.addProperty("payTime", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                return;
            }
        }
        throw new AssertionError("no order " + showTradeNo);
    }

    static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    static void click(View root, int id) {
        View v = root.findViewById(id);
        if (v == null) throw new AssertionError("no view " + root.getResources().getResourceEntryName(id));
        v.performClick();
        settle();
    }

    void acceptAgreement(Activity splash) {
        Dialog d = dialog();
        if (d != null && d.isShowing()) click(d.getWindow().getDecorView(), R.id.agree);
    }

    /** Clicks row {@code index} of the list with this id, once it has loaded. */
    static void clickRow(View root, int listId, int index) {
        RecyclerView list = root.findViewById(listId);
        waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > index, 5000);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(index);
        if (h == null) throw new AssertionError("row " + index + " not shown");
        h.itemView.performClick();
        settle();
    }

    /** A first-time user picks the first exam's first subject on SubJectActivity. */
    void pickFirstSubject(Activity subject) {
        View root = subject.getWindow().getDecorView();
        clickRow(root, R.id.subject_child, 0);
    }

    static File screenshot(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        Bitmap bmp = Bitmap.createBitmap(Math.max(1, root.getWidth()), Math.max(1, root.getHeight()), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        File dir = new File("target/screenshots");
        dir.mkdirs();
        File out = new File(dir, name + ".png");
        try (FileOutputStream fos = new FileOutputStream(out)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
        }
        return out;
    }

    static List<View> find(View v, Class<?> type, List<View> out) {
        if (type.isInstance(v)) out.add(v);
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) find(g.getChildAt(i), type, out);
        }
        return out;
    }

    /** The seeded user's phone and password (seed.json, user 1). */
    static final String PHONE = "13800000001", PASSWORD = "Passw0rd";
    static final BaseView NO_VIEW = new BaseView() {
        @Override
        public void showLoading() {
        }

        @Override
        public void hideLoading() {
        }
    };

    /** The answer of a presenter call, failing on its error. */
    @SuppressWarnings("unchecked")
    static <T> T await(Consumer<DataCallBack<T>> call) {
        Object[] r = new Object[2];
        boolean[] done = {false};
        call.accept(new DataCallBack<T>() {
            @Override
            public void onSuccess(T data) {
                r[0] = data;
                done[0] = true;
            }

            @Override
            public void onError(String code, String msg) {
                r[1] = code + " " + msg;
                done[0] = true;
            }
        });
        assertTrue(waitFor(() -> done[0], 5000));
        assertNull((String) r[1], r[1]);
        return (T) r[0];
    }

    /** The presenter calls and storage PassWordLoginActivity makes for the seeded user. */
    static void logIn() {
        MainPresenter p = new MainPresenter(NO_VIEW);
        String token = await(cb -> p.getLoginToken(PHONE, PASSWORD, cb));
        StorageUserHelper.getInstance().login(new StorageUser(), token);
        StorageUser info = await(p::loadUserInfo);
        StorageUser user = StorageUserHelper.getInstance().getUser();
        user.perfection(info);
        StorageUserHelper.getInstance().insertOrReplaceInTx(user);
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    /** A shown TextView under root whose text contains s, or null. */
    static TextView text(View root, String s) {
        for (View v : find(root, TextView.class, new ArrayList<>())) {
            if (v.isShown() && ((TextView) v).getText().toString().contains(s)) return (TextView) v;
        }
        return null;
    }

    static boolean shows(View root, String s) {
        return waitFor(() -> text(root, s) != null, 6000);
    }

    /** The list row holding this view. */
    static View rowOf(View v) {
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** Taps the home tab and returns its page. */
    static View tab(MainActivity main, int i) {
        return tab(main, i, Fragment.class);
    }

    /** Taps the home tab and returns its page, which must be a cls. */
    static View tab(MainActivity main, int i, Class<? extends Fragment> cls) {
        ((BaseTabLayout) main.findViewById(R.id.tablayout)).getTabAt(i).select();
        settle();
        ViewPager pager = main.findViewById(R.id.pager);
        assertEquals(i, pager.getCurrentItem());
        Fragment shown = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null && f.getView().getParent() == pager) shown = f;
        }
        assertTrue(String.valueOf(shown), cls.isInstance(shown));
        return shown.getView();
    }
}
