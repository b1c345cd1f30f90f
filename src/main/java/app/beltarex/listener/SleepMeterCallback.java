/*
 * Stores a SleepMeterActivity.MeterListHandler for use as a DeviceAdapter selection listener; the
 * body declares only that field and the constructor.
 */
package app.beltarex.listener;

import com.zennolor.healthyhousingsystem.ui.activity.smartsleep.SleepMeterActivity;

import app.control.adapter.DeviceAdapter;

public class SleepMeterCallback implements DeviceAdapter.OnSelectListener {
    public final SleepMeterActivity.MeterListHandler callback;

    public SleepMeterCallback(SleepMeterActivity.MeterListHandler callback) {
        this.callback = callback;
    }

}
