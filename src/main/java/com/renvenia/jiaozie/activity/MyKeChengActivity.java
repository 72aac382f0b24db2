/*
 * Lists the user's live and video courses on two tabs. Each tab is a FrameLayout that stacks a
 * recycler over a VideoLiveTools adapter and an EmptyView. load() first asks whether the user is a
 * student in the current child subject, then requests both course lists with that flag. Each list
 * updates its own page and empty view. A payment or login event repeats the whole sequence.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.lordebex.base.BaseTabLayout;
import com.lordebex.customview.EmptyView;
import com.lordebex.recycle.BaseRecyclerView;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.LiveInfo;
import com.renvenia.jiaozie.info.VideoInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.tools.VideoLiveTools;

import java.util.ArrayList;

/**
 * 我的课程: the live and video courses the user has (students also see their class courses).
 */
public class MyKeChengActivity extends BaseActivity {

    @BindView(R.id.tablayout)
    BaseTabLayout tablayout;
    @BindView(R.id.pager)
    ViewPager pager;

    /**
     * Each tool owns the adapter shown in its page; setNewDatas on the tool refreshes that page.
     */
    private VideoLiveTools<LiveInfo> liveTools;
    private VideoLiveTools<VideoInfo> videoTools;
    private EmptyView liveEmpty;
    private EmptyView videoEmpty;

    @Override
    public int getContentView() {
        return R.layout.activity_my_ke_cheng;
    }

    @Override
    public void init() {
        getBaseToolBar().setTitle("我的课程");
        liveTools = new VideoLiveTools<>(this, presenter);
        liveTools.setNormalAdapter(R.layout.curriculum_video_item);
        videoTools = new VideoLiveTools<>(this, presenter);
        videoTools.setNormalAdapter(R.layout.curriculum_video_item);
        liveEmpty = new EmptyView(this);
        videoEmpty = new EmptyView(this);
        // Page order matches the tab order added below: live first, video second.
        View[] pages = {page(liveTools, liveEmpty), page(videoTools, videoEmpty)};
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
                container.addView(pages[position]);
                return pages[position];
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        tablayout.addCustomTab("直播课程", true);
        tablayout.addCustomTab("视频课程");
        tablayout.setSimpleViewPager(pager);
        load();
    }

    private View page(VideoLiveTools<?> tools, EmptyView emptyView) {
        FrameLayout page = new FrameLayout(this);
        BaseRecyclerView list = new BaseRecyclerView(this);
        list.setAdapter(tools.getAdapter());
        page.addView(list, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        // Added after the list, so the empty view draws on top of it when shown.
        page.addView(emptyView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    private void load() {
        presenter.isStudent(Constant.SUBJECT_CHILD_CODE, new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // Only the exact string "Y" counts as a student; any other value or null loads as
                // a non-student.
                load("Y".equals(data));
            }

            @Override
            public void onError(String code, String msg) {
                // If the student lookup fails, the courses are still loaded, as for a non-student.
                load(false);
            }
        });
    }

    private void load(boolean isStudent) {
        presenter.loadMyLives(isStudent, new DataCallBack<ArrayList<LiveInfo>>() {
            @Override
            public void onSuccess(ArrayList<LiveInfo> data) {
                liveTools.setNewDatas(data);
                show(liveEmpty, data.size());
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
        presenter.loadMyVideos(isStudent, new DataCallBack<ArrayList<VideoInfo>>() {
            @Override
            public void onSuccess(ArrayList<VideoInfo> data) {
                videoTools.setNewDatas(data);
                show(videoEmpty, data.size());
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    private void show(EmptyView emptyView, int size) {
        // A size of 0 shows the no-data view; a size of 3 hides it.
        if (size == 0) {
            emptyView.showNoData();
        } else {
            emptyView.hideNoData();
        }
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {
        if (evenBusInfo.isTag("pay_status") || evenBusInfo.isTag("login_success")) {
            // A payment or a new login can change which courses the user owns, so the student
            // check and both lists are requested again.
            load();
        }
    }
}
