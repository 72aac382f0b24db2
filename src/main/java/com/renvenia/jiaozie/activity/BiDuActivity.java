/*
 * Loads the article columns with presenter.loadTabs into a plain, non-paged adapter, and a tap
 * opens the chosen column's article list. The spinner is shown in init, and each refresh issues
 * the request through a ListCallBack. ListCallBack and PageCallBack are package-level helpers for
 * list screens. ListCallBack replaces the rows, switches the empty view and ends the spinner.
 * PageCallBack adds paging on top of it and moves the caller's page forward through next().
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lordebex.customview.EmptyView;
import com.lordebex.customview.NewSwipeRefresh;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecycleLoadmoreAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.lordebex.tools.ToastUtil;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.TabInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

import java.util.ArrayList;

/**
 * 考生必读: the article columns of the current subject; a column opens its article list.
 */
public class BiDuActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    BaseNormalAdapter<TabInfo> adapter;

    @Override
    public int getContentView() {
        return R.layout.activity_toolbar_list;
    }

    @Override
    public void init() {
        setBaseToolBarTitle("考生必读");
        // The columns are requested from onRefresh, not from init.
        swipe_refresh.setOnRefreshListener(this);
        adapter = new BaseNormalAdapter<TabInfo>(this) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                return new TextHolder<TabInfo>(context, itemView) {
                    @Override
                    public void setContent(TabInfo data, int position) {
                        tx(title, data.getName());
                    }
                };
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_title_text;
            }
        };
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<TabInfo>() {
            @Override
            public void onItemClick(View view, TabInfo data, int position, long itemId) {
                // The column's name becomes the list's title, and its numeric id is passed as a
                // string.
                Jump.jumpWenZhangActivity(activity, data.getName(), String.valueOf(data.getId()));
            }
        });
        recycler.setAdapter(adapter);
        swipe_refresh.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // Every refresh reloads the whole column list, replacing the rows.
        presenter.loadTabs(new ListCallBack<>(this, adapter, swipe_refresh, empty));
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }

    /**
     * Row of item_title_text: a single text view with the id title.
     */
    abstract static class TextHolder<T> extends BaseViewHolder<T> {
        final TextView title;

        TextHolder(Context context, View itemView) {
            super(context, itemView);
            // Looked up once per holder, so the layout must contain a view with id title.
            title = itemView.findViewById(R.id.title);
        }
    }

    /**
     * Shows a loaded list: the rows replace the adapter's, the empty view shows when there are
     * none, and the refresh (swipe may be null) ends. Errors are toasted.
     */
    static class ListCallBack<T> implements DataCallBack<ArrayList<T>> {
        final Context context;
        final RecycleBaseAdapter<T> adapter;
        final NewSwipeRefresh swipe;
        final EmptyView empty;

        ListCallBack(Context context, RecycleBaseAdapter<T> adapter, NewSwipeRefresh swipe, EmptyView empty) {
            this.context = context;
            this.adapter = adapter;
            this.swipe = swipe;
            this.empty = empty;
        }

        @Override
        public void onSuccess(ArrayList<T> list) {
            // Screens without a swipe layout pass null.
            if (swipe != null) swipe.setRefreshing(false);
            // A null result becomes an empty list, so the old rows are cleared and the empty view
            // shows.
            adapter.setNewDatas(list == null ? new ArrayList<T>() : list);
            if (adapter.getData().isEmpty()) empty.showNoData();
            else empty.hideNoData();
        }

        @Override
        public void onError(String code, String msg) {
            if (swipe != null) swipe.setRefreshing(false);
            // A failure keeps the current rows and only toasts the message.
            ToastUtil.toast(context, msg);
        }
    }

    /**
     * One page of a paged list: the first page replaces the rows, later ones are appended. A page
     * shorter than size ends loading more; otherwise next() advances the caller's page number.
     */
    abstract static class PageCallBack<T> extends ListCallBack<T> {
        /**
         * Fixed when the callback is built: true only for a request of page 1.
         */
        final boolean first;
        /**
         * The expected page size, compared with the number of rows returned.
         */
        final int size;

        PageCallBack(Context context, BaseRecycleLoadmoreAdapter<T> adapter, NewSwipeRefresh swipe, EmptyView empty, int page, int size) {
            super(context, adapter, swipe, empty);
            this.first = page == 1;
            this.size = size;
        }

        abstract void next();

        @Override
        public void onSuccess(ArrayList<T> list) {
            // A null page is handled as an empty one, which also ends paging.
            if (list == null) list = new ArrayList<>();
            if (first) {
                // The first page goes through ListCallBack, so it replaces the rows and switches
                // the empty view.
                super.onSuccess(list);
            } else {
                // Later pages end the spinner here without a null check, so paged screens must
                // pass a swipe.
                swipe.setRefreshing(false);
                adapter.addDatas(list);
            }
            // With size 20, a page of 12 rows marks the list drained, while 20 rows calls next()
            // and re-enables load-more. A final page of exactly 20 rows costs one more request,
            // which comes back short.
            if (list.size() < size) {
                adapter.setDataDrain();
            } else {
                next();
                adapter.setLoadSuccess();
            }
        }

        @Override
        public void onError(String code, String msg) {
            super.onError(code, msg);
            // A failed first page leaves the footer in its normal state, while a failed later page
            // marks the footer failed. The page number is not advanced, so a retry asks for the
            // same page.
            if (first) adapter.setLoadSuccess();
            else adapter.setLoadFailed();
        }
    }
}
