/*
 * Observer for the name-setting result, delivered as a map of string keys to integer codes: it
 * hides the activity's loading dialog, then finishes the equipment-name activity when the
 * "setName" entry is 1.
 */
package app.device.callback;

import com.zennolor.healthyhousingsystem.ui.activity.device.EquipmentNameSetting;

import java.util.Map;

import androidx.lifecycle.Observer;

public class EquipmentNameSetResultObserver implements Observer {
    private final EquipmentNameSetting activity;
    public EquipmentNameSetResultObserver(EquipmentNameSetting activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        Map<String, Integer> resultSetName = (Map<String, Integer>) o;
        activity.dialogUtil.dismissLoadingDialog();
        // A missing key, a null value or any code other than 1 keeps the screen open.
        if (resultSetName.containsKey("setName")) {
            //機器の名前設定
            Integer isResult1 = resultSetName.get("setName");
            if (isResult1 != null) {
                if (isResult1 == 1)
                    activity.finish();
            }
        }
    }
}
