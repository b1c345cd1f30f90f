/*
 * Relays an update-integration result to the SleepViewModel: the body goes to
 * updateIntegrationResult, and a failure becomes an error map in errorMessages.
 */
package app.viewmodel;

import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.UpdIntegrationResModel;

import java.util.HashMap;
import java.util.Map;

import app.data.api.ResponseCallback;
import retrofit2.Response;

public class UpdIntegrationCallback implements ResponseCallback<UpdIntegrationResModel> {

    public final SleepViewModel controller;

    public UpdIntegrationCallback(SleepViewModel ic) {

        controller = ic;
    }

    @Override
    public void onResponse(Response<UpdIntegrationResModel> result) {

        this.controller.updateIntegrationResult.postValue(result.body());
    }

    @Override
    public void onFailure(Throwable error) {

        // One entry keyed "updIntegration", whose value is the throwable message, null if it has
        // none.
        Map<String, String> errorMap = new HashMap<>(1);

        errorMap.put("updIntegration", error.getMessage());

        this.controller.errorMessages.postValue(errorMap);
    }
}
