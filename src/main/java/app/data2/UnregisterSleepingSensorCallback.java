/*
 * After the server unregisters a sleeping sensor, it deletes the stored device info for the
 * request's device id, clears the shared request cache and reports an empty
 * UnregisterSleepingSensorResModel. On failure it reports the error message and forwards the
 * throwable.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.UnregisterSleepingSensorReqModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.UnregisterSleepingSensorResModel;
import app.data.api.ResponseCallback;

/**
 * Callback for unregistering a sleeping sensor
 */
public class UnregisterSleepingSensorCallback implements ResponseCallback<ResCommonDto> {
    public final UnregisterSleepingSensorReqModel requestModel;
    public final ResponseCallback callback;

    public UnregisterSleepingSensorCallback(final SleepSensorService sleepApi, final UnregisterSleepingSensorReqModel requestModel, final ResponseCallback callback) {
        this.requestModel = requestModel;
        this.callback = callback;
    }

    @Override
    public void onResponse(retrofit2.Response<ResCommonDto> response) {
        // The local row is removed only after the server accepted the unregister, so a failed
        // request keeps it.
        DataManager.instance.getDeviceInfoDao().deleteById(requestModel.deviceId);
        // キャッシュをクリアする
        RequestTimeouts.clearRequestCache();
        // The reply body is not read; the caller gets an empty result model.
        UnregisterSleepingSensorResModel responseModel = new UnregisterSleepingSensorResModel();
        callback.onResponse(retrofit2.Response.success(responseModel));
    }

    @Override
    public void onFailure(Throwable throwable) {
        // The error message is reported before the caller's callback runs, and nothing local is
        // deleted.
        RequestTimeouts.handleErrorCode(throwable.getMessage());
        callback.onFailure(throwable);
    }
}
