/*
 * Reports an update-pleasant-sleep request to the SleepViewModel: success sets pleasantSleepResult
 * to a one-key "success" map without reading the body, and failure prints the stack trace and sets
 * an error map keyed "updPleasantSleep".
 */
package app.viewmodel;

import com.zennolor.healthyhousingsystem.repository.model.sleepController.UpdPleasantSleepResModel;

import java.util.HashMap;
import java.util.Map;

import app.data.api.ResponseCallback;
import retrofit2.Response;

public class UpdPleasantSleepCallback implements ResponseCallback<UpdPleasantSleepResModel> {

    public final SleepViewModel controller;

    public UpdPleasantSleepCallback(SleepViewModel ic) {

        controller = ic;
    }

    @Override
    public void onResponse(Response<UpdPleasantSleepResModel> result) {

        Map<String, Object> data = new HashMap<>(1);

        data.put("success", "");

        this.controller.pleasantSleepResult.setValue(data);
    }

    @Override
    public void onFailure(Throwable error) {

        error.printStackTrace();

        // The value is the throwable message, null when it has none.
        Map<String, String> errorMap = new HashMap<>(1);

        errorMap.put("updPleasantSleep", error.getMessage());

        this.controller.errorMessages.setValue(errorMap);
    }
}
