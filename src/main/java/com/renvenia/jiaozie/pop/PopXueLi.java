/*
 * Shows a bottom-anchored popup listing XueLiInfo entries. initView builds the adapter and
 * attaches it to the bound recycler. show(datas) replaces the list and displays the popup. Tapping
 * a row hands its position and item to the caller's listener, then hides the popup, while the
 * cancel button only hides it. adapter is created only in initView, so that must run before
 * show(datas).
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
import com.renvenia.jiaozie.info.XueLiInfo;

import java.util.ArrayList;

public class PopXueLi extends BasePopupWindow {

    private BaseNormalAdapter<XueLiInfo> adapter;
    @BindView(R.id.recycler)
    BaseRecyclerView recycler;

    OnClickListener listener;

    /**
     * The row-tap handler calls listener without a null check, so callers must pass a non-null
     * listener.
     */
    public PopXueLi(Activity activity, OnClickListener listener) {
        super(activity, Gravity.BOTTOM);
        this.listener = listener;
    }

    @Override
    public int getContentView() {
        return R.layout.pop_xue_li;
    }

    @Override
    public void initView() {
        // Every row uses the same item layout and holder type, so getCustomView ignores position.
        adapter = new BaseNormalAdapter<XueLiInfo>(activity) {

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int position) {
                return R.layout.item_xue_li;
            }
        };
        // The listener runs before hide, so it sees the tapped item while the popup is still on
        // screen.
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<XueLiInfo>() {
            @Override
            public void onItemClick(View view, XueLiInfo xueLiInfo, int position, long itemId) {
                listener.onItemClick(position, xueLiInfo);
                hide();
            }
        });
        recycler.setAdapter(adapter);
        // Rows are separated by a divider of size 1 in the white_f4 color resource, read through
        // Resources.getColor(int).
        recycler.setDivider(1, activity.getResources().getColor(R.color.white_f4));
    }

    @OnClick({R.id.cancel})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.cancel:
                hide();
                break;
        }
    }

    class ViewHolder extends BaseViewHolder<XueLiInfo> {

        @BindView(R.id.title)
        TextView title;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(XueLiInfo info, int position) {
            // Each row shows only the entry's name.
            title.setText(info.getName());
        }
    }

    /**
     * The given list replaces whatever the adapter held before, and only then is the popup
     * displayed.
     */
    public void show(ArrayList<XueLiInfo> datas) {
        adapter.setNewDatas(datas);
        show();
    }

    public interface OnClickListener {
        void onItemClick(int position, XueLiInfo info);
    }

}
