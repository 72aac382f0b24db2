/*
 * Collects invoice details for one order and submits them through the presenter. The invoice type
 * starts as the first entry of TYPES and is changed through a popup. submit checks the fields
 * according to the chosen type code, copies every field into a BillInfo and sends it; on success
 * it posts a bus event and closes.
 */
package com.renvenia.jiaozie.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.BillInfo;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.InvoiceTypeInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.renvenia.jiaozie.pop.PopInvoiceType;

import java.util.Arrays;
import java.util.List;

/**
 * Requests the invoice of the order "ordId". Company invoices need the tax number, VAT special
 * invoices also the bank account, address and phone. Success posts "fapiao_status".
 */
public class IssueInvoiceActivity extends BaseActivity {
    /**
     * Type code "1" needs only a title, "2" adds the tax number, and "3" adds bank, account,
     * address and phone. submit compares these codes as strings.
     */
    static final List<InvoiceTypeInfo> TYPES = Arrays.asList(new InvoiceTypeInfo("个人普通发票", "1"),
            new InvoiceTypeInfo("单位普通发票", "2"), new InvoiceTypeInfo("增值税专用发票", "3"));
    TextView billType;
    EditText title, taxNo, billBank, billBankno, billAddress, billPhone, remark;
    /**
     * Defaults to the first type, code "1", until the user picks another in the popup.
     */
    InvoiceTypeInfo type = TYPES.get(0);
    String ordId;

    @Override
    public int getContentView() {
        return R.layout.activity_issue_invoice;
    }

    @Override
    public void init() {
        setBaseToolBarTitle("申请发票");
        // The order id is read as a generic extra and turned into a string, so a caller may put
        // either a number or a string. With no extras or no such key it becomes an empty string.
        Object id = getIntent().getExtras() == null ? null : getIntent().getExtras().get("ordId");
        ordId = id == null ? "" : String.valueOf(id);
        billType = findViewById(R.id.billType);
        title = findViewById(R.id.title);
        taxNo = findViewById(R.id.taxNo);
        billBank = findViewById(R.id.billBank);
        billBankno = findViewById(R.id.billBankno);
        billAddress = findViewById(R.id.billAddress);
        billPhone = findViewById(R.id.billPhone);
        remark = findViewById(R.id.remark);
        billType.setText(type.getTitle());
        final PopInvoiceType pop = new PopInvoiceType(this, new PopInvoiceType.OnClickListener() {
            @Override
            public void onItemClick(int position, InvoiceTypeInfo info) {
                type = info;
                billType.setText(info.getTitle());
            }
        });
        findViewById(R.id.billType_ll).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                pop.show(TYPES);
            }
        });
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit();
            }
        });
    }

    /**
     * Returns the trimmed text, so input made only of spaces counts as empty in every check.
     */
    private static String text(EditText e) {
        return e.getText().toString().trim();
    }

    private void submit() {
        if (TextUtils.isEmpty(text(title))) {
            toast("请输入发票抬头");
            return;
        }
        // Any type other than "1" requires the tax number; for example, type "2" with an empty tax
        // field stops here.
        if (!"1".equals(type.getType()) && TextUtils.isEmpty(text(taxNo))) {
            toast("请输入税号");
            return;
        }
        // Only type "3" requires all four bank and contact fields, and one blank field is enough
        // to stop.
        if ("3".equals(type.getType()) && (TextUtils.isEmpty(text(billBank)) || TextUtils.isEmpty(text(billBankno))
                || TextUtils.isEmpty(text(billAddress)) || TextUtils.isEmpty(text(billPhone)))) {
            toast("请填写完整的开票信息");
            return;
        }
        BillInfo bill = new BillInfo();
        bill.setOrdId(ordId);
        bill.setBillType(type.getType());
        bill.setTitle(text(title));
        // Fields the chosen type does not require are still sent, trimmed and possibly empty.
        bill.setTaxNo(text(taxNo));
        bill.setBillBank(text(billBank));
        bill.setBillBankno(text(billBankno));
        bill.setBillAddress(text(billAddress));
        bill.setBillPhone(text(billPhone));
        bill.setRemark(text(remark));
        presenter.saveBill(bill, new DataCallBack<Object>() {
            @Override
            public void onSuccess(Object o) {
                toast("发票申请已提交");
                busPost("fapiao_status");
                finish();
            }

            @Override
            public void onError(String code, String msg) {
                toast(msg);
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }
}
