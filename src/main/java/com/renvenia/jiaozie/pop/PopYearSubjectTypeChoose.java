/*
 * Popup placed relative to a given view that lists RankInfo options and marks those flagged as
 * selected. initView builds the adapter and wires it to the bound recycler. show(datas) or
 * notifyDataSetChanged(datas) swaps the list. A row tap notifies the optional listener with the
 * position and item, then hides the popup. Both data methods use adapter, which exists only after
 * initView has run.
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

import java.util.ArrayList;

public class PopYearSubjectTypeChoose extends BasePopupWindow {

    BaseNormalAdapter<RankInfo> adapter;
    @BindView(R.id.recycler)
    BaseRecyclerView recycler;

    OnClickListener listener;

    public PopYearSubjectTypeChoose(Activity activity, View relativeView, OnClickListener listener) {
        super(activity, relativeView, ViewGroup.LayoutParams.MATCH_PARENT);
        this.listener = listener;
    }

    @Override
    public int getContentView() {
        return R.layout.pop_year_subject_type_choose;
    }

    @Override
    public void initView() {

        adapter = new BaseNormalAdapter<RankInfo>(activity) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int position) {
                return R.layout.item_year_subject_type_choose;
            }
        };
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<RankInfo>() {
            @Override
            public void onItemClick(View view, RankInfo rankInfo, int position, long itemId) {
                // listener may be null, and the popup still hides after a tap.
                if (listener != null) listener.onItemClick(position, rankInfo);
                hide();
            }
        });

        recycler.setAdapter(adapter);
        recycler.setDivider(20, 0);
    }

    /**
     * Loads the new list before displaying, so the popup never opens on stale rows.
     */
    public void show(ArrayList<RankInfo> datas) {
        notifyDataSetChanged(datas);
        show();
    }

    /**
     * Swaps only the adapter data, so the list can be refreshed without calling show, for example
     * while the popup is already open.
     */
    public void notifyDataSetChanged(ArrayList<RankInfo> datas) {
        adapter.setNewDatas(datas);
    }

    class ViewHolder extends BaseViewHolder<RankInfo> {

        @BindView(R.id.title)
        TextView title;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(RankInfo info, int position) {
            // The highlight comes from each item's select flag, so callers mark the chosen option
            // in the data before passing it in. The TextView's selected state lets a state-based
            // item background or text color style that row.
            title.setSelected(info.select);
            title.setText(info.getStr());
        }
    }

    public interface OnClickListener {
        void onItemClick(int position, RankInfo info);
    }
}
