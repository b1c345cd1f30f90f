/*
 * Applies a scene rename to the shared gateway list. A response posts ["success", hashedDeviceId,
 * sceneId, sceneName] to sceneNames. It then renames the matching scene in every gateway whose
 * hashed id matches, and posts a copy of the list. A failure posts the message under
 * "setLightGwSceneName" to errorMessage.
 */
package app.devices;

import androidx.lifecycle.LiveData;

import app.config.LightingGwLiveData;
import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.SetLightGWSceneNameResModel;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class SetLightGwSceneNameCallback implements ResponseCallback<SetLightGWSceneNameResModel> {
    public final LightGwViewModel viewModel;
    public final String hashedDeviceId;
    public final int sceneId;
    public final String sceneName;

    public SetLightGwSceneNameCallback(LightGwViewModel viewModel,
                                       String hashedDeviceId,
                                       int sceneId,
                                       String sceneName) {
        this.viewModel = viewModel;
        this.hashedDeviceId = hashedDeviceId;
        this.sceneId = sceneId;
        this.sceneName = sceneName;
    }

    @Override
    public void onResponse(retrofit2.Response<SetLightGWSceneNameResModel> response) {
        ArrayList<String> infoList = new ArrayList<>();
        infoList.add("success");
        infoList.add(hashedDeviceId);
        // The scene id travels as a decimal string, e.g. 3 becomes "3", so observers must parse it
        // back.
        infoList.add(String.valueOf(sceneId));
        infoList.add(sceneName);
        viewModel.sceneNames.postValue(infoList);
        ArrayList<LightingGwModel> lightingGwModels = new ArrayList<>();
        LiveData liveData = LightingGwLiveData.LightingGwHolder.INSTANCE;
        if (liveData.getValue() != null) {
            lightingGwModels.addAll((Collection) liveData.getValue());
        }
        // The outer loop has no break, so each gateway with this id is updated, not just the
        // first.
        for (LightingGwModel model : lightingGwModels)
            if (model.getHashedDeviceId().equals(hashedDeviceId)) {
                // The inner break stops at the first scene with this id; a gateway with no such
                // scene is left unchanged.
                for (LightingModel m : model.lightingSceneList) {
                    if (m.getSceneId() == sceneId) {
                        m.setSceneName(sceneName);
                        break;
                    }
                }
            }
        LightingGwLiveData.LightingGwHolder.INSTANCE.postValue(lightingGwModels);
    }

    @Override
    public void onFailure(Throwable e) {
        Map<String, String> errorMap = new HashMap<>(1);
        errorMap.put("setLightGwSceneName", e.getMessage());
        viewModel.errorMessage.postValue(errorMap);
    }
}
