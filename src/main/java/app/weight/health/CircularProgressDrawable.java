/*
 * Draws a circular progress ring: a full circle in the track paint, with an arc in the progress
 * paint on top whose sweep is progress out of max of 360 degrees, starting at startAngle. Both
 * paints are set up once in the constructor as round-capped strokes of strokeWidth. draw reads the
 * public progress and max fields each time, so a new progress shows on the next draw.
 */
package app.weight.health;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

public class CircularProgressDrawable extends Drawable {

    public Paint trackPaint;       // 圆环画笔
    public Paint progressPaint;    // 圆弧画笔
    public float progress;         // 目前进度
    public int max;                // 最大进度
    public int startAngle;         // 绘制圆弧初始角度
    public int strokeWidth;        // 圆弧宽度

    public CircularProgressDrawable(int max,int strokeWidth, int backgroundColor, int progressColor, int startAngle) {
        this.max = max;
        progress = 0;
        this.startAngle = startAngle;
        this.strokeWidth = strokeWidth;

        // 圆环画笔
        trackPaint = new Paint();
        trackPaint.setStyle(Paint.Style.STROKE);    // 圆环画笔只需要画轮廓
        trackPaint.setColor(backgroundColor);
        trackPaint.setAntiAlias(true);
        trackPaint.setStrokeWidth(this.strokeWidth);
        trackPaint.setStrokeCap(Paint.Cap.ROUND);

        // 圆弧画笔
        progressPaint = new Paint();
        progressPaint.setStyle(Paint.Style.STROKE); // STROKE：空心  FILL：实心  FILL_AND_STROKE：实心+轮廓
        progressPaint.setColor(progressColor);
        progressPaint.setAntiAlias(true);
        progressPaint.setStrokeWidth(this.strokeWidth);
        progressPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();                  // 获取绘制边界
        float radius;
        // The radius is half of the smaller side minus two stroke widths, so the stroke and its
        // round caps fit inside the bounds. rectF is a square of side 2 * radius centred in the
        // bounds. Example: 200 by 300 bounds with stroke 10 give radius 90 and a square from (10,
        // 60) to (190, 240), the same centre (100, 150) as the track circle.
        RectF rectF;

        // 计算控件半径
        radius = (Math.min(bounds.width(), bounds.height()) - 2 * strokeWidth) / 2.0f;

        // 构建圆弧区域
        rectF = new RectF((bounds.width() - 2 * radius) / 2.0f,
                (bounds.height() - 2 * radius) / 2.0f,
                (bounds.width() - 2 * radius) / 2.0f + 2 * radius,
                (bounds.height() - 2 * radius) / 2.0f + 2 * radius);

        // 绘制圆环
        canvas.drawCircle(bounds.width() / 2.0f, bounds.height() / 2.0f, radius, trackPaint);

        // 绘制圆弧
        float progressAngle = progress / max * 360;
        // progress is a float, so the division is not truncated: progress 25 of max 100 sweeps 90
        // degrees, clockwise from startAngle as Canvas measures angles. useCenter false leaves an
        // open arc.
        canvas.drawArc(rectF, startAngle, progressAngle, false, progressPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        // Only the progress paint takes the alpha; the track keeps its color's own alpha.
        progressPaint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        progressPaint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSPARENT;
    }
}
