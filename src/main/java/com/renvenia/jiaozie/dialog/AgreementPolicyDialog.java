/*
 * Shows a consent dialog whose body text has two coloured, clickable spans that open the user
 * agreement and privacy pages through Jump. The first refusal swaps in a reassurance title and
 * text with the same two links. A later refusal hands the listener with code 0 to
 * BaseDialog.setOnClickListener. Agreeing stores false under the preference key AgreementPolicy,
 * runs MyApplication's onCreate and hands the listener on with code 1. The listener must be
 * supplied through setListener before either button is pressed.
 */
package com.renvenia.jiaozie.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.lordebex.base.BaseDialog;
import com.lordebex.tools.PreferenceUtils;
import com.renvenia.jiaozie.MyApplication;
import com.renvenia.jiaozie.R;
import com.renvenia.jiaozie.activity.jump.Jump;

public class AgreementPolicyDialog extends BaseDialog {
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.content)
    TextView content;

    public AgreementPolicyDialog(Context context) {
        super(context);
    }

    @Override
    public int getContentView() {
        return R.layout.dialog_agreement_policy;
    }

    /**
     * Handles both buttons. num starts at 1, so the first refuse raises it to 2 and rewrites the
     * text. Every refuse after that takes the num == 2 branch and passes code 0.
     */
    @OnClick({R.id.refuse, R.id.agree})
    public void OnClick(View view) {
        switch (view.getId()) {
            case R.id.refuse:
                if (num == 2) {
                    setOnClickListener(listener, 0);
                } else {
                    num++;
                    title.setText("别担心");
                    // The spans cover fixed offsets in this literal. The first 40 characters run
                    // up to 《, so 40..46 is 《用户协议》, 46 is the 、 and 47..53 is 《隐私协议》. Any change
                    // to the wording means recounting these offsets.
                    SpannableString spannableString = new SpannableString("您的个人信息将仅用于提供和改善服务体验，" +
                            "拒绝后将无法正常登录使用，请放心确认同意《用户协议》、《隐私协议》");

                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Jump.jumpUserAgreementWeb(getContext());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            // super applies the standard link styling, and then the colour is
                            // replaced with the app's main colour.
                            super.updateDrawState(ds);
                            ds.setColor(getContext().getResources().getColor(R.color.main));
                        }
                    }, 40, 46, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

                    spannableString.setSpan(new ClickableSpan() {
                        @Override
                        public void onClick(View widget) {
                            Jump.jumpUserPrivacyWeb(getContext());
                        }

                        @Override
                        public void updateDrawState(TextPaint ds) {
                            super.updateDrawState(ds);
                            ds.setColor(getContext().getResources().getColor(R.color.main));
                        }
                    }, 47, 53, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                    content.setText(spannableString);
                    // Without LinkMovementMethod the TextView does not route touches to
                    // ClickableSpan.onClick, so the links would not respond.
                    content.setMovementMethod(LinkMovementMethod.getInstance());
                }
                break;
            case R.id.agree:
                // Stores false under AgreementPolicy before MyApplication.onCreate is run again,
                // then passes code 1. This method itself does not call dismiss.
                PreferenceUtils.getInstance().put("AgreementPolicy", false);
                MyApplication.getInstance().onCreate();
                setOnClickListener(listener, 1);
                break;
        }
    }

    /**
     * Refusal counter: it is 1 before any refusal and 2 once the reassurance text is shown, and it
     * never goes past 2.
     */
    int num = 1;
    DialogInterface.OnClickListener listener;


    /**
     * Returns this so it can be chained after the constructor. The stored listener is the one both
     * buttons pass on.
     */
    public AgreementPolicyDialog setListener(DialogInterface.OnClickListener listener) {
        this.listener = listener;
        return this;
    }


    @Override
    public void initView() {
        // Blocks closing by a touch outside the dialog. Cancelling with Back is not changed here.
        setCanceledOnTouchOutside(false);
        title.setText(getContext().getResources().getString(R.string.app_name) + "用户协议及隐私政策");
        String text = "感谢您选择" + getContext().getResources().getString(R.string.app_name) +
                "!\n我们非常重视您的个人信息和隐私保护，为了更好的保障您的个人权益，在您使用我们的产品前，" +
                "请务必阅读《用户协议》、《隐私协议》内的所有条款，同意并接受全部条款后开始使用我们的产品和服务";
        SpannableString spannableString = new SpannableString(text);

        // Offsets are counted from the end so the app name's length cannot shift them. The text
        // after 阅读 is 42 characters, so length-42..length-36 is 《用户协议》. After the 、 at length-36,
        // length-35..length-29 is 《隐私协议》.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Jump.jumpUserAgreementWeb(getContext());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.main));
            }
        }, text.length() - 42, text.length() - 36, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Jump.jumpUserPrivacyWeb(getContext());
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getContext().getResources().getColor(R.color.main));
            }
        }, text.length() - 35, text.length() - 29, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        content.setText(spannableString);
        content.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
