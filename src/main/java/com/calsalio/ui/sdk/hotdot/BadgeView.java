/*
 * Draws a filled badge shape with a text string centered on it, and uses the `shape` code to
 * choose between a circle, rectangle, oval, rounded rectangle or top-left square. Each constructor
 * calls init, which copies the color and size fields into the two Paint objects once. After init,
 * edits to those fields only take effect if the paints are updated too. init also attaches
 * FrameLayout params using `gravity`, so the badge sits top-right when its parent is a
 * FrameLayout.
 */
package com.calsalio.ui.sdk.hotdot;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

public class BadgeView extends View {
    // 1 圆形, 2 矩形, 3 椭圆, 4 圆角矩形, 5 正方形
    public int shape = 1;
    public Paint textPaint, bgPaint;
    // 默认字体颜色
    public int textColor = Color.WHITE;
    // 默认背景色
    public int bgColor = Color.RED;
    // 默认字体大小 1dp
    public int textSize;

    public String badgeCount = "";

    public int gravity = Gravity.RIGHT | Gravity.TOP;

    public BadgeView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public BadgeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public BadgeView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Rounds half up from dp to pixels; for example, 5 dp at density 2.75 gives 13.75 + 0.5, which
     * truncates to 14 px.
     */
    public final int dpToPx(int num) {
        return (int) (num * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public final void init(Context context) {
        // Text size is 1 dp in pixels, so at density 3 the badge text is 3 px tall unless
        // textPaint is resized later.
        textSize = dpToPx(1);
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setColor(textColor);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setTextSize(textSize);
        textPaint.setTextAlign(Paint.Align.CENTER);

        bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        bgPaint.setColor(bgColor);
        bgPaint.setStyle(Paint.Style.FILL);

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = gravity;
        setLayoutParams(params);
    }


    public String getBadgeCount() {
        return badgeCount;
    }


    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        RectF rect = new RectF(0, 0, getMeasuredWidth(), getMeasuredHeight());
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        // The baseline used below is the center plus half of this height minus the descent. For
        // example, with ascent -10 and descent 3, the text spans center-6.5 to center+6.5, so the
        // glyph box is vertically centered.
        float textHeight = fm.descent - fm.ascent;
        switch (shape) {
            case 1:
                // The radius is half the width, so if the view is shorter than it is wide, the
                // circle is clipped at the top and bottom.
                canvas.drawCircle(getMeasuredWidth() / 2f, getMeasuredHeight() / 2f,
                        getMeasuredWidth() / 2,
                        bgPaint);
                canvas.drawText(badgeCount, getMeasuredWidth() / 2f,
                        textHeight / 2f - fm.descent + getMeasuredHeight() / 2f,
                        textPaint);
                break;
            case 2:
                canvas.drawRect(rect, bgPaint);
                canvas.drawText(badgeCount, getMeasuredWidth() / 2f,
                        textHeight / 2f - fm.descent + getMeasuredHeight() / 2f,
                        textPaint);
                break;
            case 3:
                canvas.drawOval(rect, bgPaint);
                canvas.drawText(badgeCount, getMeasuredWidth() / 2f,
                        textHeight / 2f - fm.descent + getMeasuredHeight() / 2f,
                        textPaint);
                break;
            case 4:
                // The corner radii are a fixed 5 dp, whatever the badge size.
                canvas.drawRoundRect(rect, dpToPx(5), dpToPx(5),
                        bgPaint);
                canvas.drawText(badgeCount, getMeasuredWidth() / 2f,
                        textHeight / 2f - fm.descent + getMeasuredHeight() / 2f,
                        textPaint);
                break;
            case 5:
                // The square's side is the smaller dimension, anchored at the top-left corner, and
                // the text is centered within that square rather than within the view.
                int min = Math.min(getMeasuredHeight(), getMeasuredWidth());
                canvas.drawRect(
                        new RectF(0, 0, min, min),
                        bgPaint);
                canvas.drawText(badgeCount, min / 2f,
                        textHeight / 2f - fm.descent + min / 2f,
                        textPaint);
            // A shape value outside 1 to 5 draws nothing.
            default:
                break;
        }
    }

    /**
     * No size is derived from the text. With WRAP_CONTENT, View's default measurement takes the
     * full size the parent offers.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
