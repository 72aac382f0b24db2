/*
 * Shows the user's orders in three tabs. Each tab is an OrderManagerFragment that gets the order
 * state for its position as its "ordState" argument. Users who are not logged in are sent to
 * login, and the screen closes before any tab is built.
 */
package com.renvenia.jiaozie.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lordebex.base.BaseTabLayout;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.fragment.OrderManagerFragment;
import com.renvenia.jiaozie.info.EvenBusInfo;

/**
 * My orders: one OrderManagerFragment per order state (all, unpaid "Paying", paid "Payed").
 */
public class OrderManagerActivity extends BaseActivity {
    /**
     * TITLES and STATES are matched by index, so both arrays must keep the same length and order.
     * STATES.length sets the page count.
     */
    static final String[] TITLES = {"全部", "待付款", "已付款"};
    /**
     * The empty state goes with the 全部 tab, and the other two go with the unpaid and paid tabs.
     */
    static final String[] STATES = {"", "Paying", "Payed"};
    @BindView(R.id.tablayout)
    BaseTabLayout tablayout;
    @BindView(R.id.pager)
    ViewPager pager;

    @Override
    public int getContentView() {
        return R.layout.activity_tab_pager;
    }

    @Override
    public void init() {
        setBaseToolBarTitle("我的订单");
        if (!isLogin()) {
            toLogin();
            finish();
            return;
        }
        for (String t : TITLES) tablayout.addCustomTab(t);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                OrderManagerFragment fragment = new OrderManagerFragment();
                Bundle bundle = new Bundle();
                // Position 1, for example, gives the fragment the argument "Paying".
                bundle.putString("ordState", STATES[position]);
                fragment.setArguments(bundle);
                return fragment;
            }

            @Override
            public int getCount() {
                return STATES.length;
            }
        });
        // The limit equals the page count, so once the three fragments are created they all stay
        // alive instead of being rebuilt on swipe.
        pager.setOffscreenPageLimit(STATES.length);
        tablayout.setSimpleViewPager(pager);
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }
}
