/*
 * Lets the student sign the tutoring agreement for one order. The static getSubjectCodeAgree lets
 * other screens find the first unsigned agreement, and toIntent opens this screen with it. init
 * shows the passed agreement at once and, when it has an order number, shows it again once the
 * full agreement is loaded. The area popup fills the area codes, and the agree button checks name,
 * ID card, phone and address before saving against the order id.
 */
package com.renvenia.jiaozie.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.customview.WordImgTextView;
import com.renvenia.jiaozie.info.AgreementInfo;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.LocationInfo;
import com.renvenia.jiaozie.interfaces.AgreeListener;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.mvp.presenter.MainPresenter;
import com.renvenia.jiaozie.pop.PopMultistage;
import com.renvenia.jiaozie.tools.VerifyTools;

import java.util.ArrayList;

/**
 * Signs the tutoring agreement of one order: the agreement text is shown and the student fills
 * in name, ID card, phone, area and address. Opened with the AgreementInfo under "info".
 */
public class ServiceAgreementActivity extends BaseActivity {
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.idcard)
    EditText idcard;
    @BindView(R.id.contact_phone)
    EditText contact_phone;
    @BindView(R.id.areaname)
    TextView areaname;
    @BindView(R.id.manual_areaname)
    EditText manual_areaname;
    @BindView(R.id.company)
    TextView company;
    @BindView(R.id.content_tv)
    WordImgTextView content_tv;
    AgreementInfo info;
    PopMultistage popArea;
    /**
     * areaCode comes from the agreement or the popup, while parentAreaCode is set only by the
     * popup and starts empty.
     */
    String areaCode = "", parentAreaCode = "";

    /**
     * Reports the first agreement of the current subject that is not signed yet ("Y" = signed);
     * noexist when there is none or the list cannot be loaded.
     */
    public static void getSubjectCodeAgree(MainPresenter presenter, final AgreeListener listener) {
        presenter.getSubjectCodeAgree(new DataCallBack<ArrayList<AgreementInfo>>() {
            @Override
            public void onSuccess(ArrayList<AgreementInfo> list) {
                // A null list is treated like a list with no unsigned entry.
                if (list != null) {
                    for (AgreementInfo info : list) {
                        // A null or any value other than "Y" counts as unsigned.
                        if (!"Y".equals(info.getStatus())) {
                            listener.exist(info);
                            return;
                        }
                    }
                }
                listener.noexist();
            }

            @Override
            public void onError(String code, String msg) {
                listener.noexist();
            }
        });
    }

    public static void toIntent(Context context, AgreementInfo info) {
        context.startActivity(new Intent(context, ServiceAgreementActivity.class).putExtra("info", info));
    }

    @Override
    public int getContentView() {
        return R.layout.activity_service_agreement;
    }

    @Override
    public void init() {
        setBaseToolBarTitle("辅导协议");
        // Read as a Serializable extra; without one the screen closes before building anything
        // else.
        info = (AgreementInfo) getIntent().getSerializableExtra("info");
        if (info == null) {
            finish();
            return;
        }
        show();
        // The list entry is refreshed with the order's full agreement.
        if (!TextUtils.isEmpty(info.getOrderNo())) presenter.getOrderNoAgree(info.getOrderNo(), new DataCallBack<AgreementInfo>() {
            @Override
            public void onSuccess(AgreementInfo data) {
                if (data != null) {
                    info = data;
                    // Showing the loaded agreement again overwrites anything already typed into
                    // the form.
                    show();
                }
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
        popArea = new PopMultistage(this, presenter, new PopMultistage.OnWheelViewListener() {
            @Override
            public void onConfirmSelected(LocationInfo parent, LocationInfo area) {
                parentAreaCode = parent.getCode();
                areaCode = area.getCode();
                // The label is the parent name and the area name with a space between them.
                areaname.setText(parent.getName() + " " + area.getName());
            }
        });
    }

    private void show() {
        name.setText(info.getKehuName());
        idcard.setText(info.getIdentityCard());
        contact_phone.setText(info.getPhone());
        // A refresh from show also replaces any area code picked in the popup.
        areaCode = info.getAreaCode();
        areaname.setText(info.getAreaName());
        manual_areaname.setText(info.getAddr());
        company.setText(info.getCompany());
        content_tv.setHtmlFromString(info.getContent());
    }

    @OnClick({R.id.areaname_ll, R.id.agree})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.areaname_ll:
                // The last picked codes are passed in so the popup can start from them.
                popArea.setParentAreaCode(parentAreaCode);
                popArea.setAreaCode(areaCode);
                popArea.loadProvince();
                break;
            case R.id.agree:
                String realName = name.getText().toString().trim();
                String card = idcard.getText().toString().trim();
                String phone = contact_phone.getText().toString().trim();
                String addr = manual_areaname.getText().toString().trim();
                if (TextUtils.isEmpty(realName)) {
                    toast("请输入您的真实姓名");
                    return;
                }
                // No toast is shown here, so a failing check simply stops the save.
                if (!VerifyTools.verisfyidentityCard(this, card) || !VerifyTools.verisfyPhone(this, phone)) return;
                // Both the area code and the street address are required; the area label is not
                // checked.
                if (TextUtils.isEmpty(areaCode) || TextUtils.isEmpty(addr)) {
                    toast("请填写完整的地址");
                    return;
                }
                // The save uses the order id, while the refresh in init uses the order number.
                presenter.saveAgree(info.getOrdId(), realName, card, phone, areaCode, addr, new DataCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        toast("协议签订成功");
                        finish();
                    }

                    @Override
                    public void onError(String code, String msg) {
                        toast(msg);
                    }
                });
                break;
        }
    }

    /**
     * This screen does not react to any bus events.
     */
    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }
}
