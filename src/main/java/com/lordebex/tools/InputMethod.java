/*
 * Shows, hides or toggles the soft keyboard through the system InputMethodManager. The window
 * token or view comes from the given View, and the Context supplies the service.
 */
package com.lordebex.tools;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * 键盘显示隐藏 打开关闭
 */
public class InputMethod {
    /**
     * 隐藏输入法键盘
     */
    public static void hideSoftInputFromWindow(View view, Context context){
        InputMethodManager inputMethodManager= (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        //隐藏软件盘
        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * 显示输入法键盘
     */
    public static void showSoftInput(View view, Context context){
        InputMethodManager inputMethodManager= (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);

        // The view passed is the one the keyboard should serve, normally the focused editable
        // view.
        inputMethodManager.showSoftInput(view, 0);
    }

    /**
     * 隐藏和显示键盘
     */
    public static void toggleSoftInputFromWindow(View view, Context context){
        InputMethodManager inputMethodManager= (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Showing uses no extra flags. Hiding uses HIDE_NOT_ALWAYS, so a keyboard the user opened
        // explicitly is not hidden.
        inputMethodManager.toggleSoftInputFromWindow(view.getWindowToken(), 0, InputMethodManager.HIDE_NOT_ALWAYS);
    }
}
