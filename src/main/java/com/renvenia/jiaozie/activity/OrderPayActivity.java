/*
 * Shows an order that is waiting for payment and lets the user pick a payment type and start the
 * payment. The trade number from the launching intent drives onRefresh, which fills in the order
 * header, the item list and six payment rows. While the rows bind, the one flagged select is
 * copied into wayBean, and onClick reads it to choose a presenter call. Types 2 and 5 first fetch
 * term options into a popup, whose listener then sends the payment request with the chosen term. A
 * successful request passes the returned string on to a pay web screen, and a true pay_status
 * event closes this screen.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.alipay.share.sdk.openapi.APAPIFactory;
import com.lordebex.recycle.BaseNormalAdapter;
import com.lordebex.recycle.BaseRecyclerView;
import com.lordebex.recycle.BaseViewHolder;
import com.lordebex.recycle.RecycleBaseAdapter;
import com.lordebex.tools.LogManager;
import com.renvenia.jiaozie.MyApplication;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.activity.jump.LoginIntercept;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.HuaBeiInfo;
import com.renvenia.jiaozie.info.OrderChildInfo;
import com.renvenia.jiaozie.info.OrderInfo;
import com.renvenia.jiaozie.info.OrderMainInfo;
import com.renvenia.jiaozie.info.PayWayInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.pop.PopHuaBei;
import com.renvenia.jiaozie.tools.OrderStateTools;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * It listens for pull-to-refresh, so onRefresh serves as the swipe handler and is the only place
 * that loads order data and payment rows.
 */
@LoginIntercept
public class OrderPayActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.order_recycle)
    BaseRecyclerView order_recycle;
    @BindView(R.id.payRecycler)
    BaseRecyclerView payRecycler;
    @BindView(R.id.order_id)
    TextView order_id;
    @BindView(R.id.order_price)
    TextView order_price;
    @BindView(R.id.reminder)
    View reminder;

    private BaseNormalAdapter<OrderChildInfo> adapter;
    /**
     * Server id of the main order, stored as a string by onRefresh. It stays null until a load
     * succeeds, and every payment call sends it.
     */
    private String orderId;
    /**
     * Starts as the intent extra and is the key for loading the order. The loaded order's value
     * then overwrites it, and that value goes to the pay web screen.
     */
    private String showTradeNo;
    /**
     * Payment row whose select flag was true when PlayHolder last bound it. onClick and the popup
     * listener read its type, and onClick does nothing while it is null.
     */
    private PayWayInfo wayBean;
    private BaseNormalAdapter<PayWayInfo> payAdapter;
    /**
     * The type that addPayWay marks as selected when it builds the rows. Nothing in this class
     * reassigns it, so type 1 starts out selected.
     */
    private int WAY = 1;
    private String ordType;
    private PopHuaBei popHuaBei;

    @Override
    public void init() {
        swipe_refresh.setOnRefreshListener(this);
      showTradeNo = getIntent().getStringExtra("showTradeNo");

        payAdapter = new BaseNormalAdapter<PayWayInfo>(this) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new PlayHolder(context,view);
            }

            @Override
            public @LayoutRes
            int getCustomView(int viewType) {
                return R.layout.item_pay_way;
            }
        };
        // Clears the flag on the row held in wayBean, then flips the tapped row, but does not set
        // wayBean itself; that happens when the rows rebind after notifyDataSetChanged. Tapping
        // the held row goes false then true, so it stays selected. Tapping another row leaves only
        // that row selected.
        payAdapter.setOnItemClickListener(new RecycleBaseAdapter.OnItemClickListener<PayWayInfo>() {
            @Override
            public void onItemClick(View view, PayWayInfo info, int position, long selectedId) {
                if (wayBean != null)
                    wayBean.select = false;
                if (info.select) {
                    info.select = false;
                } else {
                    info.select = true;
                }
                payAdapter.notifyDataSetChanged();
            }
        });
        payRecycler.setAdapter(payAdapter);

        adapter = new BaseNormalAdapter<OrderChildInfo>(this) {
            @Override
            public RecyclerView.ViewHolder getCustomHolder(Context context, ViewGroup parent, int viewType, View view) {
                return new ChildHolder(context,view);
            }

            @Override
            public @LayoutRes
            int getCustomView(int viewType) {
                return R.layout.item_child_order_manager;
            }
        };
        order_recycle.setAdapter(adapter);

        // One popup serves both types 2 and 5. Its listener sends the chosen term's day value
        // along with the payment request.
        popHuaBei = new PopHuaBei(this, new PopHuaBei.OnPayListener() {
            @Override
            public void pay(PopHuaBei.TermInfo info) {
                // This runs only after onClick has shown the popup, which happens only for types 2
                // and 5, so wayBean is set here. Any other type sends no request.
                if(wayBean.getType()==5){//京东白条
                    presenter.payJingDong(orderId,info.getDay(),new MyRetrofitObserver());
                }else if(wayBean.getType()==2) {//花呗
                    // The install check runs here, after a term is chosen, because onClick's type
                    // 2 branch fetches the terms without checking.
                    if (!APAPIFactory.createZFBApi(getApplicationContext(), "").isZFBAppInstalled()) {
                        toast("您的手机上未安装支付宝~");
                        return;
                    }
                    presenter.payZhiFuBao(String.valueOf(orderId),info.getDay(), new MyRetrofitObserver());
                }
            }
        });
        // Runs last, once the refresh listener, both adapters and the popup exist. orderId stays
        // null until onRefresh succeeds.
        swipe_refresh.setRefreshing(true);

    }
    @OnClick({R.id.order_buy})
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.order_buy) {
            // No row has been bound as selected, so there is no type to pay with.
            if (wayBean == null)
                return;
            // Types 0, 1 and 4 request payment right away. Types 2 and 5 first load term options
            // into the popup, and type 3 opens a separate screen with the order id instead of
            // calling the presenter.
            switch (wayBean.getType()) {
                case 0://微信支付
                    if (!MyApplication.getInstance().getWXApi().isWXAppInstalled()) {
                        toast("您的手机上未安装微信~");
                        return;
                    }
                    presenter.payWeiXin(String.valueOf(orderId), new MyRetrofitObserver());
                    break;
                case 1://支付宝支付
                    if (!APAPIFactory.createZFBApi(getApplicationContext(), "").isZFBAppInstalled()) {
                        toast("您的手机上未安装支付宝~");
                        return;
                    }
                    // Same presenter call as the popup's type 2 path, but with an empty term
                    // argument.
                    presenter.payZhiFuBao(String.valueOf(orderId), "",new MyRetrofitObserver());
                    break;
                case 2://花呗支付
                    presenter.payHuabei(String.valueOf(orderId), new DataCallBack<HuaBeiInfo>() {
                        @Override
                        public void onSuccess(HuaBeiInfo data) {
                            popHuaBei.show(data.getTermInfo());
                        }
                        @Override
                        public void onError(String code,String msg){
                            toast(msg);
                        }
                    });
                    break;
                case 3://咖啡易融支付
                    Jump.jumpKaFeiActivity(this,orderId);
                    break;
                case 4://京东支付
                    // Same call the popup makes for type 5, but here with an empty term argument.
                    presenter.payJingDong(String.valueOf(orderId),"",new MyRetrofitObserver());
                    break;
                case 5://京东白条支付
                    presenter.payBaitiao(orderId, new DataCallBack<HuaBeiInfo>() {
                        @Override
                        public void onSuccess(HuaBeiInfo data) {
                            popHuaBei.show(data.getTermInfo());
                        }
                        @Override
                        public void onError(String code,String msg){
                            toast(msg);
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Shared result handler for all direct and popup payment requests. On success the string is
     * forwarded with wayBean's type as it is when the response arrives, not when the request was
     * sent.
     */
    private class MyRetrofitObserver implements DataCallBack<String> {
        @Override
        public void onSuccess(String data) {
            pay(data,wayBean.getType());
        }

        @Override
        public void onError(String code,String msg) {
            // An ORDER_CHG code puts the screen into its refreshing state instead of showing a
            // toast; any other code shows the server message. code must be non-null, since equals
            // is called on it.
            if(code.equals("ORDER_CHG")){
                swipe_refresh.setRefreshing(true);
                return;
            }
            toast(msg);
        }
    }

    class PlayHolder extends BaseViewHolder<PayWayInfo> {
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.desc)
        TextView desc;
        @BindView(R.id.check)
        ImageView check;

        public PlayHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(PayWayInfo bean, int position) {
            img.setImageResource(bean.getDrawable());
            name.setText(bean.getName());
            check.setSelected(bean.select);
            // Binding is how a selection reaches wayBean: the last bound row with select true
            // becomes the type onClick pays with.
            if (bean.select)
                wayBean = bean;
            // INVISIBLE rather than GONE keeps the description's space in the row layout.
            if(TextUtils.isEmpty(bean.getDesc())){
                desc.setVisibility(View.INVISIBLE);
            }else {
                desc.setVisibility(View.VISIBLE);
                desc.setText(bean.getDesc());
            }
        }
    }

    /**
     * Opens the pay web screen with the payment type, the string the payment request returned, and
     * the current trade number.
     */
    private  void pay(String dataJson,int payType){
        Jump.jumpPayWebActivity(this,payType,dataJson,showTradeNo);
    }

    @Override
    public void onRefresh() {
        // Loads by the current showTradeNo, which the success path then replaces with the value
        // from the response.
        presenter.loadOrderDetailByOldTradeNo(showTradeNo, new DataCallBack<OrderInfo>() {
            @Override
            public void onSuccess(OrderInfo data) {
                OrderMainInfo mainInfo = data.getMainOrder();
                // A missing main order is replaced by an empty one, so the fields below read its
                // defaults instead of throwing.
                if (mainInfo == null)
                    mainInfo = new OrderMainInfo();
                ordType = mainInfo.getOrdType();
                // The reminder shows only when the order type is exactly Sign; null, empty or any
                // other value hides it.
                if (TextUtils.isEmpty(ordType) || !ordType.equals("Sign")) {
                    reminder.setVisibility(View.GONE);
                } else {
                    reminder.setVisibility(View.VISIBLE);
                }
                // Overwrites the id that every later payment call uses, and the trade number used
                // by the next refresh and by the pay web screen.
                orderId=String.valueOf(mainInfo.getId());
                showTradeNo=mainInfo.getShowTradeNo();
                order_price.setText(mainInfo.getRealPriceYuanStr());
                order_id.setText(mainInfo.getShowTradeNo());
                adapter.setNewDatas(data.getOrderItemList());
                // Every way onClick pays with is offered. Rows are rebuilt on every refresh, so
                // earlier selections return to the WAY default.
                addPayWay(0,1,2,3,4,5);
                swipe_refresh.setRefreshing(false);
            }

            @Override
            public void onError(String code,String msg) {
                toast(msg);
                // The indicator is cleared on failure as well, so the user can pull to try again.
                swipe_refresh.setRefreshing(false);
            }
        });
    }


    /**
     * Clears the rows, then adds one row per requested type in the fixed order 0 to 5, whatever
     * order the arguments come in; repeated or unknown types add nothing. Example:
     * addPayWay(5,0,0) gives two rows, type 0 then type 5, and neither is selected because WAY is
     * 1.
     */
    private void addPayWay(Integer... types) {
        payAdapter.setNewDatas(null);
        ArrayList<PayWayInfo> infos = new ArrayList<>();
        List<Integer> typeList = Arrays.asList(types);
        if (typeList.contains(0))
            infos.add(new PayWayInfo(R.drawable.weixin, 0, WAY == 0, "微信支付"));
        if (typeList.contains(1))
            infos.add(new PayWayInfo(R.drawable.zhifubao, 1, WAY == 1, "支付宝支付"));
        // Only the type 2 row passes the extra description argument.
        if (typeList.contains(2))
            infos.add(new PayWayInfo(R.drawable.huabei, 2, WAY == 2, "花呗支付","在线分期，0手续费"));
        if (typeList.contains(3))
            infos.add(new PayWayInfo(R.drawable.kafei, 3, WAY == 3, "咖啡易融支付"));
        if (typeList.contains(4))
            infos.add(new PayWayInfo(R.drawable.jingdong, 4, WAY == 4, "京东支付"));
        if (typeList.contains(5))
            infos.add(new PayWayInfo(R.drawable.baitiao, 5, WAY == 5, "京东白条支付"));
        payAdapter.addDatas(infos);
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
        // The cast unboxes the event data, so a pay_status event must carry a non-null Boolean.
        // Events with other tags are ignored.
        if(info.isTag("pay_status")&&(boolean)info.getData()){
            finish();
        }
    }

    @Override
    public int getContentView() {
        return R.layout.activity_order_pay;
    }

    // Writes the same filler line to the error log over and over.
    void lajidaima() {
        // Exactly 100 passes, so one call writes 100 identical error entries.
        for (int i = 0; i < 100; i++) {
            LogManager.e("com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*" +
                    "com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*" +
                    "com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*" +
                    "com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*" +
                    "com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*com.jiaoshizige.jiaoshizige*-*-*" +
                    "com.jiaoshizige.jiaoshizige*-*-*" +
                    "--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*" +
                    "--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*" +
                    "--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*" +
                    "--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*--com.jiaoshizige.jiaoshizige*-*-*");
        }
    }

    /**
     * Binds one child order line: the title, the two price texts and the training type, plus
     * whatever OrderStateTools sets on the validity and img views.
     */
    class ChildHolder extends BaseViewHolder<OrderChildInfo> {

        @BindView(R.id.order_title)
        TextView order_title;

        @BindView(R.id.order_price)
        TextView order_price;

        @BindView(R.id.order_indate)
        TextView order_indate;

        @BindView(R.id.order_realprice)
        TextView order_realprice;

        @BindView(R.id.order_type)
        TextView order_type;

        @BindView(R.id.img)
        TextView img;

        public ChildHolder(Context context, View itemView) {
            super(context, itemView);
        }

        @Override
        public void setContent(OrderChildInfo item, int position) {

            OrderStateTools.getOrderState(item, order_indate, img);

            // A class type name that is blank after trimming shows the tc name alone; otherwise
            // both are shown, so A and B give "A (B)". The formatted text uses the untrimmed
            // value, and getClassTypeName must not return null.
            if (TextUtils.isEmpty(item.getClassTypeName().trim()))
                order_title.setText(item.getTcName());
            else
                order_title.setText(String.format("%1$s (%2$s)", item.getTcName(), item.getClassTypeName()));

            // order_price gets the real price string and order_realprice the other price string.
            // The second line is hidden when getRealPrice and getPrice compare equal, so the same
            // amount is not shown twice.
            order_price.setText(item.getRealPriceStr());
            order_realprice.setText(item.getPriceStr());
            if (item.getRealPrice() == item.getPrice())
                order_realprice.setVisibility(View.GONE);
            else
                order_realprice.setVisibility(View.VISIBLE);

            order_type.setText(item.getTrainTypeName());
        }
    }
}
