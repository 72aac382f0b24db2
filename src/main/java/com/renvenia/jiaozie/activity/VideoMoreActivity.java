/*
 * Shows a pull-to-refresh, page-by-page list of video courses, 15 per request, taken from the
 * presenter's free list or its regular list depending on the "free" intent extra; tapping a row
 * opens that course. init wires the adapter, the refresh listener and the load-more listener.
 * onRefresh resets to page 1, load-more keeps the current page, and both go through getData. Its
 * callback replaces or appends rows and moves page forward only when the server reports another
 * page. page is the shared state that all of these read and write.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lordebex.customview.RoundImageView;
import com.lordebex.recycle.BaseRecycleLoadmoreAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.OnLoadMoreListener;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.customview.WordImgTextView;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.VideoNewInfo;
import com.renvenia.jiaozie.info.base.BasePage;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.tools.TorlevoParameterUtils;

import java.util.ArrayList;

public class VideoMoreActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @Override
    public int getContentView() {
        return R.layout.activity_video_more;
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {

    }

    /**
     * Number of the next page to request. It starts at 1, onRefresh sets it back to 1, and the
     * callback raises it by one only after a successful page that has a next page.
     */
    int page = 1;
    /**
     * Read once in init, defaulting to false when the extra is absent; getData uses it to choose
     * loadFreeVideoList or loadVideoList.
     */
    boolean free = false;

    @Override
    public void init() {
        free = getIntent().getBooleanExtra("free", false);
        swipe_refresh.setOnRefreshListener(this);
        // Every row uses the same layout, whatever the viewType, and every row is held by a
        // VideoHodelr.
        normalAdapter = new BaseRecycleLoadmoreAdapter<VideoNewInfo>(this) {
            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_more_video;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new VideoHodelr(context, view);
            }
        };
        // Load-more leaves page unchanged, so it asks for the page the last success moved to, and
        // after a failure it asks for the same page again.
        normalAdapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                getData();
            }
        });
        normalAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<VideoNewInfo>() {
            @Override
            public void onItemClick(View view, VideoNewInfo videoNewInfo, int position, long itemId) {
                // The course is opened by the tapped item's tcId.
                TorlevoParameterUtils.courseTo(activity, videoNewInfo.getTcId());
            }
        });
        recycler.setDivider(10, 0);
        recycler.setAdapter(normalAdapter);
        // Turns the spinner on, and NewSwipeRefresh calls onRefresh, which loads page 1. The
        // onSuccess and onError paths both turn it off.
        swipe_refresh.setRefreshing(true);

    }

    BaseRecycleLoadmoreAdapter<VideoNewInfo> normalAdapter;

    @Override
    public void onRefresh() {
        // Resetting page also makes an in-flight load-more response stale. For example, if page 3
        // is in flight and a refresh sets page to 1, the page 3 response arrives with reqPage 3,
        // which is not 1, so it is ignored.
        page = 1;
        getData();
    }

    private void getData() {
        // A response whose requested page no longer matches page when it arrives is dropped.
        final int reqPage = page;
        DataCallBack<BasePage<VideoNewInfo>> callBack = new DataCallBack<BasePage<VideoNewInfo>>() {
            @Override
            public void onSuccess(BasePage<VideoNewInfo> t) {
                if (reqPage != page) {
                    return;
                }
                // On page 1 this list replaces the adapter's rows; on later pages it is appended.
                ArrayList<VideoNewInfo> list = t.getDatas();
                if (page == 1) {
                    // An empty first page still passes the empty list to setNewDatas, so rows from
                    // an earlier load are cleared before the no-data view is shown.
                    if (list.size() == 0) {
                        normalAdapter.setNewDatas(list);
                        empty.showNoData();
                        normalAdapter.setLoadSuccess();
                    } else {
                        empty.hideNoData();
                        normalAdapter.setNewDatas(list);
                        // page advances only when another page exists; otherwise the adapter is
                        // marked drained and page keeps its value.
                        if (t.isHasNextPage()) {
                            page++;
                            normalAdapter.setLoadSuccess();
                        } else {
                            normalAdapter.setDataDrain();
                        }
                    }
                } else {
                    empty.hideNoData();
                    normalAdapter.addDatas(list);
                    if (t.isHasNextPage()) {
                        page++;
                        normalAdapter.setLoadSuccess();
                    } else {
                        normalAdapter.setDataDrain();
                    }
                }
                // The spinner is turned off after the rows are updated, whether the page was the
                // first or a later one.
                swipe_refresh.setRefreshing(false);
            }

            @Override
            public void onError(String errorCode, String error) {
                if (reqPage != page) {
                    return;
                }
                swipe_refresh.setRefreshing(false);
                empty.hideNoData();
                // A failed first page is passed to the adapter as a successful load, while a
                // failed later page is marked failed. In both cases page is unchanged, so the next
                // attempt repeats the same request.
                if (page == 1) {
                    normalAdapter.setLoadSuccess();
                } else {
                    normalAdapter.setLoadFailed();
                }
                toast(error);
            }
        };
        // Both lists take the same arguments: the subject code, 0, the current page and a page
        // size of 15.
        if (free) {
            presenter.loadFreeVideoList(Constant.SUBJECT_CODE, 0, page, 15, callBack);
        } else {
            presenter.loadVideoList(Constant.SUBJECT_CODE, 0, page, 15, callBack);
        }
    }

    class VideoHodelr extends BaseViewHolder<VideoNewInfo> {

        public VideoHodelr(Context context, View view) {
            super(context, view);
        }

        @BindView(R.id.img)
        RoundImageView img;
        @BindView(R.id.shortcut)
        TextView shortcut;
        @BindView(R.id.title)
        WordImgTextView title;
        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.price_tv)
        TextView price_tv;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.study)
        WordImgTextView study;
        @BindView(R.id.youhui)
        View youhui;
        @BindView(R.id.youhui_icon)
        View youhui_icon;

        @Override
        public void setContent(VideoNewInfo info, int index) {
            shortcut.setText(info.getSubjectName() + "\n视频课程");

            if (TextUtils.isEmpty(info.getBannerUrl())) {
                shortcut.setVisibility(View.VISIBLE);
                img.setVisibility(View.GONE);
            } else {
                showImage(img, info.getBannerUrl(), R.drawable.loading_small_icon);
                img.setVisibility(View.VISIBLE);
                shortcut.setVisibility(View.GONE);
            }
            // youhui and youhui_icon are both shown only for group-buy courses.
            youhui.setVisibility(info.isTuanGou() ? View.VISIBLE : View.GONE);

            title.setTitleFromHtml(info.getCourseName());
            // Positional arguments: %1$s is the duration string and %2$s is the subscriber count.
            tx(desc, String.format("共%1$s课时 %2$s人已学", info.getDurationStr(), info.getSubscribeNum()));
            // Price rules: a group-buy course shows its group-buy price with price_tv visible.
            // Otherwise a discount price of 0L shows the free label and hides price_tv, and any
            // other value shows the discount price string.
            if (info.isTuanGou()) {
                price_tv.setVisibility(View.VISIBLE);
                tx(price, info.getTuangouPriceStr());
                youhui_icon.setVisibility(View.VISIBLE);
            } else {
                youhui_icon.setVisibility(View.GONE);
                if (info.getDiscountPrice() == 0L) {
                    price_tv.setVisibility(View.GONE);
                    tx(price, "免费");
                } else {
                    price_tv.setVisibility(View.VISIBLE);
                    tx(price, info.getDiscountPriceStr());
                }
            }
            // A missing view log, or one whose videoId is 0, counts as not started; any other log
            // shows the name of the last video watched.
            if (info.getStuViewLog() == null || info.getStuViewLog().getVideoId() == 0) {
                study.setTitleFromHtml("还未开始学习");
            } else {
                study.setTitleFromHtml("观看至：" + info.getStuViewLog().getVideoName());
            }
        }
    }

}
