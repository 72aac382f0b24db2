/*
 * A FrameLayout that inflates a swipe-to-refresh layout with an empty-state view and a vertical
 * RecyclerView, and lets rows be ticked, counted and removed. One SelectUtils instance is handed
 * to every row holder. Its callbacks come back here and are forwarded to the OnInitListener, which
 * also supplies row layouts and holders, so it must be set before the first row is created.
 * Refresh and load-more requests go out through LoadMoreDataListener. Results come back through
 * setNewDatas, addDatas or onLoadFailed, which stop the spinner and update the adapter's load
 * state and the empty view. Each item carries its own selected flag, while SelectUtils holds the
 * running count.
 */
package com.lordebex.customview.selectdelete;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lordebex.R;
import com.lordebex.customview.EmptyView;
import com.lordebex.customview.NewSwipeRefresh;
import com.lordebex.interfaces.SelectDeleteListener;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecycleLoadmoreAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.OnLoadMoreListener;
import com.lordebex.recycle.RecycleBaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 具有删除和选择功能的recyclerview
 */
public class SelectDeleteView<T extends SelectDeleteListener> extends FrameLayout implements SwipeRefreshLayout
        .OnRefreshListener {
    private EmptyView               emp;
    private NewSwipeRefresh         swipe;
    private BaseRecyclerView        recyclerView;
    private RecycleBaseAdapter<T>   adapter;
    private LoadMoreDataListener    loadMoreDataListener;
    private Context                 mContext;
    /**
     * Chooses the load-more adapter (true, the default) or the plain adapter; it is read only
     * inside init, so it must be set from attributes before init runs.
     */
    private boolean                 isMore;
    private SelectUtils<T>          utils;
    private OnInitListener<T>       onInitListener;
    /**
     * Optional empty-view text; null when the attribute is absent, in which case the empty view
     * keeps its own tip.
     */
    private String                  empty_text;


    public SelectDeleteView(Context context) {
        this(context, null);
    }

    public SelectDeleteView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SelectDeleteView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read before init because init uses both isMore and empty_text.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.SelectDeleteView);
        isMore = array.getBoolean(R.styleable.SelectDeleteView_more, true);
        empty_text=array.getString(R.styleable.SelectDeleteView_empty_text);
        array.recycle();
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        inflate(getContext(), R.layout.base_empty_refresh_recycler, this);
        // Most callbacks are forwarded to onInitListener only when it is set; the single-row clear
        // is instead handled here by removing the row from the adapter.
        utils = new SelectUtils<>(new SelectUtils.OnSelectListener<T>() {
            @Override
            public void selectTotal(int number) {
                if (onInitListener != null)
                    onInitListener.selectTotal(number);
            }

            @Override
            public void onItemClick(T bean, int position) {
                if (onInitListener != null)
                    onInitListener.onItemClick(bean, position);
            }

            @Override
            public void onItemClear(ArrayList<T> beans) {
                if (onInitListener != null)
                    onInitListener.onItemClear(beans);
            }

            @Override
            public void onItemClear(int position, T bean) {
                // Skips removal when the list is already empty. Otherwise it removes the row at
                // the holder's bound position and reports the bean as a one-element list through
                // the list variant below, which forwards it to onInitListener.
                if (adapter.getData().size() == 0) return;
                adapter.removeDatas(position);
                ArrayList<T> list = new ArrayList<>();
                list.add(bean);
                onItemClear(list);
            }
        });
        swipe = findViewById(R.id.swipe_refresh);
        swipe.setOnRefreshListener(this);
        emp = findViewById(R.id.empty);
        if (!TextUtils.isEmpty(empty_text)) {
            emp.setTextTip(empty_text);
        }
        recyclerView = findViewById(R.id.recycler);
        // Any IndexOutOfBoundsException thrown during child layout is caught and printed, so the
        // layout pass does not crash the view.
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext, RecyclerView.VERTICAL, false) {
            @Override
            public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
                try {
                    super.onLayoutChildren(recycler, state);
                } catch (IndexOutOfBoundsException e) {
                    e.printStackTrace();
                }
            }
        };
        recyclerView.setLayoutManager(layoutManager);
        // Both adapter variants call onInitListener directly, so it must not be null when rows are
        // built. Every holder gets the shared utils, so select state and callbacks reach this
        // view.
        if (isMore)
            adapter = new BaseRecycleLoadmoreAdapter<T>(getContext()) {
                @Override
                public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup viewGroup, int itemType, View view) {
                    return onInitListener.getCustomHolder(context, viewGroup, itemType, view).setUtils(utils);
                }

                @Override
                public int getCustomView(int itemType) {
                    return onInitListener.getCustomView(itemType);
                }
            };
        else
            adapter = new BaseNormalAdapter<T>(getContext()) {
                @Override
                public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup viewGroup, int itemType, View view) {
                    return onInitListener.getCustomHolder(context, viewGroup, itemType, view).setUtils(utils);
                }

                @Override
                public int getCustomView(int itemType) {
                    return onInitListener.getCustomView(itemType);
                }
            };
        // Load-more requests from the adapter are dropped if no LoadMoreDataListener is set.
        adapter.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void loadMore() {
                if (loadMoreDataListener != null) {
                    loadMoreDataListener.loadMore();
                }
            }
        });
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Pull-to-refresh is allowed only when the list is empty or its first laid-out
                // child is not scrolled past the top. For example, a child top of -20 disables it,
                // so a downward drag scrolls the list back instead of refreshing.
                swipe.setEnabled(recyclerView.getChildCount() == 0 ? true : recyclerView.getChildAt
                        (0)
                        .getTop() >= 0);
            }
        });

        recyclerView.setAdapter(adapter);
    }


    /**
     * Copies into a fresh ArrayList so the ArrayList overload handles it. A null or empty input
     * becomes an empty list and shows the empty view.
     */
    public void setNewDatas(List<T> alist) {
        ArrayList<T> list = new ArrayList<>();
        if (alist != null && alist.size() != 0) {
            list.addAll(alist);
        }
        setNewDatas(list);
    }

    /**
     * Stops the spinner first. On non-empty data, selectAll(false) clears every item's flag,
     * resets the count to 0 and reports 0, then the load state is marked successful.
     */
    public void setNewDatas(ArrayList<T> alist) {
        setRefreshing(false);
        adapter.setNewDatas(alist);
        if (alist == null || alist.size() == 0) {
            emp.showNoData();
        } else {
            selectAll(false);
            onLoadSuccess();
            emp.hideNoData();
        }
    }
    /**
     * Shows the empty view only if the adapter holds no items; it never hides it.
     */
    public void showNoData(){
        if(adapter.getData()==null||adapter.getData().size()==0)
            emp.showNoData();
    }


    /**
     * An empty or null page means no more data, so the adapter is set to its drained state.
     * Otherwise the existing selections are cleared before the page is appended.
     */
    public void addDatas(ArrayList<T> alist) {
        setRefreshing(false);
        emp.hideNoData();
        if (alist == null || alist.size() == 0) {
            onDataDrain();
        } else {
            selectAll(false);
            adapter.addDatas(alist);
            onLoadSuccess();
        }
    }

    /**
     * Appends one item without resetting selection or changing the load state; null is ignored.
     */
    public void addDatas(T bean) {
        if (bean == null) return;
        emp.hideNoData();
        adapter.addDatas(bean);
    }

    public ArrayList<T> getData() {
        return adapter.getData();
    }

    /**
     * 管理按钮
     */
    public void manager() {
        // Turns on selection mode, then rebinds every row so the holders show their select views.
        // It then reports the current count.
        utils.setSelectVisibility(true);
        adapter.notifyDataSetChanged();
        utils.selectTotal(utils.getNumber());
    }


    /**
     * 清除所有的条目 是否出发监听
     */
    public void clearAll(boolean b) {
        // When b is true, every current item is copied into deleteData and reported as cleared
        // before the list is emptied.
        if (b) {
            utils.getDeleteData().clear();
            utils.getDeleteData().addAll(adapter.getData());
            utils.onItemClear(utils.getDeleteData());
        }
        adapter.getData().clear();
        // The cast selects the ArrayList overload; passing null stops refreshing and shows the
        // empty view.
        setNewDatas((ArrayList<T>) null);
    }


    /**
     * 清除选中标记的条目
     */
    public void clearSelect() {
        utils.getDeleteData().clear();
        // After a removal the later items shift left, so i is stepped back to recheck the same
        // index. Example: [A✓, B✓, C] removes A at 0, B moves to 0, i becomes -1 and then 0, so B
        // is removed next.
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (adapter.getData().get(i).isSelect()) {
                utils.getDeleteData().add(adapter.getData().get(i));
                adapter.getData().remove(i);
                i--;
            }
        }
        // 初始化
        utils.setSelectVisibility(false);
        // Leaves selection mode and zeroes the count. The removed items, possibly an empty list,
        // are reported after the rows are rebound.
        utils.setNumber(0);
        adapter.notifyDataSetChanged();
        utils.onItemClear(utils.getDeleteData());
    }

    /**
     * 全选控制
     */
    public void selectAll(boolean b) {
        for (int i = 0; i < adapter.getData().size(); i++) {
            adapter.getData().get(i).setSelect(b);
        }
        adapter.notifyDataSetChanged();
        if (b) {
            // The count is set to the full size or to 0, matching the flags just written, rather
            // than being recounted.
            utils.setNumber(adapter.getData().size());
        } else {
            utils.setNumber(0);
        }
        utils.selectTotal(utils.getNumber());
    }


    @Override
    public void onRefresh() {

        // Does nothing when no LoadMoreDataListener is set.
        if (loadMoreDataListener != null) {
            loadMoreDataListener.onRefresh();
        }
    }


    private void onLoadSuccess() {
        setRefreshing(false);
        adapter.setLoadSuccess();
    }

    public void onLoadFailed() {
        setRefreshing(false);
        adapter.setLoadFailed();
    }

    private void onDataDrain() {
        setRefreshing(false);
        adapter.setDataDrain();
    }


    public void setRefreshing(boolean str) {
        swipe.setRefreshing(str);
    }



    public interface LoadMoreDataListener {
        void onRefresh();

        void loadMore();
    }

    /**
     * getCustomView returns the layout for an item type, and getCustomHolder builds the holder for
     * that inflated view.
     */
    public interface OnInitListener<E extends SelectDeleteListener> {

        void selectTotal(int number);

        void onItemClick(E bean, int position);

        /**
         * 清除选中条目，或者滑动删除条目
         */
        void onItemClear(ArrayList<E> beans);

        /**
         * The returned holder receives the shared SelectUtils through setUtils, so it must not be
         * null.
         */
        SelectHolder<E> getCustomHolder(Context context, ViewGroup viewGroup, int itemType, View view);

        int getCustomView(int itemType);
    }


    public void setOnInitListener(OnInitListener<T> onInitListener) {
        this.onInitListener = onInitListener;
    }

    public void setLoadMoreDataListener(LoadMoreDataListener loadMoreDataListener) {
        this.loadMoreDataListener = loadMoreDataListener;
    }
}
