/*
 * Shows one piece of text centred inside a frame that it always measures as a square. The
 * constructor reads the text, colour and size from XML attributes and adds a single text view as
 * the only child. The public setters reach that child through index 0 and change it after
 * construction.
 */
package com.lordebex.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import com.lordebex.R;

public class ChoiceView extends FrameLayout {

    public ChoiceView(@NonNull Context context) {
        this(context, null);
    }

    public ChoiceView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ChoiceView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // When the textContent attribute is absent, text is null and the child starts with no
        // visible text.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ChoiceView);
        String text = typedArray.getString(R.styleable.ChoiceView_textContent);
        int color = typedArray.getColor(R.styleable.ChoiceView_textColor,
                context.getResources().getColor(R.color.grey));
        // The size is read as a plain integer, default 24, and setTextSize(float) treats it as sp.
        float textSize = typedArray.getInteger(R.styleable.ChoiceView_textSize, 24);
        typedArray.recycle();
        AppCompatTextView textView = new AppCompatTextView(context);
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        textView.setLayoutParams(params);
        textView.setTextColor(color);
        textView.setTextSize(textSize);
        textView.setText(text);
        addView(textView);
    }

    public void setText(String text) {
        // This relies on the constructor's text view being child 0. If another view is there, or
        // there are no children, the instanceof check fails and the call does nothing.
        View view = getChildAt(0);
        if (view instanceof AppCompatTextView) {
            AppCompatTextView textView = (AppCompatTextView) view;
            textView.setText(text);
        }
    }

    /**
     * This overload treats the int as a string resource id, not as a number to show.
     */
    public void setText(int text) {
        View view = getChildAt(0);
        if (view instanceof AppCompatTextView) {
            AppCompatTextView textView = (AppCompatTextView) view;
            textView.setText(text);
        }
    }

    public void setTextColor(int color) {
        View view = getChildAt(0);
        if (view instanceof AppCompatTextView) {
            AppCompatTextView textView = (AppCompatTextView) view;
            textView.setTextColor(color);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The larger measured side becomes both sides, so a measure of 120 x 80 becomes 120 x 120.
        // The centred text keeps its own size inside the bigger square.
        int size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        setMeasuredDimension(size, size);
    }

}
