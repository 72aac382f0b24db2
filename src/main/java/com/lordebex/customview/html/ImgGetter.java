/*
 * Supplies drawables for <img> sources during Html parsing. getDrawable returns a cached
 * UrlDrawable if one is still reachable. Otherwise it returns a new empty UrlDrawable at once and
 * has Glide load the bitmap into it through BitmapTarget. When the bitmap arrives it is shrunk to
 * fit, given to that drawable with matching bounds and cached under its source, and the TextView's
 * text is set again so layout picks up the new size. recycle frees the cached bitmaps and empties
 * the cache.
 */
package com.lordebex.customview.html;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.util.DisplayMetrics;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ImgGetter implements Html.ImageGetter {
    TextView mTextView;
    //保存已经解析得到的图片
    Map<String, WeakReference<UrlDrawable>> bmps;
    private int screenWidth;

    public ImgGetter(TextView tv) {
        this.mTextView = tv;
        bmps = new HashMap<>();
        // Measured once here; it stays 0 when the context is not an Activity, which turns off the
        // screen-width cap.
        screenWidth = getScreenWidth(tv.getContext());
    }

    @Override
    public Drawable getDrawable(final String source) {
        UrlDrawable urlDrawable = null;
        if (bmps.get(source) != null) {
            urlDrawable = bmps.get(source).get();
        }
        // A cleared weak reference counts as a miss, and the image is loaded again.
        if (urlDrawable != null) {
            //已经解析过的图片直接返回
            return urlDrawable;
        }
        final UrlDrawable mUrlDrawable = new UrlDrawable();
        // The request is bound to the TextView, and the drawable returned now is drawn as a
        // placeholder until the target fills it.
        Glide.with(mTextView).asBitmap()
                .load(source)
                .centerInside()
                .into(new BitmapTarget(source, mUrlDrawable));
        return mUrlDrawable;
    }

    /**
     * 获得屏幕宽度
     */
    private int getScreenWidth(Context context) {
        int wi = 0;
        if (context instanceof Activity) {
            DisplayMetrics dm = new DisplayMetrics();
            ((Activity) context).getWindowManager().getDefaultDisplay()
                    .getMetrics(dm);
            wi = dm.widthPixels;
        } else {
            wi = 0;
        }
        return wi;
    }

    /**
     * 销毁时回收图片资源
     */
    public void recycle() {
        // Only drawables still reachable are recycled; the map is emptied either way, so the next
        // getDrawable for any source loads again.
        if (bmps != null && bmps.size() > 0) {
            Set<String> keys = bmps.keySet();
            Iterator<String> iter = keys.iterator();
            while (iter.hasNext()) {
                WeakReference<UrlDrawable> urlDrawableWeakReference = this.bmps.get(iter.next());
                UrlDrawable urlDrawable = urlDrawableWeakReference.get();
                if (urlDrawable != null) {
                    urlDrawable.recycle();
                }
            }
            bmps.clear();
        }
    }

    /**
     * Carries the source key and the placeholder drawable that getDrawable already returned, so
     * the finished bitmap lands in that same object.
     */
    private class BitmapTarget extends SimpleTarget<Bitmap> {

        private final UrlDrawable urlDrawable;
        private String url;

        public BitmapTarget(String source, UrlDrawable urlDrawable) {
            this.urlDrawable = urlDrawable;
            this.url = source;
        }


        @Override
        public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
            int iw = resource.getWidth();
            int ih = resource.getHeight();
            // A bitmap with no width or height is ignored and the drawable stays a placeholder.
            if (iw <= 0 || ih <= 0) {
                return;
            }
            //超出宽度时按比例缩小
            if (mTextView.getWidth() > 0 && iw > mTextView.getWidth()) {
                ih = Math.max(1, (int) ((long) ih * mTextView.getWidth() / iw));
                iw = mTextView.getWidth();
            } else if (screenWidth > 0 && iw > screenWidth) {
                ih = Math.max(1, (int) ((long) ih * screenWidth / iw));
                iw = screenWidth;
            }
            // Images that already fit keep their own size here.
            Bitmap newBmp = Bitmap.createScaledBitmap(resource, iw, ih, false);
            if (newBmp != null) {
                //根据bitmap调整urlDrawable的bounds大小
                urlDrawable.setBitmap(mTextView, newBmp);
                urlDrawable.setBounds(0, 0, newBmp.getWidth(), newBmp.getHeight());
                // Caching happens only now, once a bitmap exists.
                bmps.put(url, new WeakReference<UrlDrawable>(urlDrawable));
                // Setting the same text again makes the TextView lay out anew, so the line holding
                // the image uses the new bounds.
                mTextView.setText(mTextView.getText());
                mTextView.invalidate();
            }
        }
    }
}
