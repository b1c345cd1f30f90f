/*
 * Handles the reply to a lighting-gateway registration and reports through new result models under
 * callbackTag rather than through a caller callback. On success it stores the app binding id in
 * two places: the request's gateway module model and the user DAO, keyed by the hashed device id.
 * On failure it asks LightingGwController to remove the gateway, with no one to notify, and then
 * reports the failure.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.LightGWRegisterReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.LightGWRegisterResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.LightingGWDeleteLightGWReqModel;
import httpapi.response.SetDeviceResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LightGWRegisterCallback implements Callback<SetDeviceResponse> {
    public final LightingGwController deviceManager;
    public final LightGWRegisterReqModel request;
    public final String appBindId;
    public final String callbackTag;

    public LightGWRegisterCallback(LightingGwController deviceManager, LightGWRegisterReqModel request, String appBindId, String callbackTag) {
        this.deviceManager = deviceManager;
        this.request = request;
        this.appBindId = appBindId;
        this.callbackTag = callbackTag;
    }

    @Override
    public void onFailure(Call<SetDeviceResponse> call, Throwable throwable) {
        // 注册失败，删除网关
        String hashedDeviceId = request.gwModuleInfoModel.hashedDeviceId;
        // Because a null callback is passed, nothing waits on the removal. The registration
        // failure below is reported regardless of how the removal ends.
        LightingGwController.removeLightGw(deviceManager, new LightingGWDeleteLightGWReqModel(request.gwModuleInfoModel), null);

        new LightGWRegisterResModel().failed(callbackTag, throwable);
    }

    @Override
    public void onResponse(Call<SetDeviceResponse> call, Response<SetDeviceResponse> response) {
        String hashedDeviceId = request.gwModuleInfoModel.hashedDeviceId;
        // Writing the id to both the in-memory model and persisted storage keeps the two in
        // agreement for this gateway.
        request.gwModuleInfoModel.appBindId = appBindId;
        DataManager.instance.getUserDao().saveAppBindId(hashedDeviceId, appBindId);

        new LightGWRegisterResModel().success(callbackTag);
    }
}
