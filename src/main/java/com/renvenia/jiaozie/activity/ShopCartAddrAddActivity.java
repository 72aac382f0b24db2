/*
 * Lets the user fill in and save a receiver address. init fills the form from an address passed
 * under the "addr" extra, or from a blank one. It also prepares an area picker and loads the city
 * list through the presenter. Tapping addr opens the picker with that list, and its completion
 * stores the deepest area code and shows the chosen names. Tapping save copies the form and
 * areCode into the same address object and sends it with saveRecvAddr. On success it returns the
 * object to the caller with RESULT_OK.
 */
package com.renvenia.jiaozie.activity;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.tools.ToastUtil;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.AddrInfo;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.ReceiverAddressInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.pop.PopAddrSelect;

import java.util.ArrayList;

public class ShopCartAddrAddActivity  extends BaseActivity {
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.phone)
    EditText phone;
    @BindView(R.id.addr)
    TextView addr;
    @BindView(R.id.addrdetail)
    EditText addrdetail;

    PopAddrSelect addrSelect;
    /**
     * Set asynchronously by loadAllCity and null until that call succeeds. The picker is shown
     * with whatever this holds at the moment of the tap.
     */
    ArrayList<AddrInfo> addrInfos;

    /**
     * Area code for the address: seeded from the incoming address, replaced by the picker's last
     * level, and written back on save.
     */
    String areCode;

    ReceiverAddressInfo addressInfo;
    @Override
    public int getContentView() {
        return R.layout.activity_shop_cart_addr_add;
    }

    @Override
    public void init() {


        Intent intent =getIntent();
        addressInfo=intent.getParcelableExtra("addr");
        // Without an "addr" extra the screen starts from an empty ReceiverAddressInfo, so the form
        // and save always have an object to work on.
        if(addressInfo==null){
            addressInfo=new ReceiverAddressInfo();
        }

        addrdetail.setText(addressInfo.getAddr());
        name.setText(addressInfo.getReceiver());
        phone.setText(addressInfo.getPhone());
        areCode=addressInfo.getAreaCode();
        // Parent area and area names are joined with four spaces, the same separator the picker's
        // completion uses.
        addr.setText(addressInfo.getParentAreaName()+"    "+addressInfo.getAreaName());

        addrSelect=new PopAddrSelect(this, new PopAddrSelect.OnClickListener() {
            @Override
            public void complete(ArrayList<AddrInfo> addrInfos) {
                // Only the deepest level's code is kept. For example, a three-level pick gives
                // size 3, so the code at index 2 becomes areCode.
                areCode=addrInfos.get(addrInfos.size()-1).getCode();
                StringBuilder builder=new StringBuilder();
                // Every level's name is followed by four spaces, so the displayed text keeps a
                // trailing separator.
                for (int i=0;i<addrInfos.size();i++) {
                    builder.append(addrInfos.get(i).getName() + "    ");
            }

            addr.setText(builder.toString());
            }
        });

        presenter.loadAllCity(new DataCallBack<ArrayList<AddrInfo>>() {
            @Override
            public void onSuccess(ArrayList<AddrInfo> info) {
                addrInfos=info;
            }

            @Override
            public void onError(String errorCode, String msg) {
                ToastUtil.toast(activity,msg);
            }
        });
    }

    @OnClick({R.id.addr, R.id.save})
    public void onViewClick(View view){
        switch (view.getId()){
            case R.id.addr:
                addrSelect.show(addrInfos);
                break;
            case R.id.save:
                // The form is written into the received addressInfo itself, so fields this screen
                // never sets, such as the area names, keep their incoming values.
                addressInfo.setAddr(addrdetail.getText().toString());
                addressInfo.setReceiver(name.getText().toString());
                addressInfo.setPhone(phone.getText().toString());
                addressInfo.setAreaCode(areCode);
                presenter.saveRecvAddr(addressInfo, new DataCallBack<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        toast("保存成功");
                        Intent intent=new Intent();
                        // The caller reads the saved object back from the "addr" extra of the
                        // result intent.
                        intent.putExtra("addr",addressInfo);
                        setResult(RESULT_OK,intent);
                        finish();
                    }
                    @Override
                    public void onError(String errorCode, String msg) {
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
