/*
 * Loads the user's saved receiver address into the form, fills the area from a province/city
 * popup, validates the fields and saves through the presenter. The one address object is shared
 * state: a non-null load result replaces it, the popup's confirm writes area codes and names into
 * it, and save copies the text fields into it before sending. After a successful save that same
 * object is returned to the caller and the activity finishes.
 */
package com.renvenia.jiaozie.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.LocationInfo;
import com.renvenia.jiaozie.info.ReceiverAddressInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.pop.PopMultistage;
import com.renvenia.jiaozie.tools.VerifyTools;

/**
 * Form for the mailing address: contact, phone, area (province/city wheels) and street address.
 * The saved address is returned as "addr".
 */
public class PayAddressActivity extends BaseActivity {
    @BindView(R.id.areaname)
    TextView areaname;
    @BindView(R.id.manual_areaname)
    EditText manual_areaname;
    @BindView(R.id.contact_name)
    EditText contact_name;
    @BindView(R.id.contact_phone)
    EditText contact_phone;
    /**
     * Starts empty, so the area check on save fails until the load or the popup supplies an area
     * code. A non-null load result replaces the whole object, so the popup and save always write
     * into whichever object is current.
     */
    ReceiverAddressInfo address = new ReceiverAddressInfo();
    PopMultistage popArea;

    @Override
    public int getContentView() {
        return R.layout.activity_pay_address;
    }

    @Override
    public void init() {
        setBaseToolBarTitle("邮寄地址");
        // Confirm stores both levels' codes and names on address and shows them joined by a space,
        // e.g. a parent named A and an area B show "A B".
        popArea = new PopMultistage(this, presenter, new PopMultistage.OnWheelViewListener() {
            @Override
            public void onConfirmSelected(LocationInfo parent, LocationInfo area) {
                address.setParentAreaCode(parent.getCode());
                address.setParentAreaName(parent.getName());
                address.setAreaCode(area.getCode());
                address.setAreaName(area.getName());
                areaname.setText(parent.getName() + " " + area.getName());
            }
        });
        presenter.loadRecvAddr(new DataCallBack<ReceiverAddressInfo>() {
            @Override
            public void onSuccess(ReceiverAddressInfo data) {
                // A null result leaves the empty address and the blank form in place, so the user
                // starts from nothing.
                if (data == null) return;
                address = data;
                contact_name.setText(data.getReceiver());
                contact_phone.setText(data.getPhone());
                manual_areaname.setText(data.getAddr());
                areaname.setText(data.getParentAreaName() + " " + data.getAreaName());
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    @OnClick({R.id.areaname_ll, R.id.save})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.areaname_ll:
                // The codes are handed over before loadProvince on each opening, so the popup gets
                // the latest area on address, whether it was loaded or picked earlier.
                popArea.setParentAreaCode(address.getParentAreaCode());
                popArea.setAreaCode(address.getAreaCode());
                popArea.loadProvince();
                break;
            case R.id.save:
                String name = contact_name.getText().toString().trim();
                String phone = contact_phone.getText().toString().trim();
                String addr = manual_areaname.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    toast("请输入联系人");
                    return;
                }
                // A false result stops the save with no toast of its own here.
                if (!VerifyTools.verisfyPhone(this, phone)) return;
                // The area is checked by its code only, not its name; an empty street address
                // fails the same check.
                if (TextUtils.isEmpty(address.getAreaCode()) || TextUtils.isEmpty(addr)) {
                    toast("请填写完整的地址");
                    return;
                }
                // Fields are written into address only after every check passes, so a failed
                // validation leaves the object unchanged.
                address.setReceiver(name);
                address.setPhone(phone);
                address.setAddr(addr);
                presenter.saveRecvAddr(address, new DataCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        toast("保存成功");
                        // The extra is the whole address, including the area codes from the load
                        // or the popup, not just the typed fields.
                        setResult(RESULT_OK, new Intent().putExtra("addr", address));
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

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }
}
