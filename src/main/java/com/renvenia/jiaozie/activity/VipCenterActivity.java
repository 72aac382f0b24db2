/*
 * Shows the logged-in user's VIP card and runs the open or renew purchase. A click on open or
 * renew records operationType, loads the card list and shows PopVip. The pop's pay callback turns
 * the chosen card into an order of that operationType and passes it to payOrder with the chosen
 * way's type. load fills the views and runs again on a pay_status event, so the card reflects the
 * payment.
 */
package com.renvenia.jiaozie.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.tools.GlideTools;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.dialog.TitleDialog;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.OrderMainInfo;
import com.renvenia.jiaozie.info.PayWayInfo;
import com.renvenia.jiaozie.info.VipInfo;
import com.renvenia.jiaozie.info.VipOrderInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.pop.PopVip;

import java.util.ArrayList;

/**
 * The VIP card: state, number and validity. Opening or renewing picks a card and a pay way in
 * PopVip, creates the order and pays it on the pay web page (Huabei through the order page, which
 * asks for the instalments). A "pay_status" event reloads the card.
 */
public class VipCenterActivity extends BaseActivity {
    @BindView(R.id.head)
    ImageView head;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.vip)
    View vip;
    @BindView(R.id.number_ll)
    View number_ll;
    @BindView(R.id.number)
    TextView number;
    @BindView(R.id.time)
    TextView time;
    @BindView(R.id.renew)
    TextView renew;
    @BindView(R.id.open)
    View open;
    VipInfo info;
    PopVip popVip;
    /**
     * 1 for open, 2 for renew; set in OnClick before the pop is shown and read when the user pays,
     * so the last button pressed decides the order type.
     */
    int operationType = 1;

    @Override
    public int getContentView() {
        return R.layout.activity_vip_center;
    }

    @Override
    public void init() {
        setBaseToolBarTitle("VIP会员");
        // Without a login the screen closes before popVip is built or anything loads.
        if (!isLogin()) {
            toLogin();
            finish();
            return;
        }
        popVip = new PopVip(this, new PopVip.OnPayLinstener() {
            @Override
            public void pay(VipOrderInfo order, final PayWayInfo way) {
                presenter.getVipOrder(order.getId(), operationType, new DataCallBack<OrderMainInfo>() {
                    @Override
                    public void onSuccess(OrderMainInfo main) {
                        payOrder(main, way.getType());
                    }

                    @Override
                    public void onError(String code, String msg) {
                        toast(msg);
                    }
                });
            }
        });
        load();
    }

    private void load() {
        presenter.loadVipInfo(new DataCallBack<VipInfo>() {
            @Override
            public void onSuccess(VipInfo data) {
                // A null response becomes an empty VipInfo, so the views below and the center
                // click never read a null card after a load.
                info = data == null ? new VipInfo() : data;
                GlideTools.downloadImage(activity, info.getHead(), head, R.drawable.wode_head);
                // Falls back to the logged-in user's name when the card has none.
                name.setText(TextUtils.isEmpty(info.getShowName()) && user != null ? user.getShowName() : info.getShowName());
                boolean isVip = info.isVip();
                vip.setVisibility(isVip ? View.VISIBLE : View.GONE);
                number_ll.setVisibility(isVip ? View.VISIBLE : View.GONE);
                number.setText(info.getNumber());
                time.setText(isVip ? String.format("有效期：%1$s 至 %2$s", info.getStarttimeStr(), info.getEndtimeStr()) : "您还不是VIP会员");
                // renew and open are never both shown: members get renew, others get open.
                renew.setVisibility(isVip ? View.VISIBLE : View.GONE);
                open.setVisibility(isVip ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    private void payOrder(final OrderMainInfo main, int way) {
        // Way 2 skips the pay request and opens the order pay page with the trade number.
        if (way == 2) {
            Jump.jumpOrderPayActivity(this, main.getShowTradeNo());
            return;
        }
        DataCallBack<String> toWeb = new DataCallBack<String>() {
            @Override
            public void onSuccess(String data) {
                // The web page gets 0 for way 0 and 1 for any other way; e.g. way 1 gives 1.
                Jump.jumpPayWebActivity(activity, way == 0 ? 0 : 1, data, main.getShowTradeNo());
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        };
        // Both requests send the order id as a string and share one callback; payZhiFuBao also
        // gets an empty second argument.
        if (way == 0) presenter.payWeiXin(String.valueOf(main.getId()), toWeb);
        else presenter.payZhiFuBao(String.valueOf(main.getId()), "", toWeb);
    }

    @OnClick({R.id.renew, R.id.open, R.id.center})
    public void OnClick(View view) {
        if (view.getId() == R.id.center) {
            // The benefits dialog appears only once load has filled info and its description is
            // not empty.
            if (info != null && !TextUtils.isEmpty(info.getDesc())) {
                new TitleDialog(this).setTitle("会员权益").setMessage(info.getDesc()).setPositiveButton("知道了").show();
            }
            return;
        }
        // Any click other than center is renew or open.
        operationType = view.getId() == R.id.renew ? 2 : 1;
        presenter.loadVipMember(new DataCallBack<ArrayList<VipOrderInfo>>() {
            @Override
            public void onSuccess(ArrayList<VipOrderInfo> data) {
                popVip.show(data);
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusInfo event) {
        if (event.isTag("pay_status")) load();
    }
}
