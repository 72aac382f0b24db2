/*
 * Adapter base that adds a load-more footer: it names the footer layout and builds a More holder
 * for it. More switches a progress row and a retry text by load state. Tapping retry marks the
 * footer as loading and asks the listener for more data.
 */
package com.lordebex.recycle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lordebex.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 需要实现加载更多 务必用此类
 */

public abstract class BaseRecycleLoadmoreAdapter<T> extends RecycleBaseAdapter<T> {

    @Override
    public boolean needLoadMoreSupport() {
        // Keeps the inherited default rather than forcing load more on or off.
        return super.needLoadMoreSupport();
    }

    @Override
    public int getLoadMoreView() {
        return R.layout.base_loading_more_layout;
    }

    @Override
    public BaseLoadMoreViewHolder getMoreHolder(ViewGroup viewGroup, View rootView) {
        return new More(rootView);
    }

    /**
     * Inner class so the retry click can reach the adapter's loadMoreListener and
     * setOnLoadingMore.
     */
    class More extends BaseLoadMoreViewHolder {
        LinearLayout layout;
        TextView retry;

        private More(View itemView) {
            super(itemView);
            layout = (LinearLayout) itemView.findViewById(R.id.ll_load);
            retry = (TextView) itemView.findViewById(R.id.tv_retry);
            retry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With no listener the tap is ignored; setOnLoadingMore runs first, so the
                    // footer state changes before loadMore is called.
                    if (loadMoreListener != null) {
                        setOnLoadingMore();
                        loadMoreListener.loadMore();
                    }
                }
            });
        }

        @Override
        public void onStartLoaddingMore() {
        }

        @Override
        public void onLoadingMore() {
            layout.setVisibility(View.VISIBLE);
            retry.setVisibility(View.GONE);
        }

        @Override
        public void onLoadSuccess() {
            super.onLoadSuccess();
            layout.setVisibility(View.GONE);
            retry.setVisibility(View.GONE);
        }

        @Override
        public void onLoadFailed() {

            layout.setVisibility(View.GONE);
            // Failure leaves retry clickable, unlike onDataDrain, which shows the same text view
            // but turns clicks off so no further load starts from it.
            retry.setClickable(true);
            retry.setText(R.string.dianjichongshi);
            retry.setVisibility(View.VISIBLE);
        }

        @Override
        public void onDataDrain() {
            layout.setVisibility(View.GONE);
            retry.setClickable(false);
            retry.setText(R.string.meiyoushuju);
            retry.setVisibility(View.VISIBLE);
        }
    }

    public BaseRecycleLoadmoreAdapter(Context context, List<T> list) {
        super(context, list);
    }

    public BaseRecycleLoadmoreAdapter(Context context, ArrayList<T> mList) {
        super(context, mList);
    }

    public BaseRecycleLoadmoreAdapter(Context context) {
        super(context);
    }


}
