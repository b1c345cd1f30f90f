/*
 * Draws a horizontally scrolling ruler of integer values from minValue to maxValue and reports the
 * value under the center indicator. Each value takes one item of fixed width, and the view's
 * scrollX alone decides which item sits at the center. getItemRect, getCenterIndex and both scroll
 * limits all derive from getItemWidth and the half-width offset of getMinimumScrollX. Touch drags
 * call scrollBy, lifts start a fling or a snap on the OverScroller, and computeScroll drives those
 * animations and snaps to the nearest item once they end. Every scroll change is pushed to an
 * optional listener held through a soft reference.
 */
package com.zennolor.healthyhousingsystem.ui.activity.sleepingbag.toiletPicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.DecelerateInterpolator;
import android.widget.OverScroller;

import java.lang.ref.Reference;
import java.lang.ref.SoftReference;

/**
 * description: 刻度尺控件
 */
public class HorizontalRulerPickerView extends View {

    /**
     * 滚轮数据接口
     */
    public interface ScrollListener {

        /**
         * 滚轮当前位置改变
         *
         * @param newCenterIndex 新的位置
         * @param item           新的值
         */
        void onRangeChanged(int newCenterIndex, Object item);
    }

    /**
     * Static, so every instance shares it. getItemWidth overwrites it with how many items fit in
     * the current width, and onDraw and getSuggestedMinimumHeight read it.
     */
    public static int visibleItemCount = 18;                      //可见条目个数
    public static final int rulerColor = Color.rgb(131, 133, 146);       //刻度尺颜色
    public static final int indicatorColor = Color.rgb(255, 160, 0);     //指示器颜色
    public static final int tickTextColor = Color.rgb(139, 142, 154);    //刻度尺文字颜色
    public static final int valueTextColor = Color.rgb(0, 0, 0);       //选中后文字颜色

    /**
     * The width is unknown before the first layout, so setValue can only store the target index in
     * pendingIndex, and onLayout applies it.
     */
    public boolean laidOut = false;                          //是否已完成布局
    public int pendingIndex = 0;                               //等待定位的索引
    public int minValue = 0;                                //最小值
    public int maxValue = 100;                               //最大值
    public String unit = "";                                  //值的单位
    public Rect textBounds = new Rect();                          //文字的bounds

    //刻度尺刻度矩形，用于填充需要显示的刻度
    public Rect minorTickRect, midTickRect, majorTickRect;
    /**
     * The top is negative, so the indicator reaches 142 px above the ruler's vertical center and
     * 130 px below it, the same depth as a major tick.
     */
    public Rect indicatorRect;             //指示器矩形
    /**
     * Only its width and height are used; they size the rounded bubble drawn above the indicator.
     */
    public Rect valueBubbleRect;           //气泡的矩形
    public int textMargin;                 //文本的Margin
    public int tickSpacing;                //刻度间隔

    public Paint tickTextPaint;            //刻度值画笔
    public Paint valueTextPaint;           //选中刻度值画笔
    public Paint tickPaint;                //刻度画笔
    public Paint indicatorPaint;           //指示器画笔

    public boolean isDragging;             //是否正在拖动
    public OverScroller scroller;          //滑行器
    public VelocityTracker velocityTracker;//速度追踪器
    public int activePointerId;            //点ID
    /**
     * X of the previous move while dragging. Before the drag starts it stays at the down position,
     * so movement toward touchSlop adds up from there.
     */
    public int lastX;                      //最后X坐标
    public int touchSlop;                  //判定为拖动的最小移动像素数
    public int minFlingVelocity;           //手指抬起时最小回滚速度
    public int maxFlingVelocity;           //手指抬起时最大回滚速度

    //监听器用软引用
    public Reference<ScrollListener> listenerRef;

    /**
     * Sizes are fixed pixel values that are not scaled by screen density. setValue(30) runs before
     * layout, so it only records pendingIndex 30 within the default range of 0 to 100.
     */
    public HorizontalRulerPickerView(Context context) {
        super(context);
        //刻度尺刻度矩形
        minorTickRect = new Rect(0, 0, 8, 78);
        midTickRect = new Rect(0, 0, 8, 105);
        majorTickRect = new Rect(0, 0, 8, 130);

        //指示器矩形
        indicatorRect = new Rect(0,
                -142,
                8,
                130);
        //气泡矩形
        valueBubbleRect = new Rect(0, 0, 200, 90);

        //文本margin
        textMargin = 40;
        //刻度间隔最小为10像素
        tickSpacing = Math.max(10, minorTickRect.width());
        //设置默认值
        setValue(30);

        tickTextPaint = new Paint();
        tickTextPaint.setAntiAlias(true);
        tickTextPaint.setTextAlign(Paint.Align.CENTER);       //文字居中对齐
        tickTextPaint.setStyle(Paint.Style.STROKE);
        tickTextPaint.setColor(tickTextColor);
        tickTextPaint.setTextSize(48);
        valueTextPaint = new Paint();
        valueTextPaint.setAntiAlias(true);
        valueTextPaint.setTextAlign(Paint.Align.CENTER);
        valueTextPaint.setStyle(Paint.Style.STROKE);
        valueTextPaint.setColor(valueTextColor);
        valueTextPaint.setTextSize(48);
        tickPaint = new Paint();
        tickPaint.setColor(rulerColor);
        indicatorPaint = new Paint();
        indicatorPaint.setColor(indicatorColor);

        Paint paint = new Paint();
        paint.setColor(Color.RED);
        paint.setStyle(Paint.Style.STROKE);
        Paint paint1 = new Paint();
        paint1.setColor(Color.BLUE);
        paint1.setStyle(Paint.Style.STROKE);


        // The decelerating interpolator slows startScroll animations (snaps and taps) as they
        // reach their target.
        scroller = new OverScroller(context, new DecelerateInterpolator());
        final ViewConfiguration vc = ViewConfiguration.get(context);
        touchSlop = vc.getScaledTouchSlop();
        maxFlingVelocity = vc.getScaledMaximumFlingVelocity();
        minFlingVelocity = vc.getScaledMinimumFlingVelocity();
    }

    /**
     * 计算刻度条目宽度(包含空隙的宽度）
     *
     * @return 宽度
     */
    private int getItemWidth() {
        // With the fixed rects this is 8 + 10 = 18 px, so a 1080 px wide view sets
        // visibleItemCount to 60.
        int itemWidth = minorTickRect.width() + tickSpacing;
        visibleItemCount = getWidth() / itemWidth;
        return itemWidth;
    }

    /**
     * 获取最大滚动范围
     *
     * @return 最大范围
     */
    private int getMaximumScrollX() {
        // Scroll at which maxValue sits at the center: the offset of the last index plus the
        // minimum. Example: a range of 0 to 100 and a width of 1080 give 100 * 18 - 531 = 1269. An
        // empty or inverted range allows no scrolling past the minimum.
        return maxValue - minValue <= 0 ? getMinimumScrollX() : (maxValue - minValue) * getItemWidth() + getMinimumScrollX();
    }

    /**
     * 获取最小滚动范围
     *
     * @return 最小范围
     */
    private int getMinimumScrollX() {
        // Negative offset that puts index 0 at the view's middle. With width 1080 and item width
        // 18 this is -(1062 / 2) = -531.
        return -((getWidth() - getItemWidth()) / 2);
    }

    /**
     * 滚动到中间位置
     */
    public final void snapToCenter() {
        // The target is the item whose span contains the view's middle, so this moves to the
        // nearest item.
        int idx = getCenterIndex();
        Rect centerRect = getItemRect(idx);
        int diff = centerRect.left - getScrollX();
        // A zero difference starts nothing, which ends the snap loop that computeScroll drives.
        if (diff != 0) {
            scroller.startScroll(getScrollX(), getScrollY(), diff, 0);
            postInvalidateOnAnimation();
        }
    }

    /**
     * Resolves one dimension from the layout-param size and the parent's spec. EXACTLY uses the
     * spec size. AT_MOST gives match_parent the full spec size and caps wrap_content or a fixed
     * size at it. UNSPECIFIED uses the default for match_parent or wrap_content and the fixed size
     * otherwise.
     */
    public final int measureSize(int defaultSize, int finalSize, int measureSpec) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        specMode = MeasureSpec.getMode(specMode);
        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                if (finalSize == ViewGroup.LayoutParams.MATCH_PARENT || finalSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    result = defaultSize;
                } else {
                    result = finalSize;
                }
                break;
            case MeasureSpec.AT_MOST:
                if (finalSize == ViewGroup.LayoutParams.MATCH_PARENT) {
                    result = specSize;
                } else if (finalSize == ViewGroup.LayoutParams.WRAP_CONTENT) {
                    result = Math.min(defaultSize, specSize);
                } else {
                    result = Math.min(finalSize, specSize);
                }
                break;
            case MeasureSpec.EXACTLY:
                result = specSize;
                break;
        }
        return result;
    }

    /**
     * 获取当前所在的中间index
     *
     * @return 中间的index
     */
    public final int getCenterIndex() {
        // Integer division of the content x at the view's middle by the item width; the result is
        // not clamped to the value range. Example: scrollX -531 with width 1080 gives (-531 + 540)
        // / 18 = 0, and scrollX 1269 gives 1809 / 18 = 100.
        return (getScrollX() + getWidth() / 2) / getItemWidth();
    }

    /**
     * 处理滚动
     */
    @Override
    public void computeScroll() {
        super.computeScroll();
        // While a fling or snap runs, the view follows the scroller and redraws, which calls
        // computeScroll again for the next frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        } else if (!isDragging){
            snapToCenter();
        }
    }

    /**
     * 获取某个索引对应的条目矩形
     *
     * @param index 索引
     * @return 条目矩形
     */
    public final Rect getItemRect(int index) {
        int itemWidth = getItemWidth();
        int minimumScrollX = getMinimumScrollX();
        // The left edge equals the scrollX that centers this index, so scrolling to it selects the
        // index. Example: index 30 with width 1080 gives 30 * 18 - 531 = 9.
        int left = index * itemWidth + minimumScrollX;
        int right = left + itemWidth;
        return new Rect(left, 0, right, getHeight());
    }

    @Override
    public int getSuggestedMinimumHeight() {
        int mhSuggested = super.getSuggestedMinimumWidth();
        if (maxValue - minValue + 1 > 0) {
            Paint.FontMetricsInt fmi = tickTextPaint.getFontMetricsInt();
            // Suggests one text line of height per visible item, using the shared
            // visibleItemCount.
            mhSuggested = Math.max(mhSuggested, (visibleItemCount) * (fmi.descent - fmi.ascent));
        }
        return mhSuggested;
    }

    @Override
    public int getSuggestedMinimumWidth() {
        int mwSuggested = super.getSuggestedMinimumHeight();
        if (maxValue - minValue + 1 > 0) {
            //以"999"加单位的宽度作为初始比较值
            int textWidth = (int) tickTextPaint.measureText("999" + unit);
            // Widens the result to the widest plain value label in the range. This walks every
            // value, so its cost grows with the range.
            for (int i = 0, range = maxValue - minValue + 1; i < range; i++) {
                int thisTextWidth = (int) tickTextPaint.measureText(String.valueOf(minValue + i));
                if (thisTextWidth > textWidth) {
                    textWidth = thisTextWidth;
                }
            }
            mwSuggested = Math.max(mwSuggested, textWidth);
        }
        return mwSuggested;
    }

    /**
     * 获取组件当前值文本（精确到刻度值整10的倍数）
     *
     * @return 当前值文本，若无，则空字符串
     */
    public String getText() {
        if (maxValue - minValue < 1) {
            return "";
        }
        int centerIdx = getCenterIndex();
        // Text is built from the center index itself. Index 40 gives 40 plus the unit, and index
        // 41 gives an empty string.
        if (centerIdx % 10 == 0) {
            return ((centerIdx / 10) * 10) + unit;
        }
        return "";
    }

    /**
     * 获取组件当前值
     *
     * @return 当前值
     */
    public int getValue() {
        int centerIndex = getCenterIndex();
        // Example: minValue 0 with index 30 centered returns 30.
        return minValue + centerIndex;
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // An inverted range draws nothing, not even the indicator.
        if (maxValue - minValue < 0) {
            return;
        }
        int canvasWidth = getWidth();
        int canvasHeight = getHeight();
        int itemWidth = getItemWidth();
        //以canvas原点为中心，绘制刻度尺

        int centerIndex = getCenterIndex();
        int halfCanvasHeight = canvasHeight / 2;
        // Slots start half the visible count left of the center, so with 60 visible the loop
        // covers indexes center - 30 to center + 29.
        int firstVisibleIndex = centerIndex - HorizontalRulerPickerView.visibleItemCount / 2;
        for (int i = 0; i < HorizontalRulerPickerView.visibleItemCount; i++) {
            int curIdx = firstVisibleIndex + i;
            // Drawn in content coordinates, which the canvas already shifts by scrollX. The adjust
            // of 18 / 2 - 8 / 2 = 5 centers the 8 px tick in its 18 px item, so index i's tick
            // spans 18i + 5 to 18i + 13, around the view's middle when that index is selected.
            int curTickLeft = itemWidth * curIdx;
            int adjust = itemWidth / 2 - majorTickRect.width() / 2;
            curTickLeft += adjust;
            int curValue = minValue + curIdx;
            String curText = curValue + unit;
            canvas.save();
            canvas.translate(curTickLeft, halfCanvasHeight);
            // Slots outside the value range are skipped, but save and restore still pair up for
            // each slot.
            if (curValue >= minValue && curValue <= maxValue) {
                // Alpha rises from 51 to 255 across the four outermost slots at each end, so the
                // ruler fades toward its edges.
                if (i == 0 || i == HorizontalRulerPickerView.visibleItemCount - 1) {
                    tickPaint.setAlpha(51);
                } else if (i == 1 || i == HorizontalRulerPickerView.visibleItemCount - 2) {
                    tickPaint.setAlpha(102);
                } else if (i == 2 || i == HorizontalRulerPickerView.visibleItemCount - 3) {
                    tickPaint.setAlpha(153);
                } else if (i == 3 || i == HorizontalRulerPickerView.visibleItemCount - 4) {
                    tickPaint.setAlpha(191);
                } else {
                    tickPaint.setAlpha(255); //设置透明度
                }

                // Every tenth value gets a long tick with a label, every fifth a medium tick and
                // the rest a short one. The rects start at y 0, so ticks hang down from the
                // vertical center.
                if (curValue % 10 == 0) {
                    canvas.drawRect(majorTickRect, tickPaint);  // 画刻度
                    float textStartX = majorTickRect.left + majorTickRect.width() / 2.0f;
                    int textStartY = majorTickRect.bottom + textMargin;
                    tickTextPaint.getTextBounds(curText, 0, curText.length(), textBounds);
                    // Adding the text height places the baseline so that the label's top sits
                    // textMargin below the long tick.
                    canvas.drawText(curText, textStartX, textStartY + textBounds.height(),
                            tickTextPaint);  // 画刻度下面文字（100,200,300...）
                } else if ((curValue % 5 == 0)) {
                    canvas.drawRect(midTickRect, tickPaint);
                } else {
                    canvas.drawRect(minorTickRect, tickPaint);
                }
            }
            canvas.restore();
        }

        int scrollX = getScrollX();
        // Uses the same content coordinates as the ticks: the view's middle plus scrollX, minus
        // half the 8 px indicator. It therefore lines up with the tick of the selected value.
        int indicatorLeft = canvasWidth / 2 + scrollX - indicatorRect.width() / 2;

        String value = String.valueOf(minValue + centerIndex);  //绘制选择框升起的顶部显示的Value值

        canvas.save();
        canvas.translate(indicatorLeft, halfCanvasHeight);

        canvas.drawRect(indicatorRect, indicatorPaint);   // 画选择框

        // The bubble is centered over the indicator and sits right on its top: with the fixed
        // rects it spans x -96 to 104 and y -232 to -142. A corner radius of half its 90 px height
        // rounds both ends.
        int ovalLeft = indicatorRect.left - (valueBubbleRect.width() - indicatorRect.width()) / 2;
        int ovalTop = indicatorRect.top - valueBubbleRect.height();
        int ovalRight = indicatorRect.left + valueBubbleRect.width() / 2 + indicatorRect.width() / 2;
        int ovalBottom = indicatorRect.top;
        canvas.drawRoundRect(ovalLeft, ovalTop, ovalRight, ovalBottom, valueBubbleRect.height() / 2, valueBubbleRect.height() / 2, indicatorPaint); // 画气泡框，椭圆

        valueTextPaint.getTextBounds(value, 0, value.length(), textBounds);  // 获取字符串大小
        // The y value puts the baseline half the text height below the bubble's middle, which
        // centers the text vertically in the bubble.
        canvas.drawText(value, indicatorRect.left - indicatorRect.width() / 2.0f, indicatorRect.top - valueBubbleRect.height() / 2.0f - textBounds.height() / 2.0f + textBounds.height(), valueTextPaint);  // 画value值

        canvas.restore();
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Only the first layout applies pendingIndex; later layouts keep the current scroll even
        // if the width changed.
        if (!laidOut) {
            scrollTo(getItemRect(pendingIndex).left, 0);
        }
        laidOut = true;
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        // A view without layout params is measured as wrap_content in both directions.
        if (lp == null) {
            lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        int vw = measureSize(getSuggestedMinimumWidth(), lp.width, widthMeasureSpec);
        int vh = measureSize(getSuggestedMinimumHeight(), lp.height, heightMeasureSpec);
        // Padding is added on top of the resolved size, so the result can exceed an exact or
        // at-most spec.
        setMeasuredDimension(vw + getPaddingLeft() + getPaddingRight(), vh + getPaddingTop() + getPaddingBottom());
    }

    @Override
    public void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        // Runs for every scroll step, including each animation frame, so the listener can get
        // repeated calls with the same index.
        if (listenerRef != null && listenerRef.get() != null) {
            int centerIndex = getCenterIndex();
            listenerRef.get().onRangeChanged(centerIndex, minValue + centerIndex);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The event is always reported as handled, so the view keeps receiving the rest of a
        // gesture. An IllegalArgumentException from the pointer lookups is printed, and the event
        // still counts as handled.
        try {
            super.onTouchEvent(event);
            if (velocityTracker != null) {
                velocityTracker.addMovement(event);
            }
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN: {
                    // A down during a fling or snap stops it at its current position.
                    if (!scroller.isFinished()) {
                        scroller.abortAnimation();
                    }
                    if (velocityTracker == null) {
                        velocityTracker = VelocityTracker.obtain();
                    } else {
                        velocityTracker.clear();
                    }
                    velocityTracker.addMovement(event);
                    activePointerId = event.getPointerId(0);
                    lastX = (int) event.getX();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    // A positive dx means the finger moved left, which scrolls toward larger
                    // values.
                    int dx = (int) (lastX - event.getX(activePointerId));
                    // Crossing touchSlop starts a drag and stops the parent from taking the
                    // gesture. The slop is taken off dx so the ruler does not jump: with a slop of
                    // 24, a 30 px move gives a first scroll of 6.
                    if (!isDragging && Math.abs(dx) > touchSlop) {
                        ViewParent vp = getParent();
                        if (vp != null) {
                            vp.requestDisallowInterceptTouchEvent(true);
                        }
                        if (dx > 0) {
                            dx -= touchSlop;
                        } else {
                            dx += touchSlop;
                        }
                        isDragging = true;
                    }
                    if (isDragging) {
                        int expectedScrollX = getScrollX() + dx;
                        int minScrollX = getMinimumScrollX();
                        int maxScrollX = getMaximumScrollX();
                        // A move that would pass either limit is dropped whole rather than
                        // clamped.
                        boolean inRange = expectedScrollX >= minScrollX && expectedScrollX <= maxScrollX;
                        if (inRange) {
                            scrollBy(dx, 0);
                        }
                        lastX = (int) event.getX();
                    }
                    break;
                }
                case MotionEvent.ACTION_UP: {
                    if (isDragging) {
                        isDragging = false;
                        ViewParent vp = getParent();
                        if (vp != null) {
                            vp.requestDisallowInterceptTouchEvent(false);
                        }
                        velocityTracker.computeCurrentVelocity(1000, maxFlingVelocity);
                        int xVelocity = (int) velocityTracker.getXVelocity(activePointerId);
                        // Velocity is in pixels per second, capped at the maximum fling speed. Its
                        // sign is flipped because content scrolls opposite to the finger. The
                        // fling uses the same limits, and computeScroll snaps once it stops.
                        if (Math.abs(xVelocity) > minFlingVelocity) {
                            scroller.fling(getScrollX(), getScrollY(), -xVelocity, 0, getMinimumScrollX(), getMaximumScrollX(), 0, 0, 0, 0);
                            postInvalidateOnAnimation();
                        } else {
                            snapToCenter();
                        }
                        if (velocityTracker != null) {
                            velocityTracker.recycle();
                            velocityTracker = null;
                        }
                    } else {
                        // Without a drag the lift counts as a tap: the tapped content x divided by
                        // the item width picks an index to scroll to. Example: scrollX 9 and a tap
                        // at x 300 give 309 / 18 = 17.
                        int x = (int) event.getX(activePointerId);
                        int expectedScrollX = getScrollX() + x;
                        int destIndex = expectedScrollX / getItemWidth();
                        // Taps left of content x 0 or past the last index are ignored.
                        if (expectedScrollX >= 0 && destIndex < maxValue - minValue + 1) {
                            Rect rect = getItemRect(destIndex);
                            int diff = rect.left - getScrollX();
                            scroller.startScroll(getScrollX(), getScrollY(), diff, 0);
                            postInvalidateOnAnimation();
                        }
                    }
                    break;
                }
                case MotionEvent.ACTION_CANCEL: {
                    // A cancelled drag snaps directly instead of flinging.
                    if (isDragging) {
                        snapToCenter();
                        isDragging = false;
                    }
                    if (velocityTracker != null) {
                        velocityTracker.recycle();
                    }
                    velocityTracker = null;
                    break;
                }
            }
        }catch (IllegalArgumentException e){
            e.printStackTrace();
        }
        return true;
    }

    public void setListener(ScrollListener listener) {
        // Replaces any earlier listener.
        listenerRef = new SoftReference<>(listener);
    }

    /**
     * 设置组件值
     *
     * @param value 值
     */
    public void setValue(int value) {
        int index;
        // Out-of-range values are ignored, and the current position stays.
        if (value < minValue || value > maxValue) {
            return;
        }
            index = value - minValue;
        // After layout the view jumps without animation; before layout, the index waits for
        // onLayout.
        if (laidOut) {
            int scrollX = getItemRect(index).left;
            scrollTo(scrollX, getScrollY());
            postInvalidate();
        } else {
            pendingIndex = index;
        }
    }
}
