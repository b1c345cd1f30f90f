/*
 * Reports a save-switch-by-sleep request to the SleepViewModel: success sets sleepStartResult to a
 * marker map, and failure prints the stack trace and posts an error map keyed "saveSwitchBySleep".
 */
package app.viewmodel;

import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.AddSwitchByPleasantSleepResModel;

import java.util.HashMap;
import java.util.Map;

import app.data.api.ResponseCallback;
import retrofit2.Response;

public class AddSwitchBySleepCallback implements ResponseCallback<AddSwitchByPleasantSleepResModel> {

    public final SleepViewModel controller;

    public AddSwitchBySleepCallback(SleepViewModel ic) {

        controller = ic;
    }

    @Override
    public void onResponse(Response<AddSwitchByPleasantSleepResModel> result) {

        // This is the same one-key "success" map that AddSwitchByInnovationCallback puts in
        // sleepStartResult, so the value alone does not tell which of the two requests finished;
        // the body is not read.
        Map<String, Object> data = new HashMap<>(1);

        data.put("success", "");

        this.controller.sleepStartResult.setValue(data);
    }

    @Override
    public void onFailure(Throwable error) {

        error.printStackTrace();

        Map<String, String> errorMap = new HashMap<>(1);

        errorMap.put("saveSwitchBySleep", error.getMessage());

        this.controller.errorMessages.postValue(errorMap);
    }
}
