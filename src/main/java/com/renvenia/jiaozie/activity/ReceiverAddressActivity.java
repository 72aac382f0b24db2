/*
 * Loads the one receiver address on each refresh and shows it as a single-row list, or the empty
 * view if there is none. The address is shared: show stores it, edit passes it to
 * ShopCartAddrAddActivity even when it is null, and the bottom button's label depends on whether
 * it exists. A row tap returns the address when a caller waits for a result and opens the editor
 * otherwise. A successful edit turns the refresh spinner back on.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.ReceiverAddressInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;

import java.util.ArrayList;

/**
 * The user's receiver address (the server keeps one). It is added or edited through
 * ShopCartAddrAddActivity; when started for a result, tapping the address returns it as "addr".
 */
public class ReceiverAddressActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    BaseNormalAdapter<ReceiverAddressInfo> adapter;
    /**
     * Latest loaded address; null before the first load or when the server returns none, in which
     * case edit opens the editor with no address to add one.
     */
    ReceiverAddressInfo address;
    TextView btn;

    @Override
    public int getContentView() {
        return R.layout.activity_toolbar_list;
    }

    @Override
    public void init() {
        setBaseToolBarTitle("收货地址");
        swipe_refresh.setOnRefreshListener(this);
        adapter = new BaseNormalAdapter<ReceiverAddressInfo>(this) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View itemView) {
                return new ViewHolder(context, itemView);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_receiver_address;
            }
        };
        adapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<ReceiverAddressInfo>() {
            @Override
            public void onItemClick(View view, ReceiverAddressInfo data, int position, long itemId) {
                // getCallingActivity is non-null only when this screen was started for a result,
                // so a plain start edits instead of returning.
                if (getCallingActivity() != null) {
                    setResult(RESULT_OK, new Intent().putExtra("addr", data));
                    finish();
                } else {
                    edit();
                }
            }
        });
        recycler.setAdapter(adapter);
        btn = findViewById(R.id.list_btn);
        // The list layout's button is shown here and serves for both adding and editing, with its
        // text set in show.
        btn.setVisibility(View.VISIBLE);
        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                edit();
            }
        });
        swipe_refresh.setRefreshing(true);
    }

    private void edit() {
        // Request code 100 is matched in onActivityResult; a cancelled edit leaves the list as it
        // is.
        startActivityForResult(new Intent(this, ShopCartAddrAddActivity.class).putExtra("addr", address), 100);
    }

    @Override
    public void onRefresh() {
        presenter.loadRecvAddr(new DataCallBack<ReceiverAddressInfo>() {
            @Override
            public void onSuccess(ReceiverAddressInfo data) {
                // The spinner is stopped on both outcomes, since this activity drives it directly
                // rather than through a paging callback.
                swipe_refresh.setRefreshing(false);
                show(data);
            }

            @Override
            public void onError(String code, String msg) {
                swipe_refresh.setRefreshing(false);
                toast(msg);
            }
        });
    }

    private void show(ReceiverAddressInfo data) {
        address = data;
        ArrayList<ReceiverAddressInfo> list = new ArrayList<>();
        // An address with an empty addr counts as none, so a server record with a blank street
        // shows the empty view and the add label.
        if (data != null && !TextUtils.isEmpty(data.getAddr())) list.add(data);
        // The list holds zero or one item.
        adapter.setNewDatas(list);
        if (list.isEmpty()) empty.showNoData();
        else empty.hideNoData();
        btn.setText(list.isEmpty() ? "添加收货地址" : "修改收货地址");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Turning the spinner on is the only reload step here; other request codes and cancels do
        // nothing.
        if (requestCode == 100 && resultCode == RESULT_OK) swipe_refresh.setRefreshing(true);
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }

    class ViewHolder extends BaseViewHolder<ReceiverAddressInfo> {
        TextView name, addr;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
            name = itemView.findViewById(R.id.name);
            addr = itemView.findViewById(R.id.addr);
        }

        @Override
        public void setContent(ReceiverAddressInfo data, int position) {
            // Receiver and phone are joined by four spaces; the address line joins parent area,
            // area and street with single spaces.
            name.setText(data.getReceiver() + "    " + data.getPhone());
            addr.setText(data.getParentAreaName() + " " + data.getAreaName() + " " + data.getAddr());
        }
    }
}
