/*
 * Makes term elements that carry a d-id attribute tappable. The opening tag starts a
 * MyClickableSpan holding the id, and the closing tag stretches the last one from the largest
 * matching offset in starts to the current end of the output. A tap passes the id to
 * OnHtmlClickListener.onTermClick. isSpan tells HtmlUtil whether any such span was created, which
 * decides whether it installs LinkMovementMethod.
 */
package com.lordebex.customview.html;

import android.content.Context;
import android.text.Editable;
import android.text.Spannable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.view.View;

import com.lordebex.R;
import com.lordebex.interfaces.OnHtmlClickListener;

import org.xml.sax.Attributes;

import java.util.Set;

public class TermTag extends HtmlTag {
    /**
     * Becomes true at the first term with a d-id and never resets; HtmlUtil creates a new TermTag
     * per render.
     */
    private boolean isSpan;
    /**
     * Captured at construction; later changes to HtmlUtil's listener do not reach this instance.
     */
    OnHtmlClickListener onHtmlClickListener;

    public TermTag(Context context, OnHtmlClickListener onHtmlClickListener) {
        super(context);
        this.onHtmlClickListener = onHtmlClickListener;
    }

    public boolean isSpan() {
        return isSpan;
    }

    @Override
    public void startHandleTag(Editable output, String tag, Attributes attributes) {
        String did = attributes.getValue("", "d-id");
        // A term with a missing or empty d-id opens nothing and stays plain text.
        if (!TextUtils.isEmpty(did)) {
            isSpan = true;
            MyClickableSpan clickableSpan = new MyClickableSpan(did);
            start(output, clickableSpan, tag);
        }

    }

    @Override
    public void endHandleTag(Editable output, String tag) {
        if (!starts.containsValue(tag)) {
            return;
        }
        // Same lookup as the style tags: the largest key whose value ends with the tag name is the
        // opening offset.
        int need = 0;
        Set<Integer> set = starts.keySet();
        for (Integer key : set) {
            if (starts.get(key).endsWith(tag)) {
                need = Math.max(need, key);
            }
        }
        int len = output.toString().length();
        MyClickableSpan clickableSpan = getLast(output, MyClickableSpan.class, need);
        if (null != clickableSpan) {
            output.setSpan(clickableSpan, need, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        starts.remove(need);
    }

    /**
     * Holds the d-id value; it responds to taps only once LinkMovementMethod is set on the
     * TextView.
     */
    class MyClickableSpan extends ClickableSpan {
        String value;

        public MyClickableSpan(String value) {
            this.value = value;
        }

        @Override
        public void onClick(View widget) {
            if (onHtmlClickListener != null) {
                onHtmlClickListener.onTermClick(value);
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // The colour comes from the main colour resource in place of the link colour; the
            // underline from ClickableSpan's default drawing is kept.
            ds.setColor(context.getResources().getColor(R.color.main));
        }

        public String getValue() {
            // Never null; a missing value reads as the empty string.
            return value == null ? "" : value;
        }
    }
}
