/*
 * Editable HTML text that reacts to taps on links and images. A link opens a web page activity
 * with its url and key, and each image tap opens a new preview dialog.
 */
package com.renvenia.jiaozie.customview;

import android.content.Context;
import android.util.AttributeSet;

import com.lordebex.customview.html.HtmlEditText;
import com.lordebex.interfaces.OnHtmlClickListener;
import com.renvenia.jiaozie.activity.jump.Jump;
import com.renvenia.jiaozie.dialog.PreviewDialog;

public class WordImgEditText extends HtmlEditText {

    public WordImgEditText(Context context) {
        this(context, null);
    }

    public WordImgEditText(final Context context, AttributeSet attrs) {
        // Falls back to the platform edit text style, so it styles like a plain EditText.
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public WordImgEditText(final Context context, AttributeSet attrs, int defStyleAttr) {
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

            }
        });
    }

}
