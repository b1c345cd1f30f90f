/*
 * Adapts a lighting gateway's raw system-info reply into a GetLightSysInfoResModel for a
 * ResponseCallback. The whole JSON text is kept as the body. Any sceneList found in it is parsed
 * with Gson into scene Info entries. Device errors become a failure through
 * MathUtil.notifyFailure.
 */
package app.data2;

import app.util.MathUtil;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetLightSysInfoResModel;

import app.api.callbacks.ApiClient;
import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetLightSysNameReqModel;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.List;

public class LightingGwCallback implements ApiClient.DeviceRequestCallback {
    public final LightingGwController owner;
    public final GetLightSysNameReqModel request;
    /**
     * Raw so that it can carry the GetLightSysInfoResModel built here. SceneVersionCallback passes
     * a SystemInfoCallback.
     */
    public final ResponseCallback callback;

    public LightingGwCallback(LightingGwController owner, GetLightSysNameReqModel request, ResponseCallback callback) {
        this.owner = owner;
        this.request = request;
        this.callback = callback;
    }

    /**
     * The gateway's system info reaches the callback as the body of a GetLightSysInfoResModel,
     * with the scenes it lists (its sceneList, wherever the reply nests it).
     */
    @Override
    public void onSystemInfo(String systemInfo) {
        GetLightSysInfoResModel resModel = new GetLightSysInfoResModel();
        resModel.body = systemInfo;
        // ApiClient.find searches the parsed JSON tree for the key. If it finds nothing, sceneList
        // keeps whatever the new model was built with.
        JsonElement scenes = ApiClient.find(JsonParser.parseString(systemInfo), "sceneList");
        if (scenes != null) {
            // The TypeToken gives Gson the generic element type, so the entries become Info
            // objects rather than maps.
            resModel.sceneList.addAll(new Gson().fromJson(scenes, new TypeToken<List<GetLightSysInfoResModel.Info>>() {}.getType()));
        }
        callback.onResponse(retrofit2.Response.success(resModel));
    }

    @Override
    public void onError(String errorMsg) {
        MathUtil.notifyFailure(errorMsg, callback);
    }
}
