/*
 * Final step of a gateway scene-info refresh, started by SceneVersionCallback when the version
 * changed. On success it fills the result model from the system info and records the new version
 * and raw JSON on the module. It then stores the system info and scene names, and completes under
 * the shared cacheKey. On failure it fails that same key.
 */
package app.data2;

import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetLightSysInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GetLightGWInfoVersionResModel;

public class SystemInfoCallback implements ResponseCallback<GetLightSysInfoResModel> {
    public final SceneVersionCallback sceneCallback;
    public final retrofit2.Response<GetLightGWInfoVersionResModel> versionResponse;

    public SystemInfoCallback(SceneVersionCallback sceneCallback, retrofit2.Response<GetLightGWInfoVersionResModel> versionResponse) {
        this.sceneCallback = sceneCallback;
        this.versionResponse = versionResponse;
    }

    @Override
    public void onResponse(retrofit2.Response<GetLightSysInfoResModel> response) {
        String id = sceneCallback.model.getHashedDeviceId();
        // The parsed reply, including the sceneList that LightingGwCallback extracted, fills the
        // result model, which is then flagged as updated.
        sceneCallback.resModel.initWithDto(response.body());
        sceneCallback.resModel.isUpdated = true;
        // The version comes from the earlier version response and is recorded only now, after
        // system info has arrived.
        sceneCallback.model.gwModuleInfoModel.gwVersion = versionResponse.body().version;
        sceneCallback.model.gwModuleInfoModel.systemInfo = response.body().body;
        // The raw JSON body is stored for the gateway's hashed id, not the parsed scene list.
        DataManager.instance.getUserDao().saveSystemInfo(sceneCallback.model.getHashedDeviceId(), sceneCallback.model.gwModuleInfoModel.systemInfo);
        sceneCallback.resModel.saveSceneNameToDataBase();
        sceneCallback.resModel.prepareSceneName();
        // Scene names are saved and prepared before success is reported, so the result is complete
        // when the pending key is released.
        sceneCallback.resModel.success(sceneCallback.cacheKey);
    }

    @Override
    public void onFailure(Throwable throwable) {
        String id = sceneCallback.model.getHashedDeviceId();
        sceneCallback.resModel.failed(sceneCallback.cacheKey, throwable);

    }
}
