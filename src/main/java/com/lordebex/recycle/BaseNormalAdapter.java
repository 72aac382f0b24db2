/*
 * Adapter base for plain lists, with load more and the header turned off; subclasses supply only
 * the item views.
 */
package com.lordebex.recycle;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 普通直接继承即可
 * 默认没有头部
 */

public abstract class BaseNormalAdapter<T> extends RecycleBaseAdapter<T> {
    @Override
    public boolean needLoadMoreSupport() {
        return false;
    }

    /**
     * Since load more is off, no footer layout (0) or footer holder (null) is given.
     */
    @Override
    public int getLoadMoreView() {
        return 0;
    }

    @Override
    public BaseLoadMoreViewHolder getMoreHolder(ViewGroup viewGroup, View viewType) {
        return null;
    }

    @Override
    public boolean needHeader() {
        return false;
    }

    /**
     * Each constructor passes straight to the parent; the List and ArrayList overloads differ only
     * in the declared type.
     */
    public BaseNormalAdapter(Context context, List<T> list) {
        super(context, list);
    }

    public BaseNormalAdapter(Context context, ArrayList<T> mList) {
        super(context, mList);
    }

    public BaseNormalAdapter(Context context) {
        super(context);
    }
}
