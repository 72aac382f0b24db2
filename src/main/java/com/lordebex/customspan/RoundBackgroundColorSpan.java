/*
 * Draws a span's text inside a rounded rectangle, filled or outlined in one colour, with the text
 * centred in another colour and drawn slightly smaller. getSize stores the measured text width in
 * mSize, which draw then uses to size the rectangle. For that reason getSize must run before draw,
 * with the same paint and range.
 */
package com.lordebex.customspan;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

public class RoundBackgroundColorSpan extends ReplacementSpan {

    private int bgColor;
    private int textColor;
    private int mSize;
    private int mRadius;
    private int strokeWidth;
    private boolean fill;
    /**
     * Amount subtracted from the paint's text size when drawing, e.g. 40 becomes 35. It is ignored
     * when the result would not be positive.
     */
    private int textSize = 5;
    /**
     * Extra width added to the span. The second constructor takes this value and the vertical
     * padding from its arguments.
     */
    private int HorizontalPadding = 10;
    private int VerticalPadding = 0;

    public RoundBackgroundColorSpan(int bgColor, int textColor, int radius, int strokeWidth, boolean fill) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        mRadius = radius;
        this.strokeWidth = strokeWidth;
        this.fill = fill;
        this.HorizontalPadding = 5;
        this.VerticalPadding = 0;
    }

    public RoundBackgroundColorSpan(int bgColor, int textColor, int radius, int strokeWidth, boolean fill, int paddingStart, int paddingTop) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        mRadius = radius;
        this.strokeWidth = strokeWidth;
        this.fill = fill;
        this.HorizontalPadding = paddingStart;
        this.VerticalPadding = paddingTop;
    }

    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        // the width of span
        mSize = (int) paint.measureText(text, start, end);
        // Reported width is the text width plus horizontal padding, e.g. 60 + 5 = 65 with the
        // first constructor. fm is left untouched, so the line height is unchanged.
        return mSize + HorizontalPadding;
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y, int bottom, Paint paint) {

        // Saves the paint's colour and stroke width so they can be put back on the shared paint.
        int color = paint.getColor();
        float strokeWidth = paint.getStrokeWidth();
        float textSize = paint.getTextSize();

        paint.setColor(bgColor);
        if (fill) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
        } else {
            paint.setStyle(Paint.Style.STROKE);
        }
        paint.setStrokeWidth(this.strokeWidth);
        paint.setAntiAlias(true); // 设置画笔抗锯齿
        // Left and top are inset by half the stroke so the outline stays inside the span. The
        // bottom sits the vertical padding below the descent.
        RectF oval = new RectF(x + this.strokeWidth / 2, y + paint.ascent() + this.strokeWidth / 2, x + mSize + this.HorizontalPadding, y + paint.descent() + this.VerticalPadding);
        canvas.drawRoundRect(oval, mRadius, mRadius, paint);
// 绘制文字
        paint.setColor(textColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(strokeWidth);
        paint.setTextSize(textSize - this.textSize > 0 ? textSize - this.textSize : textSize);
// 获取字体度量
        Paint.FontMetricsInt metricsInt = paint.getFontMetricsInt();
        // 计算使文字在背景内垂直居中的基线
        float baseline = (oval.bottom + oval.top - metricsInt.bottom - metricsInt.top) / 2;
        // 调整文字的起始位置为居中
        paint.setTextAlign(Paint.Align.CENTER);
// 绘制文本
        canvas.drawText(text, start, end, oval.centerX(), baseline, paint);

        paint.setColor(color);
    }

}
