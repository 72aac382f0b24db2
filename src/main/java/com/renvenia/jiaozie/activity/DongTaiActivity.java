/*
 * Shows a refreshable list of news items fetched by the presenter, and opens a tapped item's link
 * in the in-app web page. init builds the adapter with its row holder, wires the tap handler and
 * the refresh listener, and turns on the refresh spinner. onRefresh asks the presenter for the
 * items and passes BiDuActivity's shared list callback the adapter, the refresh layout and the
 * empty view.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.ZiXunInfo;

/**
 * 考试动态: exam news items; a tap opens the item's page.
 */
public class DongTaiActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    BaseNormalAdapter<ZiXunInfo> adapter;

    @Override
    public int getContentView() {
        return R.layout.activity_toolbar_list;
    }

    @Override
    public void init() {
        setBaseToolBarTitle("考试动态");
        swipe_refresh.setOnRefreshListener(this);
        adapter = new BaseNormalAdapter<ZiXunInfo>(this) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                return new ViewHolder(context, itemView);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_news;
            }
        };
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<ZiXunInfo>() {
            @Override
            public void onItemClick(View view, ZiXunInfo data, int position, long itemId) {
                // A null or empty link URL counts as missing, and tapping such an item does
                // nothing.
                if (!TextUtils.isEmpty(data.getLinkUrl())) Jump.jumpWebUrlActivity(activity, data.getTitle(), data.getLinkUrl());
            }
        });
        recycler.setAdapter(adapter);
        // This only shows the spinner; the request itself is issued in onRefresh.
        swipe_refresh.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // The callback is given the adapter, the refresh layout and the empty view, so the rows,
        // the spinner and the no-data state are settled there and not in this class.
        presenter.loadZiXuns(new BiDuActivity.ListCallBack<>(this, adapter, swipe_refresh, empty));
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }

    /**
     * Uses the notification row (item_news) without its content text.
     */
    class ViewHolder extends BaseViewHolder<ZiXunInfo> {
        TextView title, time;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            title = itemView.findViewById(R.id.title);
            time = itemView.findViewById(R.id.time);
            // The content view is hidden once per holder, so a recycled row never shows it again.
            itemView.findViewById(R.id.content).setVisibility(View.GONE);
        }

        @Override
        public void setContent(ZiXunInfo data, int position) {
            tx(title, data.getTitle());
            tx(time, data.getTime());
        }
    }
}
