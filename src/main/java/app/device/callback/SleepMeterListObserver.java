/*
 * Observer for the equipment-name screen. It finds the first entry in the emitted sleep-meter list
 * whose isMy() is true, shows its name in the edit field and stores its device ID on the activity.
 */
package app.device.callback;

import com.zennolor.healthyhousingsystem.ui.activity.device.EquipmentNameSetting;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.SleepMeterModel;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

public class SleepMeterListObserver implements Observer {
    private final EquipmentNameSetting activity;
    public SleepMeterListObserver(EquipmentNameSetting activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        //デバイス情報の取得
        ArrayList<SleepMeterModel> sleepMeterModels = (ArrayList<SleepMeterModel>) o;
        // Only the first matching entry is used; with no match or an empty list, the field and ID
        // are left unchanged.
        for (int i = 0; i < sleepMeterModels.size(); i++) {
            SleepMeterModel model = sleepMeterModels.get(i);
            if (model.isMy()) {
                activity.nameEdit.setText(model.name);
                activity.deviceId = model.deviceId;
                break;
            }
        }
    }
}
