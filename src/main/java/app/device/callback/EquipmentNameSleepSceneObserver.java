/*
 * Puts the stored name of one pleasant-sleep lighting entry into the name-editing field whenever a
 * list of lighting gateways is observed. The gateway is located by comparing hashed device ids.
 * Its lightPleasantSleepList is then searched for the entry with the same lightPleasantSleepId,
 * and that entry's name is copied into nameEdit.
 */
package app.device.callback;

import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.LightPleasantSleepNameSettingInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.device.EquipmentNameSetting;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;

import java.util.ArrayList;
import java.util.Iterator;

public class EquipmentNameSleepSceneObserver implements androidx.lifecycle.Observer {
    public final EquipmentNameSetting setting;
    public final LightPleasantSleepNameSettingInfoModel model;

    public EquipmentNameSleepSceneObserver(EquipmentNameSetting equipmentNameSetting, LightPleasantSleepNameSettingInfoModel lightPleasantSleepNameSettingInfoModel) {
        this.setting = equipmentNameSetting;
        this.model = lightPleasantSleepNameSettingInfoModel;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        for (LightingGwModel lightingGwModel : (ArrayList<LightingGwModel>) obj) {
            if (lightingGwModel.getHashedDeviceId().equals(this.model.hashedDeviceId)) {
                Iterator<LightPleasantSleepNameSettingInfoModel> it = lightingGwModel.lightPleasantSleepList.iterator();
                while (it.hasNext()) {
                    LightPleasantSleepNameSettingInfoModel sleepModel = it.next();
                    // The first entry with an equal lightPleasantSleepId supplies the name; later
                    // duplicates are never reached.
                    if (sleepModel.lightPleasantSleepId == this.model.lightPleasantSleepId) {
                        this.setting.nameEdit.setText(sleepModel.lightPleasantSleepName);
                        return;
                    }
                }
                // Only the first gateway with a matching hashed id is searched. If it lacks the
                // entry, the field keeps its current text.
                return;
            }
        }
    }
}
