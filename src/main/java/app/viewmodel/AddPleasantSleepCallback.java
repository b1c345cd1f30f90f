/*
 * Reports the outcome of an add-pleasant-sleep request to a SleepViewModel. Any response publishes
 * the one-entry map {"success": ""} on pleasantSleepResult. A failure prints the stack trace and
 * posts its message under "addPleasantSleep" on errorMessages.
 */
package app.viewmodel;

import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.model.sleepController.AddPleasantSleepResModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class AddPleasantSleepCallback implements ResponseCallback<AddPleasantSleepResModel> {
    public final SleepViewModel viewModel;

    public AddPleasantSleepCallback(SleepViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<AddPleasantSleepResModel> response) {
        Map<String, Object> map = new HashMap<>(1);
        map.put("success", "");
        // setValue must run on the main thread, so onResponse has to be delivered there. The body
        // is not read.
        viewModel.pleasantSleepResult.setValue(map);
    }

    @Override
    public void onFailure(Throwable error) {
        error.printStackTrace();
        Map<String, String> errorMap = new HashMap<>(1);
        errorMap.put("addPleasantSleep", error.getMessage());
        viewModel.errorMessages.postValue(errorMap);
    }
}
