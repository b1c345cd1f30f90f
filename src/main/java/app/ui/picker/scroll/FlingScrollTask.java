/*
 * Scheduled scroll step for a fling. Each run moves totalScrollY by a share of the current
 * velocity, asks the handler to redraw with 1000, and slows the velocity by 20. When the speed
 * falls to 20 or less, the task cancels itself and sends 2000, so the handler settles on an item.
 */
package app.ui.picker.scroll;

import com.zennolor.healthyhousingsystem.ui.activity.sleepingbag.toiletPicker.LoopView;

import java.util.TimerTask;

public final class FlingScrollTask extends TimerTask {

    public final LoopView picker;
    public final float initialVelocity;
    public float velocity;

    public FlingScrollTask(LoopView picker, float initialVelocity) {
        this.picker = picker;
        this.initialVelocity = initialVelocity;
        // Sentinel: velocity is taken from initialVelocity on the first run
        velocity = 2.14748364E9f;
    }

    @Override
    public final void run() {
        // The first run clamps the starting velocity to plus or minus 2000; for example, 3500
        // becomes 2000, -2600 becomes -2000, and 900 stays 900.
        if (velocity == 2.14748364E9f) {
            if (Math.abs(initialVelocity) > 2000f) {
                if (initialVelocity > 0.0f) {
                    velocity = 2000f;
                } else {
                    velocity = -2000f;
                }
            } else {
                velocity = initialVelocity;
            }
        }
        // The absolute value is never below 0, so this stops whenever the speed is 20 or less.
        if (Math.abs(velocity) >= 0f && Math.abs(velocity) <= 20f) {
            picker.cancelFuture();
            picker.handler.sendEmptyMessage(2000);
            return;
        }
        // The distance per run is velocity / 100, truncated toward zero; for example, 2000 moves
        // 20 units and 150 moves 1.
        int i = (int) ((velocity * 10f / 1000f));

        picker.totalScrollY -= i;
        if (!picker.isLoop) {
            float itemHeight = picker.lineSpacingMultiplier * picker.maxTextHeight;
            // Without looping, the scroll is clamped between the first and last item. For example,
            // with initPosition 2, 5 items and an item height of 40, the range is -80 to 80. When
            // an end is hit, the velocity becomes 40 away from that edge; the step below cuts it
            // to 20, so the next run stops the fling and the handler settles.
            if (picker.totalScrollY <= (int) (-picker.initPosition * itemHeight)) {
                velocity = 40f;
                picker.totalScrollY = (int) (-picker.initPosition * itemHeight);
            } else if (picker.totalScrollY >= (int) ((picker.items.size()
                    - 1 - picker.initPosition) * itemHeight)) {
                picker.totalScrollY = (int) ((picker.items.size() - 1 - picker.initPosition) * itemHeight);
                velocity = -40f;
            }
        }
        // Decay moves the velocity 20 toward zero on each run; for example, 2000 gives 99 moving
        // runs, about half a second at the 5 ms delay.
        if (velocity < 0.0f) {
            velocity += 20f;
        } else {
            velocity -= 20f;
        }
        picker.handler.sendEmptyMessage(1000);
    }
}
