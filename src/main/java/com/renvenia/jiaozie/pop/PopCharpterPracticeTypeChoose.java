/*
 * Popup listing RankInfo entries in a recycler view. show replaces the rows and displays the
 * popup, and tapping a row reports its position and entry to the listener and then hides the
 * popup. initView builds the adapter, so it must run before show.
 */
package com.renvenia.jiaozie.pop;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.lordebex.base.BasePopupWindow;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.info.RankInfo;

import java.util.List;

public class PopCharpterPracticeTypeChoose extends BasePopupWindow {

    OnClickListener listener;

    public PopCharpterPracticeTypeChoose(Activity activity, View view, OnClickListener listener) {
        super(activity, view, -1);
        this.listener = listener;
    }

    BaseNormalAdapter<RankInfo>adapter;

    @BindView(R.id.recycler)
    BaseRecyclerView recycler;

    @Override
    public int getContentView() {
        return R.layout.base_recycler_white_view;
    }

    @Override
    public void initView() {
        adapter = new BaseNormalAdapter<RankInfo>(activity) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context mContext, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(mContext,view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_charpter_practice_type_choose;
            }
        };
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<RankInfo>() {
            @Override
            public void onItemClick(View view, RankInfo item, int position, long id) {
                // The listener may be null; the popup closes after a tap either way.
                if (listener != null) listener.onItemClick(position,item);
                hide();
            }
        });
        recycler.setAdapter(adapter);
    }

    /**
     * Each call replaces the rows with types, so reopening with a new list shows only that list.
     */
    public void show(List<RankInfo> types){
        adapter.setNewDatas(types);
        super.show();
    }

    class ViewHolder extends BaseViewHolder<RankInfo> {

        @BindView(R.id.title)
        TextView title;

        public ViewHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void setContent(RankInfo bean, int position) {
            // Each row shows the text returned by the entry's getStr.
            title.setText(bean.getStr());
        }
    }

    /**
     * position is the adapter row index of the tapped entry.
     */
    public interface OnClickListener{
        void onItemClick(int position, RankInfo item);
    }
}
