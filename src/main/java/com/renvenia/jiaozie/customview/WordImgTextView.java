/*
 * Read-only HTML text that handles link and image taps the same way as WordImgEditText. It also
 * forwards term taps to a listener that can be set at any time. setTitleFromHtml passes text
 * through TextViewTools.replaceHtmlR before rendering it.
 */
package com.renvenia.jiaozie.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.lordebex.customview.html.HtmlTextView;
import com.lordebex.interfaces.OnHtmlClickListener;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.dialog.PreviewDialog;
import com.renvenia.jiaozie.interfaces.HtmlTagClickListener;
import com.renvenia.jiaozie.tools.TextViewTools;

public class WordImgTextView extends HtmlTextView {

    public WordImgTextView(Context context) {
        this(context, null);
    }

    public WordImgTextView(final Context context, AttributeSet attrs) {
        // Uses the platform text view style as the default.
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public WordImgTextView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOnHtmlClickListener(new OnHtmlClickListener() {
            @Override
            public void onUrlClik(String url, String key) {
                Jump.jumpWebUrlActivity(context, url, key);
            }

            @Override
            public void onImgClick(String url) {
                new PreviewDialog(context).setImgUrl(url).show();
            }

            @Override
            public void onTermClick(String term) {
                // Term taps do nothing until setHtmlTagClickListener is called. The field is read
                // at tap time, so the listener can be set after construction.
                if (htmlTagClickListener != null) {
                    htmlTagClickListener.onTermClick(term);
                }
            }
        });
    }

    HtmlTagClickListener htmlTagClickListener;

    public void setHtmlTagClickListener(HtmlTagClickListener htmlTagClickListener) {
        this.htmlTagClickListener = htmlTagClickListener;
    }

    public void setTitleFromHtml(String text) {
        super.setHtmlFromString(TextViewTools.replaceHtmlR(text));
    }

}
