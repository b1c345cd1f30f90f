/*
 * Refresh indicator for PullRefreshLayout that spins an icon inside a square sized from the
 * layout's final offset. onBoundsChange computes the square, and start sets running and requests a
 * draw. Each draw advances the rotation and invalidates itself again while running, so the spin
 * continues until stop clears the flag. Percent and color-scheme calls are ignored, and offset
 * changes only trigger a redraw.
 */
package app.weight.health;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;

import com.baoyz.widget.PullRefreshLayout;
import com.zennolor.healthyhousingsystem.R;

public class PullRefreshDrawable extends com.baoyz.widget.RefreshDrawable {

    /**
     * Set in onBoundsChange; draw reads its centre, so bounds must be set before the first draw.
     */
    public RectF arcRect;
    public final Drawable icon;
    public boolean running;
    public float rotation = 0;
    /**
     * Per-frame increment of rotation, in degrees; never below 0.1 after a draw.
     */
    public float rotationStep = 0;

    public PullRefreshDrawable(Context context, PullRefreshLayout layout) {
        super(context, layout);
        icon = context.getDrawable(R.drawable.user_health_circle);
    }

    @Override
    public void draw(Canvas c) {
        c.save();
        // Easing: from 0 the step rises 0.1, 0.2 and so on, so after 60 frames rotation is about
        // 183 and the step is 6. The step then shrinks back to the 0.1 floor until rotation passes
        // 360, when both reset.
        if (rotation < 180) {
            rotationStep += 0.1;
        } else if (rotation >= 360 || rotation < 0) {
            rotation = 0;
            rotationStep = 0;
        } else {
            rotationStep -= 0.1;
        }
        if (rotationStep < 0.1) {
            rotationStep = (float) 0.1;
        }
        rotation += rotationStep;
        // Turning by 360 - rotation makes the icon spin counter-clockwise as rotation grows.
        c.rotate(360 - rotation, (int)arcRect.centerX(), (int)arcRect.centerY());

        int centerX = (int) arcRect.centerX();//取中心坐标
        int centerY = (int) arcRect.centerY();
        // The drawn width is 1.5 times the icon's minimum width, split evenly around the centre: a
        // 40 px icon spans centerX - 30 to centerX + 30.
        int halfIntrinsicWidth = (int)(icon.getMinimumWidth() * 1.5);//取图标1.5倍的宽度
        int halfIntrinsicHeight = (int)(icon.getMinimumHeight() * 1.5);
        //根据图标的宽高和中心坐标设置它的Bounds值
        icon.setBounds(centerX - halfIntrinsicWidth / 2, centerY - halfIntrinsicHeight / 2, centerX + halfIntrinsicWidth / 2, centerY + halfIntrinsicHeight / 2);
        icon.draw(c);
        c.restore();
        if (running) {
            invalidateSelf();
        }
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        int finalDiameter = getRefreshLayout().getFinalOffset();
        float radius = finalDiameter / 2f;
        // The square has a side of getFinalOffset, is centred horizontally and starts at the
        // bounds' top, then is inset 15 dp on each side. Example: width 1080, offset 200 and
        // density 3 give 485 to 595 across and top + 45 to top + 155 down.
        arcRect = new RectF(bounds.width() / 2f - radius, bounds.top, bounds.width() / 2f + radius, bounds.top + finalDiameter);
        arcRect.inset(dpInsetPx(), dpInsetPx());
    }

    public final int dpInsetPx() {
        // 15 dp in pixels, truncated: 45 at density 3.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                getContext().getResources().getDisplayMetrics());
    }

    @Override
    public void stop() {
        running = false;
        // Resets the angle but not rotationStep; with running false, the next draw does not
        // invalidate again.
        rotation = 0;
    }

    @Override
    public void start() {
        running = true;
        invalidateSelf();
    }

    @Override
    public boolean isRunning() {
        return running;
    }

    @Override
    public void offsetTopAndBottom(int offset) {
        invalidateSelf();
    }

    @Override
    public void setColorSchemeColors(int[] color) {
        // do nothing
    }

    @Override
    public void setPercent(float originOffSet) {
        // do nothing
    }
}
