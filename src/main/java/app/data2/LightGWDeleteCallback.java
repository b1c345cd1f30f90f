/*
 * Passes the outcome of a lighting-gateway delete call to an optional caller. A reply becomes a
 * new, empty delete result model, and a failure is passed through as it is. The caller may be
 * null, as it is when LightGWRegisterCallback removes a gateway after a failed registration. In
 * that case both outcomes are dropped without notice.
 */
package app.data2;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.DeleteLightGWResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.LightingGWDeleteLightGWReqModel;
import httpapi.response.SetDeviceResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LightGWDeleteCallback implements Callback<SetDeviceResponse> {
    public final LightingGWDeleteLightGWReqModel request;
    public final ResponseCallback callback;

    public LightGWDeleteCallback(LightingGwController deviceManager, LightingGWDeleteLightGWReqModel request, ResponseCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<SetDeviceResponse> call, Throwable throwable) {
        String hashedDeviceId = request.gwModuleInfoModel.hashedDeviceId;
        // This null check lets callers that do not care about the result skip the callback
        // entirely.
        if (callback != null) {
            callback.onFailure(throwable);
        }
    }

    @Override
    public void onResponse(Call<SetDeviceResponse> call, Response<SetDeviceResponse> response) {
        // The response content is not inspected, and Retrofit calls onResponse for any HTTP reply,
        // including non-2xx ones. So every delivered reply is reported to the caller as a
        // completed delete.
        String id = request.gwModuleInfoModel.hashedDeviceId;
        if (callback != null) {
            DeleteLightGWResModel responseModel = new DeleteLightGWResModel();
            callback.onResponse(Response.success(responseModel));
        }
    }
}
