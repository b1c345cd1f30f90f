/*
 * Receives the outcome of a lighting gateway version query and adapts it for a repository caller.
 * A reported major version is placed in a new version result model and delivered as a success. An
 * error message is first passed, with the request's gateway module info, to the controller's
 * bind-error handling and then reported as a failure through MathUtil.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GetLightGWInfoVersionReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GetLightGWInfoVersionResModel;

import app.util.MathUtil;
import app.api.callbacks.ApiClient;
import app.data.api.ResponseCallback;
import retrofit2.Response;

public class GwVersionCallback implements ApiClient.VersionListener {
    public final LightingGwController service;
    public final GetLightGWInfoVersionReqModel request;
    public final ResponseCallback callback;

    public GwVersionCallback(LightingGwController service, GetLightGWInfoVersionReqModel request,
                                ResponseCallback callback) {
        this.service = service;
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onVersion(int majorVersion) {
        String cacheKey = request.gwModuleInfoModel.hashedDeviceId;
        GetLightGWInfoVersionResModel responeseModel = new GetLightGWInfoVersionResModel();
        // The major version is the only field set on the result model.
        responeseModel.version = majorVersion;

        callback.onResponse(Response.success(responeseModel));
    }

    @Override
    public void onError(String errorMsg) {
        GWModuleInfoModel gwModuleInfoModel = request.gwModuleInfoModel;
        String cacheKey = gwModuleInfoModel.hashedDeviceId;

        // The bind-error handling runs before the caller is notified, so any state it changes is
        // already in place when the failure arrives.
        LightingGwController.handleBindError(service, gwModuleInfoModel, errorMsg);
        MathUtil.notifyFailure(errorMsg, callback);
    }
}
