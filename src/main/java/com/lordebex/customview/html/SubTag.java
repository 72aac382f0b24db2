/*
 * Handles the style attribute of sub elements, the tag HtmlUtil registers it for, in the same way
 * as span. It adds colour, size, background and decoration spans, and no subscript shift of its
 * own. startHandleTag opens a span for each property the HtmlTag helpers find in the style string.
 * endHandleTag takes the largest matching key in starts as the start offset and re-anchors the
 * last span of each kind from there to the current end of the output. It then deletes that key so
 * an enclosing sub resolves next.
 */
package com.lordebex.customview.html;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.UnderlineSpan;

import org.xml.sax.Attributes;

import java.util.Set;

public class SubTag extends HtmlTag {

    public SubTag(Context context) {
        super(context);
    }

    @Override
    public void startHandleTag(Editable output, String tag, Attributes attributes) {
        // Only the style attribute is read; without it nothing is opened.
        String styleStr = attributes.getValue("", "style");
        if (TextUtils.isEmpty(styleStr)) {
            return;
        }
        String color = getTextColorPattern(styleStr);
        if (!TextUtils.isEmpty(color)) {
            ForegroundColorSpan colorSpan;
            // Colours are made fully opaque by OR-ing in 0xff000000, e.g. 0x336699 becomes
            // 0xff336699.
            int col = 0xff000000;
            col |= getHtmlColor(color);
            colorSpan = new ForegroundColorSpan(col);
            start(output, colorSpan, tag);
        }

        String sizeStr = getTextFontSizePattern(styleStr);
        if (!TextUtils.isEmpty(sizeStr)) {
            // A size value the helper cannot turn into a span is ignored.
            AbsoluteSizeSpan sizeSpan = getAbsoluteSizeSpan(sizeStr);
            if (sizeSpan != null) {
                start(output, sizeSpan, tag);
            }
        }

        String backgroundColorStr = getBackgroundColorPattern(styleStr);
        if (!TextUtils.isEmpty(backgroundColorStr)) {
            BackgroundColorSpan backgroundColorSpan;
            int col = 0xff000000;
            col |= getHtmlColor(backgroundColorStr);
            backgroundColorSpan = new BackgroundColorSpan(col);
            start(output, backgroundColorSpan, tag);
        }
        String textDecorationStr = getTextDecorationLinePattern(styleStr);
        if (!TextUtils.isEmpty(textDecorationStr)) {
            // Decorations are either strikethrough, when "line-through" occurs anywhere in the
            // value, or underline for any other value.
            if (textDecorationStr.contains("line-through")) {
                StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
                start(output, strikethroughSpan, tag);
            } else {
                UnderlineSpan underlineSpan = new UnderlineSpan();
                start(output, underlineSpan, tag);
            }

        }

    }

    @Override
    public void endHandleTag(Editable output, String tag) {
        // containsValue needs an exact match with the tag name; closing tags that opened no span
        // leave here.
        if (!starts.containsValue(tag)) {
            return;
        }
        // The key is the start offset of the innermost (latest) matching entry. The spans run from
        // it to the current end of the output.
        int need = 0;
        Set<Integer> set = starts.keySet();
        for (Integer key : set) {
            if (starts.get(key).endsWith(tag) && key >= need) {
                need = key;
            }
        }
        // The current output length marks where the element's content ends.
        int len = output.toString().length();
        // Each kind found by getLast is set again over need through len; re-setting a span already
        // attached moves it instead of adding a copy.
        BackgroundColorSpan backgroundColorSpan = getLast(output, BackgroundColorSpan.class, need);
        if (null != backgroundColorSpan) {
            output.setSpan(backgroundColorSpan, need, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        ForegroundColorSpan foregroundColorSpan = getLast(output, ForegroundColorSpan.class, need);
        if (null != foregroundColorSpan) {
            output.setSpan(foregroundColorSpan, need, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        AbsoluteSizeSpan absoluteSizeSpan = getLast(output, AbsoluteSizeSpan.class, need);
        if (null != absoluteSizeSpan) {
            output.setSpan(absoluteSizeSpan, need, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        StrikethroughSpan strikethroughSpan = getLast(output, StrikethroughSpan.class, need);
        if (null != strikethroughSpan) {
            output.setSpan(strikethroughSpan, need, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        UnderlineSpan underlineSpan = getLast(output, UnderlineSpan.class, need);
        if (null != underlineSpan) {
            output.setSpan(underlineSpan, need, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }

        // Dropping the key keeps later closing tags from reusing this offset.
        starts.remove(need);
    }
}
