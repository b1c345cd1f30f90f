/*
 * Observer on the sleep meter setting screen. It scans the emitted sleep-meter list for the first
 * entry whose isMy() is true and copies that entry's device ID and name into the activity.
 */
package app.device.callback;

import com.zennolor.healthyhousingsystem.ui.activity.device.SleepMeterSettingActivity;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.SleepMeterModel;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

public class SleepMeterBindObserver implements Observer {
    private final SleepMeterSettingActivity activity;

    public SleepMeterBindObserver(SleepMeterSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        ArrayList<SleepMeterModel> sleepMeterModels = (ArrayList<SleepMeterModel>) o;
        // Stops at the first match; with no match or an empty list, the activity's ID and
        // displayed name stay as they were.
        for (int i = 0; i < sleepMeterModels.size(); i++) {
            SleepMeterModel model = sleepMeterModels.get(i);
            if (model.isMy()) {
                activity.deviceId = model.deviceId;
                activity.sleepMeterName.setText(model.name);
                break;
            }
        }
    }
}
