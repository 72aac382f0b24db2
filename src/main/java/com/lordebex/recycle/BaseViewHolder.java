/*
 * Base holder for list items: it binds ButterKnife fields, keeps the context, item view and last
 * bound item, and hands each setData call to the subclass's setContent. Helpers load images and
 * set text with null handling.
 */
package com.lordebex.recycle;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lordebex.tools.GlideTools;

public abstract class BaseViewHolder<T> extends RecyclerView.ViewHolder {

    protected Context mContext;
    T data;
    View rootView;

    public BaseViewHolder(Context context, View itemView) {
        this(itemView);
        this.mContext = context;
    }

    private BaseViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.rootView = itemView;
    }

    public void setData(T data, int position) {
        this.data = data;
        setContent(data, position);
    }

    public abstract void setContent(T data, int position);

    public void showImage(ImageView img, String path) {
        showImage(img, path, -1);
    }

    /**
     * A def of -1 means no placeholder: an empty path then hides the image, otherwise it shows
     * def; a non-empty path loads through GlideTools, passing def only when given.
     */
    public void showImage(ImageView img, String path, int def) {
        if (TextUtils.isEmpty(path)) {
            if (def == -1) {
                img.setVisibility(View.GONE);
            } else {
                img.setVisibility(View.VISIBLE);
                img.setImageResource(def);
            }
        } else {
            img.setVisibility(View.VISIBLE);
            if (def == -1) {
                GlideTools.downloadImage(mContext, path, img);
            } else {
                GlideTools.downloadImage(mContext, path, img, def);
            }
        }
    }

    public View getItemView() {
        return rootView;
    }

    public void tx(TextView tv, String str) {
        // Null becomes an empty string, so a recycled view does not keep the previous row's text.
        tv.setText(TextUtils.isEmpty(str) ? "" : str);
    }
}
