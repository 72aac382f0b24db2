/*
 * Pairs two tabs with a two-page pager: page 0 is VideoStudyFragment and page 1 is
 * TiKuStudyFragment. The tab layout drives the pager through setSimpleViewPager.
 */
package com.renvenia.jiaozie.activity;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lordebex.base.BaseTabLayout;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.fragment.TiKuStudyFragment;
import com.renvenia.jiaozie.fragment.VideoStudyFragment;
import com.renvenia.jiaozie.info.EvenBusInfo;

/**
 * 学习记录: the videos the user studied and the question-bank papers the user worked on.
 */
public class StudyRecordActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    BaseTabLayout tabLayout;
    @BindView(R.id.pager)
    ViewPager pager;

    @Override
    public int getContentView() {
        return R.layout.activity_study_record;
    }

    @Override
    public void init() {
        getBaseToolBar().setTitle("学习记录");
        // Tab order must match getItem's positions, and the first tab starts selected.
        tabLayout.addCustomTab("视频记录", true);
        tabLayout.addCustomTab("题库记录");
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                // FragmentPagerAdapter asks for a fragment only when it holds none for that
                // position, so returning a new instance here is expected.
                return position == 0 ? new VideoStudyFragment() : new TiKuStudyFragment();
            }

            @Override
            public int getCount() {
                // Must agree with the two tabs added above.
                return 2;
            }
        });
        tabLayout.setSimpleViewPager(pager);
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {
    }
}
