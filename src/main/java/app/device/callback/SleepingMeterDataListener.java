package app.device.callback;

import com.zennolor.healthyhousingsystem.ui.activity.device.SleepingMeterDataActivity;

import g.o.a.m_2;

/**
 * Holds the activity only and declares no methods of its own.
 */
public class SleepingMeterDataListener implements m_2 {

    public final SleepingMeterDataActivity activity;

    public SleepingMeterDataListener(SleepingMeterDataActivity activity) {
        this.activity = activity;
    }
}
