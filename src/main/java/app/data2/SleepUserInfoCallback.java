/*
 * Handles the reply to setting sleep-user info. On any reply the request's data is saved to the
 * local database before an empty result model is reported as a success. Failures go through the
 * shared error-code handler and are then forwarded.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.SetSleepUserInfoReqModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.SetSleepUserInfoResModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

public class SleepUserInfoCallback implements ResponseCallback<ResCommonDto> {
    public final SetSleepUserInfoReqModel request;
    public final ResponseCallback callback;

    public SleepUserInfoCallback(SleepSensorService service, SetSleepUserInfoReqModel request, ResponseCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<ResCommonDto> response) {
        // The save happens whatever the reply body holds, because the body is never inspected.
        request.saveToDataBase();

        SetSleepUserInfoResModel responeseModel = new SetSleepUserInfoResModel();
        callback.onResponse(Response.success(responeseModel));
    }

    @Override
    public void onFailure(Throwable t) {
        // The failure message goes to the shared error-code handler before the caller is told of
        // the failure.
        DeviceRepositoryBase.handleErrorCode(t.getMessage());

        callback.onFailure(t);
    }
}
