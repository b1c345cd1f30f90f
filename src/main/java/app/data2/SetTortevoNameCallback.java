/*
 * Completes a rename of a Tortevo device. When the reply body has no error, the new name is
 * written through DataManager under the request's device id, and the caller gets an empty result
 * model. Otherwise the caller gets a failure built from the body's error. Transport failures go to
 * the shared error-code handler before reaching the caller.
 */
package app.data2;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.SetTortevoNameReqModel;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.SetTortevoNameResModel;
import retrofit2.Response;

public class SetTortevoNameCallback implements ResponseCallback<ResCommonDto> {
    public final SetTortevoNameReqModel request;
    public final ResponseCallback callback;
    public SetTortevoNameCallback(HealthHistoryManager manager, SetTortevoNameReqModel model, ResponseCallback callback) {
        this.request = model;
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<ResCommonDto> response) {
        if (response.body().error == null) {
            SetTortevoNameResModel responseModel = new SetTortevoNameResModel();
            // The local name is written only after the server accepted the rename, so a rejected
            // rename never calls updateDeviceName.
            DataManager.instance.updateDeviceName(request.deviceId, request.deviceName);
            callback.onResponse(Response.success(responseModel));
        } else {
            // The exception message is the error object's String.valueOf text, which here is its
            // toString because error is non-null on this branch.
            callback.onFailure(new Exception(String.valueOf(response.body().error)));
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        RequestTimeouts.handleErrorCode(throwable.getMessage());
        callback.onFailure(throwable);
    }
}
