package app.control.adapter;

import com.zennolor.healthyhousingsystem.ui.adapter.smart.SleepingAdapter;

import java.util.TimerTask;

/**
 * TimerTask that clears the adapter's timer flag when it runs.
 */
public class ResetFlagTask extends TimerTask {
    public final SleepingAdapter adapter;

    public ResetFlagTask(SleepingAdapter adapter) {
        this.adapter = adapter;
    }

    /**
     * A Timer runs this on its own background thread, so timerRunning is written off the main
     * thread.
     */
    @Override
    public void run() {
        adapter.timerRunning = false;
    }
}
