/*
 * Shows a bottom popup with one chapter's catalog in three levels: the chapter title, its
 * sections, and each section's subsections. show(BookCatalogInfo) stores the chapter number in
 * ordNum, writes the title, and fills the top-level adapter that initView builds. Each section row
 * either gets its own nested adapter of ChildHolder rows or, when it has no children, shows a
 * status text. Taps at either level reach the same OnPopClickListener with the tapped item and its
 * position inside its own list. initView must have run before show, because show uses adapter and
 * name.
 */
package com.renvenia.jiaozie.pop;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BasePopupWindow;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.info.BookCatalogInfo;

public class PopReadDetail extends BasePopupWindow {


    /**
     * Adapter for the section list. It is created in initView and its data is replaced on each
     * show call.
     */
    BaseNormalAdapter<BookCatalogInfo> adapter;

    @BindView(R.id.recycler)
    BaseRecyclerView recycler;
    @BindView(R.id.name)
    TextView name;

    /**
     * Receives taps from both section and subsection rows. The item listeners call it without a
     * check, so it must be non-null before any row is tapped.
     */
    OnPopClickListener listener;

    public PopReadDetail(Activity activity, OnPopClickListener listener) {
        super(activity, Gravity.BOTTOM);
        this.listener = listener;
    }

    @Override
    public void initView() {
        // Every section row uses the item_pop_read_detail layout and a ViewHolder, whatever the
        // view type.
        adapter = new BaseNormalAdapter<BookCatalogInfo>(activity) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int customViewType, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_pop_read_detail;
            }
        };
        // A section tap reports the section and its index in the chapter's section list.
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<BookCatalogInfo>() {
            @Override
            public void onItemClick(View view, BookCatalogInfo bookCatalogInfo, int position, long id) {
                listener.onItemClick(position, bookCatalogInfo);
            }
        });
        recycler.setAdapter(adapter);
    }


    public interface OnPopClickListener {
        public void onItemClick(int position, BookCatalogInfo bookCatalogInfo);
    }

    /**
     * Chapter number of the catalog entry currently shown, used as prefix for section numbers.
     */
    int ordNum = 0;

    /**
     * Example: ordNum 3 with name "Intro" gives "第03章    Intro", because %02d pads to two digits,
     * while 12 gives "第12章". ordNum is stored before the data is set because section and
     * subsection rows read it when they bind.
     */
    public void show(final BookCatalogInfo bookCatalogInfo) {
        ordNum = bookCatalogInfo.getOrdNum();
        name.setText(String.format("第%1$02d章    %2$s", ordNum, bookCatalogInfo.getName()));
        adapter.setNewDatas(bookCatalogInfo.getChildren());
        show();
    }

    /**
     * The close button and the ll view both dismiss the popup. Any other id falls through and does
     * nothing.
     */
    @OnClick({R.id.close, R.id.ll})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.close:
            case R.id.ll:
                hide();
                break;
        }
    }

    /**
     * Binds one section row. Its name line combines the outer ordNum with the section's own
     * number.
     */
    class ViewHolder extends BaseViewHolder<BookCatalogInfo> {
        public ViewHolder(Context context, View v) {
            super(context, v);
        }

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.status)
        TextView status;

        @BindView(R.id.child_recycler)
        BaseRecyclerView recycler;

        @Override
        public void setContent(final BookCatalogInfo data, int position) {
            // A section that has children shows them in a nested list. A section without children
            // shows its status text instead. The two views swap visibility, so a recycled holder
            // never shows both.
            if (data.getChildren().size() > 0) {
                status.setVisibility(View.GONE);
                recycler.setVisibility(View.VISIBLE);

                // A fresh nested adapter is built on every bind. The section's ordNum goes into
                // each ChildHolder, which uses it as the middle part of the subsection number.
                BaseNormalAdapter<BookCatalogInfo> adapter = new BaseNormalAdapter<BookCatalogInfo>(mContext, data.getChildren()) {
                    @Override
                    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int customViewType, View view) {
                        return new ChildHolder(context, view, data.getOrdNum());
                    }

                    @Override
                    public int getCustomView(int viewType) {
                        return R.layout.item_child_pop_read_detail;
                    }

                };
                // A subsection tap goes to the same listener, but its position is the index inside
                // this section's nested list, not in the outer list.
                adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<BookCatalogInfo>() {
                    @Override
                    public void onItemClick(View view, BookCatalogInfo bookCatalogInfo, int position, long id) {
                        listener.onItemClick(position, bookCatalogInfo);
                    }
                });

                recycler.setAdapter(adapter);
            } else {
                recycler.setVisibility(View.GONE);
                status.setVisibility(View.VISIBLE);

                status.setText(data.getStuViewStatusStr());
            }
            // Example: ordNum 3 and a section numbered 2 named "Basics" give "3.2    Basics", with
            // no padding.
            name.setText(String.format("%1$d.%2$d    %3$s", ordNum, data.getOrdNum(), data.getName()));
        }
    }

    /**
     * Binds one subsection row. childOrdNum holds the parent section's ordNum and is fixed when
     * the holder is created.
     */
    class ChildHolder extends BaseViewHolder<BookCatalogInfo> {

        private int childOrdNum;

        public ChildHolder(Context context, View v, int childOrdNum) {
            super(context, v);
            this.childOrdNum = childOrdNum;
        }

        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.status)
        TextView status;

        @Override
        public void setContent(final BookCatalogInfo data, int position) {


            // Example: chapter 3, section 2 and subsection 5 named "Terms" give "3.2.5    Terms".
            // ordNum is read at bind time, so the prefix follows the latest show call.
            name.setText(String.format("%1$d.%2$d.%3$d    %4$s", ordNum, childOrdNum, data.getOrdNum(), data.getName()));
            status.setText(data.getStuViewStatusStr());
        }
    }


    @Override
    public int getContentView() {
        return R.layout.pop_read_detail;
    }
}
