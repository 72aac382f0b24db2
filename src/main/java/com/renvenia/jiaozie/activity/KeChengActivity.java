/*
 * Shows two paged course lists for the current subject, live and video, behind two tabs and under
 * a custom title bar. Each list has its own VideoLiveTools holding its adapter. selectType swaps
 * the recycler's adapter and shows the spinner; onRefresh resets page to 1, and loadList asks the
 * presenter for that page of whichever list type names. ListCallBack fills the tools it was
 * created for, advances page or marks the end of data. Subject-change events show the spinner
 * again.
 */
package com.renvenia.jiaozie.activity;

import android.view.View;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.recycle.OnLoadMoreListener;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.LiveInfo;
import com.renvenia.jiaozie.info.VideoInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.tools.VideoLiveTools;

import java.util.ArrayList;

/**
 * 课程中心 with its own title bar: the live courses and the video courses of the current subject
 * ("type" 0 live, 1 video; "mian" = free videos only), paged.
 */
public class KeChengActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.tool_title)
    TextView tool_title;
    @BindView(R.id.my)
    TextView my;

    /**
     * 0 means live and 1 means video. Any other intent value is loaded as video by loadList, while
     * selectType highlights neither tab.
     */
    private int type;
    private boolean mian;
    /**
     * The next page to request. It is shared by both tabs and reset to 1 only in onRefresh.
     */
    private int page = 1;
    private TextView liveTab;
    private TextView videoTab;
    private VideoLiveTools<LiveInfo> liveTools;
    private VideoLiveTools<VideoInfo> videoTools;

    @Override
    public int getContentView() {
        return R.layout.activity_ke_cheng;
    }

    @Override
    public void init() {
        type = getIntent().getIntExtra("type", 0);
        mian = getIntent().getBooleanExtra("mian", false);
        tool_title.setText(mian ? "免费课程" : "课程中心");
        liveTab = findViewById(R.id.kc_live);
        videoTab = findViewById(R.id.kc_video);
        View.OnClickListener tabClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectType(v == liveTab ? 0 : 1);
            }
        };
        liveTab.setOnClickListener(tabClick);
        videoTab.setOnClickListener(tabClick);
        // One load-more listener serves both adapters and loads for whichever tab is current.
        OnLoadMoreListener more = new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                loadList();
            }
        };
        liveTools = new VideoLiveTools<>(this, presenter);
        liveTools.setMoreAdapter(R.layout.curriculum_video_item, more);
        videoTools = new VideoLiveTools<>(this, presenter);
        videoTools.setMoreAdapter(R.layout.curriculum_video_item, more);
        swipe_refresh.setOnRefreshListener(this);
        selectType(type);
    }

    private void selectType(int type) {
        this.type = type;
        liveTab.setSelected(type == 0);
        videoTab.setSelected(type == 1);
        // Each tab keeps its own adapter and rows, so switching tabs shows that tab's previously
        // loaded rows at once.
        recycler.setAdapter(type == 0 ? liveTools.getAdapter() : videoTools.getAdapter());
        swipe_refresh.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        page = 1;
        loadList();
    }

    private void loadList() {
        if (type == 0) {
            presenter.loadKechengLive(Constant.SUBJECT_CHILD_CODE, "", "", page, "", "", new ListCallBack<>(liveTools));
        } else {
            presenter.loadKechengVideo(Constant.SUBJECT_CHILD_CODE, page, "", "", mian, new ListCallBack<>(videoTools));
        }
    }

    /**
     * Fills the list of the tab that asked; pages hold 15 courses, a short page is the last.
     */
    private class ListCallBack<T> implements DataCallBack<ArrayList<T>> {
        private final VideoLiveTools<T> tools;

        ListCallBack(VideoLiveTools<T> tools) {
            this.tools = tools;
        }

        @Override
        public void onSuccess(ArrayList<T> list) {
            swipe_refresh.setRefreshing(false);
            // Page 1 replaces the rows and sets the empty view; later pages append.
            if (page == 1) {
                tools.setNewDatas(list);
                if (list.size() == 0) {
                    empty.showNoData();
                } else {
                    empty.hideNoData();
                }
            } else {
                tools.addDatas(list);
            }
            // For example, 15 items move page from 1 to 2 and leave loading open, while 7 items,
            // or an empty later page, mark the list drained.
            if (list.size() < 15) {
                tools.setDataDrain();
            } else {
                page++;
                tools.setLoadSuccess();
            }
        }

        @Override
        public void onError(String code, String msg) {
            swipe_refresh.setRefreshing(false);
            // page is not advanced on failure, so the next load-more asks for the same page again.
            tools.setLoadFailed();
            toast(msg);
        }
    }

    @OnClick({R.id.my, R.id.tool_back, R.id.xiaoxi})
    public void OnClick(View v) {
        switch (v.getId()) {
            case R.id.tool_back:
                finish();
                break;
            case R.id.my:
                // Both buttons need a login; without one the user is sent to log in instead.
                if (isLogin()) {
                    Jump.to(this, MyKeChengActivity.class);
                } else {
                    toLogin();
                }
                break;
            case R.id.xiaoxi:
                if (isLogin()) {
                    Jump.to(this, NewsActivity.class);
                } else {
                    toLogin();
                }
                break;
        }
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {
        // Either subject-change event shows the spinner again; the current tab's list is requested
        // in onRefresh.
        if (evenBusInfo.isTag("subject_refresh") || evenBusInfo.isTag("subject_child_refresh")) {
            swipe_refresh.setRefreshing(true);
        }
    }
}
