/*
 * Observer for the equipment-name screen: on each emitted list it hides the activity's loading
 * dialog, then closes the activity when the list's first entry equals "success".
 */
package app.device.callback;

import com.zennolor.healthyhousingsystem.ui.activity.device.EquipmentNameSetting;

import java.util.ArrayList;

import androidx.lifecycle.Observer;

public class EquipmentNameResultObserver implements Observer {

    private final EquipmentNameSetting activity;
    public EquipmentNameResultObserver(EquipmentNameSetting activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        ArrayList<String> resultSetName = (ArrayList<String>) o;
        activity.dialogUtil.dismissLoadingDialog();
        // A null or empty list leaves the screen open, with the loading dialog already hidden.
        if (resultSetName != null && resultSetName.size() > 0)
            if ("success".equals(resultSetName.get(0))) {
                //機器の名前設定
                activity.finish();
            }
    }
}
