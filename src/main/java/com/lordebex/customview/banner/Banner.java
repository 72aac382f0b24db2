/*
 * Wraps the library Banner with a BannerRecyclerAdapter built in the constructor. The image and
 * item layout ids are read from XML attributes first and passed to that adapter. The adapter's
 * callbacks feed this banner's own OnItemClickListener, with the size argument dropped. They also
 * pause autoplay when a page is pressed and resume it on release or cancel.
 */
package com.lordebex.customview.banner;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.lordebex.R;

/**
 * 轮播图
 */

public class Banner<T extends BannerInterface> extends com.youth.banner.Banner<BannerInterface, BannerRecyclerAdapter> {
    private BannerRecyclerAdapter adapter;
    private int defImg, layout_2;
    /**
     * Banner-level listener; null means clicks are ignored.
     */
    OnItemClickListener onItemClickListener;


    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.recyclerViewStyle);
    }

    public Banner(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read before init, because the adapter takes these ids in its constructor;
        // absent attributes fall back to loading_big_icon and base_banner_item.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.Banner);
        defImg = a.getResourceId(R.styleable.Banner_defImg, R.drawable.loading_big_icon);
        layout_2 = a.getResourceId(R.styleable.Banner_defLayout, R.layout.base_banner_item);//默认
        a.recycle();
        init(context);
    }


    private void init(final Context context) {
        adapter = new BannerRecyclerAdapter(context, defImg, layout_2);
        adapter.setOnItemClickListener(new BannerRecyclerAdapter.OnItemClickListener<BannerInterface>() {

            @Override
            public void onItemClick(BannerInterface banner, int position, int size) {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(banner, position);
                }
            }

            @Override
            public void onTouch(View v, MotionEvent motionEvent) {
                // DOWN stops autoplay so a held page stays put; UP and CANCEL start it again, and
                // MOVE changes nothing.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        stop();
                        break;
                    case MotionEvent.ACTION_MOVE:
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        start();
                        break;
                }

            }
        });
        setAdapter(adapter);

    }


    /**
     * Stored unchecked; the adapter hands items over as BannerInterface.
     */
    public void setOnItemClickListener(OnItemClickListener<T> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener<E extends BannerInterface> {
        void onItemClick(E object, int position);
    }
}
