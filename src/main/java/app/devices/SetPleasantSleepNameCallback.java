/*
 * Applies a pleasant-sleep entry rename to the shared gateway list, taking every value from the
 * request that was sent. A response posts ["success", hashed device id, entry id, new name] to
 * sceneNames. It then renames the first entry with that id in every gateway whose hashed id
 * matches, and posts a copy of the list. A failure posts the message under "setPleasantSleepName"
 * to errorMessage.
 */
package app.devices;

import androidx.lifecycle.LiveData;

import app.config.LightingGwLiveData;
import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.LightPleasantSleepNameSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.SetLightGWPleasantSleepNameReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.SetLightGWPleasantSleepNameResModel;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class SetPleasantSleepNameCallback implements ResponseCallback<SetLightGWPleasantSleepNameResModel> {
    public final LightGwViewModel viewModel;
    public final SetLightGWPleasantSleepNameReqModel request;

    public SetPleasantSleepNameCallback(LightGwViewModel viewModel, SetLightGWPleasantSleepNameReqModel request) {
        this.viewModel = viewModel;
        this.request = request;
    }

    @Override
    public void onResponse(retrofit2.Response<SetLightGWPleasantSleepNameResModel> response) {
        ArrayList<String> infoList = new ArrayList<>();
        infoList.add("success");
        // The id and name posted here come from the request object, not the response body.
        infoList.add(request.gwModuleInfoModel.hashedDeviceId);
        infoList.add(String.valueOf(request.lightPleasantSleepId));
        infoList.add(request.lightPleasantSleepName);
        viewModel.sceneNames.postValue(infoList);
        ArrayList<LightingGwModel> lightingGwModels = new ArrayList<>();
        LiveData liveData = LightingGwLiveData.LightingGwHolder.INSTANCE;
        if (liveData.getValue() != null) {
            lightingGwModels.addAll((Collection) liveData.getValue());
        }
        // No break on the outer loop: each gateway with this id is searched.
        for (LightingGwModel model : lightingGwModels)
            if (model.getHashedDeviceId().equals(request.gwModuleInfoModel.hashedDeviceId)) {
                for (LightPleasantSleepNameSettingInfoModel m : model.lightPleasantSleepList) {
                    // intValue() unboxes the request id, so entries are matched by number; the
                    // inner break stops at the first matching entry.
                    if (m.lightPleasantSleepId == request.lightPleasantSleepId.intValue()) {
                        m.lightPleasantSleepName = request.lightPleasantSleepName;
                        break;
                    }
                }
            }
        LightingGwLiveData.LightingGwHolder.INSTANCE.postValue(lightingGwModels);
    }

    @Override
    public void onFailure(Throwable e) {
        Map<String, String> errorMap = new HashMap<>(1);
        errorMap.put("setPleasantSleepName", e.getMessage());
        viewModel.errorMessage.postValue(errorMap);
    }
}
