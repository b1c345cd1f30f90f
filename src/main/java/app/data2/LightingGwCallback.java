package app.data2;

import app.api.callbacks.ApiClient;
import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetLightSysNameReqModel;

/**
 * Carries the controller, system name request and result callback for getSystemInfo.
 * SceneVersionCallback supplies a SystemInfoCallback as callback.
 */
public class LightingGwCallback implements ApiClient.DeviceRequestCallback {
    public final LightingGwController owner;
    public final GetLightSysNameReqModel request;
    public final ResponseCallback callback;

    public LightingGwCallback(LightingGwController owner, GetLightSysNameReqModel request, ResponseCallback callback) {
        this.owner = owner;
        this.request = request;
        this.callback = callback;
    }
}
