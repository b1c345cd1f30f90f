/*
 * Wraps another callback for the bind-status update. Successful replies pass through unchanged to
 * the delegate. Failures stop here and are posted to the view model's error map under
 * uptBindHomeDevStatus, without reaching the delegate.
 */
package app.devices;

import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.UptBindHomeDevStatusResModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

public class BindStatusCallback implements ResponseCallback<UptBindHomeDevStatusResModel> {
    public final DeviceRegisterDeleteViewModel viewModel;
    /**
     * Receives every response as is, with no null or body check in between.
     */
    public final ResponseCallback delegate;

    public BindStatusCallback(DeviceRegisterDeleteViewModel viewModel, ResponseCallback delegate) {
        this.viewModel = viewModel;
        this.delegate = delegate;
    }

    @Override
    public void onResponse(Response<UptBindHomeDevStatusResModel> response) {
        String hashedUserId = viewModel.tag;
        delegate.onResponse(response);
    }

    @Override
    public void onFailure(Throwable exception) {
        String hashedUserId = viewModel.tag;
        Map errorMap = new HashMap(1);
        errorMap.put("uptBindHomeDevStatus", exception.getMessage());
        viewModel.errorMessageLiveData.postValue(errorMap);
    }
}
