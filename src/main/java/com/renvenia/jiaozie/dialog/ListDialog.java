package com.renvenia.jiaozie.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordebex.base.BaseDialog;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.interfaces.ListDialogListener;

import java.util.List;

/**
 * A list to pick one item from, e.g. the replays of a lesson. The row text comes from the
 * ListDialogListener, and the row whose video id equals the one given to setNewDatas is
 * highlighted. Picking a row dismisses the dialog and calls l.
 */
public class ListDialog<T> extends BaseDialog {
    @BindView(R.id.recycler)
    BaseRecyclerView recycler;

    /**
     * Public so a caller with a single item can act on it without showing the dialog.
     */
    public OnItemClickListener<T> l;
    private ListDialogListener<T> listener;
    private BaseNormalAdapter<T> adapter;
    private int videoId;

    public ListDialog(Context context, ListDialogListener<T> listener) {
        super(context);
        this.listener = listener;
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_list;
    }

    @Override
    public void initView() {
        adapter = new BaseNormalAdapter<T>(context) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ItemHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_list_dialog;
            }
        };
        adapter.setOnItemClickListener((view, item, position, id) -> {
            dismiss();
            if (l != null) l.onClick(item);
        });
        recycler.setAdapter(adapter);
    }

    public ListDialog<T> setOnItemClickListener(OnItemClickListener<T> l) {
        this.l = l;
        return this;
    }

    public ListDialog<T> setNewDatas(int videoId, List<T> list) {
        this.videoId = videoId;
        adapter.setNewDatas(list);
        return this;
    }

    public interface OnItemClickListener<T> {
        void onClick(T t);
    }

    class ItemHolder extends BaseViewHolder<T> {
        @BindView(R.id.title)
        TextView title;

        public ItemHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(T item, int position) {
            tx(title, listener.getStr(item, position));
            title.setSelected(listener.getVideoId(item, position) == videoId);
            title.setTextColor(mContext.getResources().getColor(title.isSelected() ? R.color.main : R.color.black_3));
        }
    }
}
