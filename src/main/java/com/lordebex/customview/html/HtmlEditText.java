/*
 * An EditText that gives its HTML text and its link click listener to an HtmlUtil built around
 * itself. It passes window attach and detach on to that helper before the base class handles them.
 */
package com.lordebex.customview.html;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

import com.lordebex.interfaces.OnHtmlClickListener;

public class HtmlEditText extends AppCompatEditText{
    /**
     * Created during field initialisation, before the constructor body, with this view as its
     * target.
     */
    private HtmlUtil htmlUtil = new HtmlUtil(this);


    public HtmlEditText(Context context) {
        this(context,null);
    }

    public HtmlEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public HtmlEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context,attrs,defStyle);
    }


    public void setHtmlFromString(String text){
        htmlUtil.setHtmlFromString(text);
    }

    public void setOnHtmlClickListener(OnHtmlClickListener l){
        htmlUtil.setOnHtmlClickListener(l);
    }



    @Override
    protected void onDetachedFromWindow() {
        // The null checks here and in onAttachedToWindow guard the helper field; the helper's hook
        // runs before the base class.
        HtmlUtil leakAbleHtmlText = this.htmlUtil;
        if (leakAbleHtmlText != null){
            leakAbleHtmlText.onDetachedFromWindow();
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
