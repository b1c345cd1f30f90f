/*
 * Scheduled step that moves the picker by a fixed distance with easing. Each run advances
 * totalScrollY by a tenth of what remains, at least one unit, and asks for a redraw with 1000.
 * When nothing remains, the task cancels itself and sends 3000 so the selection is reported.
 */
package app.ui.picker.scroll;

import com.zennolor.healthyhousingsystem.ui.activity.sleepingbag.toiletPicker.LoopView;

import java.util.TimerTask;

public final class InertiaScrollTask extends TimerTask {

    public final LoopView picker;
    public int totalDistance;
    public int remainingDistance;
    public int step;

    public InertiaScrollTask(LoopView picker, int totalDistance) {
        this.picker = picker;
        this.totalDistance = totalDistance;
        // Sentinel: remainingDistance is taken from totalDistance on the first run
        remainingDistance = 2147483647;
        step = 0;
    }

    @Override
    public final void run() {
        if (remainingDistance == 2147483647) {
            remainingDistance = totalDistance;
        }
        // For example, 100 remaining moves 10, then 9, then 8, and so on. Below 10 the tenth
        // truncates to 0, so single steps of 1 or -1 use up the rest and the remainder reaches
        // exactly 0.
        step = (int) (remainingDistance * 0.1f);
        if (step == 0) {
            if (remainingDistance < 0) {
                step = -1;
            } else {
                step = 1;
            }
        }
        // An absolute value of 0 or less means exactly zero, so a totalDistance of 0 ends on the
        // first run without moving.
        if (Math.abs(remainingDistance) <= 0) {
            picker.cancelFuture();
            picker.handler.sendEmptyMessage(3000);
        } else {
            picker.totalScrollY += step;
            picker.handler.sendEmptyMessage(1000);
            remainingDistance -= step;
        }
    }
}
