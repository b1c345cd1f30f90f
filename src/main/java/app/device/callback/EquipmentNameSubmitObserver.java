/*
 * Handles the result of a device-name submission. It closes the loading dialog and, only when the
 * first element of the delivered list equals "success", finishes the name-setting screen.
 */
package app.device.callback;

import com.zennolor.healthyhousingsystem.ui.activity.device.EquipmentNameSetting;

import java.util.ArrayList;

public class EquipmentNameSubmitObserver implements androidx.lifecycle.Observer {
    public final EquipmentNameSetting setting;

    public EquipmentNameSubmitObserver(EquipmentNameSetting equipmentNameSetting) {
        this.setting = equipmentNameSetting;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        ArrayList resultList = (ArrayList) obj;
        // The dialog is dismissed before the check, so it closes on failure as well. The delivered
        // list must hold at least one element for get(0).
        this.setting.dialogUtil.dismissLoadingDialog();
        if ("success".equals(resultList.get(0))) {
            this.setting.finish();
        }
    }
}
