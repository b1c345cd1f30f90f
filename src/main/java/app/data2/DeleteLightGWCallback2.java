/*
 * Bridges Retrofit's Callback for a light gateway delete call to the app's ResponseCallback. Any
 * HTTP response, whatever its status or body, is reported as success with an empty
 * DeleteLightGWResModel, and a transport failure is forwarded unchanged. The controller argument
 * is not stored.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.DeleteLightGWResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.LightingGWDeleteLightGWReqModel;

import app.data.api.ResponseCallback;
import httpapi.response.DeleteUserResponse;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DeleteLightGWCallback2 implements Callback<DeleteUserResponse> {

    private final ResponseCallback callback;
    private final LightingGWDeleteLightGWReqModel request;

    public DeleteLightGWCallback2(LightingGwController controller, LightingGWDeleteLightGWReqModel deleteLightGWReqModel,
                                  ResponseCallback callback) {
        this.request = deleteLightGWReqModel;
        this.callback = callback;
    }

    @Override
    public void onFailure(Call<DeleteUserResponse> call, Throwable t) {
        String hashedDeviceId = this.request.gwModuleInfoModel.hashedDeviceId;
        // callback may be null; both paths then end without notifying anyone.
        if (this.callback != null) {
            this.callback.onFailure(t);
        }
    }

    @Override
    public void onResponse(Call<DeleteUserResponse> call, Response<DeleteUserResponse> response) {
        String hashedDeviceId = this.request.gwModuleInfoModel.hashedDeviceId;
        if (this.callback != null) {
            // The response body is never read, so an error reply from the server still arrives as
            // a success.
            this.callback.onResponse(Response.success(new DeleteLightGWResModel()));
        }
    }
}
