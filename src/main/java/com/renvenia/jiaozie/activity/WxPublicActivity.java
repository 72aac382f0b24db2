/*
 * Shows an official account's QR code and account number, loaded once in init through
 * presenter.loadWxGroup, and lets the user copy the number to the clipboard with a confirming
 * toast.
 */
package com.renvenia.jiaozie.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.lordebex.tools.GlideTools;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.base.BaseActivity;
import com.renvenia.jiaozie.info.EvenBusInfo;
import com.renvenia.jiaozie.info.WxGroupInfo;
import com.renvenia.jiaozie.mvp.interfaces.DataCallBack;
import com.torlevo.util.TorlevoClipboardUtils;

/**
 * The subject's WeChat official account: its QR code and account number, which can be copied.
 */
public class WxPublicActivity extends BaseActivity {
    @BindView(R.id.img_ll)
    View img_ll;
    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.code)
    TextView code;
    @BindView(R.id.copy)
    View copy;

    @Override
    public int getContentView() {
        return R.layout.activity_wx_public;
    }

    @Override
    public void init() {
        setBaseToolBarTitle("微信公众号");
        copy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy button does nothing until the number has arrived, so an empty clipboard
                // entry is never written.
                if (TextUtils.isEmpty(code.getText())) return;
                TorlevoClipboardUtils.copyToClipboard(activity, code.getText());
                toast("已复制，可在微信中搜索关注");
            }
        });
        presenter.loadWxGroup(new DataCallBack<WxGroupInfo>() {
            @Override
            public void onSuccess(WxGroupInfo data) {
                // A null payload leaves the views as laid out; otherwise the QR container is
                // hidden when no image url came, and the text view the copy button reads gets the
                // account number.
                if (data == null) return;
                img_ll.setVisibility(TextUtils.isEmpty(data.getWxCode()) ? View.GONE : View.VISIBLE);
                GlideTools.downloadImage(activity, data.getWxCode(), img);
                code.setText(data.getWxNo());
            }

            @Override
            public void onError(String c, String msg) {
                // Failures only show the message; nothing is retried.
                toast(msg);
            }
        });
    }

    @Override
    public void onEventBusMain(EvenBusInfo info) {
    }
}
