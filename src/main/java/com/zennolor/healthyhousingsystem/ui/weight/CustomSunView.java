/*
 * Draws the sun and its rings from public fields that outside listeners write. Animators are
 * created in onAttachedToWindow and pass this view, with an index, to SunAnimUpdateListener.
 * onDraw reads progress for the vertical position and the five offsets for the ring sizes. New
 * animators are built on every attach and cancelled on detach, so a view that is reattached starts
 * its motion again from zero. setCustomColor changes the colour and redraws.
 */
package com.zennolor.healthyhousingsystem.ui.weight;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import app.weight.sun.SunAnimEndListener;
import app.weight.sun.SunAnimUpdateListener;

/**
 * Air-quality backdrop of the innovation home page: a sun with five halo rings in the colour of
 * the PM band (setCustomColor). The rings breathe by their offsets (SunAnimUpdateListener 1-5)
 * and the sun rises by progress (listener 0); SunAnimEndListener restarts the ring swing.
 */
public class CustomSunView extends View {

    public enum CustomColor { Blue, Yellow, Red, Pink }

    public float progress;
    public float firstOffset;
    public float secondOffset;
    public float thirdOffset;
    public float fourthOffset;
    public float fifthOffset;
    public CustomColor customColor = CustomColor.Blue;
    public final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public ValueAnimator progressAnimator;
    public final ValueAnimator[] offsetAnimators = new ValueAnimator[5];

    public CustomSunView(Context context) {
        this(context, null);
    }

    public CustomSunView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The widest swing of a ring: a tenth of the smaller side. */
    public static float getMaxOffset(CustomSunView view) {
        // This is read when the animators are built. For example, a 400×300 view gives 30, and a
        // view that has not yet been laid out gives 0.
        return Math.min(view.getWidth(), view.getHeight()) / 10f;
    }

    public void setCustomColor(CustomColor color) {
        customColor = color;
        invalidate();
    }

    public int baseColor() {
        switch (customColor) {
            case Yellow:
                return Color.rgb(0xF5, 0xC2, 0x3C);
            case Red:
                return Color.rgb(0xE5, 0x53, 0x4B);
            case Pink:
                return Color.rgb(0xD9, 0x6C, 0xC4);
            default:
                return Color.rgb(0x3C, 0x9C, 0xF5);
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // progress runs from 0 to 1 over 1.5 s, which, through onDraw, lifts the sun from the
        // bottom edge to half height.
        progressAnimator = ValueAnimator.ofFloat(0f, 1f);
        progressAnimator.setDuration(1500L);
        progressAnimator.addUpdateListener(new SunAnimUpdateListener(this, 0));
        progressAnimator.start();
        for (int i = 0; i < offsetAnimators.length; i++) {
            // Each ring swings from 0 up to the maximum and back to 0. The durations are 3000,
            // 3500, 4000, 4500 and 5000 ms for i = 0 to 4, which keeps the rings out of step with
            // one another.
            ValueAnimator animator = ValueAnimator.ofFloat(0f, getMaxOffset(this), 0f);
            animator.setDuration(3000L + 500L * i);
            animator.addUpdateListener(new SunAnimUpdateListener(this, i + 1));
            // The end listener is given the animator itself, so that it can restart that same
            // animator.
            animator.addListener(new SunAnimEndListener(this, animator));
            animator.start();
            offsetAnimators[i] = animator;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (progressAnimator != null) {
            progressAnimator.cancel();
        }
        for (ValueAnimator animator : offsetAnimators) {
            if (animator != null) {
                // Listeners are removed before cancel because cancel also delivers onAnimationEnd,
                // and with the end listener still attached the swing would start again after
                // detach.
                animator.removeAllListeners();
                animator.cancel();
            }
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int color = baseColor();
        float cx = getWidth() / 2f;
        // For example, with a height of 400, progress 0 puts the centre at y = 400, on the bottom
        // edge, and progress 1 puts it at 200.
        float cy = getHeight() * (1f - 0.5f * progress);
        // The sun's radius is an eighth of the smaller side; a 400×300 view gives 37.5.
        float radius = Math.min(getWidth(), getHeight()) / 8f;
        // Rings are drawn from the outermost inward, starting with fifthOffset, so each smaller
        // ring paints over the larger one behind it.
        float[] offsets = {fifthOffset, fourthOffset, thirdOffset, secondOffset, firstOffset};
        for (int i = 0; i < offsets.length; i++) {
            paint.setColor(Color.argb(30 + 15 * i, Color.red(color), Color.green(color), Color.blue(color)));
            // Ring i has a base radius of radius × (1 + (5 − i) × 0.5), which is 3.5, 3, 2.5, 2
            // and 1.5 times the radius, plus its offset. Its alpha rises 30, 45, 60, 75 and 90
            // from the outermost ring inward.
            canvas.drawCircle(cx, cy, radius * (1 + (offsets.length - i) * 0.5f) + offsets[i], paint);
        }
        paint.setColor(color);
        // The sun is drawn last, at full alpha, over all the rings.
        canvas.drawCircle(cx, cy, radius, paint);
    }
}
