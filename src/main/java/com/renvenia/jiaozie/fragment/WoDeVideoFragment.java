/*
 * Lists the user's video courses with pull-to-refresh; each refresh reloads the whole list, with
 * no paging. lazyLoad starts the first refresh. A row click opens that course by id, and each row
 * shows either the banner or a text tile, along with price and watch progress.
 */
package com.renvenia.jiaozie.fragment;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lordebex.customview.RoundImageView;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.VideoInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.tools.TorlevoParameterUtils;

import java.util.ArrayList;

/**
 * All of the user's video courses for the current subject; a row opens the course.
 */
public class WoDeVideoFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Created in onActivityCreated; every refresh replaces its whole data set.
     */
    private BaseNormalAdapter<VideoInfo> adapter;

    @Override
    public int getContentView() {
        return R.layout.base_empty_refresh_recycler;
    }

    @Override
    public void onActivityCreated() {
        swipe_refresh.setOnRefreshListener(this);
        adapter = new BaseNormalAdapter<VideoInfo>(getContext()) {
            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_study_video;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }
        };
        // The click passes the course id (data.getId()) to TorlevoParameterUtils.courseTo.
        adapter.setOnItemClickListener((view, data, position, id) -> TorlevoParameterUtils.courseTo(getContext(), data.getId()));
        recycler.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        // The spinner is turned on here because onRefresh is called directly, not from a swipe.
        swipe_refresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        presenter.loadMyVideos(false, new DataCallBack<ArrayList<VideoInfo>>() {
            @Override
            public void onSuccess(ArrayList<VideoInfo> data) {
                swipe_refresh.setRefreshing(false);
                if (data == null || data.size() == 0) empty.showNoData();
                else empty.hideNoData();
                // Called on the null and empty paths too, so stale rows are always replaced.
                adapter.setNewDatas(data);
            }

            @Override
            public void onError(String code, String msg) {
                swipe_refresh.setRefreshing(false);
                // A failed load clears any rows shown before, instead of keeping them under the
                // error toast.
                adapter.setNewDatas(null);
                empty.showNoData();
                toast(msg);
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }

    class ViewHolder extends BaseViewHolder<VideoInfo> {
        @BindView(R.id.img)
        RoundImageView img;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.number)
        TextView number;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.price_tv)
        TextView price_tv;
        @BindView(R.id.study)
        TextView study;
        @BindView(R.id.shortcut)
        TextView shortcut;

        public ViewHolder(Context context, View v) {
            super(context, v);
        }

        @Override
        public void setContent(VideoInfo data, int position) {
            // An empty or null banner URL switches the row to the text tile.
            boolean noBanner = TextUtils.isEmpty(data.getBannerUrl());
            shortcut.setVisibility(noBanner ? View.VISIBLE : View.GONE);
            img.setVisibility(noBanner ? View.GONE : View.VISIBLE);
            // The tile shows the subject name, then 视频课程 (video course) on a second line.
            if (noBanner) shortcut.setText(data.getSubjectName() + "\n视频课程");
            else showImage(img, data.getBannerUrl(), R.drawable.loading_small_icon);
            tx(title, data.getName());
            tx(number, String.format("%1$s 人已关注  总课时：%2$s", data.getViewNum(), data.getVideoDurationStr()));
            // A discount price of 0 shows 免费 (free) and hides the price label; any other value
            // shows getDiscountPriceStr.
            price_tv.setVisibility(data.getDiscountPrice() == 0 ? View.GONE : View.VISIBLE);
            tx(price, data.getDiscountPrice() == 0 ? "免费" : data.getDiscountPriceStr());
            // No view log, or one whose video id is 0, counts as not started; otherwise the row
            // shows the last watched video's name.
            if (data.getStuViewLog() == null || data.getStuViewLog().getVideoId() == 0)
                tx(study, "还未开始学习");
            else
                tx(study, "观看至：" + data.getStuViewLog().getVideoName());
        }
    }
}
