/*
 * Extends LinearLayout so that an AutoScaler, built in each constructor from the XML attributes,
 * takes part in measure, layout and draw. Measure specs pass through scaleMeasure before the
 * normal measure. After layout, children go through scaleChildren when scaleOnLayout is set. In
 * draw, the editor preview always draws normally; otherwise a true result from scaleChildren skips
 * drawing and requests another pass.
 */
package me.dralelor.autoscalinglayout;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import autoscale.core.AutoScalable;
import autoscale.core.AutoScaler;

/**
 * An AutoScalable LinearLayout derivate
 */

public class ASLinearLayout extends android.widget.LinearLayout implements AutoScalable {
    public AutoScaler autoScaler;

    public ASLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (autoScaler == null) {
            autoScaler = new AutoScaler();
            autoScaler.init(this, attrs);
        }
    }

    @Override
    public boolean isAutoScaleEnabled() {
        return autoScaler.autoScaleEnabled;
    }

    @Override
    public void draw(Canvas canvas) {
        if (isInEditMode()) {
            super.draw(canvas);
        } else if (!autoScaler.scaleChildren(this)) {
            super.draw(canvas);
        } else {
            // When scaleChildren returns true, this pass paints nothing and invalidate() schedules
            // a fresh draw instead.
            invalidate();
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        if (autoScaler.scaleOnLayout) {
            autoScaler.scaleChildren(this);
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int[] meases = autoScaler.scaleMeasure(this, widthMeasureSpec, heightMeasureSpec);
        super.onMeasure(meases[0], meases[1]);
    }

    /**
     * LinearLayout's three-argument constructor needs API level 11, so the annotation marks it for
     * that level.
     */
    @TargetApi(11)
    public ASLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        if (autoScaler == null) {
            autoScaler = new AutoScaler();
            autoScaler.init(this, attrs);
        }
    }
}
