/*
 * Validates form input and shows a toast that explains the first failed check; the ID card and
 * phone checks look only at the trimmed length, not at the characters.
 */
package com.renvenia.jiaozie.tools;

import android.content.Context;
import android.text.TextUtils;

import com.lordebex.tools.ToastUtil;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class VerifyTools {

    /**
     * 验证身份证
     * */
    public static boolean verisfyidentityCard(Context mContext, String text) {
        // Accepts exactly 15 or 18 trimmed characters; e.g. " 123456789012345 " trims to 15
        // characters and passes.
        if(TextUtils.isEmpty(text.trim())){
            ToastUtil.toast(mContext, "请输入您的真实身份证号");
            return false;
        }
        int length = text.trim().length();
        if (length != 15 && length != 18) {
            ToastUtil.toast(mContext, "请输入正确的身份证号码");
            return false;
        }
        return true;
    }

    /**
     * 验证手机号
     * */
    public static boolean verisfyPhone(Context mContext, String text) {
        return verisfyPhone(mContext, text, "请输入您的真实手机号");
    }

    /**
     * 验证手机号(带自定义提示)
     * */
    public static boolean verisfyPhone(Context mContext, String text, String content) {
        // The caller's message is used only for empty input; a wrong length always shows the fixed
        // 11-digit message.
        if(TextUtils.isEmpty(text.trim())){
            ToastUtil.toast(mContext, content);
            return false;
        }
        int length = text.trim().length();
        if (length != 11) {
            ToastUtil.toast(mContext, "请输入11位手机号码");
            return false;
        }
        return true;
    }

    /**
     * 判断是否邮箱
     * */
    public static boolean isEmail(String strEmail) {
        if(TextUtils.isEmpty(strEmail)){
            return false;
        }
        String strPattern = "\\w+([-+.]\\w+)*@\\w+([-.]\\w+)*\\.\\w+([-.]\\w+)*";
        Pattern p = Pattern.compile(strPattern);
        Matcher m = p.matcher(strEmail);
        return m.matches();
    }
}
