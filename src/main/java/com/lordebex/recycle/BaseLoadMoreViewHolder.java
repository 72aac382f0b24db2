/*
 * Base holder for the load-more footer: it binds ButterKnife fields to the footer view and offers
 * empty callbacks for each loading state, so subclasses override only the states they draw.
 */
package com.lordebex.recycle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

public abstract class BaseLoadMoreViewHolder extends RecyclerView.ViewHolder {
    View rootView;

    public BaseLoadMoreViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.rootView = itemView;
    }

    public View getItemView() {
        return rootView;
    }

    public void onStartLoaddingMore() {
    }

    public void onLoadingMore() {
    }

    public void onLoadSuccess() {
    }

    public void onLoadFailed() {
    }

    public void onDataDrain() {
    }
}
