/*
 * After a successful set-air-conditioning-name request, it saves the request model's name to the
 * database and reports an empty SetInnovationAirConditioningNameResModel. On failure it passes the
 * message to RequestTimeouts.handleErrorCode and forwards the throwable.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.SetInnovationAirConditioningNameReqModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.SetInnovationAirConditioningNameResModel;
import app.data.api.ResponseCallback;

/**
 * Callback for set air conditioning name
 */
public class SetAirConditioningNameCallback implements ResponseCallback<ResCommonDto> {
    public final SetInnovationAirConditioningNameReqModel nameModel;
    public final ResponseCallback callback;

    public SetAirConditioningNameCallback(final InnovationApi innovationApi, final SetInnovationAirConditioningNameReqModel nameModel, ResponseCallback callback) {
    this.nameModel = nameModel;
    this.callback = callback;
    }

    @Override
    public void onResponse(retrofit2.Response<ResCommonDto> response) {
        String deviceId = nameModel.deviceId;
        // The name is stored locally only after the server accepted it, so a failed request leaves
        // the stored name as it was. The reply body is not read.
        nameModel.saveToDataBase();
        SetInnovationAirConditioningNameResModel setResModel = new SetInnovationAirConditioningNameResModel();
        callback.onResponse(retrofit2.Response.success(setResModel));
    }

    @Override
    public void onFailure(Throwable throwable) {
        String deviceId = nameModel.deviceId;
        // The error message is reported before the caller's callback runs.
        RequestTimeouts.handleErrorCode(throwable.getMessage());
        callback.onFailure(throwable);
    }
}
