/*
 * Bottom popup for choosing an address one level at a time. A top row of tabs holds the picks made
 * so far, and a lower list shows the options for the level being edited. show resets the picks to
 * a single null placeholder and lists the top-level entries. Picking an entry with children
 * appends a new placeholder and moves down a level, while picking a leaf hands the full pick list
 * to the listener and closes. The position field, shared by both adapters' click handlers and both
 * holders, is the index of the level being edited; initView must run before show, which uses the
 * lists and adapters it creates.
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
import com.renvenia.jiaozie.info.AddrInfo;

import java.util.ArrayList;

public class PopAddrSelect extends BasePopupWindow {

    /**
     * Receives the finished pick list; it may be null, in which case a leaf pick only closes the
     * popup.
     */
    OnClickListener listener;
    /**
     * Index into select of the level being edited; show resets it to 0, and it is moved by tab
     * taps and by picks that have children.
     */
    int position;
    /**
     * addrInfos is the full tree passed to show; select holds one entry per level, with null
     * standing for the level still to be picked.
     */
    ArrayList<AddrInfo>addrInfos,select;
    /**
     * addrAdapter draws select as the tab row; normalAdapter draws the options of the level being
     * edited.
     */
    BaseNormalAdapter<AddrInfo>addrAdapter,normalAdapter;

    public PopAddrSelect(Activity activity, OnClickListener listener) {
        super(activity, Gravity.BOTTOM);
        this.listener = listener;
    }

    @BindView(R.id.addr)
    BaseRecyclerView addr;
    @BindView(R.id.recycler)
    BaseRecyclerView recycler;

    /**
     * Only the close button is wired here; it hides the popup without notifying the listener.
     */
    @OnClick({R.id.close})
    public void OnViewClick(View view) {
        switch (view.getId()){
            case R.id.close:
                hide();
                break;
        }
    }

    @Override
    public int getContentView() {
        return R.layout.pop_addr_select;
    }

    @Override
    public void initView() {
        // select is created once here so show can clear and refill it; it is also the list given
        // to addrAdapter.
        select = new ArrayList<>();
        addrAdapter = new BaseNormalAdapter<AddrInfo>(activity,select){
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context mContext, ViewGroup parent, int viewType, View view) {
                return new SelectHolder(mContext,view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_pop_addr;
            }
        };
        addrAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<AddrInfo>() {
            @Override
            public void onItemClick(View view, AddrInfo item, int position, long id) {
                // indexOf compares with equals, so tapping the null placeholder tab selects the
                // first null slot; the redraw moves the underline before the option list changes.
                PopAddrSelect.this.position = select.indexOf(item);
                addrAdapter.notifyDataSetChanged();
                // The placeholder tab has no entry to look up, so the option list is left as it
                // is.
                if (item == null)return;
                ArrayList<AddrInfo>adds = null;
                // For each top-level entry, a matching code means the top-level list is shown;
                // otherwise that entry's subtree is searched for the list holding the tapped
                // entry. Example: a city tab matches no province code, so getAddrInfoChildren on
                // its province's children returns that province's city list.
                for (int i = 0;i < addrInfos.size();i ++){
                    if (addrInfos.get(i).getCode().equals(item.getCode())){
                        adds = addrInfos;
                    }else {
                        adds = getAddrInfoChildren(addrInfos.get(i).getChildren(),item);
                    }
                    if (adds != null && adds.size() > 0){
                        normalAdapter.setNewDatas(adds);
                    }
                }
            }
        });
        addr.setAdapter(addrAdapter);
        addr.setDivider(30,0);
        normalAdapter = new BaseNormalAdapter<AddrInfo>(activity) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context mContext, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(mContext,view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_pop_addr_select;
            }
        };
        normalAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<AddrInfo>() {
            @Override
            public void onItemClick(View view, AddrInfo item, int position, long id) {
                // drop every level after the one being edited
                if (PopAddrSelect.this.position < select.size() - 1){
                    // Removing at i and then stepping i back keeps removing index position + 1
                    // until only levels 0..position remain; for example, select [P, C, null] with
                    // position 0 loses two entries and leaves [P].
                    for (int i = PopAddrSelect.this.position + 1;i < select.size();i ++){
                        select.remove(i);
                        i --;
                    }
                }
                addrAdapter.setNewDatas(select);
                // Replaces the edited level's entry, or its null placeholder, with the pick.
                select.set(PopAddrSelect.this.position,item);
                // A leaf ends the selection: with picks [P, C], the listener gets [P, C] and the
                // popup closes.
                if (item.getChildren().size() == 0){
                    if (listener != null) listener.complete(select);
                    hide();
                }else {
                    // Otherwise opens the next level: [P] becomes [P, null], position moves to 1,
                    // and the list shows P's children.
                    select.add(null);
                    PopAddrSelect.this.position ++;
                    normalAdapter.setNewDatas(item.getChildren());
                }
                // Redraws the tab row with the final contents of select.
                addrAdapter.setNewDatas(select);
            }
        });
        recycler.setAdapter(normalAdapter);
        recycler.setDivider(1,activity.getResources().getColor(R.color.white_f4));
    }

    /**
     * Depth-first search for the list that directly holds an entry with the same code as info. The
     * given list is checked first, then each entry's children in order. Returns null when nothing
     * in the tree has that code, including when the list is empty.
     */
    ArrayList<AddrInfo> getAddrInfoChildren(ArrayList<AddrInfo> hour,AddrInfo info){
        for (int i = 0;i < hour.size();i ++){
            if (hour.get(i).getCode().equals(info.getCode())){
                return hour;
            }
        }
        for (int i = 0;i < hour.size();i ++){
            ArrayList<AddrInfo>adds  = getAddrInfoChildren(hour.get(i).getChildren(),info);
            if (adds != null) return adds;
        }
        return null;
    }

    /**
     * Restarts at the top level with one null placeholder tab at index 0 and the full tree's
     * top-level entries as options, discarding earlier picks.
     */
    public void show(ArrayList<AddrInfo>addrInfos){
        position = 0;
        select.clear();
        select.add(null);
        addrAdapter.setNewDatas(select);
        // Kept so later tab taps can search the tree for the list that holds a tapped entry.
        this.addrInfos = addrInfos;
        normalAdapter.setNewDatas(addrInfos);
        super.show();
    }

    class ViewHolder extends BaseViewHolder<AddrInfo> {

        @BindView(R.id.title)
        TextView title;

        public ViewHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void setContent(AddrInfo bean, int position) {
            // An option is marked selected when the current level already holds a pick with the
            // same code; a null placeholder marks none.
            title.setSelected(select.get(PopAddrSelect.this.position) == null ? false : select.get(PopAddrSelect.this.position).getCode().equals(bean.getCode()));
            tx(title,bean.getName());
        }
    }

    class SelectHolder extends BaseViewHolder<AddrInfo> {

        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.line)
        View line;

        public SelectHolder(Context context, View view) {
            super(context, view);
        }

        @Override
        public void setContent(AddrInfo bean, int position) {
            // The underline shows on the tab of the level being edited; the check is by reference,
            // so a null placeholder at position matches a null bean.
            line.setVisibility(bean == select.get(PopAddrSelect.this.position) ? View.VISIBLE : View.INVISIBLE);
            if (bean == null){
                // A placeholder tab shows a fixed prompt string instead of a name.
                tx(title,"\u8bf7\u9009\u62e9");
            }else {
                tx(title,bean.getName());
            }
        }
    }


    /**
     * Called once, with the picks ordered top level first, when a leaf is chosen.
     */
    public interface OnClickListener {
        void complete(ArrayList<AddrInfo>select);
    }
}
