/*
 * Lists the orders in the state named by the "ordState" argument and lets the user act on each
 * one. The list loads on first show, and loads again on a pull to refresh, after a cancel, or
 * after a "pay_status" or "fapiao_status" event. Each ViewHolder row shows one order and fills a
 * nested list with its items through ChildHolder. The row also sets up the pay, cancel and invoice
 * actions according to the order's status.
 */
package com.renvenia.jiaozie.fragment;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.IssueInvoiceActivity;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseFragment;
import com.renvenia.jiaozie.dialog.TitleDialog;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.OrderChildInfo;
import com.renvenia.jiaozie.info.OrderInfo;
import com.renvenia.jiaozie.info.OrderMainInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.tools.OrderStateTools;

import java.util.ArrayList;

/**
 * Orders in one state (argument "ordState", e.g. "Paying"). An unpaid order offers pay and
 * cancel; paying goes through OrderPayActivity. A paid one offers an invoice. A purchased item
 * opens what was bought.
 */
public class OrderManagerFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * The state passed to loadOrderList. It is never null after onActivityCreated: a missing
     * argument becomes "".
     */
    private String ordState;
    private BaseNormalAdapter<OrderInfo> adapter;

    @Override
    public int getContentView() {
        return R.layout.base_empty_refresh_recycler;
    }

    @Override
    public void onActivityCreated() {
        // getArguments() can be null when the fragment is built without arguments, so it is
        // checked before the key is read.
        ordState = getArguments() == null ? null : getArguments().getString("ordState");
        if (ordState == null) ordState = "";
        swipe_refresh.setOnRefreshListener(this);
        // Every row uses the same layout, so viewType is ignored.
        adapter = new BaseNormalAdapter<OrderInfo>(getContext()) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ViewHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.item_order_manager;
            }
        };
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
        // Both callbacks stop the spinner, so a failed load does not leave it spinning.
        presenter.loadOrderList(ordState, new DataCallBack<ArrayList<OrderInfo>>() {
            @Override
            public void onSuccess(ArrayList<OrderInfo> data) {
                swipe_refresh.setRefreshing(false);
                // A null list and an empty list both show the empty view; setNewDatas then gets
                // the value as it came.
                if (data == null || data.size() == 0) {
                    empty.showNoData();
                } else {
                    empty.hideNoData();
                }
                adapter.setNewDatas(data);
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
                swipe_refresh.setRefreshing(false);
                // On failure the old rows are cleared, so stale orders are not shown under the
                // error toast.
                adapter.setNewDatas(null);
                empty.showNoData();
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
        // isLazyLoad keeps these events from loading the list before the page has loaded once. A
        // pay or invoice change can move an order into or out of this state.
        if ((info.isTag("pay_status") || info.isTag("fapiao_status")) && isLazyLoad) {
            onRefresh();
        }
    }

    /**
     * Asks for confirmation first and calls deleteOrder only on "是". On success the list reloads
     * so the cancelled order drops out; on failure only the message is shown and the list stays as
     * it was.
     */
    private void cancelOrder(final OrderMainInfo order) {
        new TitleDialog(getActivity()).setMessage("确认取消该订单？").setNegativeButton("否", null)
                .setPositiveButton("是", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        presenter.deleteOrder(order.getId(), new DataCallBack<Object>() {
                            @Override
                            public void onSuccess(Object o) {
                                toast("订单已取消");
                                onRefresh();
                            }

                            @Override
                            public void onError(String code, String msg) {
                                toast(msg);
                            }
                        });
                    }
                }).show();
    }

    /**
     * Rows are recycled, so setContent sets every listener and visibility again on each bind; a
     * reused row never keeps an earlier order's actions.
     */
    class ViewHolder extends BaseViewHolder<OrderInfo> {
        @BindView(R.id.order_id)
        TextView id;
        @BindView(R.id.order_status)
        TextView status;
        @BindView(R.id.order_recycle)
        BaseRecyclerView order_recycle;
        @BindView(R.id.order_cancel)
        TextView cancel;
        @BindView(R.id.order_buy)
        TextView buy;
        @BindView(R.id.pay_ll)
        View pay_ll;

        public ViewHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(OrderInfo data, int position) {
            // Row fields come from the main order, and the nested list comes from
            // data.getOrderItemList().
            final OrderMainInfo order = data.getMainOrder();
            tx(id, "订单号：" + order.getShowTradeNo());
            tx(status, order.getStatusName());
            // Only an order still waiting for payment can be paid or cancelled.
            pay_ll.setVisibility("Paying".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
            // The cancel and buy clicks capture this bind's order, so they act on the order now
            // shown.
            cancel.setOnClickListener(v -> cancelOrder(order));
            buy.setOnClickListener(v -> {
                // With an empty trade number the pay click does nothing.
                if (!TextUtils.isEmpty(order.getShowTradeNo()))
                    Jump.jumpOrderPayActivity(mContext, order.getShowTradeNo());
            });
            // A paid order without an invoice offers one (IssueInvoiceActivity); once asked for, its invoice state shows.
            TextView bill = itemView.findViewById(R.id.order_bill);
            // Example: status "Payed" with an empty bill state shows "申请发票" and opens
            // IssueInvoiceActivity with "ordId". "Payed" with a bill state shows "发票：" plus that
            // state and has no click. Any other status hides the view.
            boolean billable = "Payed".equals(order.getStatus()) && TextUtils.isEmpty(order.getBillStateName());
            bill.setVisibility("Payed".equals(order.getStatus()) ? View.VISIBLE : View.GONE);
            bill.setText(billable ? "申请发票" : "发票：" + order.getBillStateName());
            // The listener is set to null when the order is not billable. This clears a click left
            // over from an earlier order that used this recycled row.
            bill.setOnClickListener(billable ? v -> startActivity(new Intent(mContext, IssueInvoiceActivity.class).putExtra("ordId", order.getId())) : null);
            // Each row builds its nested adapter only once. Later binds of the same holder swap in
            // the new order's items.
            if (order_recycle.getAdapter() == null) {
                BaseNormalAdapter<OrderChildInfo> childAdapter = new BaseNormalAdapter<OrderChildInfo>(mContext, data.getOrderItemList()) {
                    @Override
                    public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                        return new ChildHolder(context, view);
                    }

                    @Override
                    public int getCustomView(int viewType) {
                        return R.layout.item_child_order_manager;
                    }
                };
                // Tapping a purchased item hands it to OrderStateTools.getOrderLink, which decides
                // what to open.
                childAdapter.setOnItemClickListener((view, child, pos, itemId) ->
                        OrderStateTools.getOrderLink(mContext, presenter, child));
                order_recycle.setAdapter(childAdapter);
            } else {
                ((BaseNormalAdapter<OrderChildInfo>) order_recycle.getAdapter()).setNewDatas(data.getOrderItemList());
            }
        }
    }

    /**
     * Binds one purchased item inside an order row.
     */
    class ChildHolder extends BaseViewHolder<OrderChildInfo> {
        @BindView(R.id.img)
        TextView img;
        @BindView(R.id.order_title)
        TextView order_title;
        @BindView(R.id.order_indate)
        TextView order_indate;
        @BindView(R.id.order_price)
        TextView order_price;
        @BindView(R.id.order_realprice)
        TextView order_realprice;
        @BindView(R.id.order_type)
        TextView order_type;

        public ChildHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(OrderChildInfo item, int position) {
            // OrderStateTools fills the validity text and the img view from the item.
            OrderStateTools.getOrderState(item, order_indate, img);
            // The class type is trimmed before the check, so a blank value counts as absent.
            // Example: tcName "A" with class type "B" gives "A (B)"; with a blank class type it
            // gives just "A".
            if (TextUtils.isEmpty(item.getClassTypeName().trim()))
                order_title.setText(item.getTcName());
            else
                order_title.setText(String.format("%1$s (%2$s)", item.getTcName(), item.getClassTypeName()));
            // order_price gets the real price, and order_realprice gets getPriceStr.
            order_price.setText(item.getRealPriceStr());
            order_realprice.setText(item.getPriceStr());
            // The second price shows only when the two prices differ.
            order_realprice.setVisibility(item.getRealPrice() == item.getPrice() ? View.GONE : View.VISIBLE);
            order_type.setText(item.getTrainTypeName());
        }
    }
}
