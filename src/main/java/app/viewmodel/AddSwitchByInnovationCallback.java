/*
 * Reports a save-switch-by-innovation request to the SleepViewModel: success sets sleepStartResult
 * to a marker map, and failure prints the stack trace and posts an error map.
 */
package app.viewmodel;

import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.AddSwitchByInnovationResModel;

import java.util.HashMap;
import java.util.Map;

import app.data.api.ResponseCallback;
import retrofit2.Response;

public class AddSwitchByInnovationCallback implements ResponseCallback<AddSwitchByInnovationResModel> {

    public final SleepViewModel controller;

    public AddSwitchByInnovationCallback(SleepViewModel ic) {

        controller = ic;
    }

    @Override
    public void onResponse(Response<AddSwitchByInnovationResModel> result) {

        // The response body is never read; success is signalled only by a map whose single key is
        // "success".
        Map<String, Object> data = new HashMap<>(1);

        data.put("success", "");

        this.controller.sleepStartResult.setValue(data);
    }

    @Override
    public void onFailure(Throwable error) {

        error.printStackTrace();

        // The key names the failed operation, and the value is the throwable message, which may be
        // null.
        Map<String, String> errorMap = new HashMap<>(1);

        errorMap.put("saveSwitchByInnovation", error.getMessage());

        this.controller.errorMessages.postValue(errorMap);
    }
}
