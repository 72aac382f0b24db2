package com.lordebex.recycle;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lordebex.R;

/**
 * RecyclerView that lays out as a vertical list unless the layout xml names another manager
 * (app:layoutManager, android:orientation, app:spanCount), and that can space its items with
 * setDivider.
 */
public class BaseRecyclerView extends RecyclerView {

    private Divider divider;

    public BaseRecyclerView(@NonNull Context context) {
        this(context, null);
    }

    public BaseRecyclerView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, R.attr.recyclerViewStyle);
    }

    public BaseRecyclerView(@NonNull Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (getLayoutManager() == null) {
            setLayoutManager(new LinearLayoutManager(context, VERTICAL, false));
        }
    }

    /**
     * Gap of height pixels after each item (beside it in a horizontal list, also below it in a
     * grid), filled with color; color 0 leaves the gap transparent. A new call replaces the old.
     */
    public void setDivider(int height, int color) {
        if (divider != null) {
            removeItemDecoration(divider);
        }
        divider = new Divider(height, color);
        addItemDecoration(divider);
    }

    private static class Divider extends ItemDecoration {
        private final int size;
        private final Paint paint = new Paint();

        Divider(int size, int color) {
            this.size = size;
            paint.setColor(color);
        }

        private boolean horizontal(RecyclerView parent) {
            LayoutManager lm = parent.getLayoutManager();
            return lm instanceof LinearLayoutManager && !(lm instanceof GridLayoutManager)
                    && ((LinearLayoutManager) lm).getOrientation() == HORIZONTAL;
        }

        @Override
        public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull State state) {
            if (parent.getLayoutManager() instanceof GridLayoutManager) {
                outRect.set(0, 0, size, size);
            } else if (horizontal(parent)) {
                outRect.set(0, 0, size, 0);
            } else {
                outRect.set(0, 0, 0, size);
            }
        }

        @Override
        public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull State state) {
            if (paint.getColor() == 0) return;
            boolean grid = parent.getLayoutManager() instanceof GridLayoutManager;
            boolean horizontal = horizontal(parent);
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                if (grid || !horizontal) {
                    c.drawRect(child.getLeft(), child.getBottom(), child.getRight() + (grid ? size : 0), child.getBottom() + size, paint);
                }
                if (grid || horizontal) {
                    c.drawRect(child.getRight(), child.getTop(), child.getRight() + size, child.getBottom(), paint);
                }
            }
        }
    }
}
