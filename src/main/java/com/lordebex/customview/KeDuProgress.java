/*
 * Draws a progress bar as a row of rounded blocks. The first progress/max share of the blocks are
 * filled, with a gradient when selectColors is non-empty or a solid selectColor otherwise, and the
 * rest use unSelectColor. Nothing appears until an initColor overload sets a non-zero block width
 * or gap. Each setter stores its values and asks for a redraw.
 */
package com.lordebex.customview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

public class KeDuProgress extends View {
    int selectColor;
    int unSelectColor;
    /**
     * When this array is non-empty, it takes precedence over selectColor.
     */
    int[] selectColors;
    int unitW;
    int intervalW;
    int progress = 0;
    int max = 100;

    public KeDuProgress(Context context) {
        this(context, null);
    }

    public KeDuProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public KeDuProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    public KeDuProgress(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * 设置进度样式（渐变色）
     *
     * @param unitW        单个进度条宽度
     * @param intervalW    进度条之间的间隔
     * @param selectColors 选中状态颜色
     * @param unSelectColor    未选中状态颜色
     */
    public void initColor(int unitW, int intervalW, int[] selectColors, int unSelectColor) {
        this.unitW = unitW;
        this.intervalW = intervalW;
        this.selectColors = selectColors;
        this.unSelectColor = unSelectColor;
        postInvalidate();
    }

    /**
     * 设置进度样式（纯色）
     *
     * @param unitW          单个进度条宽度
     * @param intervalW      进度条之间的间隔
     * @param selectColor    选中状态颜色
     * @param unSelectColor 未选中状态颜色
     */
    public void initColor(int unitW, int intervalW, int selectColor, int unSelectColor) {
        this.unitW = unitW;
        this.intervalW = intervalW;
        this.selectColor = selectColor;
        this.unSelectColor = unSelectColor;
        postInvalidate();
    }

    /**
     * 设置进度和最大值
     * @param progress 进度值
     * @param max 最大值
     */
    public void setProgress(int progress, int max) {
        // Only the upper bound is clamped, so setProgress(150, 100) stores 100.
        this.progress = progress > max ? max : progress;
        this.max = max;
        postInvalidate();
    }

    /**
     * 设置进度
     * @param progress 进度值
     */
    public void setProgress(int progress) {
        // The value is clamped against the max currently stored, which starts at 100.
        this.progress = progress > max ? max : progress;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Nothing is drawn while unitW + intervalW is 0 (before initColor). Width 300 with unitW 10
        // and intervalW 5 gives 20 blocks; leftover width stays blank.
        if (unitW + intervalW == 0) {
            super.onDraw(canvas);
            return;
        }
        // The block count uses integer division. Filled blocks are progress*size/max, so 20 blocks
        // at 45/100 gives 900/100 = 9 filled.
        int size = getWidth() / (unitW + intervalW);
        for (int i = 0; i < size; i++) {
            Paint paint = new Paint();
            if (i < progress * size / max) {
                if (selectColors == null || selectColors.length == 0) {
                    paint.setColor(selectColor);
                } else {
                    // The gradient runs from x=0 to width*progress/max, for example 300*45/100 =
                    // 135. Every filled block uses the same coordinates, so together they form one
                    // continuous gradient.
                    paint.setShader(new LinearGradient(0, 0, getWidth() * progress / max, 0, selectColors, null, Shader.TileMode.CLAMP));
                }
            } else {
                paint.setColor(unSelectColor);
            }
            paint.setAntiAlias(true);
            // Block i starts at i*(unitW+intervalW), spans unitW pixels and uses the full view
            // height, with a corner radius of 4px.
            RectF rectF = new RectF(i * (unitW + intervalW), 0, i * (unitW + intervalW) + unitW, getHeight());
            canvas.drawRoundRect(rectF, 4, 4, paint);
        }
        super.onDraw(canvas);
    }

}
