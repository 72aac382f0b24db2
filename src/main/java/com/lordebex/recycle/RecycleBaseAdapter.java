/*
 * Adapts a list of T items to a RecyclerView, with an optional header row at adapter position 0
 * and a load-more footer after the data; both span the full width in grid and staggered layouts.
 * Subclasses supply layout ids and holders, while the adapter maps adapter positions to data
 * indexes, binds BaseViewHolder rows and wires click listeners. Binding the footer while the rows
 * overflow the viewport moves the state to LOADING and calls loadMore. The caller then reports the
 * outcome through setLoadSuccess, setLoadFailed or setDataDrain, which update the state and the
 * last bound footer holder. Attaching records the layout manager kind and installs scroll and
 * optional slide listeners, and detaching removes them.
 */
package com.lordebex.recycle;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The raw RecyclerView.Adapter type means holders arrive as RecyclerView.ViewHolder and are told
 * apart by instanceof in onBindViewHolder.
 */
public abstract class RecycleBaseAdapter<T> extends RecyclerView.Adapter {


    /**
     * Extreme int values keep the header and footer types apart from custom types, which default
     * to the adapter position and so are never negative or MAX_VALUE.
     */
    private final int MORE_TYPE = Integer.MAX_VALUE;
    private final int HEADER_TYPE = Integer.MIN_VALUE;

    /**
     * Stored in layoutManagerType by onAttachedToRecyclerView; the field's default of 0 reads as
     * TYPE_LINEAR until then.
     */
    public final static int TYPE_LINEAR = 0;
    public final static int TYPE_GRID = 1;
    public final static int TYPE_STAGGERED = 2;

    /**
     * The live data list. The ArrayList constructor and setNewDatas(ArrayList) keep the caller's
     * list, so outside edits to it show up without any notification.
     */
    protected ArrayList<T> datas;
    private OnItemClickListener<T> itemClickListener;
    private OnItemLongClickListener<T> itemLongClickListener;

    /**
     * Adapter position of the last data row, stored when that row binds and reset to -1 by the
     * scroll listener.
     */
    private int lastVisiPosition;

    protected OnLoadMoreListener loadMoreListener;

    /**
     * Most recently bound footer holder. It is null until the first footer bind, so state setters
     * called before that only change state.
     */
    private BaseLoadMoreViewHolder loadMoreHolder;

    private int layoutManagerType;
    private GridLayoutManager gridLayoutManager;
    private LinearLayoutManager linearLayoutManager;
    private StaggeredGridLayoutManager staggeredGridLayoutManager;
    /**
     * True when the last data row is completely visible, meaning the rows do not fill the
     * viewport; the footer then shows data drain instead of starting a load.
     */
    private boolean dataNotFull;

    private boolean isItemSlideHelper = false;

    private RecyclerView.OnItemTouchListener itemSlideTouchListener;
    private RecyclerView.OnScrollListener loadMoreScrollListener;

    //LoadMore状态
    public static final int LOADING = 0;//正在加载中
    public static final int DEFAULT = 1;//默认正常状态 加载成功
    public static final int FAILED = 2;//加载失败
    public static final int DATA_DRAIN = 3;//数据耗尽
    /**
     * State survives rebinding of the footer; only the setters below and the footer bind change
     * it.
     */
    private int state = DEFAULT;

    protected Context mContext;

    private boolean viewpager = false;

    public RecycleBaseAdapter(Context context) {
        mContext = context;
        datas = new ArrayList<>();

    }

    /**
     * Keeps d itself rather than a copy. A null d leaves datas null, which getItemCount treats as
     * empty and the add methods replace with a new list.
     */
    public RecycleBaseAdapter(Context context, ArrayList<T> d) {
        mContext = context;
        datas = d;
    }

    /**
     * Copies data, so later changes to the caller's list do not reach the adapter.
     */
    public RecycleBaseAdapter(Context context, List<T> data) {
        mContext = context;
        this.datas = new ArrayList<>();
        datas.addAll(data);
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        super.onViewAttachedToWindow(holder);

        // Staggered layouts have no span lookup, so the header and footer are made full-span one
        // holder at a time as they attach.
        if (layoutManagerType == TYPE_STAGGERED) {
            ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
            if (layoutParams != null && layoutParams instanceof StaggeredGridLayoutManager.LayoutParams) {
                ((StaggeredGridLayoutManager.LayoutParams) layoutParams).setFullSpan(holder.getItemViewType() == MORE_TYPE || holder.getItemViewType() == HEADER_TYPE);
            }
        }
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView rv) {
        super.onAttachedToRecyclerView(rv);
        // The layout manager must be set before the adapter is attached, because its kind is read
        // only here.
        if (rv.getLayoutManager() == null) {
            throw new IllegalArgumentException("LayoutManager can't be null");
        }

        // setItemSlideHelper(true) only takes effect if it is called before the adapter is
        // attached.
        if (isItemSlideHelper()) {
            itemSlideTouchListener = new ItemSlideHelper(rv.getContext(), rv, this);
            rv.addOnItemTouchListener(itemSlideTouchListener);
        }

        RecyclerView.LayoutManager mLayoutManager = rv.getLayoutManager();

        // Grid is checked before Linear because GridLayoutManager extends LinearLayoutManager and
        // would otherwise be taken as linear.
        if (mLayoutManager instanceof GridLayoutManager) {
            layoutManagerType = TYPE_GRID;
            gridLayoutManager = (GridLayoutManager) mLayoutManager;
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    int type = getItemViewType(position);
                    // Example: with a span count of 3, the header and footer take width 3 and each
                    // data row takes 1.
                    return type == MORE_TYPE || type == HEADER_TYPE ? gridLayoutManager.getSpanCount() : 1;
                }
            });
        } else if (mLayoutManager instanceof LinearLayoutManager) {
            layoutManagerType = TYPE_LINEAR;
            linearLayoutManager = (LinearLayoutManager) mLayoutManager;
        } else if (mLayoutManager instanceof StaggeredGridLayoutManager) {
            layoutManagerType = TYPE_STAGGERED;
            staggeredGridLayoutManager = (StaggeredGridLayoutManager) mLayoutManager;
        }

        loadMoreScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                // Acts only when lastVisiPosition equals the adapter's total count. It then clears
                // the marker so the check runs once, and recomputes dataNotFull from the last
                // completely visible position, with grid compared one position further.
                if (needLoadMoreSupport()) {
                    int totalItemCount = recyclerView.getAdapter().getItemCount();
                    if (lastVisiPosition == totalItemCount) {
                        lastVisiPosition = -1;
                        int l = getLastVisiblePosition();
                        if (layoutManagerType == TYPE_LINEAR || layoutManagerType == TYPE_STAGGERED) {
                            dataNotFull = l == totalItemCount ? true : false;
                        } else if (layoutManagerType == TYPE_GRID) {
                            dataNotFull = (l - 1) == totalItemCount ? true : false;
                        }
                    }
                }
            }
        };
        rv.addOnScrollListener(loadMoreScrollListener);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView rv) {
        super.onDetachedFromRecyclerView(rv);
        // Clearing the fields lets a later attach install fresh listeners without leaving the old
        // ones on this view.
        if (itemSlideTouchListener != null) {
            rv.removeOnItemTouchListener(itemSlideTouchListener);
            itemSlideTouchListener = null;
        }
        if (loadMoreScrollListener != null) {
            rv.removeOnScrollListener(loadMoreScrollListener);
            loadMoreScrollListener = null;
        }
    }

    private boolean isHeaderAndMoreSuppport() {
        return needHeader() && needLoadMoreSupport();
    }

    /**
     * Returns the adapter position of the last completely visible item, or 0 if the type matches
     * no case; for staggered layouts it takes the largest value over all spans.
     */
    private int getLastVisiblePosition() {
        int last = 0;
        switch (layoutManagerType) {
            case TYPE_LINEAR:
                last = linearLayoutManager.findLastCompletelyVisibleItemPosition();
                break;
            case TYPE_GRID:
                last = gridLayoutManager.findLastCompletelyVisibleItemPosition();
                break;
            case TYPE_STAGGERED:
                StaggeredGridLayoutManager staggeredLayout = staggeredGridLayoutManager;
                int[] lastPositions = new int[staggeredLayout.getSpanCount()];
                staggeredLayout.findLastCompletelyVisibleItemPositions(lastPositions);
                last = getMaxPosition(lastPositions);
                break;
        }
        return last;
    }

    private int getMaxPosition(int[] positions) {
        int size = positions.length;
        // Starting at MIN_VALUE lets spans that report -1 (nothing fully visible) lose to any real
        // position; for example {4, -1, 6} gives 6.
        int maxPosition = Integer.MIN_VALUE;
        for (int i = 0; i < size; i++) {
            maxPosition = Math.max(maxPosition, positions[i]);
        }
        return maxPosition;
    }

    /**
     * Adds one slot each for the header and footer, but an empty list gets no footer. With
     * load-more only, 3 rows give 4 and 0 rows give 0; with a header as well, 3 rows give 5 and 0
     * rows give 1 (the header alone).
     */
    @Override
    public int getItemCount() {
        if (null == datas)
            return 0;
        int and = datas.size();

        if (needLoadMoreSupport() && !needHeader()) {
            if (and == 0) {
                return 0;
            }

            return and + 1;
        } else if (!needLoadMoreSupport() && needHeader()) {
            if (and == 0) {
                return 1;
            }
            return and + 1;
        } else if (needLoadMoreSupport() && needHeader()) {
            if (and == 0) {
                return 1;
            }
            return and + 2;
        }
        return and;
    }

    /**
     * Example with header, load-more and 3 rows: 0 is the header, 1 to 3 are custom (3 equals the
     * size, but a header is shown), and 4 is the footer. Without a header, position 3 is the
     * footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            if (needHeader())
                return HEADER_TYPE;
            return getCustomViewType(position);
        } else if (position == datas.size()) {
            if (needLoadMoreSupport() && !needHeader())
                return MORE_TYPE;
            return getCustomViewType(position);
        } else if (position > datas.size())
            return MORE_TYPE;
        else
            return getCustomViewType(position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        if (viewType == HEADER_TYPE) {
            View view = LayoutInflater.from(mContext).inflate(getHeaderView(), parent, false);
            return getHeaderHolder(mContext, parent, view);
        } else if (viewType == MORE_TYPE) {
            // Compares against size - 1 with no header offset, which is the same test
            // onBindViewHolder applies when no header is shown.
            dataNotFull = getLastVisiblePosition() == datas.size() - 1;
            View view = LayoutInflater.from(mContext).inflate(getLoadMoreView(), parent, false);
            return getMoreHolder(parent, view);
        } else {
            View view = LayoutInflater.from(mContext).inflate(getCustomView(viewType), parent, false);
            return getCustomHolder(mContext, parent, viewType, view);
        }
    }

    /**
     * 获取头部的布局id
     */
    public int getHeaderView() {
        return 0;
    }

    /**
     * The defaults return layout 0 and a null holder, so a subclass that returns true from
     * needHeader needs to override both getHeaderView and getHeaderHolder.
     */
    public BaseHeaderViewHolder getHeaderHolder(Context context, ViewGroup parent, View headerView) {
        return null;
    }


    public void setOnLoadMoreListener(OnLoadMoreListener loadMoreListener) {
        this.loadMoreListener = loadMoreListener;
    }

    /**
     * Dispatches by holder class; a custom holder that does not extend BaseViewHolder gets no
     * binding here.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof BaseLoadMoreViewHolder) {
            loadMoreHolder = (BaseLoadMoreViewHolder) holder;
            int p = getLastVisiblePosition();
            // With a header, the last data row sits at adapter position size, otherwise at size -
            // 1. For example, with 10 rows and no header, a last completely visible position of 9
            // means the rows fit on screen and the footer shows drain, while 7 starts a load.
            if (isHeaderAndMoreSuppport()) {
                dataNotFull = p == datas.size() ? true : false;
            } else {
                dataNotFull = p == datas.size() - 1 ? true : false;
            }

            if (dataNotFull) {
                loadMoreHolder.onDataDrain();
            } else {
                loadMoreHolder.getItemView().setVisibility(View.VISIBLE);
                loadMoreHolder.onStartLoaddingMore();
                loadMoreHolder.onLoadingMore();
                // A FAILED or DATA_DRAIN state is replayed onto the newly bound holder, so a
                // rebound footer keeps showing that result instead of loading again.
                if (state == FAILED || state == DATA_DRAIN) {
                    if (state == FAILED) {
                        setLoadFailed();
                    } else {
                        setDataDrain();
                    }
                } else if (state != LOADING) {
                    state = LOADING;
                    if (loadMoreListener != null) {
                        loadMoreListener.loadMore();
                    }
                }
            }

        } else if (holder instanceof BaseHeaderViewHolder) {

            ((BaseHeaderViewHolder) holder).setContent(mContext);

        } else if (holder instanceof BaseViewHolder) {

            final BaseViewHolder bh = (BaseViewHolder) holder;

            int p = bh.getAdapterPosition();
            // Both branches apply when a header holds position 0, turning the adapter position
            // into a data index.
            if (needLoadMoreSupport() && needHeader()) {
                p = p - 1;
            } else if (!needLoadMoreSupport() && needHeader()) {
                p = p - 1;
            }
            final T d = datas.get(p);

            // Listeners are set on every bind, replacing those left from the holder's previous
            // row.
            listenViewClick(bh, d);

            bh.setData(d, p);

            // Marks the last data row's adapter position for the scroll listener.
            if (needHeader()) {
                if (bh.getAdapterPosition() == datas.size()) {
                    lastVisiPosition = bh.getAdapterPosition();
                }
            } else {
                if (bh.getAdapterPosition() == datas.size() - 1) {
                    lastVisiPosition = bh.getAdapterPosition();
                }
            }
        }

    }

    /**
     * Copies into a fresh list. An argument whose static type is ArrayList picks the overload
     * below instead, which keeps the reference.
     */
    public void setNewDatas(List<T> d) {
        datas = new ArrayList<>();
        if (d != null)
            datas.addAll(d);
        notifyDataSetChanged();
    }

    public void setNewDatas(ArrayList<T> d) {


        datas = d == null ? new ArrayList<T>() : d;
        notifyDataSetChanged();

    }


    /**
     * Appends and redraws every row, which rebinds a visible footer and may start another load if
     * the state is back at DEFAULT; a null or empty argument does nothing.
     */
    public void addDatas(ArrayList<T> d) {
        if (d == null || d.size() == 0)
            return;
        if (datas == null) {
            datas = new ArrayList<>();
        }
        datas.addAll(d);
        notifyDataSetChanged();
    }

    public void addDatas(List<T> d) {
        if (d == null || d.size() == 0)
            return;
        if (datas == null) {
            datas = new ArrayList<>();
        }
        datas.addAll(d);
        notifyDataSetChanged();
    }

    public void addDatas(T d) {
        if (datas == null)
            datas = new ArrayList<>();

        datas.add(d);
        // The first row also brings the footer (the count goes from 0 to 2 with load-more only),
        // so a single insert notice would not match the new count.
        if (datas.size() == 1) {
            notifyDataSetChanged();
            return;
        }
        notifyItemInserted(datas.size() - 1);
    }

    public void removeDatas(int position) {
        if (position < 0 || datas == null || datas.size() == 0 || position >= datas.size())
            return;
        datas.remove(position);
        // The last row takes the load-more footer with it (see getItemCount), so all is redrawn.
        if (datas.isEmpty()) {
            notifyDataSetChanged();
            return;
        }
        // Example: with 5 rows and no header, removing index 1 notifies a removal at 1, then
        // changes 3 rows from 1 so the shifted rows rebind with their new indexes. Removing the
        // former last index skips the range notice.
        int adapterPosition = needHeader() ? position + 1 : position;
        notifyItemRemoved(adapterPosition);
        if (position != datas.size()) {
            notifyItemRangeChanged(adapterPosition, datas.size() - position);
        }
    }

    /**
     * 局部刷新
     *
     * @param position 刷新的位置
     */
    public void changedDatas(int position) {
        // Example: position 2 with 6 rows refreshes 4 items starting at adapter position 2.
        notifyItemRangeChanged(position, datas.size() - position);
    }

    /**
     * Returns the live list; edits made through it need a notify call from the caller.
     */
    public ArrayList<T> getData() {
        if (null == datas)
            datas = new ArrayList<T>();


        return datas;
    }

    /**
     * 加载成功
     */
    public void setLoadSuccess() {
        // Returning to DEFAULT lets the next footer bind call loadMore again.
        state = DEFAULT;
        if (loadMoreHolder != null) {
            loadMoreHolder.onLoadSuccess();
        }
    }

    /**
     * 默认
     */
    public void setStateDefault() {
        // Unlike setLoadSuccess, leaves the footer holder's display as it is.
        state = DEFAULT;
    }

    /**
     * 正在加载
     */
    public void setOnLoadingMore() {
        state = LOADING;
        if (loadMoreHolder != null) {
            loadMoreHolder.onLoadingMore();
        }
    }

    /**
     * 获取当前加载状态
     */
    public int getCurrentState() {
        return state;
    }

    /**
     * 加载失败显示
     */
    public void setLoadFailed() {
        state = FAILED;
        if (loadMoreHolder != null) {
            loadMoreHolder.onLoadFailed();
        }
    }

    /**
     * 加载数据耗尽
     */
    public void setDataDrain() {
        state = DATA_DRAIN;
        if (loadMoreHolder != null) {
            loadMoreHolder.onDataDrain();
        }
    }

    /**
     * 是否启用加载更多
     */
    public boolean needLoadMoreSupport() {
        // On by default; a subclass returns false to drop the footer.
        return true;
    }

    /**
     * 给定View设置点击事件
     */
    private void listenViewClick(final BaseViewHolder bh, final T d) {
        if (itemClickListener != null) {
            bh.getItemView().setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The position is read at click time, so it reflects moves since the bind,
                    // while d is the item captured at bind. Both the position and itemId arguments
                    // get the data index.
                    int p = bh.getAdapterPosition();
                    if (needHeader())
                        p -= 1;
                    itemClickListener.onItemClick(v, d, p, p);
                }
            });

        }
        if (itemLongClickListener != null) {
            bh.getItemView().setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    int p = bh.getAdapterPosition();
                    if (needHeader())
                        p -= 1;
                    itemLongClickListener.onItemLongClick(v, d, p, p);
                    // Consumes the long press whatever the listener returns.
                    return true;
                }
            });
        }
    }

    public boolean isItemSlideHelper() {
        return isItemSlideHelper;
    }

    public void setItemSlideHelper(boolean isItemSlideHelper) {
        this.isItemSlideHelper = isItemSlideHelper;
    }

    public void setOnItemClickListener(OnItemClickListener<T> itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener<T> itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever rows move.
        return position;
    }


    public boolean needHeader() {
        return false;
    }

    /**
     * 请子类必须实现这个布局加载方法,用于加载FooterView
     */
    public abstract int getLoadMoreView();

    /**
     * By default every position is its own view type, so getCustomView receives the adapter
     * position.
     */
    public int getCustomViewType(int position) {
        return position;
    }

    /**
     * 请子类必须实现这个布局加载方法，用于加载Item的View
     */
    public abstract int getCustomView(int viewType);

    /**
     * 请子类用自己的ViewHolder继承BaseViewHolder，然后自主实现
     */
    public abstract RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView);


    /**
     * 请子类必须实现这个ViewHolder,用于加载FooterView
     */
    public abstract BaseLoadMoreViewHolder getMoreHolder(ViewGroup parent, View footerView);


    /**
     * position and itemId both carry the data index, with the header excluded.
     */
    public interface OnItemClickListener<E> {
        void onItemClick(View view, E data, int position, long itemId);
    }

    /**
     * The adapter ignores the returned value.
     */
    public interface OnItemLongClickListener<F> {
        boolean onItemLongClick(View view, F data, int position, long itemId);
    }
}
