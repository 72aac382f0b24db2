/*
 * Base holder for a list header: it binds ButterKnife fields to the header view, keeps that view
 * and a context, and routes setData to the subclass's setContent.
 */
package com.lordebex.recycle;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseHeaderViewHolder extends RecyclerView.ViewHolder {
    View rootView;

    Context mContext;

    public BaseHeaderViewHolder(Context context, View itemView) {
        this(itemView);
        this.mContext = context;
    }

    /**
     * Private, so subclasses must use the context constructor; the binding runs before the
     * subclass constructor body.
     */
    private BaseHeaderViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.rootView = itemView;
    }

    public View getItemView() {
        return rootView;
    }

    public void setData(Context context) {
        setContent(context);
    }

    public abstract void setContent(Context context);
}
