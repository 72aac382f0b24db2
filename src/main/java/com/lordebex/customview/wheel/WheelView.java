package com.lordebex.customview.wheel;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import com.lordebex.interfaces.WheelListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Vertical picker wheel showing five rows, the selected one in the middle between two lines. It is
 * dragged or flung and always comes to rest on a row; the listener hears each new row it rests on.
 */
public class WheelView<T extends WheelListener> extends View {

    private static final int VISIBLE = 5;

    private final List<T> items = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint();
    private final OverScroller scroller;
    private final float textSize;
    private final int itemHeight;
    private VelocityTracker velocityTracker;
    private OnItemSelectedListener<T> listener;
    private int selectedIndex;
    private float offset;
    private float lastY;
    private boolean touching;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        textSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16, getResources().getDisplayMetrics());
        itemHeight = (int) (textSize * 2.5f);
        paint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#E5E5E5"));
        linePaint.setStrokeWidth(Math.max(1, getResources().getDisplayMetrics().density));
        scroller = new OverScroller(context);
    }

    /**
     * Shows items (null clears the wheel) with the row at selectedIndex in the middle. The listener
     * is not called for this.
     */
    public void setItems(List<T> list, int selectedIndex) {
        scroller.forceFinished(true);
        items.clear();
        if (list != null) items.addAll(list);
        this.selectedIndex = items.isEmpty() ? 0 : Math.max(0, Math.min(selectedIndex, items.size() - 1));
        offset = this.selectedIndex * itemHeight;
        invalidate();
    }

    /**
     * The row in the middle, or null when the wheel is empty.
     */
    public T getSelectedItem() {
        return items.isEmpty() ? null : items.get(selectedIndex);
    }

    /**
     * True once the wheel is at rest, so getSelectedItem is final.
     */
    public boolean completedFuture() {
        return !touching && scroller.isFinished();
    }

    public void setOnItemSelectedListener(OnItemSelectedListener<T> listener) {
        this.listener = listener;
    }

    private float maxOffset() {
        return Math.max(0, (items.size() - 1) * itemHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = resolveSize(itemHeight * VISIBLE + getPaddingTop() + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec), height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float centerY = getHeight() / 2f;
        float centerX = getWidth() / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2f, getWidth(), centerY - itemHeight / 2f, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2f, getWidth(), centerY + itemHeight / 2f, linePaint);
        int first = Math.max(0, (int) ((offset - centerY) / itemHeight) - 1);
        int last = Math.min(items.size() - 1, (int) ((offset + centerY) / itemHeight) + 1);
        for (int i = first; i <= last; i++) {
            float y = centerY + i * itemHeight - offset;
            float distance = Math.min(1f, Math.abs(y - centerY) / (itemHeight * (VISIBLE / 2f)));
            paint.setTextSize(textSize * (1.1f - 0.3f * distance));
            paint.setColor(distance < 0.2f ? Color.parseColor("#333333") : Color.parseColor("#999999"));
            paint.setAlpha((int) (255 * (1f - 0.6f * distance)));
            Paint.FontMetrics fm = paint.getFontMetrics();
            String text = items.get(i).getString();
            canvas.drawText(text == null ? "" : text, centerX, y - (fm.ascent + fm.descent) / 2, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (items.isEmpty()) return false;
        if (velocityTracker == null) velocityTracker = VelocityTracker.obtain();
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                touching = true;
                scroller.forceFinished(true);
                lastY = event.getY();
                getParent().requestDisallowInterceptTouchEvent(true);
                break;
            case MotionEvent.ACTION_MOVE:
                offset = Math.max(0, Math.min(maxOffset(), offset + lastY - event.getY()));
                lastY = event.getY();
                invalidate();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                touching = false;
                velocityTracker.computeCurrentVelocity(1000);
                int velocity = (int) -velocityTracker.getYVelocity();
                velocityTracker.recycle();
                velocityTracker = null;
                scroller.fling(0, (int) offset, 0, velocity, 0, 0, 0, (int) maxOffset());
                settle();
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        if (scroller.computeScrollOffset()) {
            offset = scroller.getCurrY();
            invalidate();
            if (scroller.isFinished()) settle();
        }
    }

    /**
     * Once moving has stopped, glides to the nearest row, then reports it if it changed.
     */
    private void settle() {
        if (!scroller.isFinished()) {
            invalidate();
            return;
        }
        int index = Math.round(offset / itemHeight);
        int target = index * itemHeight;
        if (Math.round(offset) != target) {
            scroller.startScroll(0, Math.round(offset), 0, target - Math.round(offset), 200);
            invalidate();
            return;
        }
        offset = target;
        if (index != selectedIndex) {
            selectedIndex = index;
            if (listener != null) listener.onItemSelected(index, items.get(index));
        }
        invalidate();
    }

    public interface OnItemSelectedListener<T> {
        void onItemSelected(int position, T item);
    }
}
