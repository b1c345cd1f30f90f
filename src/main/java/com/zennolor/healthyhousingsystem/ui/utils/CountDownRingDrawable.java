/*
 * Draws a stroked ring centred in its bounds, with a second arc over it. The constructor starts
 * needAngle equal to maxAngle, so the arc is full until the caller lowers it and invalidates.
 * setAlpha and setColorFilter apply to both paints, so the track and the arc always change
 * together.
 */
package com.zennolor.healthyhousingsystem.ui.utils;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A ring behind the countdown label: a full track circle and, over it, an arc of needAngle degrees
 * (at most maxAngle) drawn from startAngle. The caller sets needAngle and invalidates.
 */
public class CountDownRingDrawable extends Drawable {
    public float maxAngle;
    public float needAngle;
    public final float strokeWidth;
    public final float startAngle;
    private final Paint trackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    public CountDownRingDrawable(float maxAngle, float strokeWidth, int trackColor, int arcColor, float startAngle) {
        this.maxAngle = maxAngle;
        this.needAngle = maxAngle;
        this.strokeWidth = strokeWidth;
        this.startAngle = startAngle;
        trackPaint.setStyle(Paint.Style.STROKE);
        trackPaint.setStrokeWidth(strokeWidth);
        trackPaint.setColor(trackColor);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeWidth(strokeWidth);
        arcPaint.setColor(arcColor);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        // The stroke width is subtracted because a stroke is centred on its path, and half of it
        // would otherwise fall outside the bounds. For example, bounds of 100×80 with a stroke of
        // 8 give a 72-pixel square oval centred in the bounds.
        float size = Math.min(bounds.width(), bounds.height()) - strokeWidth;
        float left = bounds.centerX() - size / 2f;
        float top = bounds.centerY() - size / 2f;
        oval.set(left, top, left + size, top + size);
        // The track is drawn first as a full 360-degree circle, so the arc drawn next paints over
        // it.
        canvas.drawArc(oval, 0, 360, false, trackPaint);
        // Angles are in degrees, with 0 at three o'clock, running clockwise. A needAngle above
        // maxAngle is cut to maxAngle; for example, 400 with a maximum of 360 draws 360.
        canvas.drawArc(oval, startAngle, Math.min(needAngle, maxAngle), false, arcPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        trackPaint.setAlpha(alpha);
        arcPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        trackPaint.setColorFilter(colorFilter);
        arcPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT is returned because the pixels inside and around the ring are left
        // uncovered.
        return PixelFormat.TRANSLUCENT;
    }
}
