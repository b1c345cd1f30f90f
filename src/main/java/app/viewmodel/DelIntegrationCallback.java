/*
 * Relays a delete-integration result to the SleepViewModel: the response body goes to
 * deleteIntegrationResult, and a failure becomes an error map in errorMessages.
 */
package app.viewmodel;

import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.DelIntegrationResModel;

import java.util.HashMap;
import java.util.Map;

import app.data.api.ResponseCallback;
import retrofit2.Response;

public class DelIntegrationCallback implements ResponseCallback<DelIntegrationResModel> {

    public final SleepViewModel controller;

    public DelIntegrationCallback(SleepViewModel ic) {

        controller = ic;
    }

    @Override
    public void onResponse(Response<DelIntegrationResModel> result) {

        this.controller.deleteIntegrationResult.postValue(result.body());
    }

    @Override
    public void onFailure(Throwable error) {

        // Single entry keyed "deleteIntegration", whose value is the throwable message, null when
        // the error has none.
        Map<String, String> errorMap = new HashMap<>(1);

        errorMap.put("deleteIntegration", error.getMessage());

        this.controller.errorMessages.postValue(errorMap);
    }
}
