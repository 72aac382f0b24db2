/*
 * Shows two course lists under a collapsing app bar: an unpaged list of upcoming live courses at
 * the top, and a paged list of past live courses below that switches between a free tab and a VIP
 * tab. A pull-to-refresh reloads both lists at once. The paged list goes through isVip, which both
 * styles the tab buttons and makes the request. The fields page, loadSeq and isVip carry state
 * between refreshes, tab clicks and load-more calls. A request counter makes sure only the newest
 * reply is applied. Two holder classes fill the same row layout, one per list, from two different
 * data types.
 */
package com.renvenia.jiaozie.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.customview.EmptyView;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecycleLoadmoreAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.OnLoadMoreListener;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.info.JinQiLiveInfo;
import com.renvenia.jiaozie.info.LiveHomeInfo;
import com.renvenia.jiaozie.info.LiveNewInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.google.android.material.appbar.AppBarLayout;

import java.util.ArrayList;
import android.widget.ImageView;
import android.widget.LinearLayout;
import com.lordebex.recycle.BaseViewHolder;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.lordebex.tools.LogManager;

/**
 * Registers itself as the refresh listener in onActivityCreated, so onRefresh is where both lists
 * are loaded.
 */
public class LiveFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.backplay)
    EmptyView backplay;
    @BindView(R.id.live)
    EmptyView live;
    /**
     * Adapter for the upcoming list; it is always replaced as a whole and never paged.
     */
    BaseNormalAdapter<LiveNewInfo> liveAdater;
    /**
     * Adapter for the past-course list; it supports load-more and takes the loading, failed and
     * drained states that the isVip callback sets.
     */
    BaseRecycleLoadmoreAdapter<LiveHomeInfo> backplayAdater;
    @BindView(R.id.live_recycle)
    BaseRecyclerView live_recycle;
    @BindView(R.id.backplay_recycle)
    BaseRecyclerView backplay_recycle;
    @BindView(R.id.appBar)
    AppBarLayout appBar;
    @BindView(R.id.free)
    TextView free;
    @BindView(R.id.vip)
    TextView vip;
    /**
     * One-based page of the past-course list. It is reset to 1 by a refresh or a tab click, raised
     * by load-more, and stepped back by a failed load-more.
     */
    int page;
    /**
     * Stamp for the newest past-course request; any reply whose stamp differs is dropped. For
     * example, tapping VIP (seq 3) and then free (seq 4) means the VIP reply is ignored when it
     * arrives.
     */
    int loadSeq;
    /**
     * Remembers the active tab, so that load-more and refresh ask for the same kind of course that
     * is on screen.
     */
    boolean isVip = false;

    @Override
    public void onActivityCreated() {
        swipe_refresh.setOnRefreshListener(this);
        // The offset is 0 when the bar is fully expanded and negative while it collapses, so a
        // value such as -40 turns refreshing off.
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                if (i >= 0) {
                    swipe_refresh.setEnabled(true); //当AppBarLayout完全展开的时候才启用下拉刷新
                } else {
                    swipe_refresh.setEnabled(false);
                }
            }
        });
        // Both adapters inflate item_live_more, so the two lists share one row look while binding
        // different data types.
        liveAdater = new BaseNormalAdapter<LiveNewInfo>(getContext()) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int type, View rootView) {
                return new LiveHolder(context, rootView, true);
            }

            @Override
            public int getCustomView(int type) {
                return R.layout.item_live_more;
            }
        };
        live_recycle.setAdapter(liveAdater);
        // Rows here use ViewHolder, which reads LiveHomeInfo, instead of LiveHolder.
        backplayAdater = new BaseRecycleLoadmoreAdapter<LiveHomeInfo>(getContext()) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int type, View rootView) {
                return new ViewHolder(context, rootView, false);
            }

            @Override
            public int getCustomView(int type) {
                return R.layout.item_live_more;
            }
        };
        // page is raised before isVip reads it, so that call asks for the next page; onError
        // lowers it again if the request fails.
        backplayAdater.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                page++;
                isVip(isVip);
            }
        });
        backplay_recycle.setAdapter(backplayAdater);

    }

    @Override
    public void lazyLoad() {
        // Only shows the spinner; the data requests themselves are made in onRefresh.
        swipe_refresh.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // Starts the upcoming request and then, further down, page 1 of the past list; the two run
        // independently and each updates only its own list and empty view.
        presenter.loadJinQiLive(Constant.SUBJECT_CODE, new DataCallBack<ArrayList<JinQiLiveInfo>>() {
            @Override
            public void onSuccess(ArrayList<JinQiLiveInfo> info) {
                if (info.size() == 0) {
                    live.showNoData();
                    liveAdater.setNewDatas(null);
                } else {
                    // The reply comes in groups; each group's getCourserData list is appended in
                    // order, so groups of 3 and 2 courses give 5 rows.
                    ArrayList<LiveNewInfo> list = new ArrayList<>();
                    for (int i = 0; i < info.size(); i++) {
                        list.addAll(info.get(i).getCourserData());
                    }
                    liveAdater.setNewDatas(list);
                    live.hideNoData();
                }
            }

            @Override
            public void onError(String code, String error) {
                // A failed request is shown the same way as an empty reply: the adapter gets null
                // and the empty view is shown.
                liveAdater.setNewDatas(null);
                live.showNoData();
            }
        });
        // A refresh always starts the past list over at page 1 on the tab that is already active.
        page = 1;
        isVip(isVip);
    }

    @OnClick({R.id.free, R.id.vip})
    public void OnClick(View view) {
        // Either button starts from page 1, and tapping the active tab also reloads it.
        switch (view.getId()) {
            case R.id.free:
                page = 1;
                isVip(false);
                break;
            case R.id.vip:
                page = 1;
                isVip(true);
                break;

        }
    }

    /**
     * Keeps the chosen tab, stamps a new request, restyles both tab labels, and asks the presenter
     * for the current page of free or VIP past courses.
     */
    private void isVip(boolean isVip) {
        this.isVip = isVip;
        // Only the newest request's answer is taken; a failed load-more gives its page back.
        final int seq = ++loadSeq;
        // Captures the page at call time, so onError knows which page failed.
        final int requested = page;
        DataCallBack<ArrayList<LiveHomeInfo>> callback = new DataCallBack<ArrayList<LiveHomeInfo>>() {
            @Override
            public void onSuccess(ArrayList<LiveHomeInfo> infos) {
                // A stale reply does nothing at all, not even stopping the spinner; the newest
                // request is left to do that.
                if (seq != loadSeq) return;
                swipe_refresh.setRefreshing(false);
                // Page 1 replaces the rows and shows or hides the empty view by size; later pages
                // append instead.
                if (page == 1) {
                    if (infos.size() == 0) {
                        backplay.showNoData();
                    } else {
                        backplay.hideNoData();
                    }

                    backplayAdater.setLoadSuccess();
                    backplayAdater.setNewDatas(infos);
                } else {
                    backplay.hideNoData();
                    backplayAdater.addDatas(infos);
                    // An empty later page marks the list as drained. For example, if page 4
                    // returns 0 items, the list is drained and stops at page 3's rows. A non-empty
                    // later page re-arms load-more.
                    if (infos.size() == 0) {
                        backplayAdater.setDataDrain();
                    } else {
                        backplayAdater.setLoadSuccess();
                    }
                }
            }


            @Override
            public void onError(String code, String error) {
                if (seq != loadSeq) return;
                // If load-more raised page to 3 and then failed, page goes back to 2, so the next
                // load-more asks for 3 again. A failed page 1 stays at 1.
                if (requested > 1) page = requested - 1;
                toast(error);
                swipe_refresh.setRefreshing(false);
                backplayAdater.setLoadFailed();
                backplay.showNoData();
            }
        };
        // The active tab gets its accent color at 17sp and the inactive one turns grey at 13sp;
        // the tab also decides which presenter call is made.
        if (this.isVip) {
            vip.setTextColor(getResources().getColor(R.color.yellow_9));
            vip.setTextSize(17f);
            free.setTextColor(getResources().getColor(R.color.grey));
            free.setTextSize(13f);
            presenter.loadVipLiveBackMore(page, callback);
        } else {
            free.setTextColor(getResources().getColor(R.color.main));
            free.setTextSize(17f);
            vip.setTextColor(getResources().getColor(R.color.grey));
            vip.setTextSize(13f);
            presenter.loadLiveBackMore(page, callback);
        }
    }

    @Override
    public int getContentView() {
        return R.layout.frag_home_live;
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {}

    /**
     * Binds one past-course row from LiveHomeInfo. Free and VIP courses differ in label, color,
     * title source and status set.
     */
    class ViewHolder extends BaseViewHolder<LiveHomeInfo> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.state_ll)
        LinearLayout state_ll;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.teacher)
        ImageView teacher;
        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.state_img)
        ImageView state_img;
        @BindView(R.id.state_title)
            TextView state_title;

        boolean isLive;


        public ViewHolder(Context context, View itemView, boolean isLive) {
            super(context, itemView);
            this.isLive = isLive;
        }

        @Override
        public void setContent(LiveHomeInfo data, int position) {
            // Loads the teacher's picture and falls back to wode_head.
            showImage(teacher, data.getTeacherHeadImg(), R.drawable.wode_head);
            // Train types 121 and 204028 are free open classes; everything else is a VIP live course
            if (data.getTrainType() == 121 || data.getTrainType() == 204028) {
                tx(time, "公开课  " + data.getStartTime());
                tx (state, "免费");
                state.setBackgroundResource(R.drawable.shape_corners_5_solid_main);
                state_ll.setBackgroundResource(R.drawable.shape_corners_5_solid_main);
                tx (title, data.getCourseName());
                tx (desc, String.format("讲师：%1$s  %2$s 人已预约", data.getTeacherName(), data.getViewNum()));
                // The status checks run in order and the first match wins: a course that is both
                // living and booked shows as living.
                if (data.isLiving()) {
                    state_img.setImageResource(R.drawable.live_more_state_1);
                    tx (state_title, "上课中");
                } else if (data.isCompleted()) {
                    state_img.setImageResource(R.drawable.live_more_state_2);
                    tx (state_title, "查看回放");
                } else if (data.isAppoint()) {
                    state_img.setImageResource(R.drawable.live_more_state_3);
                    tx (state_title, "已预约");
                } else {
                    state_img.setImageResource(R.drawable.live_more_state_4);
                    tx (state_title, "立即预约");
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both branches open the same detail screen with the course's tcId and
                        // train type.
                        Jump.jumpLiveDetailsActivity(LiveFragment.this.getContext(), data.getTcId(), data.getTrainType());
                    }
                });
            }else {
                // VIP rows have only two states, living or not, so completed and booked flags are
                // not read here.
                tx (time, "直播  " + data.getStartTime());
                tx (state, "VIP");
                state.setBackgroundResource(R.drawable.shape_corners_5_solid_yellow_9);
                state_ll.setBackgroundResource(R.drawable.shape_corners_5_solid_yellow_9);
                // VIP rows take their title from getCourseHourName, while the free branch uses
                // getCourseName.
                tx (title, data.getCourseHourName());
                tx (desc, String.format("讲师：%1$s  %2$s", data.getTeacherName(), data.getCourseShortName()));
                if (data.isLiving()) {
                    state_img.setImageResource(R.drawable.live_more_state_1);
                    tx (state_title, "上课中");
                } else  {
                    state_img.setImageResource(R.drawable.live_more_state_2);
                    tx (state_title, "进班学习");
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Jump.jumpLiveDetailsActivity(LiveFragment.this.getContext(), data.getTcId(), data.getTrainType());
                    }
                });
            }
        }
    }

    /**
     * Binds one upcoming-course row from LiveNewInfo, with the same layout and branching as
     * ViewHolder.
     */
    class LiveHolder extends BaseViewHolder<LiveNewInfo> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.state_ll)
            LinearLayout state_ll;
        @BindView(R.id.state)
        TextView state;
        @BindView(R.id.teacher)
        ImageView teacher;
        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.state_img)
        ImageView state_img;
        @BindView(R.id.state_title)
            TextView state_title;

        boolean isLive;


        public LiveHolder(Context context, View itemView, boolean isLive) {
            super(context, itemView);
            this.isLive = isLive;
        }

        @Override
        public void setContent(LiveNewInfo data, int position) {
            // The teacher's picture and name come from the nested getTeacherInfo object instead of
            // flat getters.
            showImage(teacher, data.getTeacherInfo().getTeacherImg(), R.drawable.wode_head);
            // Train types 121 and 204028 are free open classes; everything else is a VIP live course
            if (data.getTrainType() == 121|| data.getTrainType() == 204028) {
                tx (time, "公开课  " + data.getStartTime());
                tx (state, "免费");
                state.setBackgroundResource(R.drawable.shape_corners_5_solid_main);
                state_ll.setBackgroundResource(R.drawable.shape_corners_5_solid_main);
                tx (title, data.getCourseName());
                // The booked count comes from getSubscribeNum, where ViewHolder uses getViewNum.
                tx (desc, String.format("讲师：%1$s  %2$s 人已预约", data.getTeacherInfo().getTeacherName(), data.getSubscribeNum()));
                if (data.isLiving()) {
                    state_img.setImageResource(R.drawable.live_more_state_1);
                    tx (state_title, "上课中");
                } else if (data.isCompleted()) {
                    state_img.setImageResource(R.drawable.live_more_state_2);
                    tx (state_title, "查看回放");
                } else if (data.isAppoint()) {
                    state_img.setImageResource(R.drawable.live_more_state_3);
                    tx (state_title, "已预约");
                } else {
                    state_img.setImageResource(R.drawable.live_more_state_4);
                    tx (state_title, "立即预约");
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Jump.jumpLiveDetailsActivity(LiveFragment.this.getContext(), data.getTcId(), data.getTrainType());
                    }
                });
            }else {
                tx (time, "直播  " + data.getStartTime());
                tx (state, "VIP");
                state.setBackgroundResource(R.drawable.shape_corners_5_solid_yellow_9);
                state_ll.setBackgroundResource(R.drawable.shape_corners_5_solid_yellow_9);
                // Unlike ViewHolder, VIP rows here use getCourseName as the title.
                tx (title, data.getCourseName());
                tx (desc, String.format("讲师：%1$s  %2$s", data.getTeacherInfo().getTeacherName(), data.getCourseShortName()));
                if (data.isLiving()) {
                    state_img.setImageResource(R.drawable.live_more_state_1);
                    tx (state_title, "上课中");
                } else  {
                    state_img.setImageResource(R.drawable.live_more_state_2);
                    tx (state_title, "进班学习");
                }
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Jump.jumpLiveDetailsActivity(LiveFragment.this.getContext(), data.getTcId(), data.getTrainType());
                    }
                });
            }
        }
    }

    // Writes a fixed filler message to the log, many times over.
    void lajidaima(){
        // Twenty appends after the first copy give 21 copies in text.
        String text = "com.kerjian.kerjian&&$$&";
        for(int i = 0; i< 20; i++){
            text += "com.kerjian.kerjian&&$$&";
        }

        String jianText = "--com.kerjian.kerjian&&$$&";
        // Fourteen appends give 15 copies in jianText.
        for(int i = 0; i< 14; i++){
            jianText += "--com.kerjian.kerjian&&$$&";
        }

        String faText = text + jianText;
        // The joined string is passed to LogManager.e 90 times.
        for(int i = 0; i< 90; i++){
            LogManager.e(faText);
        }
    }
}
