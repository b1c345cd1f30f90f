/*
 * Keeps the wheel position as two numbers, initPosition and totalScrollY in pixels, and derives
 * both the drawn rows and getSelectedItem from them, so every move only changes totalScrollY and
 * redraws. Touches go to the gesture detector first; plain drags move the wheel, and a release
 * calls smoothScroll. smoothScroll's InertiaScrollTask runs every 10 ms on a one-thread executor
 * that exits when idle. setItems measures the text and relayouts, and setSelectIndex resets the
 * scroll so an index lands in the middle.
 */
package com.zennolor.healthyhousingsystem.ui.activity.sleepingbag.toiletPicker;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import app.ui.picker.scroll.FlingGestureListener;
import app.ui.picker.scroll.InertiaScrollTask;
import app.ui.picker.scroll.ItemSelectedListener;
import app.ui.picker.scroll.PickerMessageHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Wheel picker of the toilet web page's date and value pickers. items are drawn one per row,
 * itemsVisibleCount rows high, the middle row being the selection. Dragging moves totalScrollY; a
 * fling runs FlingScrollTask and the wheel then settles on a row through InertiaScrollTask, after
 * which onItemSelectedListener gets the selected index (see PickerMessageHandler).
 */
public class LoopView extends View {

    /**
     * smoothScroll takes an ACTION, but its result never depends on it.
     */
    public enum ACTION {
        CLICK, FLING, DRAG
    }

    /**
     * One pool thread that times out after one idle second, so no thread stays alive between
     * scrolls; a new task starts a fresh one.
     */
    public final ScheduledExecutorService executor = newIdleExpiringExecutor();
    /**
     * At most one settle task runs at a time: smoothScroll, ACTION_DOWN and refreshCurrentIndex
     * cancel the old one first.
     */
    public ScheduledFuture<?> scheduledFuture;
    public final Handler handler;
    public final GestureDetector gestureDetector;
    public ItemSelectedListener onItemSelectedListener;

    public List<String> items = new ArrayList<>();
    public int itemsMax;
    public boolean isLoop = true;
    /**
     * The item drawn in the middle row while totalScrollY is 0.
     */
    public int initPosition;
    public int preCurrentIndex;
    /**
     * Positive when the finger has moved up, which brings later items into the middle, since each
     * move adds lastY minus the new raw Y.
     */
    public int totalScrollY;
    public float lineSpacingMultiplier = 2.0f;
    public int maxTextWidth;
    public int maxTextHeight;
    public int itemsVisibleCount = 5;
    public int extraWidth;
    public int textWidth;
    public boolean visibleLine = true;
    public boolean drawTriangle;
    public boolean centerText = true;
    public final int style;
    public final int drawMode;

    public final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public float lastY;

    public LoopView(Context context, int style) {
        this(context, style, 0);
    }

    private static ScheduledExecutorService newIdleExpiringExecutor() {
        ScheduledThreadPoolExecutor pool = new ScheduledThreadPoolExecutor(1);
        pool.setKeepAliveTime(1, TimeUnit.SECONDS);
        pool.allowCoreThreadTimeOut(true);
        return pool;
    }

    public LoopView(Context context, int style, int drawMode) {
        super(context);
        this.style = style;
        this.drawMode = drawMode;
        float density = context.getResources().getDisplayMetrics().density;
        textPaint.setColor(Color.GRAY);
        textPaint.setTextSize(16 * density);
        selectedPaint.setColor(Color.BLACK);
        selectedPaint.setTextSize(18 * density);
        linePaint.setColor(Color.LTGRAY);
        handler = new PickerMessageHandler(this);
        gestureDetector = new GestureDetector(context, new FlingGestureListener(this));
        measureTexts();
    }

    public LoopView(Context context, AttributeSet attrs) {
        this(context, 0, 0);
    }

    public void setItems(List<String> items) {
        this.items = items;
        measureTexts();
        requestLayout();
        invalidate();
    }

    public void setItemsMax(int itemsMax) {
        this.itemsMax = itemsMax;
    }

    public void setListener(ItemSelectedListener listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * totalScrollY goes back to 0, so index is drawn exactly in the middle and getSelectedItem
     * returns it.
     */
    public void setSelectIndex(int index) {
        this.initPosition = index;
        this.preCurrentIndex = index;
        this.totalScrollY = 0;
        invalidate();
    }

    /**
     * Remembers the index that refreshCurrentIndex applies later; before the first layout it is
     * also the starting row.
     */
    public void setPreCurrentIndex(int index) {
        this.preCurrentIndex = index;
        // Width is 0 before the first layout; after that only refreshCurrentIndex moves the wheel.
        if (getWidth() == 0) {
            setSelectIndex(index);
        }
    }

    public void refreshCurrentIndex() {
        cancelFuture();
        setSelectIndex(preCurrentIndex);
    }

    public void setTextWidth(int width) {
        this.textWidth = width;
        requestLayout();
    }

    public void setVisibleLine(boolean visible) {
        this.visibleLine = visible;
    }

    public void setDrawTriangle(boolean drawTriangle) {
        this.drawTriangle = drawTriangle;
    }

    public void setTextGra(boolean centerText) {
        this.centerText = centerText;
    }

    public void setShowItemCount(int count) {
        this.itemsVisibleCount = count;
        requestLayout();
    }

    public final void measureTexts() {
        Rect bounds = new Rect();
        maxTextWidth = 0;
        // Row height comes from the digit 0 in the larger selected paint, and widths are measured
        // in it too, so every row fits its text when selected.
        selectedPaint.getTextBounds("0", 0, 1, bounds);
        maxTextHeight = bounds.height();
        for (String item : items) {
            selectedPaint.getTextBounds(item, 0, item.length(), bounds);
            maxTextWidth = Math.max(maxTextWidth, bounds.width());
        }
    }

    public final float itemHeight() {
        return lineSpacingMultiplier * maxTextHeight;
    }

    /**
     * Index of the row in the middle of the wheel.
     */
    public final int getSelectedItem() {
        if (items.isEmpty()) {
            return 0;
        }
        // Rounds to the nearest row. With rows of 40 px and initPosition 3, a scroll of 50 gives
        // round(1.25) = 1, item 4, and a scroll of 70 gives item 5.
        int offset = Math.round(totalScrollY / itemHeight());
        int index = initPosition + offset;
        if (isLoop) {
            // The double modulo keeps the result in 0..size-1 for negative indexes, so with 10
            // items -2 becomes 8.
            index = ((index % items.size()) + items.size()) % items.size();
        } else {
            index = Math.max(0, Math.min(items.size() - 1, index));
        }
        return index;
    }

    public void cancelFuture() {
        if (scheduledFuture != null && !scheduledFuture.isCancelled()) {
            scheduledFuture.cancel(true);
            scheduledFuture = null;
        }
    }

    /**
     * Moves the wheel so that a row sits exactly in the middle.
     */
    public void smoothScroll(ACTION action) {
        cancelFuture();
        float h = itemHeight();
        // Distance past the last row boundary, made non-negative: with rows of 40, totalScrollY
        // -50 gives 30 and 65 gives 25.
        int offset = (int) ((totalScrollY % h + h) % h);
        // Over half a row rounds forward, otherwise back: offset 30 moves +10 to -40, offset 25
        // moves +15 to 80, and totalScrollY 10 moves -10 to 0.
        int distance = offset > h / 2 ? (int) (h - offset) : -offset;
        scheduledFuture = executor.scheduleWithFixedDelay(new InertiaScrollTask(this, distance), 0, 10, TimeUnit.MILLISECONDS);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = textWidth > 0 ? textWidth : maxTextWidth + extraWidth + getPaddingLeft() + getPaddingRight();
        int height = (int) (itemHeight() * itemsVisibleCount);
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (items.isEmpty()) {
            return;
        }
        float h = itemHeight();
        int middle = itemsVisibleCount / 2;
        // floor keeps the row above for negative scroll. totalScrollY -50 with rows of 40 gives
        // offsetRows -2 and shift 30, so shift always lies in 0..h.
        int offsetRows = (int) Math.floor(totalScrollY / h);
        float shift = totalScrollY - offsetRows * h;
        int selected = getSelectedItem();
        for (int row = -1; row <= itemsVisibleCount; row++) {
            int index = initPosition + offsetRows + row - middle;
            if (isLoop) {
                index = ((index % items.size()) + items.size()) % items.size();
            } else if (index < 0 || index >= items.size()) {
                continue;
            }
            String text = items.get(index);
            Paint paint = index == selected ? selectedPaint : textPaint;
            float x = centerText ? (getWidth() - paint.measureText(text)) / 2 : getPaddingLeft();
            // The baseline sits at the row's top plus half the row and half the text height, which
            // centres digit-height text in the row: a row of 40 with text of 20 gives 30.
            float y = row * h - shift + (h + maxTextHeight) / 2;
            canvas.drawText(text, x, y, paint);
        }
        float top = middle * h;
        if (visibleLine) {
            canvas.drawLine(0, top, getWidth(), top, linePaint);
            canvas.drawLine(0, top + h, getWidth(), top + h, linePaint);
        }
        if (drawTriangle) {
            Path path = new Path();
            // A right-pointing arrow on the left edge, a third of a row high and a quarter of a
            // row wide, centred on the middle row.
            path.moveTo(0, top + h / 2 - h / 6);
            path.lineTo(h / 4, top + h / 2);
            path.lineTo(0, top + h / 2 + h / 6);
            path.close();
            canvas.drawPath(path, selectedPaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A fling consumed by the detector skips both the drag handling and the settle call below.
        if (gestureDetector.onTouchEvent(event)) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += (int) dy;
                if (!isLoop) {
                    float h = itemHeight();
                    // Non-loop bounds: -initPosition × h puts item 0 in the middle, and the upper
                    // bound puts the last item there. For example, 10 items, initPosition 3 and
                    // rows of 40 give -120..240.
                    totalScrollY = (int) Math.max(-initPosition * h, Math.min((items.size() - 1 - initPosition) * h, totalScrollY));
                }
                invalidate();
                break;
            default:
                // Any other action, such as up or cancel, settles the wheel on a row.
                smoothScroll(ACTION.DRAG);
                break;
        }
        return true;
    }
}
