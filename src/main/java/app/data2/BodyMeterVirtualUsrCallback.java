/*
 * Completes a body meter virtual user list request. It fills the given health data model from the
 * reply, saves it and passes the same model to the wrapped callback as a success. Failures go to
 * HealthDataRepository.notifyResult together with the model and callback.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetBodyMeterVirtualUsrListDto;
import com.zennolor.healthyhousingsystem.repository.model.healthdatamodel.BaseHealthDataInfoModel;
import app.data.api.ResponseCallback;

/**
 * Callback for request body meter virtual user list
 */
public class BodyMeterVirtualUsrCallback implements ResponseCallback<ResGetBodyMeterVirtualUsrListDto> {
    public final HealthDataRepository healthHub;
    public final BaseHealthDataInfoModel bodyMeterModel;
    public final ResponseCallback callback;

    public BodyMeterVirtualUsrCallback(final HealthDataRepository healthHub, final BaseHealthDataInfoModel bodyMeterModel, final ResponseCallback callback) {
        this.healthHub = healthHub;
        this.bodyMeterModel = bodyMeterModel;
        this.callback = callback;
    }

    @Override
    public void onResponse(retrofit2.Response<ResGetBodyMeterVirtualUsrListDto> response) {
        bodyMeterModel.initBodyMeterVirtualUsrList(response);
        // saveToDatabase is called before the caller is notified.
        bodyMeterModel.saveToDatabase();
        // The caller receives this same model instance that was just filled and saved.
        callback.onResponse(retrofit2.Response.success(bodyMeterModel));

    }

    @Override
    public void onFailure(Throwable throwable) {
        // Failure handling is left to notifyResult, which also gets the model so it can decide
        // what the caller receives.
        HealthDataRepository.notifyResult(healthHub, throwable, this.bodyMeterModel, this.callback);
    }
}
