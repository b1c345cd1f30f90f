/*
 * Draws a circular progress ring as a gradient-stroked arc. Each onDraw reads the view size,
 * recomputes the centre and arc bounds, rebuilds the sweep shader around that centre, then draws
 * progress out of maxProgress of a full turn. setProgress clamps against the current maximum, so
 * setMaxProgress should come first.
 */
package com.calsalio.panasonicbind.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.view.View;

import com.calsalio.basic.utils.DensityUtils;

/**
 *
 * 类描述:唯美圆形进度条
 */
public class ProgressView extends View {
    public Context context;
    public Paint paint;

    public int[] gradientColors = new int[]{Color.parseColor("#8EF2FF"), Color.parseColor("#6EA1FF")};

    public float strokeWidth;
    public int progress;
    public int maxProgress = 100;

    public int viewWidth;
    public int viewHeight;

    public Point center;
    public RectF arcRect;

    public ProgressView(Context context) {
        this(context, null);
    }

    public ProgressView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ProgressView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    public final void init() {
        arcRect = new RectF();
        center = new Point();
        // The stroke width is also used to inset the arc bounds in onDraw.
        strokeWidth = DensityUtils.dip2px(context, 4.0F);

        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(strokeWidth);
    }

    public final void updateShader() {
        // The gradient sweeps around the centre that onDraw last stored.
        SweepGradient sweepGradient = new SweepGradient(center.x, center.y, gradientColors, null);
        paint.setShader(sweepGradient);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        viewWidth = getWidth();
        viewHeight = getHeight();

        center.x = viewWidth / 2;
        center.y = viewHeight / 2;

        arcRect = new RectF(
                strokeWidth / 2,
                strokeWidth / 2,
                viewWidth - strokeWidth,
                viewHeight - strokeWidth);

        updateShader();

        canvas.save();
        // For example, progress 25 with maxProgress 100 gives 360 * 25 / 100 = 90 degrees.
        float angel = 360f * progress / maxProgress;
        // Rotating 270 degrees moves angle zero from three o'clock to twelve, so the arc grows
        // clockwise from the top; restore undoes the rotation.
        canvas.rotate(270, center.x, center.y);
        canvas.drawArc(arcRect, 2, angel, false, paint);
        canvas.restore();
    }

    public void setGradientColors(int[] colors) {
        this.gradientColors = colors;
        updateShader();
    }

    public void setMaxProgress(int maxProgress) {
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        // Only the upper bound is clamped: 150 with maximum 100 becomes 100.
        this.progress = progress > maxProgress ? maxProgress : progress;
        invalidate();
    }
}
