/*
 * Handles the server reply to a sleep-home unbinding request. On success it deletes the device row
 * for the request's deviceId, runs the shared success handler and forwards an empty result model;
 * on failure it runs the shared error handler and passes the throwable on.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.SleepHomeUnbindingReqModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.SleepHomeUnbindingResModel;

import app.data.api.ResponseCallback;

import retrofit2.Response;

public class SleepHomeUnbindCallback implements ResponseCallback<ResCommonDto> {
    public final SleepHomeUnbindingReqModel requestModel;
    public final ResponseCallback callback;

    public SleepHomeUnbindCallback(
            final DeviceSettingRepository repository,
            final SleepHomeUnbindingReqModel requestModel,
            final ResponseCallback callback) {
        this.requestModel = requestModel;
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<ResCommonDto> response) {
        // The local row is removed only after the server has answered, so a failed unbind keeps
        // the device stored.
        DataManager.instance.deleteDeviceById(requestModel.deviceId);
        SleepHomeUnbindingResModel responseModel = new SleepHomeUnbindingResModel();
        DeviceRepositoryBase.onSuccess();
        callback.onResponse(Response.success(responseModel));
    }

    @Override
    public void onFailure(Throwable thrown) {
        thrown.getMessage();
        DeviceRepositoryBase.handleError(thrown.getMessage());
        callback.onFailure(thrown);
    }
}
