/*
 * Shows two lists of mock exams side by side in a pager: contests on the first tab and live
 * explanations on the second. Each page is a plain BaseRecyclerView with its own
 * MockExpandableAdapter, created once and reused by a view-based PagerAdapter. load() sends two
 * independent requests, and each one fills only its own adapter. The same load runs again on login
 * or payment events.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lordebex.base.BaseTabLayout;
import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.adapter.MockExpandableAdapter;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.MockInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

import java.util.ArrayList;

/**
 * 模考大赛: the mock-exam contests and their live explanations, one expandable list per tab.
 */
public class MockActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    BaseTabLayout tablayout;
    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Built with true; liveAdapter is built with false. The flag is the only difference between
     * the two adapters.
     */
    private MockExpandableAdapter competitionAdapter;
    private MockExpandableAdapter liveAdapter;

    @Override
    public int getContentView() {
        return R.layout.activity_mock;
    }

    @Override
    public void init() {
        getBaseToolBar().setTitle("模考大赛");
        competitionAdapter = new MockExpandableAdapter(this, presenter, true);
        liveAdapter = new MockExpandableAdapter(this, presenter, false);
        BaseRecyclerView competition = new BaseRecyclerView(this);
        competition.setAdapter(competitionAdapter);
        BaseRecyclerView live = new BaseRecyclerView(this);
        live.setAdapter(liveAdapter);
        // The array order must match the order of the tabs added below, since tab index equals
        // page index.
        View[] pages = {competition, live};
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return pages.length;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same view instance is reused each time; destroyItem detaches it first, so
                // adding it again does not find it already attached.
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        tablayout.addCustomTab("模考大赛", true);
        tablayout.addCustomTab("直播解析");
        tablayout.setSimpleViewPager(pager);
        load();
    }

    private void load() {
        // The two requests do not depend on each other: one failing only toasts its message and
        // leaves the other tab's data intact.
        presenter.loadmk(new DataCallBack<ArrayList<MockInfo>>() {
            @Override
            public void onSuccess(ArrayList<MockInfo> data) {
                competitionAdapter.notifyDataSetChanged(data);
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
        presenter.loadmkzb(new DataCallBack<ArrayList<MockInfo>>() {
            @Override
            public void onSuccess(ArrayList<MockInfo> data) {
                liveAdapter.notifyDataSetChanged(data);
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {
        // A finished or newly signed-up exam changes the rows' states.
        if (evenBusInfo.isTag("login_success") || evenBusInfo.isTag("pay_status")) {
            load();
        }
    }
}
