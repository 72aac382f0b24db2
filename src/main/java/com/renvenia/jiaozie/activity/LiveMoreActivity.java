/*
 * Shows a paged, pull-to-refresh list of live courses and opens a course's detail screen when a
 * row is tapped. init builds a load-more adapter whose rows are LiveHolder items, wires refresh,
 * load-more and item clicks, and turns the refresh spinner on. Refresh and load-more both go
 * through getData, which requests the page held in the shared page counter; its callback replaces
 * the list on page 1, appends on later pages, and advances page only when the response reports
 * another page. LiveHolder fills one row from a LiveNewInfo.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lordebex.customview.CircleImageView;
import com.lordebex.recycle.BaseRecycleLoadmoreAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.OnLoadMoreListener;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.lordebex.tools.DateUtil;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.customview.WordImgTextView;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.LiveNewInfo;
import com.renvenia.jiaozie.info.base.BasePage;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

import java.util.ArrayList;

public class LiveMoreActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Next page to request, counted from 1. onRefresh resets it to 1 and only a successful reply
     * that has a next page raises it, so it also acts as the staleness check in getData.
     */
    int page = 1;
    BaseRecycleLoadmoreAdapter<LiveNewInfo> normalAdapter;

    @Override
    public void init() {
        swipe_refresh.setOnRefreshListener(this);
        // Every view type inflates item_more_live and is wrapped in a LiveHolder.
        normalAdapter = new BaseRecycleLoadmoreAdapter<LiveNewInfo>(this) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new LiveHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_more_live;
            }
        };
        normalAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Load-more asks for whatever page the counter currently holds.
                getData();
            }
        });
        normalAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<LiveNewInfo>() {
            @Override
            public void onItemClick(View view, LiveNewInfo t, int postion, long id) {
                // The detail screen is chosen from the tapped item's tcId and trainType.
                Jump.jumpLiveDetailsActivity(activity, t.getTcId(), t.getTrainType());
            }
        });
        recycler.setAdapter(normalAdapter);
        // The spinner is turned off in the getData callbacks, on both success and error.
        swipe_refresh.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // Resetting page also makes any reply still pending for a later page fail the reqPage
        // check.
        page = 1;
        getData();
    }

    private void getData() {
        // Asks for 15 items per page. A response whose requested page no longer matches page when
        // it arrives is dropped.
        final int reqPage = page;
        presenter.loadLiveList(Constant.SUBJECT_CODE, 0, page, 15, new DataCallBack<BasePage<LiveNewInfo>>() {
            @Override
            public void onSuccess(BasePage<LiveNewInfo> data) {
                if (reqPage != page) {
                    return;
                }
                ArrayList<LiveNewInfo> lists = data.getDatas();
                // Page 1 replaces the adapter contents. An empty first page still passes the empty
                // list, which clears old rows before the no-data view is shown.
                if (page == 1) {
                    if (lists.size() == 0) {
                        normalAdapter.setNewDatas(lists);
                        empty.showNoData();
                        normalAdapter.setLoadSuccess();
                    } else {
                        empty.hideNoData();
                        normalAdapter.setNewDatas(lists);
                        if (data.isHasNextPage()) {
                            page++;
                            normalAdapter.setLoadSuccess();
                        } else {
                            // setDataDrain marks the end of the list, and page is left unchanged.
                            normalAdapter.setDataDrain();
                        }
                    }
                } else {
                    empty.hideNoData();
                    normalAdapter.addDatas(lists);
                    if (data.isHasNextPage()) {
                        // Example: two replies for page 2 with a next page; the first raises page
                        // to 3, so the second has reqPage 2 != 3 and is dropped.
                        page++;
                        normalAdapter.setLoadSuccess();
                    } else {
                        normalAdapter.setDataDrain();
                    }
                }
                // The spinner is cleared only for replies that pass the staleness check.
                swipe_refresh.setRefreshing(false);
            }

            @Override
            public void onError(String code, String msg) {
                if (reqPage != page) {
                    return;
                }
                swipe_refresh.setRefreshing(false);
                empty.hideNoData();
                // page is not changed on error, so the next attempt requests the same page again.
                // A failed first page ends the load as a success, while a later page is marked
                // failed.
                if (page == 1) {
                    normalAdapter.setLoadSuccess();
                } else {
                    normalAdapter.setLoadFailed();
                }
                toast(msg);
            }
        });
    }

    @Override
    public int getContentView() {
        return R.layout.activity_live_more;
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }

    /**
     * Row holder whose fields are filled by id from the matching
     * LiveMoreActivity$LiveHolder_ViewBinding.
     */
    class LiveHolder extends BaseViewHolder<LiveNewInfo> {
        @BindView(R.id.bg)
        View bg;
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.title)
        WordImgTextView title;
        @BindView(R.id.hours)
        TextView hours;
        @BindView(R.id.teacher1)
        ViewGroup teacher1;
        @BindView(R.id.teacher2)
        ViewGroup teacher2;
        @BindView(R.id.teacher3)
        ViewGroup teacher3;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.state)
        View state;

        public LiveHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void setContent(LiveNewInfo info, int position) {
            // Combined courses get one icon, and all others get the second icon.
            if (info.isComb()) {
                icon.setImageResource(R.drawable.more_live_quan);
            } else {
                icon.setImageResource(R.drawable.more_live_dan);
            }
            // Combined or live courses share one background, and the rest use the default.
            if (info.isComb() || info.isLive()) {
                bg.setBackgroundResource(R.drawable.more_live_bg_student);
            } else {
                bg.setBackgroundResource(R.drawable.more_live_bg);
            }
            // A null or empty start time hides the time view. Otherwise the start time is
            // reformatted to month/day and 24-hour time.
            if (TextUtils.isEmpty(info.getStartTime())) {
                time.setVisibility(View.GONE);
            } else {
                time.setVisibility(View.VISIBLE);
                tx(time, DateUtil.StringToString(info.getStartTime(), "MM/dd HH:mm"));
            }
            title.setTitleFromHtml(info.getCourseName());
            ArrayList<ViewGroup> views = new ArrayList<>();
            views.add(teacher1);
            views.add(teacher2);
            views.add(teacher3);
            // The first teachers fill the slots in order and unused slots are hidden. Example: 2
            // teachers show teacher1 and teacher2 and hide teacher3; 5 teachers show only the
            // first three. getTeacherInfos must not be null, since size() is called on it.
            if (info.getTeacherInfos().size() > 0) {
                for (int i = 0; i < views.size(); i++) {
                    if (i < info.getTeacherInfos().size()) {
                        getTeacherView(views.get(i), info.getTeacherInfos().get(i).getTeacherName(),
                                info.getTeacherInfos().get(i).getTeacherImg());
                        views.get(i).setVisibility(View.VISIBLE);
                    } else {
                        views.get(i).setVisibility(View.GONE);
                    }
                }
            } else {
                for (int i = 0; i < views.size(); i++) {
                    views.get(i).setVisibility(View.GONE);
                }
            }
            tx(price, info.getDiscountPriceStr());
            // Joins the course short name and the subscriber count into a fixed Chinese phrase.
            tx(hours, String.format("%1$s  已有%2$s人已关注", info.getCourseShortName(), info.getSubscribeNum()));
        }

        void getTeacherView(ViewGroup parentView, String name, String img) {
            // Each teacher slot must hold a CircleImageView as child 0 and a TextView as child 1,
            // or these casts throw.
            CircleImageView headView = (CircleImageView) parentView.getChildAt(0);
            TextView textView = (TextView) parentView.getChildAt(1);
            // wode_head is passed to showImage together with the teacher's image.
            showImage(headView, img, R.drawable.wode_head);
            tx(textView, name);
        }
    }
}
