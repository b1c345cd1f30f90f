/*
 * Observer that hides the equipment-name screen's loading dialog on each Boolean emission and
 * finishes the activity when the value is true.
 */
package app.device.callback;

import com.zennolor.healthyhousingsystem.ui.activity.device.EquipmentNameSetting;

import androidx.lifecycle.Observer;

public class EquipmentNameSettingFinishObserver implements Observer {
    private final EquipmentNameSetting activity;
    public EquipmentNameSettingFinishObserver(EquipmentNameSetting activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        Boolean result = (Boolean) o;
        activity.dialogUtil.dismissLoadingDialog();
        // A false value keeps the screen open.
        if (result) {
            activity.finish();
        }
    }
}
