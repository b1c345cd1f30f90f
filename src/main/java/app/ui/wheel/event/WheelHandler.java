/*
 * Turns the message codes posted by FlingTask and ScrollTask into wheel actions on the handler's
 * looper thread rather than the executor thread. 1000 redraws, 2000 starts a smooth scroll after a
 * fling, and 3000 posts a SelectTask after 200 ms when a selection listener is set.
 */
package app.ui.wheel.event;

import android.os.Handler;
import android.os.Message;

import com.zennolor.healthyhousingsystem.ui.innovationsystem.view.WheelView.WheelView;

/**
 * description: 处理 WheelView 的重绘、平滑滚动和选中消息
 */
public final class WheelHandler extends Handler {
    public final WheelView wheelView;

    public WheelHandler(WheelView wheelView) {
        this.wheelView = wheelView;
    }

    @Override
    public final void handleMessage(Message msg) {
        switch (msg.what) {
            case 1000:
                // 重绘
                wheelView.invalidate();
                break;
            case 2000:
                // 惯性滚动结束后平滑滚动
                wheelView.smoothScroll(WheelView.ACTION.FLING);
                break;
            case 3000:
                // 选中某项
                if (wheelView.onItemSelectedListener != null) {
                    wheelView.postDelayed(new SelectTask(wheelView), 200L);
                }
                break;
        }
    }
}
