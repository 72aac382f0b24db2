/*
 * Bottom popup that lists invoice types and hands the tapped one to a listener. initView builds
 * the adapter, attaches the item click handler and puts it into the recycler; the show and
 * notifyDataSetChanged overloads then load data, and show also opens the popup. A row tap reports
 * position and item and then closes the popup; cancel only closes.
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
import com.renvenia.jiaozie.info.InvoiceTypeInfo;

import java.util.ArrayList;
import java.util.List;

public class PopInvoiceType extends BasePopupWindow{

    @BindView(R.id.recycler)
    BaseRecyclerView recycler;
    OnClickListener listener;
    private BaseNormalAdapter<InvoiceTypeInfo> adapter;

    public PopInvoiceType(Activity activity, OnClickListener listener) {
        super(activity, Gravity.BOTTOM);
        this.listener=listener;
    }

    @Override
    public void initView() {
        adapter=new BaseNormalAdapter<InvoiceTypeInfo>(activity) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                return new ViewHolder(context,itemView);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_xue_li;
            }
        };
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<InvoiceTypeInfo>() {
            @Override
            public void onItemClick(View view, InvoiceTypeInfo item, int position, long id) {
                // The listener runs before hide, so it is called while the popup is still showing.
                listener.onItemClick(position,item);
                hide();
            }
        });
        recycler.setAdapter(adapter);
        recycler.setDivider(1, activity.getResources().getColor(R.color.white_f4));

    }

    /**
     * Replaces the list without opening the popup; the ArrayList and List overloads do the same
     * thing, and overload resolution picks the ArrayList one for ArrayList arguments.
     */
    public void notifyDataSetChanged(ArrayList<InvoiceTypeInfo> dataList){
        adapter.setNewDatas(dataList);
    }

    public void notifyDataSetChanged(List<InvoiceTypeInfo> dataList){
        adapter.setNewDatas(dataList);
    }

    /**
     * The adapter must already exist, so initView has to have run; data is loaded before show so
     * the popup opens with its rows in place.
     */
    public void show(ArrayList<InvoiceTypeInfo> dataList){
        adapter.setNewDatas(dataList);
        show();
    }

    public void show(List<InvoiceTypeInfo> dataList){
        adapter.setNewDatas(dataList);
        show();
    }

    /**
     * Only the cancel view is routed here, so the switch has a single case.
     */
    @OnClick({R.id.cancel})
    public void OnClick(View view){
        switch (view.getId()){
            case R.id.cancel:
                hide();
                break;
        }
    }
    @Override
    public int getContentView() {
        return R.layout.pop_invoice_type;
    }

    public interface OnClickListener{
        void onItemClick(int position,InvoiceTypeInfo info);
    }

    /**
     * Fills only the title of each invoice type per row.
     */
    class ViewHolder extends BaseViewHolder<InvoiceTypeInfo>{
        @BindView(R.id.title)
        TextView title;
        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(InvoiceTypeInfo entity, int position) {
            title.setText(entity.getTitle());
        }
    }
}
