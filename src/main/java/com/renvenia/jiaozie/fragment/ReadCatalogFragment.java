/*
 * Shows a book's table of contents on the reading screen as up to three nested list levels, and
 * names the chapter currently being read. The arguments give the book id ("tcId") and the current
 * chapter id. lazyLoad starts onRefresh, which asks the presenter for the catalog, puts the top
 * level into the outer adapter and searches the whole tree for the current id to fill the
 * "present" label. Each chapter row builds its own adapter for its children, and each child row
 * either nests one more level or, if it has no children, shows a status and posts a "library_jump"
 * event with its id when tapped.
 */
package com.renvenia.jiaozie.fragment;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.info.BookCatalogInfo;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

import java.util.ArrayList;

public class ReadCatalogFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private BaseNormalAdapter<BookCatalogInfo> adapter;
    /**
     * Chapter id that find compares against every catalog entry; it is set once, when the fragment
     * is created.
     */
    private int id;
    @BindView(R.id.present)
    TextView present;

    /**
     * Arguments "tcId" (book id) and "id" (the chapter being read).
     */
    @Override
    public void onActivityCreated() {
        // Only "id" is read here; "tcId" is read again on every refresh.
        id = getArguments().getInt("id");
        swipe_refresh.setOnRefreshListener(this);
        // The outer adapter starts empty and gets its rows only from setNewDatas in onRefresh;
        // every row uses the same layout whatever the viewType.
        adapter = new BaseNormalAdapter<BookCatalogInfo>(getContext()) {
            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_read_catalog;
            }

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }
        };
        recycler.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        // onRefresh is called directly here, not through a swipe, so the spinner has to be turned
        // on by hand.
        swipe_refresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        presenter.loadBookCatalog(getArguments().getInt("tcId"), new DataCallBack<ArrayList<BookCatalogInfo>>() {
            @Override
            public void onSuccess(ArrayList<BookCatalogInfo> list) {
                // Both callbacks stop the spinner, so it does not keep spinning after a failed
                // load.
                swipe_refresh.setRefreshing(false);
                adapter.setNewDatas(list);
                // If no entry at any level has the id, the label is set to an empty string rather
                // than keeping its old text.
                BookCatalogInfo current = find(list);
                present.setText(current == null ? "" : "当前阅读：" + current.getName());
            }

            @Override
            public void onError(String code, String message) {
                swipe_refresh.setRefreshing(false);
                toast(message);
            }
        });
    }

    /**
     * Depth-first search: each entry is checked before its children, and the first match in list
     * order wins. Example: for [A(id 1, children [B(id 5)]), C(id 5)] and id 5, B is returned,
     * because A's subtree is searched before C. A null list returns null, which ends the recursion
     * where getChildren is null.
     */
    private BookCatalogInfo find(ArrayList<BookCatalogInfo> list) {
        if (list == null) return null;
        for (BookCatalogInfo info : list) {
            BookCatalogInfo found = info.getId() == id ? info : find(info.getChildren());
            if (found != null) return found;
        }
        return null;
    }

    @Override
    public int getContentView() {
        return R.layout.frag_read_catalog;
    }

    /**
     * Every event this fragment receives is ignored.
     */
    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {

    }

    class ViewHolder extends BaseViewHolder<BookCatalogInfo> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.recycler)
        BaseRecyclerView recycler;
        /**
         * Compared by reference, so an equal but distinct object from a new load causes a new
         * nested adapter to be built.
         */
        private BookCatalogInfo bound;

        public ViewHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void setContent(BookCatalogInfo data, int position) {
            // The chapter number is padded to two digits, so 3 shows as 03 and 12 stays 12.
            tx(title, String.format("\u7b2c%1$02d\u7ae0    %2$s", data.getOrdNum(), data.getName()));
            // The nested adapter is built once per chapter; when the row is rebound to the same
            // chapter, only its list is replaced through setNewDatas.
            if (recycler.getAdapter() == null || bound != data) {
                bound = data;
                // The nested adapter keeps data so that its ChildHolders can put this chapter's
                // ordNum in front of their own numbers.
                BaseNormalAdapter<BookCatalogInfo> adapter = new BaseNormalAdapter<BookCatalogInfo>(mContext, data.getChildren()) {
                    @Override
                    public int getCustomView(int viewType) {
                        return R.layout.item_child_read_catalog;
                    }

                    @Override
                    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                        return new ChildHolder(context, view, data);
                    }
                };
                recycler.setAdapter(adapter);
            } else {
                ((BaseNormalAdapter) recycler.getAdapter()).setNewDatas(data.getChildren());
            }
        }
    }

    class ChildHolder extends BaseViewHolder<BookCatalogInfo> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.status)
        TextView status;
        @BindView(R.id.child_recycler)
        BaseRecyclerView recycler;

        /**
         * Parent chapter, which supplies the first number of the "a.b" title.
         */
        BookCatalogInfo parten;
        private BookCatalogInfo bound;

        public ChildHolder(Context context, View view, BookCatalogInfo parten) {
            super(context, view);
            this.parten = parten;
        }

        @Override
        public void setContent(final BookCatalogInfo data, int position) {
            // For example, a parent with ordNum 2 and a child with ordNum 4 give "2.4    name".
            title.setText(String.format("%1$d.%2$d    %3$s", parten.getOrdNum(), data.getOrdNum(), data.getName()));
            // Here getChildren must not be null. An entry with children shows its nested list
            // instead of a status, and the entry itself is not tappable.
            if (data.getChildren().size() > 0) {//进入下一层级的view
                status.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);
                // Clears any listener that an earlier binding as a leaf left on this reused row,
                // so a tap on a parent entry does not jump.
                itemView.setOnClickListener(null);
                if (recycler.getAdapter() == null || bound != data) {
                    bound = data;
                    BaseNormalAdapter<BookCatalogInfo> adapter = new BaseNormalAdapter<BookCatalogInfo>(mContext, data.getChildren()) {
                        @Override
                        public int getCustomView(int viewType) {
                            return R.layout.item_child_child_read_catalog;
                        }

                        @Override
                        public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                            // Passes both ordinals above this level so the third level can print
                            // "a.b.c".
                            return new ChildChildHolder(context, view, ChildHolder.this.parten.getOrdNum(), data.getOrdNum());
                        }
                    };
                    // Third-level rows jump through the adapter's item click, while leaf rows at
                    // the second level set a listener on itemView directly.
                    adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<BookCatalogInfo>() {
                        @Override
                        public void onItemClick(View view, BookCatalogInfo item, int position, long itemId) {
                            ReadCatalogFragment.this.busPost("library_jump", item.getId());
                        }
                    });
                    recycler.setAdapter(adapter);
                } else {
                    ((BaseNormalAdapter) recycler.getAdapter()).setNewDatas(data.getChildren());
                }

            } else {
                status.setVisibility(View.VISIBLE);
                status.setText(data.getStuViewStatusStr());
                recycler.setVisibility(View.GONE);
                // A new listener on every bind captures this bind's data, so a reused row jumps to
                // the entry it now shows.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        ReadCatalogFragment.this.busPost("library_jump", data.getId());
                    }
                });
            }
        }
    }

    class ChildChildHolder extends BaseViewHolder<BookCatalogInfo> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.status)
        TextView status;

        /**
         * Both ordinals are fixed when the holder is created and shared by every row of that
         * nested list.
         */
        private int groupOrdNum;
        private int childOrdNum;

        public ChildChildHolder(Context context, View view, int groupOrdNum, int childOrdNum) {
            super(context, view);
            this.groupOrdNum = groupOrdNum;
            this.childOrdNum = childOrdNum;
        }

        @Override
        public void setContent(BookCatalogInfo data, int position) {
            // For example, 2, 4 and 1 give "2.4.1    name". The status is always shown, and taps
            // are handled by the adapter's item click listener.
            title.setText(String.format("%1$d.%2$d.%3$d    %4$s", groupOrdNum, childOrdNum, data.getOrdNum(), data.getName()));
            status.setText(data.getStuViewStatusStr());
        }
    }
}
