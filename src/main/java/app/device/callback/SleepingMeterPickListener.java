package app.device.callback;

import com.zennolor.healthyhousingsystem.ui.activity.device.SleepingMeterDataActivity;

import g.o.a.n_2;

/**
 * Holds the activity only and declares no methods of its own.
 */
public class SleepingMeterPickListener implements n_2 {

    public final SleepingMeterDataActivity activity;

    public SleepingMeterPickListener(SleepingMeterDataActivity activity) {
        this.activity = activity;
    }
}
