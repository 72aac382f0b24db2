/*
 * Lists the notes written on the e-book given by the "tcId" argument. Rows come from
 * presenter.loadNoteList, and the list reloads on a pull to refresh. Tapping a note posts
 * "library_jump" so another part of the screen can turn to that chapter. The page reacts to no bus
 * events.
 */
package com.renvenia.jiaozie.fragment;

import android.content.Context;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lordebex.customview.CircleImageView;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.constant.Constant;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.MyNoteInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

import java.util.ArrayList;

/**
 * Notes written on one e-book (argument "tcId"). A row click posts "library_jump" with the
 * chapter the note was written on.
 */
public class ReadNoteFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    private int tcId;
    private BaseNormalAdapter<MyNoteInfo> adapter;

    @Override
    public int getContentView() {
        return R.layout.base_empty_refresh_recycler;
    }

    @Override
    public void onActivityCreated() {
        // The "tcId" argument is read with no null check, so the fragment needs its arguments.
        tcId = getArguments().getInt("tcId");
        swipe_refresh.setOnRefreshListener(this);
        adapter = new BaseNormalAdapter<MyNoteInfo>(getContext()) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View convertView) {
                return new NoteHolder(context, convertView);
            }

            @Override
            public int getCustomView(int position) {
                return R.layout.item_read_note;
            }
        };
        // The posted payload is the note's getDataChildId, which is the chapter id that
        // "library_jump" expects.
        adapter.setOnItemClickListener((view, data, position, itemId) -> busPost("library_jump", data.getDataChildId()));
        recycler.setAdapter(adapter);
    }

    @Override
    public void lazyLoad() {
        // Shows the spinner by hand, because onRefresh is called directly here and not through the
        // swipe gesture.
        swipe_refresh.setRefreshing(true);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Requests notes for the app's subject code and the "Ebook" kind on this book. Each result
        // replaces the whole list.
        presenter.loadNoteList(Constant.SUBJECT_CODE, "Ebook", tcId, "0", new DataCallBack<ArrayList<MyNoteInfo>>() {
            @Override
            public void onSuccess(ArrayList<MyNoteInfo> result) {
                swipe_refresh.setRefreshing(false);
                if (result == null || result.size() == 0) {
                    empty.showNoData();
                } else {
                    empty.hideNoData();
                }
                adapter.setNewDatas(result);
            }

            @Override
            public void onError(String code, String message) {
                toast(message);
                // On failure the old rows are cleared and the empty view shows, so stale notes are
                // not left on screen.
                adapter.setNewDatas(null);
                swipe_refresh.setRefreshing(false);
                empty.showNoData();
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusInfo evenBusInfo) {
    }

    class NoteHolder extends BaseViewHolder<MyNoteInfo> {
        @BindView(R.id.bookname)
        TextView bookname;
        @BindView(R.id.head)
        CircleImageView head;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.time)
        TextView time;
        @BindView(R.id.content)
        TextView content;

        public NoteHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(MyNoteInfo data, int position) {
            showImage(head, data.getHeadImg(), R.drawable.wode_head);
            tx(name, data.getUname());
            tx(time, data.getCreateTime());
            // The note text is rendered as HTML, not as plain text.
            content.setText(Html.fromHtml(data.getContent()));
            // A note with no e-book shows an empty book name and does not throw.
            tx(bookname, data.getEbookRes() == null ? "" : data.getEbookRes().getName());
        }
    }
}
