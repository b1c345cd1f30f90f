/*
 * Fills the name-editing screen's text field with the current name of one lighting gateway
 * whenever a list of gateways is delivered. Each gateway is matched to the one this observer was
 * built for by hashed device id, and the matching gateway's deviceName is copied into nameEdit.
 */
package app.device.callback;

import com.zennolor.healthyhousingsystem.ui.activity.device.EquipmentNameSetting;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;

import java.util.ArrayList;

public class EquipmentNameLightingGwObserver implements androidx.lifecycle.Observer {
    public final EquipmentNameSetting setting;
    public final LightingGwModel model;

    public EquipmentNameLightingGwObserver(EquipmentNameSetting equipmentNameSetting, LightingGwModel lightingGwModel) {
        this.setting = equipmentNameSetting;
        this.model = lightingGwModel;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        for (LightingGwModel lightingGwModel : (ArrayList<LightingGwModel>) obj) {
            if (lightingGwModel.getHashedDeviceId().equals(this.model.getHashedDeviceId())) {
                this.setting.nameEdit.setText(lightingGwModel.deviceName);
                // The loop stops at the first match, so a later entry with the same id never
                // overwrites the text. If nothing matches, the field keeps whatever it held.
                return;
            }
        }
    }
}
