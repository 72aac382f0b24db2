/*
 * Shows two strings from XML attributes as one text, with the second part scaled by a ratio and
 * drawn in its own color.
 */
package com.renvenia.jiaozie.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.renvenia.jiaozie.R;

public class RelativeSizeTextView extends AppCompatTextView {

    public RelativeSizeTextView(Context context) {
        this(context, null);
    }

    public RelativeSizeTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RelativeSizeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RelativeSizeTextView);
        // Attributes are read by styleable index. The ratio defaults to 0.7 and the second part's
        // color defaults to the grey resource.
        String text1 = typedArray.getString(3);
        String text2 = typedArray.getString(0);
        float proportion = typedArray.getFloat(2, 0.7f);
        int text2_color = typedArray.getColor(1, getResources().getColor(R.color.grey));
        typedArray.recycle();

        // Adds 10 px of extra space between lines and leaves the multiplier at 1.
        setLineSpacing(10f, 1f);
        // Example: the parts "12" and "kg" give "12kg", and both spans cover 2 to 4, so "kg" is
        // drawn at 0.7 of the size. The first part must be set, because its length is the start of
        // the span.
        String text = text1 + text2;
        SpannableString spannableString = new SpannableString(text);
        RelativeSizeSpan span = new RelativeSizeSpan(proportion);
        spannableString.setSpan(span, text1.length(), text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span1 = new ForegroundColorSpan(text2_color);
        spannableString.setSpan(span1, text1.length(), text.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        setText(spannableString);
    }


}
