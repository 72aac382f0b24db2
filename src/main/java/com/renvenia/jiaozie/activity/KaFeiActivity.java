/*
 * Shows an order's instalment details and submits the user's identity and instalment data for
 * verification. init issues two requests: one fills the amount labels and keeps the detail, the
 * other sets canPay. A tap on the tv label fetches a code into the code field. The submit handler
 * refuses while canPay is false, checks name, phone, code and term, then sends them. A true result
 * opens the instalment detail screen with the pay amount and closes this one.
 */
package com.renvenia.jiaozie.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.customview.NoEmojiEditText;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.KafeiDetailInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.tools.VerifyTools;

/**
 * Instalment payment through Coffee-EasyLoan (咖啡易融) for the order "orderId": shows the amounts,
 * fetches the redeem code ("tv") and submits name, phone, code and term for verification.
 */
public class KaFeiActivity extends BaseActivity {
    @BindView(R.id.total)
    TextView total;
    @BindView(R.id.yifu)
    TextView yifu;
    @BindView(R.id.yifu2)
    TextView yifu2;
    @BindView(R.id.yingfu)
    TextView yingfu;
    @BindView(R.id.explain)
    TextView explain;
    @BindView(R.id.jigou)
    TextView jigou;
    @BindView(R.id.tv)
    TextView tv;
    @BindView(R.id.realname)
    NoEmojiEditText realname;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.yanzhengma)
    NoEmojiEditText yanzhengma;
    @BindView(R.id.day)
    EditText day;
    String orderId;
    /**
     * This stays null until the detail request succeeds; submit then passes an empty amount in its
     * place.
     */
    KafeiDetailInfo detail;
    /**
     * This stays false until the eligibility request returns true, so submit is blocked while that
     * request is pending, has failed or has answered false.
     */
    boolean canPay;

    @Override
    public int getContentView() {
        return R.layout.activity_ka_fei;
    }

    @Override
    public void init() {
        setBaseToolBarTitle("咖啡易融分期");
        orderId = getIntent().getStringExtra("orderId");
        presenter.getKafeiDetail(orderId, new DataCallBack<KafeiDetailInfo>() {
            @Override
            public void onSuccess(KafeiDetailInfo data) {
                // A null detail leaves both the labels and the stored detail unchanged.
                if (data == null) return;
                detail = data;
                total.setText(data.getTotalPrice());
                yifu.setText(data.getPaidPrice());
                // The paid amount is shown in two labels.
                yifu2.setText(data.getPaidPrice());
                yingfu.setText(data.getPayPrice());
                explain.setText(data.getExplain());
                jigou.setText(data.getOrgName());
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
        presenter.canCoffeePay(orderId, new DataCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean data) {
                // A null answer counts as not payable.
                canPay = data != null && data;
                if (!canPay) toast("该订单暂不支持咖啡易融分期");
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
        tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.gainCode(orderId, new DataCallBack<String>() {
                    @Override
                    public void onSuccess(String code) {
                        // An empty code leaves the field as it was, but the toast still shows.
                        if (!TextUtils.isEmpty(code)) yanzhengma.setText(code);
                        toast("兑换码已获取");
                    }

                    @Override
                    public void onError(String c, String msg) {
                        toast(msg);
                    }
                });
            }
        });
    }

    @OnClick(R.id.submit)
    public void OnClick(View view) {
        if (!canPay) {
            toast("该订单暂不支持咖啡易融分期");
            return;
        }
        String name = realname.getText().toString().trim();
        String p = phone.getText().toString().trim();
        String code = yanzhengma.getText().toString().trim();
        String d = day.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            toast("请输入真实姓名");
            return;
        }
        // Stops when VerifyTools rejects the phone number.
        if (!VerifyTools.verisfyPhone(this, p)) return;
        // The term is only checked for being non-empty and is sent as the trimmed text.
        if (TextUtils.isEmpty(code) || TextUtils.isEmpty(d)) {
            toast("请填写兑换码和分期期数");
            return;
        }
        presenter.saveKafeiVerify(orderId, code, name, p, d, new DataCallBack<Boolean>() {
            @Override
            public void onSuccess(Boolean ok) {
                // Only an explicit true moves on; false or null shows the verification failure
                // message.
                if (ok != null && ok) {
                    Jump.jumpKaFeiDetailedActivity(activity, orderId, detail == null ? "" : detail.getPayPrice());
                    finish();
                } else {
                    toast("信息校验未通过");
                }
            }

            @Override
            public void onError(String c, String msg) {
                toast(msg);
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }
}
