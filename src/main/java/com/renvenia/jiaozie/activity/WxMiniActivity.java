/*
 * Lists mini programs fetched by the presenter in a pull-to-refresh list, and tapping a row opens
 * that program through WXMiniTool. init builds the adapter and turns the spinner on, while the
 * fetching itself happens in onRefresh. onRefresh swaps each result into the adapter whole and
 * shows the empty view when the list is empty or the load fails. Rows are drawn by the inner
 * ViewHolder.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.WxMiniInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.tools.WXMiniTool;

import java.util.ArrayList;

public class WxMiniActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Holds the whole list, and each refresh replaces its data instead of appending to it.
     */
    BaseNormalAdapter<WxMiniInfo> adapter;

    @Override
    public void init() {
        swipe_refresh.setOnRefreshListener(this);
        // Every row uses the same layout and holder, so the view-type argument is ignored.
        adapter = new BaseNormalAdapter<WxMiniInfo>(this) {
            @Override
            public int getCustomView(int i) {
                return R.layout.item_faxian;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup viewGroup, int i, View view) {
                return new ViewHolder(context, view);
            }

        };
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<WxMiniInfo>() {
            @Override
            public void onItemClick(View v, WxMiniInfo wxMiniInfo, int i, long l) {
                // Hands the row's id and url, along with the activity and presenter, to
                // WXMiniTool.
                WXMiniTool.openMini(activity,presenter, wxMiniInfo.getWxappId(), wxMiniInfo.getWxappUrl());
            }
        });
        recycler.setAdapter(adapter);
        // Only shows the spinner. SwipeRefreshLayout does not call onRefresh for a programmatic
        // setRefreshing, so the list is fetched only when onRefresh runs.
        swipe_refresh.setRefreshing(true);
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {

    }

    @Override
    public int getContentView() {
        return R.layout.activity_wxmini;
    }


    /**
     * Row holder whose three views are filled by its binding class.
     */
    class ViewHolder extends BaseViewHolder<WxMiniInfo> {

        @BindView(R.id.img)
        ImageView img;

        @BindView(R.id.title)
        TextView title;

        @BindView(R.id.desc)
        TextView desc;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        /**
         * Loads the image with wode_head as the placeholder, then writes the name and remark.
         */
        @Override
        public void setContent(WxMiniInfo wxMiniInfo, int i) {
            showImage(img, wxMiniInfo.getWxappImg(), R.drawable.wode_head);
            tx(title, wxMiniInfo.getName());
            tx(desc, wxMiniInfo.getRemark());
        }
    }

    /**
     * There is no paging here, so each result replaces whatever was shown.
     */
    @Override
    public void onRefresh() {
        presenter.loadMiniList(new DataCallBack<ArrayList<WxMiniInfo>>() {
            @Override
            public void onSuccess(ArrayList<WxMiniInfo> wxMiniInfos) {
                swipe_refresh.setRefreshing(false);
                // An empty result is still passed to the adapter, so stale rows are removed behind
                // the no-data view.
                if(wxMiniInfos.size() == 0){
                    empty.showNoData();
                }else{
                    empty.hideNoData();
                }
                adapter.setNewDatas(wxMiniInfos);
            }

            @Override
            public void onError(String s, String s1) {
                swipe_refresh.setRefreshing(false);
                empty.showNoData();
                // On failure the list is cleared as well as marked empty, and neither error string
                // is shown.
                adapter.setNewDatas(null);
            }
        });
    }
}
