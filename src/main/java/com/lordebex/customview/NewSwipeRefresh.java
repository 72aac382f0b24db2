/*
 * Extends the pull-to-refresh layout so it also calls its refresh listener when refreshing is
 * turned on from code. When inflated from XML, it sets the spinner colour from a resource.
 */
package com.lordebex.customview;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.lordebex.R;

public class NewSwipeRefresh extends SwipeRefreshLayout {
    public NewSwipeRefresh(Context context) {
        super(context);
    }

    OnRefreshListener listener;

    public NewSwipeRefresh(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The posted runnable applies the colour on the UI thread after construction completes.
        post(new Runnable() {
            @Override
            public void run() {
                setColorSchemeColors(getContext().getResources().getColor(R.color.main));
            }
        });
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        super.setRefreshing(refreshing);
        // The base class calls onRefresh only for user swipes. Here setRefreshing(true) from code
        // notifies the listener too.
        if (refreshing && listener != null) {
            listener.onRefresh();
        }
    }

    @Override
    public void setOnRefreshListener(@Nullable OnRefreshListener listener) {
        super.setOnRefreshListener(listener);
        // A local copy is kept so that setRefreshing can call the listener.
        this.listener = listener;
    }
}
