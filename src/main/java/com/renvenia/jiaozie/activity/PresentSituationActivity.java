/*
 * Loads essay samples page by page into a load-more adapter; pull-to-refresh starts again from
 * page 1, and a row tap opens PresentSituationDetailsActivity with the sample's id and name.
 * Refresh and load-more both go through load(), which shares the page counter with the callback.
 * The PageCallBack receives the page being requested, and this class's override of next() advances
 * the counter.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lordebex.recycle.BaseRecycleLoadmoreAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.OnLoadMoreListener;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.PresentSituationDetailsInfo;

/**
 * Essay samples (论文范文) of the current subject for students, paged; a row opens the essay.
 */
public class PresentSituationActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    BaseRecycleLoadmoreAdapter<PresentSituationDetailsInfo> adapter;
    /**
     * 1-based number of the page to request next; onRefresh resets it and only next() increments
     * it.
     */
    int page = 1;

    @Override
    public int getContentView() {
        return R.layout.activity_toolbar_list;
    }

    @Override
    public void init() {
        setBaseToolBarTitle("论文范文");
        swipe_refresh.setOnRefreshListener(this);
        adapter = new BaseRecycleLoadmoreAdapter<PresentSituationDetailsInfo>(this) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                return new ViewHolder(context, itemView);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_present_situation;
            }
        };
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                load();
            }
        });
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<PresentSituationDetailsInfo>() {
            @Override
            public void onItemClick(View view, PresentSituationDetailsInfo data, int position, long itemId) {
                // The details screen reads id and title; title is shown until the loaded sample's
                // own name replaces it.
                startActivity(new Intent(activity, PresentSituationDetailsActivity.class)
                        .putExtra("id", data.getId()).putExtra("title", data.getName()));
            }
        });
        recycler.setAdapter(adapter);
        swipe_refresh.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // Reset before load() so both the request and the PageCallBack get page 1.
        page = 1;
        load();
    }

    private void load() {
        // The page size is the server's, so only an empty page ends the list.
        presenter.loadLunwenDataList(page, new BiDuActivity.PageCallBack<PresentSituationDetailsInfo>(this, adapter, swipe_refresh, empty, page, 1) {
            // Increments the shared counter so the next load-more asks for the following page; a
            // refresh sets it back to 1.
            @Override
            void next() {
                page++;
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }

    class ViewHolder extends BaseViewHolder<PresentSituationDetailsInfo> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.subject)
        TextView subject;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.examine)
        TextView examine;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        /**
         * Each row shows name, subject, section name and review-state name, all through tx.
         */
        @Override
        public void setContent(PresentSituationDetailsInfo data, int position) {
            tx(title, data.getName());
            tx(subject, data.getSubjectName());
            tx(type, data.getSectionName());
            tx(examine, data.getCheckStateName());
        }
    }
}
