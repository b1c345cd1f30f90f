/*
 * Eases the wheel by a fixed pixel offset on the wheel's executor. Each tick moves 10% of the
 * remaining distance, at least 1 px in its direction, posts redraw message 1000 and subtracts the
 * step. The task cancels itself and posts 3000, which triggers the selection callback, when at
 * most 1 px remains or when a non-loop wheel would reach an end.
 */
package app.ui.wheel.event;

import com.zennolor.healthyhousingsystem.ui.innovationsystem.view.WheelView.WheelView;

import java.util.TimerTask;

/**
 * description: 将滚轮平滑滚动到指定偏移
 */
public final class ScrollTask extends TimerTask {
    public final WheelView timer;
    public int realTotalOffset;
    public int realOffset;
    public int offset;

    public ScrollTask(WheelView wheelView, int offset) {
        // Integer.MAX_VALUE marks the first run, when the requested offset is copied in.
        this.realTotalOffset = Integer.MAX_VALUE;
        this.realOffset = 0;
        timer = wheelView;
        this.offset = offset;
    }

    @Override
    public final void run() {
        if (realTotalOffset == Integer.MAX_VALUE) {
            realTotalOffset = offset;
        }
        // Example: an offset of 50 moves 5 px and leaves 45. The next step is 4 px (4.5
        // truncated). Small remainders such as 7 move 1 px at a time.
        realOffset = (int) ((float) realTotalOffset * 0.1F);
        if (realOffset == 0) {
            if (realTotalOffset < 0) realOffset = -1;
            else realOffset = 1;
        }
        // A remainder of exactly 1 px ends the scroll without being applied.
        if (Math.abs(realTotalOffset) <= 1) {
            timer.cancelFuture();
            timer.getHandler().sendEmptyMessage(3000);
        } else {
            WheelView loopView = timer;
            loopView.setTotalScrollY(loopView.getTotalScrollY() + realOffset);
            if (!loopView.isLoop) {//不是循环模式
                float itemHeight = loopView.getItemHeight();
                float top = (-loopView.getInitPosition()) * itemHeight;
                float bottom = (loopView.getItemsCount() - 1 - loopView.getInitPosition()) * itemHeight;
                // Reaching either end undoes the step just applied and finishes the scroll.
                if (loopView.getTotalScrollY() <= top || loopView.getTotalScrollY() >= bottom) {
                    loopView.setTotalScrollY(loopView.getTotalScrollY() - realOffset);
                    timer.cancelFuture();
                    timer.getHandler().sendEmptyMessage(3000);
                    return;
                }
            }
            timer.getHandler().sendEmptyMessage(1000);
            realTotalOffset = realTotalOffset - realOffset;
        }
    }
}
