/*
 * Holds the position as initPosition plus a float totalScrollY and derives both the drawn rows and
 * getCurrentItem from them. Every touch reaches the gesture detector first. Drags shift
 * totalScrollY and clamp it when isLoop is off. A release not taken by the detector calls
 * smoothScroll, which runs ScrollTask every 10 ms on a single-thread executor. The executor is
 * shut down on detach and rebuilt on attach, so scrolls run only while the view is in a window.
 */
package com.zennolor.healthyhousingsystem.ui.innovationsystem.view.WheelView;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import app.ui.wheel.event.FlingListener;
import app.ui.wheel.event.ItemSource;
import app.ui.wheel.event.ScrollTask;
import app.ui.wheel.event.WheelAdapter;
import app.ui.wheel.event.WheelHandler;

/**
 * Single-column wheel of the innovation pickers. The list scrolls by totalScrollY (pixels from
 * the initial item); FlingTask and ScrollTask move it on the executor and post redraws through
 * WheelHandler (1000 redraw, 2000 settle after a fling, 3000 stopped: SelectTask reports the
 * centred item to onItemSelectedListener).
 */
public class WheelView extends View {

    /**
     * Only FLING and DAGGLE round to the nearest item in smoothScroll; CLICK always moves back by
     * the remainder.
     */
    public enum ACTION { CLICK, FLING, DAGGLE }

    /**
     * Sets the drawn rows and the height: 5 rows of 40 dp make the view 200 dp high.
     */
    public static final int VISIBLE_ITEMS = 5;

    /**
     * Not final, because onAttachedToWindow replaces it after onDetachedFromWindow has shut it
     * down.
     */
    public ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor();
    public ScheduledFuture<?> future;
    public final WheelHandler handler = new WheelHandler(this);
    public final GestureDetector gestureDetector;
    public ItemSource onItemSelectedListener;
    public WheelAdapter adapter;
    public boolean isLoop = false;
    public float totalScrollY;
    public int initPosition;
    public float itemHeight;
    public float lastY;
    public final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = context.getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;
        centerPaint.setTextSize(20 * density);
        centerPaint.setColor(Color.rgb(0x2a, 0x2a, 0x2a));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setTextSize(16 * density);
        outerPaint.setColor(Color.rgb(0xa8, 0xa8, 0xa8));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        gestureDetector = new GestureDetector(context, new FlingListener(this));
    }

    public void setSingleAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        invalidate();
    }

    public void setOnItemSelectedListener(ItemSource listener) {
        this.onItemSelectedListener = listener;
    }

    /**
     * Clears the scroll so position is drawn in the centre and getCurrentItem returns it.
     */
    public void setCurrentItem(int position) {
        initPosition = position;
        totalScrollY = 0;
        invalidate();
    }

    public int getCurrentItem() {
        int count = getItemsCount();
        if (count == 0) {
            return 0;
        }
        // Rounds to the nearest item: rows of 40, initPosition 2 and totalScrollY -70 give
        // round(-1.75) = -2, item 0. With 5 items, a raw position of -3 wraps to 2 when isLoop is
        // on and clamps to 0 otherwise.
        int position = initPosition + Math.round(totalScrollY / itemHeight);
        if (isLoop) {
            position = ((position % count) + count) % count;
        } else {
            position = Math.max(0, Math.min(count - 1, position));
        }
        return position;
    }

    public int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemCount();
    }

    public float getItemHeight() {
        return itemHeight;
    }

    public int getInitPosition() {
        return initPosition;
    }

    public float getTotalScrollY() {
        return totalScrollY;
    }

    /**
     * Does not redraw, so callers that change the scroll must invalidate or post a redraw
     * themselves.
     */
    public void setTotalScrollY(float totalScrollY) {
        this.totalScrollY = totalScrollY;
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (executor.isShutdown()) {
            executor = Executors.newSingleThreadScheduledExecutor();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancelFuture();
        // shutdownNow interrupts a running task. Scheduling on a shut-down executor throws
        // RejectedExecutionException, so smoothScroll must not be reached before the view is
        // attached again.
        executor.shutdownNow();
        super.onDetachedFromWindow();
    }

    public void cancelFuture() {
        if (future != null && !future.isCancelled()) {
            future.cancel(true);
            future = null;
        }
    }

    /** Scrolls the rest of the way so that an item sits exactly in the centre. */
    public void smoothScroll(ACTION action) {
        cancelFuture();
        // Java's % keeps the sign of totalScrollY, so rest lies in (-h, h).
        float rest = totalScrollY % itemHeight;
        int offset;
        if (action == ACTION.FLING || action == ACTION.DAGGLE) {
            // With rows of 40: rest 30 moves +10 to the next item, rest -30 moves -10, and rest 15
            // moves -15 back.
            offset = (int) (Math.abs(rest) > itemHeight / 2 ? (rest > 0 ? itemHeight - rest : -itemHeight - rest) : -rest);
        } else {
            offset = (int) -rest;
        }
        future = executor.scheduleWithFixedDelay(new ScrollTask(this, offset), 0, 10, TimeUnit.MILLISECONDS);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Unlike LoopView, every event still reaches the drag handling below, whether or not the
        // detector consumed it.
        boolean consumed = gestureDetector.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                cancelFuture();
                lastY = event.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - event.getRawY();
                lastY = event.getRawY();
                totalScrollY += dy;
                if (!isLoop) {
                    float top = -initPosition * itemHeight;
                    float bottom = (getItemsCount() - 1 - initPosition) * itemHeight;
                    // Non-loop bounds keep the centred item between item 0 and the last item: 10
                    // items, initPosition 3 and rows of 40 give -120 to 240.
                    totalScrollY = Math.max(top, Math.min(bottom, totalScrollY));
                }
                invalidate();
                break;
            default:
                // A release the detector consumed gets no settle here; only unconsumed releases
                // snap.
                if (!consumed) {
                    smoothScroll(ACTION.DAGGLE);
                }
                break;
        }
        return true;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (itemHeight * VISIBLE_ITEMS);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = getItemsCount();
        if (count == 0) {
            return;
        }
        float centreY = getHeight() / 2f;
        // % and the int cast both truncate toward zero, so centre × h + shift always equals
        // initPosition × h + totalScrollY. For example, -50 with rows of 40 gives centre
        // initPosition - 1 and shift -10.
        float shift = totalScrollY % itemHeight;
        int centre = initPosition + (int) (totalScrollY / itemHeight);
        for (int i = -VISIBLE_ITEMS / 2 - 1; i <= VISIBLE_ITEMS / 2 + 1; i++) {
            int position = centre + i;
            if (isLoop) {
                position = ((position % count) + count) % count;
            } else if (position < 0 || position >= count) {
                continue;
            }
            float y = centreY + i * itemHeight - shift;
            // Rows are a full row apart, so at most one can be closer than half a row to the
            // centre line and get the large dark paint.
            Paint paint = Math.abs(y - centreY) < itemHeight / 2 ? centerPaint : outerPaint;
            // Subtracting half of descent plus ascent moves the baseline so the glyphs are centred
            // vertically on y.
            canvas.drawText(String.valueOf(adapter.getItem(position)), getWidth() / 2f,
                    y - (paint.descent() + paint.ascent()) / 2, paint);
        }
    }
}
