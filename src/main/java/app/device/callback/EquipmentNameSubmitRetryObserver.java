/*
 * Responds to a name-submission result the same way as EquipmentNameSubmitObserver. The loading
 * dialog closes, and the screen finishes only when the list's first element is the string
 * "success".
 */
package app.device.callback;

import com.zennolor.healthyhousingsystem.ui.activity.device.EquipmentNameSetting;

import java.util.ArrayList;

public class EquipmentNameSubmitRetryObserver implements androidx.lifecycle.Observer {
    public final EquipmentNameSetting setting;

    public EquipmentNameSubmitRetryObserver(EquipmentNameSetting equipmentNameSetting) {
        this.setting = equipmentNameSetting;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        ArrayList result = (ArrayList) obj;
        this.setting.dialogUtil.dismissLoadingDialog();
        // With the literal on the left, a null first element counts as failure instead of
        // throwing. Any non-"success" value leaves the screen open.
        if ("success".equals(result.get(0))) {
            this.setting.finish();
        }
    }
}
