/*
 * Builds the home screen: five tabs over a ViewPager, where the first three pages are dedicated
 * fragments and the last two are EntryFragment pages whose views are wired back to this activity's
 * entry(id) once inflated. init() fills the pager, shows the subject and exam countdown, starts
 * the update engine, shows the dialog and starts the login check, in that order. entry(id) is the
 * single router for every clickable id. It handles open entries in one switch, then sends the user
 * to login before any account entry. minePage, set once the 我的 page exists, lets onResume and the
 * login event refresh the avatar and name, while unread counts and the subject line refresh
 * independently.
 */
package com.renvenia.jiaozie.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BaseTabLayout;
import com.lordebex.tools.GlideTools;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.dialog.GuangGaoDialog;
import com.renvenia.jiaozie.fragment.LiveFragment;
import com.renvenia.jiaozie.fragment.TikuFragment;
import com.renvenia.jiaozie.fragment.VideoStudyFragment;
import com.renvenia.jiaozie.helper.StorageUserHelper;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.NewsInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.update.UpdateEngine;

import java.util.ArrayList;

/**
 * The home screen: bottom tabs 题库, 学习 (my video courses), 课程 (live course centre), 发现 and
 * 我的 over a pager, the subject switcher with the exam countdown, and the entries to news and
 * messages. "main_page" (Integer tab index) switches the tab.
 */
public class MainActivity extends BaseActivity {
    /**
     * The length drives the tab count, getCount, the offscreen limit and which index hides the
     * subject bar. getItem maps index 3 to the 发现 layout and every index from 4 up to the 我的
     * layout, so a sixth title would get a second 我的 page.
     */
    static final String[] TITLES = {"题库", "学习", "课程", "发现", "我的"};
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.pager)
    ViewPager pager;
    @BindView(R.id.tablayout)
    BaseTabLayout tablayout;
    @BindView(R.id.subject_ll)
    View subject_ll;
    @BindView(R.id.subject)
    TextView subject;
    /**
     * Stays null until the 我的 page's view is created in bindEntries; showUser returns early until
     * then.
     */
    View minePage;
    /**
     * Held so onDestroy can release it.
     */
    UpdateEngine updateEngine;

    @Override
    public int getContentView() {
        return R.layout.activity_main;
    }

    @Override
    public void init() {
        // Tabs are added before setSimpleViewPager so the tab layout already has one tab per page
        // when it is linked.
        for (String t : TITLES) tablayout.addCustomTab(t);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                switch (position) {
                    case 0:
                        return new TikuFragment();
                    case 1:
                        return new VideoStudyFragment();
                    case 2:
                        return new LiveFragment();
                    default:
                        // Position 3 gets the 发现 layout and any other position reaching here gets
                        // the 我的 layout; the activity keeps no reference to these fragments and
                        // reaches their views only through bindEntries.
                        return EntryFragment.create(position == 3 ? R.layout.main_discover : R.layout.main_mine);
                }
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }
        });
        // With a limit equal to the page count, every page stays within range of any selected
        // page, so each page's view is created once and kept, which keeps minePage pointing at a
        // live view.
        pager.setOffscreenPageLimit(TITLES.length);
        tablayout.setSimpleViewPager(pager);
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only the last tab (index 4, 我的) hides the subject bar; e.g. index 3 keeps it
                // VISIBLE.
                subject_ll.setVisibility(position == TITLES.length - 1 ? View.GONE : View.VISIBLE);
            }
        });
        showSubject();
        updateEngine = new UpdateEngine(this, presenter);
        updateEngine.start(true);
        new GuangGaoDialog(this, presenter).show(presenter);
        // Runs after the UI is set up because its callback may broadcast an account reset.
        checkLogon();
    }

    /**
     * Starts BaseActivity's periodic single-device check; a refused session is reset everywhere.
     */
    private void checkLogon() {
        loginTimer(new LoginTimerCall() {
            @Override
            public void login(boolean data) {
                // A false result broadcasts "ResetAccount"; a true result does nothing.
                if (!data) busPost("ResetAccount");
            }
        });
    }

    private void showSubject() {
        // With SUBJECT_NAME "A" and an empty child name the text is "A"; with child name "B" it
        // becomes "A · B".
        subject.setText(TextUtils.isEmpty(Constant.SUBJECT_CHILD_NAME) ? Constant.SUBJECT_NAME
                : Constant.SUBJECT_NAME + " · " + Constant.SUBJECT_CHILD_NAME);
        // The countdown stays hidden unless the server returns a usable day count; errors, null
        // and negative values all leave it GONE.
        time.setVisibility(View.GONE);
        presenter.getExamTime(Constant.SUBJECT_CODE, new DataCallBack<Integer>() {
            @Override
            public void onSuccess(Integer days) {
                if (days == null || days < 0) return;
                // 0 days shows "今天考试"; 12 days shows "距考试还有12天".
                time.setText(days == 0 ? "今天考试" : "距考试还有" + days + "天");
                time.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        showUser();
        showUnread();
    }

    @OnClick({R.id.subject, R.id.tongzhi, R.id.xiaoxi})
    public void OnClick(View view) {
        // These three ids live in the activity layout itself, but they go through the same router
        // as the page entries so the login rule applies uniformly.
        entry(view.getId());
    }

    /**
     * Wires every entry of a 发现 / 我的 page to entry(id).
     */
    void bindEntries(View page) {
        View.OnClickListener click = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                entry(v.getId());
            }
        };
        // One list serves both page layouts: ids a layout lacks return null from findViewById and
        // are skipped.
        for (int id : new int[]{R.id.main_dongtai, R.id.main_bidu, R.id.main_jingcui, R.id.main_ziliao, R.id.main_gongzhonghao,
                R.id.main_xiaochengxu, R.id.main_shudian, R.id.main_mock, R.id.mine_user, R.id.mine_kecheng, R.id.mine_order, R.id.mine_data,
                R.id.mine_offline, R.id.mine_wxmini, R.id.mine_record, R.id.mine_wode, R.id.mine_lunwen, R.id.mine_vip, R.id.mine_yaoqing,
                R.id.mine_cart, R.id.mine_setting}) {
            View v = page.findViewById(id);
            if (v != null) v.setOnClickListener(click);
        }
        // The presence of mine_user is what identifies the 我的 page; the 发现 page lacks it and is
        // only wired.
        if (page.findViewById(R.id.mine_user) != null) {
            minePage = page;
            showUser();
        }
    }

    private void showUser() {
        if (minePage == null) return;
        ImageView head = minePage.findViewById(R.id.mine_head);
        TextView name = minePage.findViewById(R.id.mine_name);
        // A logged-in state with a null user field is shown as logged out, so user is never
        // dereferenced when null.
        boolean login = isLogin() && user != null;
        // Logged out passes an empty URL together with the wode_head placeholder drawable.
        GlideTools.downloadImage(this, login ? user.getHeadImg() : "", head, R.drawable.wode_head);
        name.setText(login ? user.getShowName() : "登录 / 注册");
    }

    private void entry(int id) {
        // The first switch holds entries open without login and returns; ids not matched there
        // fall through to the login gate.
        switch (id) {
            case R.id.subject:
                Jump.jumpSubJectActivity(this, true);
                return;
            case R.id.tongzhi:
                Jump.to(this, DongTaiActivity.class);
                return;
            case R.id.main_dongtai:
                Jump.to(this, DongTaiActivity.class);
                return;
            case R.id.main_bidu:
                Jump.to(this, BiDuActivity.class);
                return;
            case R.id.main_jingcui:
                Jump.to(this, BiDuJingCuiAcitivty.class);
                return;
            case R.id.main_ziliao:
                Jump.to(this, ZiLiaoActivity.class);
                return;
            case R.id.main_gongzhonghao:
                Jump.to(this, WxPublicActivity.class);
                return;
            case R.id.main_xiaochengxu:
                Jump.to(this, WxMiniActivity.class);
                return;
            case R.id.main_shudian:
                Jump.to(this, BookShopActivity.class);
                return;
            case R.id.main_mock:
                Jump.to(this, MockActivity.class);
                return;
            case R.id.mine_offline:
                Jump.to(this, MyOfflineCourseActivity.class);
                return;
            case R.id.mine_setting:
                Jump.to(this, SettingActivity.class);
                return;
            case R.id.mine_wxmini:
                Jump.jumpWoDeWxMiniHuoDongActivity(this, 0);
                return;
        }
        // The remaining entries belong to the account.
        if (!isLogin()) {
            toLogin();
            return;
        }
        // After the gate, an id matched by neither switch simply does nothing.
        switch (id) {
            case R.id.xiaoxi:
                Jump.to(this, NewsActivity.class);
                break;
            case R.id.mine_user:
                Jump.to(this, UserInformationActivity.class);
                break;
            case R.id.mine_kecheng:
                Jump.to(this, MyKeChengActivity.class);
                break;
            case R.id.mine_order:
                Jump.to(this, OrderManagerActivity.class);
                break;
            case R.id.mine_data:
                Jump.to(this, StudyDataActivity.class);
                break;
            case R.id.mine_record:
                Jump.to(this, StudyRecordActivity.class);
                break;
            case R.id.mine_wode:
                Jump.to(this, WoDeRecordActivity.class);
                break;
            case R.id.mine_lunwen:
                Jump.jumpPresentSituationActivity(this, presenter);
                break;
            case R.id.mine_vip:
                Jump.to(this, VipCenterActivity.class);
                break;
            case R.id.mine_yaoqing:
                Jump.to(this, YaoQingActivity.class);
                break;
            case R.id.mine_cart:
                Jump.to(this, ShopCartActivity.class);
                break;
        }
    }

    /**
     * Shows the number of unread messages on the message entry.
     */
    private void showUnread() {
        // The message entry is in the activity layout, so it is found here rather than in a page.
        final TextView xiaoxi = findViewById(R.id.xiaoxi);
        if (!isLogin()) {
            // Logged out, the label is reset to the plain text, clearing any count left from a
            // previous session.
            xiaoxi.setText("消息");
            return;
        }
        presenter.loadNews("N", new DataCallBack<ArrayList<NewsInfo>>() {
            @Override
            public void onSuccess(ArrayList<NewsInfo> data) {
                int n = data == null ? 0 : data.size();
                // A null list counts as 0; three items show "消息(3)", none shows "消息".
                xiaoxi.setText(n > 0 ? "消息(" + n + ")" : "消息");
            }

            @Override
            public void onError(String code, String msg) {
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
        if (info.isTag("main_page") && info.getData() instanceof Integer) {
            int page = (Integer) info.getData();
            // An index outside 0..4 is ignored rather than passed to the pager.
            if (page >= 0 && page < TITLES.length) pager.setCurrentItem(page);
        } else if (info.isTag("subject_refresh") || info.isTag("subject_child_refresh")) {
            showSubject();
        } else if (info.isTag("login_success")) {
            // The stored user is re-read first so showUser renders the new account rather than the
            // stale field.
            user = StorageUserHelper.getInstance().getUser();
            showSubject();
            showUser();
            showUnread();
            // The single-device check is started again for the new session.
            checkLogon();
        }
    }

    @Override
    protected void onDestroy() {
        // Null if init never ran, hence the check.
        if (updateEngine != null) updateEngine.onDestroy();
        super.onDestroy();
    }

    /**
     * A page of entries (发现 or 我的) inflated from the layout in the argument "layout"; its
     * entries are wired by the hosting MainActivity.
     */
    public static class EntryFragment extends Fragment {

        /**
         * The layout travels in the arguments Bundle, which the framework restores when it
         * recreates the fragment with its no-argument constructor.
         */
        static EntryFragment create(int layout) {
            EntryFragment fragment = new EntryFragment();
            Bundle bundle = new Bundle();
            bundle.putInt("layout", layout);
            fragment.setArguments(bundle);
            return fragment;
        }

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            // create() always sets the arguments, so requireArguments has a "layout" value to
            // inflate.
            return inflater.inflate(requireArguments().getInt("layout"), container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            // After the view exists it is handed to the host for wiring, so this fragment must
            // only be hosted by MainActivity or the cast fails.
            super.onViewCreated(view, savedInstanceState);
            ((MainActivity) requireActivity()).bindEntries(view);
        }
    }
}
