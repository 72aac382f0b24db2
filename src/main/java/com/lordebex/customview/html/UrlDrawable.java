/*
 * Serves as the image drawable handed to Html before the bitmap exists. Until setBitmap is called
 * it draws a 50x30 white box; afterwards it draws the bitmap at the top-left of the canvas. When
 * the bitmap is wider than the canvas minus the TextView's horizontal padding, it is scaled down
 * to fit at draw time. recycle frees the bitmap and drops all references, after which draw paints
 * nothing.
 */
package com.lordebex.customview.html;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.widget.TextView;

public class UrlDrawable extends BitmapDrawable {
    /**
     * Null until setBitmap and again after recycle; draw chooses its branch on it.
     */
    private Bitmap weakBmp;
    private Drawable weakDef;
    private TextView textView;

    public UrlDrawable() {
        weakDef = new ColorDrawable(Color.WHITE);
    }

    /**
     * The TextView is kept only to read its padding while drawing.
     */
    public void setBitmap(TextView textView, Bitmap bitmap) {
        this.weakBmp = bitmap;
        this.textView = textView;
    }

    @Override
    public void draw(Canvas canvas) {
        if (weakBmp != null) {
            int w = weakBmp.getWidth();
            int h = weakBmp.getHeight();

            float width;
            if (textView == null) {
                width = canvas.getWidth();
            } else {
                width = canvas.getWidth() - textView.getPaddingLeft() - textView.getPaddingRight();
            }
            // E.g. an 800x400 bitmap on a 720-wide canvas with 10 px padding on each side: width
            // 700, sc 0.875, drawn at 700x350. A new scaled bitmap is created on every such draw
            // call.
            if (w > width) {//判断图片尺寸时候超过了textView的尺寸 如果超过则需要压缩
                float sc = width / (float) w;
                int newWidth = (int) (w * sc);
                int newHeight = (int) (h * sc);
                // Guards against a zero size, which createScaledBitmap rejects.
                if (newWidth > 0 && newHeight > 0) {
                    Bitmap bitmap = Bitmap.createScaledBitmap(weakBmp, newWidth, newHeight, true);
                    canvas.drawBitmap(bitmap, 0, 0, getPaint());
                }
            } else {
                canvas.drawBitmap(weakBmp, 0, 0, getPaint());
            }
        } else if (weakDef != null) {
            weakDef.setBounds(0, 0, 50, 30);//设置没有下载完成之前的默认占位图
            weakDef.draw(canvas);
        }

    }

    /**
     * 销毁时回收资源
     */
    public void recycle() {
        // After this both bitmap and placeholder are null, so draw paints nothing.
        if (weakBmp != null) {
            weakBmp.recycle();
            weakBmp = null;
        }
        if (weakDef != null) {
            weakDef = null;
        }
        textView = null;
    }
}
