/*
 * Stores a SleepLightActivity.LightListHandler for use as a SleepLightAdapter selection listener;
 * the body declares only that field and the constructor.
 */
package app.beltarex.listener;

import com.zennolor.healthyhousingsystem.ui.activity.smartsleep.SleepLightActivity;

import app.control.adapter.SleepLightAdapter;

public class SleepLightCallback implements SleepLightAdapter.OnSelectListener {
    public final SleepLightActivity.LightListHandler callback;

    public SleepLightCallback(SleepLightActivity.LightListHandler callback) {
        this.callback = callback;
    }

}
