/*
 * Bottom popup for buying a VIP plan. One list holds the plans passed to show, the other holds the
 * payment methods, and the open button hands the chosen pair to the caller. Tapping a row stores
 * it in vipOrderInfo or payWayInfo and redraws that list. Each holder then marks its bg selected
 * when its row matches the stored choice. OnClick calls the listener and hides only when both
 * choices are set; otherwise it shows a toast asking the user to pick both.
 */
package com.renvenia.jiaozie.pop;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BasePopupWindow;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.lordebex.tools.ToastUtil;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.info.PayWayInfo;
import com.renvenia.jiaozie.info.VipOrderInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class PopVip extends BasePopupWindow {
    @BindView(R.id.vips)
    BaseRecyclerView vips;
    @BindView(R.id.pays)
    BaseRecyclerView pays;
    BaseNormalAdapter<VipOrderInfo> orderAdapter;
    BaseNormalAdapter<PayWayInfo> wayAdapter;
    OnPayLinstener linstener;
    /**
     * Current plan choice. It is set only by a row tap and is not cleared by show, so it carries
     * over between openings.
     */
    VipOrderInfo vipOrderInfo;
    /**
     * Current payment-method choice. Like vipOrderInfo, it persists across show calls.
     */
    PayWayInfo payWayInfo;

    public PopVip(Activity activity, OnPayLinstener linstener) {
        super(activity, Gravity.BOTTOM);
        this.linstener = linstener;
    }

    @Override
    public void initView() {
        orderAdapter = new BaseNormalAdapter<VipOrderInfo>(activity) {

            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new OrderHolder(context, view);
            }


            @Override
            public int getCustomView(int viewType) {
                return R.layout.pop_item_order;
            }
        };
        orderAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<VipOrderInfo>() {
            @Override
            public void onItemClick(View view, VipOrderInfo entity, int position, long id) {
                vipOrderInfo = entity;
                // Redraws the whole list, so the previously selected row loses its highlight and
                // the new one gains it.
                orderAdapter.notifyDataSetChanged();
            }
        });
        vips.setAdapter(orderAdapter);
        vips.setDivider(16, 0);
        wayAdapter = new BaseNormalAdapter<PayWayInfo>(activity) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new WayHolder(context, view);
            }

            @Override
            public int getCustomView(int viewType) {
                return R.layout.pop_item_way;
            }
        };
        wayAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<PayWayInfo>() {
            @Override
            public void onItemClick(View view, PayWayInfo entity, int position, long id) {
                payWayInfo = entity;
                // Same full redraw as for plans, so only the matching payment row keeps bg
                // selected.
                wayAdapter.notifyDataSetChanged();
            }
        });
        pays.setAdapter(wayAdapter);
        pays.setDivider(10, 0);
        // Only codes 0, 1 and 2 are offered, so the entries for codes 3 and 4 never appear.
        addPayWay(0, 1, 2);
    }


    /**
     * Rebuilds the payment list from the given codes. Rows always come out in code order 0 to 4,
     * whatever order the arguments use. A duplicate code adds one row, and a code outside 0 to 4
     * adds none.
     */
    private void addPayWay(Integer... ways) {
        // Clears the current rows first, so the list holds only the codes passed in this call.
        wayAdapter.setNewDatas(null);
        ArrayList<PayWayInfo> wayInfos = new ArrayList<>();
        //微信支付:0  支付宝支付:1 花呗支付:2  咖啡易融支付:3  京东支付:4
        List<Integer> list = Arrays.asList(ways);
        if (list.contains(0))
            wayInfos.add(new PayWayInfo(R.drawable.vip_weixin, 0, "微信支付"));
        if (list.contains(1))
            wayInfos.add(new PayWayInfo(R.drawable.vip_zhifubao, 1, "支付宝支付"));
        if (list.contains(2))
            wayInfos.add(new PayWayInfo(R.drawable.vip_huabei, 2, "花呗支付"));
        if (list.contains(3))
            wayInfos.add(new PayWayInfo(R.drawable.vip_kafei, 3, "咖啡易融支付"));
        if (list.contains(4))
            wayInfos.add(new PayWayInfo(R.drawable.vip_jingdong, 4, "京东支付"));
        wayAdapter.addDatas(wayInfos);
    }

    @OnClick({R.id.open})
    public void OnClick(View v) {
        // Both selections are required. For example, a tapped plan with no payment method falls
        // through to the toast.
        if (vipOrderInfo != null && payWayInfo != null) {
            linstener.pay(vipOrderInfo, payWayInfo);
            this.hide();
        } else {
            ToastUtil.toast(activity, "请选择Vip套餐以及支付方式");
        }
    }

    /**
     * Replaces the plan rows with arrayList before opening. The payment list stays as initView
     * built it.
     */
    public void show(ArrayList<VipOrderInfo> arrayList) {
        orderAdapter.setNewDatas(arrayList);
        super.show();
    }


    @Override
    public int getContentView() {
        return R.layout.pop_vip;
    }

    public interface OnPayLinstener {
        void pay(VipOrderInfo vipOrderInfo, PayWayInfo payWayInfo);
    }


    class WayHolder extends BaseViewHolder<PayWayInfo> {
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.bg)
        View bg;

        public WayHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(PayWayInfo payWayInfo, int position) {
            tx(title, payWayInfo.getName());
            img.setImageResource(payWayInfo.getDrawable());
            // Matches on the type code rather than the object, so any instance with the same code
            // counts as selected.
            if (PopVip.this.payWayInfo != null && payWayInfo.getType() == PopVip.this.payWayInfo.getType()) {
                bg.setSelected(true);
            } else {
                bg.setSelected(false);
            }
        }
    }

    class OrderHolder extends BaseViewHolder<VipOrderInfo> {
        @BindView(R.id.day)
        TextView day;
        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.price)
        TextView price;
        @BindView(R.id.bg)
        View bg;

        public OrderHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(VipOrderInfo info, int position) {
            // Highlights the row whose id equals the stored plan's id. When no plan has been
            // chosen, every row is unselected.
            bg.setSelected(vipOrderInfo != null && info.getId() == vipOrderInfo.getId());
            tx(day, info.getTimeLimitStr());
            tx(desc, info.getDescStr());
            tx(price, "\uffe5 " + info.getCourseDiscountPriceYuanStr());
        }
    }
}
