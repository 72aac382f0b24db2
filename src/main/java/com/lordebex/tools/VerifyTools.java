/*
 * Checks form input for ID card numbers, phone numbers and email addresses. The card and phone
 * checks test only the trimmed length and show a toast explaining the failure, while the email
 * check returns its result without any toast.
 */
package com.lordebex.tools;

import android.content.Context;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerifyTools {

    public static boolean verisfyidentityCard(Context context, String card) {
        if (TextUtils.isEmpty(card.trim())) {
            ToastUtil.toast(context, "请输入您的真实身份证号");
            return false;
        }
        int length = card.trim().length();
        // Any 15- or 18-character string passes; its characters and checksum are not examined.
        if (length == 15 || length == 18) {
            return true;
        } else {
            ToastUtil.toast(context, "请输入正确的身份证号码");
            return false;
        }
    }

    public static boolean verisfyPhone(Context context, String phone) {
        return verisfyPhone(context, phone, "请输入您的真实手机号");
    }

    /**
     * nullToast is shown only for blank input; a wrong length always shows the fixed 11-digit
     * message instead.
     */
    public static boolean verisfyPhone(Context context, String phone, String nullToast) {
        if (TextUtils.isEmpty(phone.trim())) {
            ToastUtil.toast(context, nullToast);
            return false;
        }
        if (phone.trim().length() != 11) {
            ToastUtil.toast(context, "请输入11位手机号码");
            return false;
        }
        return true;
    }

    public static boolean isEmail(String strEmail) {
        if (TextUtils.isEmpty(strEmail)) {
            return false;
        } else {
            String strPattern = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
            Pattern p = Pattern.compile(strPattern);
            Matcher m = p.matcher(strEmail);
            return m.matches();
        }

    }
}
