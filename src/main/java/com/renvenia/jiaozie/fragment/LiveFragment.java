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

public class LiveFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.backplay)
    EmptyView backplay;
    @BindView(R.id.live)
    EmptyView live;
    BaseNormalAdapter<LiveNewInfo> liveAdater;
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
    int page;
    boolean isVip = false;

    @Override
    public void onActivityCreated() {
        swipe_refresh.setOnRefreshListener(this);
        appBar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // The offset is 0 only when the AppBarLayout is fully expanded and negative once
                // it starts to collapse.
                if (i >= 0) {
                    swipe_refresh.setEnabled(true); //当AppBarLayout完全展开的时候才启用下拉刷新
                } else {
                    swipe_refresh.setEnabled(false);
                }
            }
        });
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
        backplayAdater.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                // Raised before the request is sent, so the callback's page == 1 check reads the
                // new value; the first load-more after a reset asks for page 2.
                page++;
                isVip(isVip);
            }
        });
        backplay_recycle.setAdapter(backplayAdater);

    }

    @Override
    public void lazyLoad() {
        swipe_refresh.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        presenter.loadJinQiLive(Constant.SUBJECT_CODE, new DataCallBack<ArrayList<JinQiLiveInfo>>() {
            @Override
            public void onSuccess(ArrayList<JinQiLiveInfo> info) {
                if (info.size() == 0) {
                    live.showNoData();
                    liveAdater.setNewDatas(null);
                } else {
                    ArrayList<LiveNewInfo> list = new ArrayList<>();
                    // Each group's courses are flattened into one list for the live adapter.
                    for (int i = 0; i < info.size(); i++) {
                        list.addAll(info.get(i).getCourserData());
                    }
                    liveAdater.setNewDatas(list);
                    live.hideNoData();
                }
            }

            @Override
            public void onError(String code, String error) {
                liveAdater.setNewDatas(null);
                live.showNoData();
            }
        });
        // Reset after the live request is queued; the replay list reloads from page 1 on the tab
        // already selected.
        page = 1;
        isVip(isVip);
    }

    @OnClick({R.id.free, R.id.vip})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.free:
                // Switching tabs always restarts paging at page 1.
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
     * Stores the chosen tab so that refresh and load-more keep requesting the same list,
     * highlights that tab at 17sp against 13sp, and loads the current page for it.
     */
    private void isVip(boolean isVip) {
        this.isVip = isVip;
        DataCallBack<ArrayList<LiveHomeInfo>> callback = new DataCallBack<ArrayList<LiveHomeInfo>>() {
            @Override
            public void onSuccess(ArrayList<LiveHomeInfo> infos) {
                // Only the replay callbacks stop the refresh spinner; the live request in
                // onRefresh never does.
                swipe_refresh.setRefreshing(false);
                // Page 1 replaces the whole list, and its empty-state depends on this response
                // alone; later pages append.
                if (page == 1) {
                    if (infos.size() == 0) {
                        backplay.showNoData();
                    } else {
                        backplay.hideNoData();
                    }

                    backplayAdater.setLoadSuccess();
                    backplayAdater.setNewDatas(infos);
                } else {
                    // Later pages come after a non-empty first page, so the no-data view stays
                    // hidden even when this page is empty.
                    backplay.hideNoData();
                    backplayAdater.addDatas(infos);
                    // An empty later page marks the list as drained, which ends further load-more
                    // calls.
                    if (infos.size() == 0) {
                        backplayAdater.setDataDrain();
                    } else {
                        backplayAdater.setLoadSuccess();
                    }
                }
            }


            @Override
            public void onError(String code, String error) {
                toast(error);
                swipe_refresh.setRefreshing(false);
                backplayAdater.setLoadFailed();
                // The no-data view is shown on failure of any page, including load-more.
                backplay.showNoData();
            }
        };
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
}
