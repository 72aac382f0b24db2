package com.lordebex.recycle;

/**
 * Called by the load-more adapters when their footer comes into view.
 */
public interface OnLoadMoreListener {

    void loadMore();
}
