/*
 * Adapts the home-electronics binding reply for the caller. A successful reply clears the request
 * cache and hands the caller a new, empty binding result model. A failure is first passed to the
 * shared error-code handler and then forwarded to the caller unchanged.
 */
package app.data2;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.HomeElectronicsBindingResModel;
import retrofit2.Response;

public class HomeElectronicsBindingCallback implements ResponseCallback<ResCommonDto> {
    public final ResponseCallback callback;

    public HomeElectronicsBindingCallback(DeviceSettingRepository deviceSettingRepository, ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<ResCommonDto> response) {
        HomeElectronicsBindingResModel responseModel = new HomeElectronicsBindingResModel();
        // The cache is cleared before the caller is notified, so whatever the caller does in its
        // callback runs after the reset.
        RequestTimeouts.clearRequestCache();
        callback.onResponse(Response.success(responseModel));
    }

    @Override
    public void onFailure(Throwable throwable) {
        throwable.getMessage();
        RequestTimeouts.handleErrorCode(throwable.getMessage());
        callback.onFailure(throwable);
    }
}
