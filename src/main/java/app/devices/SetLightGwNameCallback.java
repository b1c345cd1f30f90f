/*
 * Handles the answer to a gateway rename request. A response posts the one-element list
 * ["success"] to sceneNames. It then writes the new name into the first gateway in the shared list
 * whose hashed device id matches, and posts a copy of that list. A failure posts the message under
 * "setLightingGwName" to errorMessage.
 */
package app.devices;

import androidx.lifecycle.LiveData;

import app.config.LightingGwLiveData;
import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.SetDeviceNameResModel;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class SetLightGwNameCallback implements ResponseCallback<SetDeviceNameResModel> {
    public final LightGwViewModel viewModel;
    public final String hashedDeviceId;
    public final String deviceName;

    public SetLightGwNameCallback(LightGwViewModel viewModel,
                                  String hashedDeviceId,
                                  String deviceName) {
        this.viewModel = viewModel;
        this.hashedDeviceId = hashedDeviceId;
        this.deviceName = deviceName;
    }

    @Override
    public void onResponse(retrofit2.Response<SetDeviceNameResModel> response) {
        ArrayList<String> infoList = new ArrayList<>();
        infoList.add("success");
        viewModel.sceneNames.postValue(infoList);
        // The list is new, but its models are the same objects the LiveData already holds, so the
        // rename below changes them even before the post is delivered.
        ArrayList<LightingGwModel> lightingGwModels = new ArrayList<>();
        LiveData liveData = LightingGwLiveData.LightingGwHolder.INSTANCE;
        if (liveData.getValue() != null) {
            lightingGwModels.addAll((Collection) liveData.getValue());
        }
        // Only the first match is renamed; if none matches, the copy is posted unchanged.
        for (LightingGwModel model : lightingGwModels)
            if (model.getHashedDeviceId().equals(hashedDeviceId)) {
                model.deviceName = deviceName;
                break;
            }
        LightingGwLiveData.LightingGwHolder.INSTANCE.postValue(lightingGwModels);
    }

    @Override
    public void onFailure(Throwable e) {
        Map<String, String> errorMap = new HashMap<>(1);
        errorMap.put("setLightingGwName", e.getMessage());
        viewModel.errorMessage.postValue(errorMap);
    }
}
