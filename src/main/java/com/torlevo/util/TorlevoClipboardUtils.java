/*
 * Copies plain text to the system clipboard and reads it back, using the ClipboardManager service
 * of the given Context.
 */
package com.torlevo.util;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;

/**
 * @description 剪贴板工具类
 */
public class TorlevoClipboardUtils {

    /**
     * 复制到剪贴板
     * @param context Activity或Application
     * @param msg 复制信息
     */
    public static void copyToClipboard(Context context, CharSequence msg) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The label "clip" only names the clip and has no effect on the text that is stored.
        ClipData data = ClipData.newPlainText("clip", msg);
        cmb.setPrimaryClip(data);
    }

    /**
     * 剪贴板粘贴
     *
     * @param context Activity或Application
     */
    public static CharSequence pasteByClipboard(Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData data = cmb.getPrimaryClip();
        // An empty clipboard yields an empty string; otherwise only the first item's text is
        // returned, which is null for an item that holds no text.
        return data == null ? "" : data.getItemAt(0).getText();
    }
}
