/*
 * The TextView counterpart of HtmlEditText. It hands HTML text, the link click listener and the
 * no-click switch to an HtmlUtil built around itself, and passes window attach and detach on to
 * it. The constructor also fixes the line spacing.
 */
package com.lordebex.customview.html;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.lordebex.interfaces.OnHtmlClickListener;

/**
 * 富文本解析
 */

public class HtmlTextView extends AppCompatTextView{
    private HtmlUtil htmlUtil = new HtmlUtil(this);

    public HtmlTextView(Context context) {
        this(context,null);
    }

    public HtmlTextView(Context context, AttributeSet attrs) {
        this(context,attrs, android.R.attr.textViewStyle);
    }

    public HtmlTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
        // Adds 20 pixels of extra spacing with multiplier 1. It runs after super, so it overrides
        // any line spacing set in XML attributes.
        this.setLineSpacing(20,1);//设置行间距
    }

    /**
     * 设置没有点击效果
     * @param b 是否取消点击效果
     */
    public void setNoClick(boolean b){
        htmlUtil.setNoClick(b);
    }

    public void setOnHtmlClickListener(OnHtmlClickListener l){
        htmlUtil.setOnHtmlClickListener(l);
    }

    public void setHtmlFromString(String text){
        htmlUtil.setHtmlFromString(text);
    }



    @Override
    protected void onDetachedFromWindow() {
        // This local shadows the field; the helper is notified before the base class detaches.
        HtmlUtil htmlUtil = this.htmlUtil;
        if (htmlUtil != null){
            htmlUtil.onDetachedFromWindow();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        if (htmlUtil != null){
            htmlUtil.onAttachedToWindow();
        }
        super.onAttachedToWindow();
    }
}
