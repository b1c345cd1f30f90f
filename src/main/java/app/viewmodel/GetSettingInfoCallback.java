/*
 * Delivers the integration setting info to the SleepViewModel's integrationSettingInfo, or on
 * failure posts an error map keyed "getSettingInfo" to errorMessages.
 */
package app.viewmodel;

import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.GetIntegrationSettingInfoResModel;

import java.util.HashMap;
import java.util.Map;

import app.data.api.ResponseCallback;
import retrofit2.Response;

public class GetSettingInfoCallback implements ResponseCallback<GetIntegrationSettingInfoResModel> {

    public final SleepViewModel controller;

    public GetSettingInfoCallback(SleepViewModel ic) {

        controller = ic;
    }

    @Override
    public void onResponse(Response<GetIntegrationSettingInfoResModel> result) {

        // Posts the body as received; the per-Innovation entries are not added here, unlike the
        // InnovationBindLoader path, which fills integrationInnovationSettingInfoModel.
        this.controller.integrationSettingInfo.postValue(result.body());
    }

    @Override
    public void onFailure(Throwable error) {

        Map<String, String> errorMap = new HashMap<>(1);

        errorMap.put("getSettingInfo", error.getMessage());

        this.controller.errorMessages.postValue(errorMap);
    }
}
