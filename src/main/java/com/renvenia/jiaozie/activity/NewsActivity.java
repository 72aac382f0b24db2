/*
 * Shows the logged-in user's notifications in a pull-to-refresh list and reports the unread ones
 * as read. init sends users who are not logged in to login and closes the screen; otherwise it
 * wires the refresh listener and the adapter. onRefresh asks the presenter for the notifications
 * through a ListCallBack that fills the list and the empty view. After a successful load, the ids
 * of the unread items are joined with commas and sent to newRead, whose result is ignored. The
 * shown rows keep their unread styling because nothing here changes their read flag.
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

import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.customview.WordImgTextView;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.NewsInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

import java.util.ArrayList;

/**
 * The user's notifications. Unread ones are reported read once shown.
 */
public class NewsActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    BaseNormalAdapter<NewsInfo> adapter;

    @Override
    public int getContentView() {
        return R.layout.activity_toolbar_list;
    }

    @Override
    public void init() {
        setBaseToolBarTitle("消息通知");
        // The login check comes before any wiring, so a screen that is about to finish never sets
        // up its list.
        if (!isLogin()) {
            toLogin();
            finish();
            return;
        }
        swipe_refresh.setOnRefreshListener(this);
        adapter = new BaseNormalAdapter<NewsInfo>(this) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                return new ViewHolder(context, itemView);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_news;
            }
        };
        recycler.setAdapter(adapter);
        swipe_refresh.setRefreshing(true);
    }

    @Override
    public void onRefresh() {
        // ListCallBack gets the adapter, refresh layout and empty view so it can fill them. The
        // override calls super first, so adapter.getData() already holds the loaded items when the
        // unread ids are collected.
        presenter.loadNews("", new BiDuActivity.ListCallBack<NewsInfo>(this, adapter, swipe_refresh, empty) {
            @Override
            public void onSuccess(ArrayList<NewsInfo> list) {
                super.onSuccess(list);
                StringBuilder pks = new StringBuilder();
                for (NewsInfo n : adapter.getData()) {
                    // For unread ids 12, 15 and 20 this builds "12,15,20"; a comma goes in only
                    // once the builder holds something.
                    if (!n.isRead()) pks.append(pks.length() == 0 ? "" : ",").append(n.getId());
                }
                // No read request is sent when the list is empty or every item is already read.
                if (pks.length() > 0) {
                    // Both callbacks are empty, so a failed read report is dropped silently; the
                    // next refresh finds the same items unread and sends them again.
                    presenter.newRead(pks.toString(), new DataCallBack<Object>() {
                        @Override
                        public void onSuccess(Object o) {
                        }

                        @Override
                        public void onError(String code, String msg) {
                        }
                    });
                }
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }

    class ViewHolder extends BaseViewHolder<NewsInfo> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        WordImgTextView contet;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(NewsInfo data, int position) {
            // A null or empty publisher name shows as 系统通知.
            tx(title, TextUtils.isEmpty(data.getPublisherName()) ? "系统通知" : data.getPublisherName());
            tx(time, data.getCreateTime());
            contet.setHtmlFromString(data.getConcent());
            // Unread titles get the darker 0xff333333 and read ones the lighter 0xff666666.
            title.setTextColor(data.isRead() ? 0xff666666 : 0xff333333);
        }
    }
}
