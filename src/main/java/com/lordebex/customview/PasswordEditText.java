/*
 * Builds a password field with a show-or-hide toggle. It is a horizontal row holding a
 * NoEmojiEditText and an eye ImageView, styled from XML attributes. Clicking the eye flips its
 * selected state and switches the field's input type between hidden and visible password. The
 * public setters forward straight to the inner field or the eye.
 */
package com.lordebex.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.text.InputType;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.lordebex.R;

public class PasswordEditText extends LinearLayout {

    NoEmojiEditText password;
    ImageView yanjing;

    public PasswordEditText(Context context) {
        this(context, null);
    }

    public PasswordEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PasswordEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PasswordEditText);
        // Without an attribute, the eye uses selector_password. Its selected state follows
        // password visibility, so a state-list drawable can show a different icon for each state.
        int yajingImg = typedArray.getResourceId(R.styleable.PasswordEditText_yanjing_img, R.drawable.selector_password);
        String hintText = typedArray.getString(R.styleable.PasswordEditText_password_hint);
        // The default 15 is in raw pixels, and it is applied with COMPLEX_UNIT_PX below.
        float textSize = typedArray.getDimension(R.styleable.PasswordEditText_password_size, 15);
        int textColor = typedArray.getColor(R.styleable.PasswordEditText_password_color, getResources().getColor(R.color.black3));
        // -1 means no background attribute was given, and in that case the field's default
        // background is removed.
        int background = typedArray.getResourceId(R.styleable.PasswordEditText_password_background, -1);
        // A non-zero uniform padding overrides all four side values, so padding 8 gives 8 on every
        // side even if password_padding_left is set.
        int padding = typedArray.getDimensionPixelSize(R.styleable.PasswordEditText_password_padding, 0);
        int paddingLeft = typedArray.getDimensionPixelSize(R.styleable.PasswordEditText_password_padding_left, 0);
        int paddingBottom = typedArray.getDimensionPixelSize(R.styleable.PasswordEditText_password_padding_bottom, 0);
        int paddingRight = typedArray.getDimensionPixelSize(R.styleable.PasswordEditText_password_padding_right, 0);
        int paddingTop = typedArray.getDimensionPixelSize(R.styleable.PasswordEditText_password_padding_top, 0);
        setOrientation(HORIZONTAL);
        password = new NoEmojiEditText(context);
        yanjing = new ImageView(context);
        yanjing.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // A selected eye means the text is visible, so clicking switches back to hidden
                // input and unselects the eye.
                if (yanjing.isSelected()) {
                    yanjing.setSelected(false);
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                } else {
                    yanjing.setSelected(true);
                    password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                }
            }
        });
        yanjing.setImageResource(yajingImg);
        // The field starts hidden, which matches the unselected eye.
        password.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
        if (!TextUtils.isEmpty(hintText)) password.setHint(hintText);
        password.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
        password.setTextColor(textColor);
        if (background != -1) {
            password.setBackgroundResource(background);
        } else {
            password.setBackground(null);
        }
        if (padding != 0) {
            password.setPadding(padding, padding, padding, padding);
        } else {
            password.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom);
        }
        // A width of 0 with weight 1 lets the field take all the width the eye leaves.
        LayoutParams passwordParams = new LayoutParams(0, LayoutParams.WRAP_CONTENT);
        passwordParams.weight = 1;
        addView(password, passwordParams);
        // The eye matches the row height.
        LayoutParams yanjingParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT);
        addView(yanjing, yanjingParams);
    }

    public void setPasswordText(String text) {
        password.setText(text);
    }

    public void setPasswordText(int resid) {
        password.setText(resid);
    }

    public String getPasswordText() {
        // This returns the current text, which is an empty string when nothing has been typed.
        return password.getText().toString();
    }

    public void setPasswordHint(String text) {
        password.setHint(text);
    }

    public void setPasswordHint(int resid) {
        password.setHint(resid);
    }

    public void setPasswordSize(float size) {
        // setTextSize(float) uses sp, unlike the pixel size applied in the constructor.
        password.setTextSize(size);
    }

    public void setPasswordColor(int color) {
        // The argument is a colour resource id, not a colour value.
        password.setTextColor(getResources().getColor(color));
    }

    public void setPasswordBackgroundResource(int resId) {
        password.setBackgroundResource(resId);
    }

    public void setPasswordBackgroundDrawable(Drawable drawable) {
        password.setBackgroundDrawable(drawable);
    }

    public void setPasswordPadding(int left, int top, int right, int bottom) {
        password.setPadding(left, top, right, bottom);
    }

    public void setYanjingImg(int res) {
        yanjing.setImageResource(res);
    }
}
