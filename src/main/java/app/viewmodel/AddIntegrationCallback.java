/*
 * Relays the outcome of an add-integration request to the SleepViewModel it was built with: the
 * response body on success, or an error map on failure.
 */
package app.viewmodel;

import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.AddIntegrationResModel;

import java.util.HashMap;
import java.util.Map;

import app.data.api.ResponseCallback;
import retrofit2.Response;

public class AddIntegrationCallback implements ResponseCallback<AddIntegrationResModel> {

    public final SleepViewModel controller;

    public AddIntegrationCallback(SleepViewModel ic) {

        controller = ic;
    }

    @Override
    public void onResponse(Response<AddIntegrationResModel> result) {

        this.controller.addIntegrationResult.postValue(result.body());
    }

    @Override
    public void onFailure(Throwable error) {

        // One-entry map keyed "addIntegration", whose value is the throwable's message, which is
        // null when it carries none.
        Map<String, String> errorMap = new HashMap<>(1);

        errorMap.put("addIntegration", error.getMessage());

        this.controller.errorMessages.postValue(errorMap);
    }
}
