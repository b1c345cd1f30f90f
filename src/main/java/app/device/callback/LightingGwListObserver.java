/*
 * Turns a list of gateway module records into lighting gateway models for the gateway selection
 * screen's adapter. The raw list is first sorted in place by CommonUtil.sortGwModules. Each
 * GWModuleInfoModel then contributes its hashed device id and gateway name to a new
 * LightingGwModel. Finally, the adapter's items are replaced with the new list and redrawn.
 */
package app.device.callback;

import app.util.CommonUtil;

import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.device.SelectSettingLightingGwActivity;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;

import java.util.ArrayList;

public class LightingGwListObserver implements androidx.lifecycle.Observer {
    public final SelectSettingLightingGwActivity activity;

    public LightingGwListObserver(SelectSettingLightingGwActivity selectSettingLightingGwActivity) {
        this.activity = selectSettingLightingGwActivity;
    }

    @Override // androidx.lifecycle.Observer
    public void onChanged(Object obj) {
        ArrayList modules = (ArrayList) obj;
        ArrayList<LightingGwModel> lightingGwModels = new ArrayList<>();
        // A null list leaves the adapter's current items untouched. An empty list replaces them
        // with an empty list.
        if (modules != null) {
            // Sorting happens before the copy, so the new models follow the sorted order. The
            // observed list itself is also reordered.
            CommonUtil.sortGwModules(modules);
            for (int i = 0; i < modules.size(); i++) {
                LightingGwModel model = new LightingGwModel();
                model.setHashedDeviceId(((GWModuleInfoModel) modules.get(i)).hashedDeviceId);
                model.deviceName = ((GWModuleInfoModel) modules.get(i)).getGWName();
                lightingGwModels.add(model);
            }
            this.activity.adapter.items = lightingGwModels;
            this.activity.adapter.notifyDataSetChanged();
        }
    }
}
