/*
 * Completes a tortevo virtual user list request. It fills the given health data model from the
 * reply, saves it and passes the same model to the wrapped callback as a success. Failures go to
 * HealthDataRepository.notifyResult with the model and callback.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetTortevoVirtualUsrListDto;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.BaseHealthDataInfoModel;
import app.data.api.ResponseCallback;

/**
 * Callback for request tortevo virtual user list
 */
public class TortevoVirtualUsrCallback implements ResponseCallback<ResGetTortevoVirtualUsrListDto> {
    public final HealthDataRepository healthHub;
    public final BaseHealthDataInfoModel tortevoModel;
    public final ResponseCallback callback;

    public TortevoVirtualUsrCallback(final HealthDataRepository healthHub, final BaseHealthDataInfoModel tortevoModel, final ResponseCallback callback) {
        this.healthHub = healthHub;
        this.tortevoModel = tortevoModel;
        this.callback = callback;
    }

    @Override
    public void onResponse(retrofit2.Response<ResGetTortevoVirtualUsrListDto> response) {
        tortevoModel.initTortevoVirtualUsrList(response);
        // saveToDatabase is called before the caller is notified.
        tortevoModel.saveToDatabase();
        // The caller receives this same model instance that was just filled and saved.
        callback.onResponse(retrofit2.Response.success(tortevoModel));
    }

    @Override
    public void onFailure(Throwable throwable) {
        // Failure handling is left to notifyResult, which also receives the model and the caller's
        // callback.
        HealthDataRepository.notifyResult(healthHub, throwable, tortevoModel, callback);
    }
}
