/*
 * Draws a filled dot centred below a line of text, in the given color or, when color is 0, in the
 * paint's own color, which is restored afterwards.
 */
package app.calendar.decor;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;

// 绘制小圆点
public class DotSpan implements LineBackgroundSpan {
    public final float radius;
    public final int color;

    public DotSpan(float radius, int color) {
        this.radius = radius;
        this.color = color;
    }

    @Override
    public void drawBackground(Canvas c, Paint paint, int left, int right, int top, int baseline, int bottom, CharSequence charSequence, int start, int end, int lineNum) {
        int oldColor = paint.getColor();
        if(color != 0) {
            paint.setColor(color);
        }

        int centerX = (left + right) / 2;
        // The gap grows with the dot: radius 4 puts the dot's centre 24 px below the line's
        // bottom.
        float marginBottom = 6 * radius;
        c.drawCircle(centerX, bottom+marginBottom, radius, paint);
        paint.setColor(oldColor);
    }
}
