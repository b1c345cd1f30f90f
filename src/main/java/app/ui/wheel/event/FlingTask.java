/*
 * Decays a fling on the wheel's executor. Each tick shifts totalScrollY by velocity/100, stops at
 * the list ends in non-loop mode, and moves velocity 20 closer to zero. It then posts message 1000
 * so the handler redraws. Once |velocity| is 20 or less, the task cancels itself and posts 2000,
 * and the handler then smooth-scrolls to an item.
 */
package app.ui.wheel.event;

import com.zennolor.healthyhousingsystem.ui.innovationsystem.view.WheelView.WheelView;

import java.util.TimerTask;

/**
 * description: 实现平滑移动
 */
public final class FlingTask extends TimerTask {
    public final WheelView wheelView;
    public float velocity;
    public final float initialVelocity;

    public FlingTask(WheelView wheelView, float velocityY) {
        // Integer.MAX_VALUE marks a task that has not run yet, so the first run copies in the
        // clamped starting velocity.
        this.velocity = Integer.MAX_VALUE;
        this.wheelView = wheelView;
        initialVelocity = velocityY;
    }

    @Override
    public final void run() {
        if (velocity == Integer.MAX_VALUE) {
            // The starting speed is clamped to ±2000, e.g. 3500 becomes 2000 and -2500 becomes
            // -2000.
            if (Math.abs(initialVelocity) > 2000f) {
                velocity = initialVelocity > 0 ? 2000f : -2000f;
            } else {
                velocity = initialVelocity;
            }
        }
        if (Math.abs(velocity) >= 0f && Math.abs(velocity) <= 20f) {
            wheelView.cancelFuture();
            wheelView.getHandler().sendEmptyMessage(2000);
            return;
        }
        // At 2000 the wheel moves 20 px per tick. A positive velocity lowers totalScrollY.
        int i = (int) (velocity / 100f);

        WheelView loopView = wheelView;
        loopView.setTotalScrollY(loopView.getTotalScrollY() - i);
        if (!loopView.isLoop) {//不是循环模式
            float itemHeight = loopView.getItemHeight();
            // top and bottom are the scroll offsets of the first and last item relative to the
            // initial position.
            float top = (-loopView.getInitPosition()) * itemHeight;
            float bottom = (loopView.getItemsCount() - 1 - loopView.getInitPosition()) * itemHeight;
            // Within a quarter item of an edge, the bound becomes the position before this step,
            // so the clamp below undoes the step.
            if ((loopView.getTotalScrollY() - itemHeight * 0.25) < top) top = loopView.getTotalScrollY() + i;
            else if ((loopView.getTotalScrollY() + itemHeight * 0.25) > bottom) bottom = loopView.getTotalScrollY() + i;

            if (loopView.getTotalScrollY() <= top) {
                // Setting ±40 stops the fling without further movement: 40/100 truncates to 0
                // pixels, the next decrement leaves 20, and the stop check then ends the fling.
                velocity = 40f;
                loopView.setTotalScrollY((int) top);
            } else if (loopView.getTotalScrollY() >= bottom) {
                loopView.setTotalScrollY((int) bottom);
                velocity = -40f;
            }
        }
        if (velocity < 0f) velocity += 20f;
        else velocity -= 20f;
        wheelView.getHandler().sendEmptyMessage(1000);
    }
}
