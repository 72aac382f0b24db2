/*
 * Provides a reusable two-button dialog configured through chained setters that each return this.
 * The title and message setters hide their TextView for null or empty text. The button setters
 * install a click handler that dismisses when asked and then hands the caller's listener to
 * BaseDialog.setOnClickListener, with code 1 for buy or 0 for cancel. The setters use the bound
 * views, so they only work once the binding has filled them in.
 */
package com.renvenia.jiaozie.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.lordebex.base.BaseDialog;
import com.renvenia.jiaozie.R;

public class BuyDialog extends BaseDialog {

    @BindView(R.id.title)
    TextView titletv;
    @BindView(R.id.content)
    TextView content;
    @BindView(R.id.cancel)
    TextView cancel;
    @BindView(R.id.buy)
    TextView buy;


    public BuyDialog(Context context) {
        super(context);
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_buy;
    }

    /**
     * Nothing to prepare here, because all content comes from the setters.
     */
    @Override
    public void initView() {

    }


    public BuyDialog setMessage(String msg) {
        if (TextUtils.isEmpty(msg)) {
            content.setVisibility(View.GONE);
        } else {
            content.setVisibility(View.VISIBLE);
            content.setText(msg);
        }
        return this;
    }

    public BuyDialog setTitle(String total) {
        if (TextUtils.isEmpty(total)) {
            titletv.setVisibility(View.GONE);
        } else {
            titletv.setVisibility(View.VISIBLE);
            titletv.setText(total);
        }
        return this;
    }

    /**
     * This overload always dismisses the dialog before the listener is passed on.
     */
    public BuyDialog setBuyButton(String text, DialogInterface.OnClickListener listener) {
        return setBuyButton(true, text, listener);
    }

    public BuyDialog setBuyButton(boolean dismiss, String text, DialogInterface.OnClickListener listener) {
        // With null or empty text the button keeps its layout label, and this call installs no
        // handler.
        if (!TextUtils.isEmpty(text)) {
            buy.setText(text);
            buy.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dismiss) {
                        dismiss();
                    }
                    setOnClickListener(listener, 1);
                }
            });
        }
        return this;
    }

    public BuyDialog setCancelButton(String text, DialogInterface.OnClickListener listener) {
        return setCancelButton(true, text, listener);
    }

    public BuyDialog setCancelButton(boolean dismiss, String text, DialogInterface.OnClickListener listener) {
        if (!TextUtils.isEmpty(text)) {
            cancel.setText(text);
            cancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (dismiss) {
                        dismiss();
                    }
                    setOnClickListener(listener, 0);
                }
            });
        }
        return this;
    }

    public BuyDialog setTitleColor(int color) {
        // A colour of 0 (fully transparent) is treated as leave unchanged; for example,
        // setTitleColor(0) keeps the layout's colour.
        if (color != 0) {
            titletv.setTextColor(color);
        }
        return this;
    }

    public BuyDialog setMsgColor(int color) {
        if (color != 0) {
            content.setTextColor(color);
        }
        return this;
    }

    /**
     * Unlike the title and message setters, this applies 0 too, which makes the text transparent.
     */
    public BuyDialog setCancelTextColor(int color) {
        cancel.setTextColor(color);
        return this;
    }

    public BuyDialog setBuyTextColor(int color) {
        buy.setTextColor(color);
        return this;
    }

}
