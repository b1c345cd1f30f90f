/*
 * Draws one open, rounded-end arc over the top half of an oval, in the sleep_state_on colour. The
 * stroke width and the oval's bounds are all scaled from the view's width.
 */
package com.zennolor.healthyhousingsystem.ui.weight.combine;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.zennolor.healthyhousingsystem.R;

public class DrawArcView extends View {

    public final Paint paint = new Paint();

    public DrawArcView(Context context) {
        super(context);
    }

    public DrawArcView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // 绘制弧线
    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        paint.setColor(getContext().getColor(R.color.sleep_state_on));
        paint.setStyle(Paint.Style.STROKE);
        // For example, a width of 360 gives a stroke of 10, and an oval from left 45, top about
        // 10.9, right 315, bottom 262.8.
        paint.setStrokeWidth(this.getWidth() / 36f);
        paint.setStrokeCap(Paint.Cap.ROUND);
        RectF rect = new RectF(
                (this.getWidth() * 1f) /8f,
                (this.getWidth() * 1f) / 33f,
                (this.getWidth() * 1f) * 7f / 8f,
                (this.getWidth() * 1f) * 0.73f);
        // Starting at 180 degrees and sweeping 180 degrees clockwise draws the upper half;
        // useCenter false leaves the ends unjoined.
        canvas.drawArc(rect, 180, 180, false, paint);
    }
}
