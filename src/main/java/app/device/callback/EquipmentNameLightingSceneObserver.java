/*
 * Shows the current name of one lighting scene in the name-editing field when a list of lighting
 * gateways arrives. It finds the gateway whose hashed id equals the scene model's deviceId. It
 * then searches that gateway's lightingSceneList for the same scene id and copies that scene's
 * name.
 */
package app.device.callback;

import com.zennolor.healthyhousingsystem.ui.activity.device.EquipmentNameSetting;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingModel;

import java.util.ArrayList;
import java.util.Iterator;

public class EquipmentNameLightingSceneObserver implements androidx.lifecycle.Observer {
    public final EquipmentNameSetting setting;
    public final LightingModel model;

    public EquipmentNameLightingSceneObserver(EquipmentNameSetting equipmentNameSetting, LightingModel lightingModel) {
        this.setting = equipmentNameSetting;
        this.model = lightingModel;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        for (LightingGwModel lightingGwModel : (ArrayList<LightingGwModel>) obj) {
            // The scene model's deviceId is compared with each gateway's hashed id. deviceId must
            // therefore hold the hashed form for any gateway to match.
            if (lightingGwModel.getHashedDeviceId().equals(this.model.deviceId)) {
                Iterator<LightingModel> it = lightingGwModel.lightingSceneList.iterator();
                while (it.hasNext()) {
                    LightingModel lightingModel = it.next();
                    if (lightingModel.getSceneId() == this.model.getSceneId()) {
                        this.setting.nameEdit.setText(lightingModel.getSceneName());
                        return;
                    }
                }
                // Once the owning gateway is found, the search ends even if none of its scenes
                // matched. In that case the field is left as it was.
                return;
            }
        }
    }
}
