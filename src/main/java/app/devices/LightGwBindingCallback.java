/*
 * Marks a light gateway as registered in the view model's lightGwDevicesLiveData once a binding
 * reply arrives, then posts true to operationResultLiveData. Entries are matched by hashedDeviceId
 * rather than deviceId. A failure posts a lightGWBinding error map instead and leaves the list
 * unchanged.
 */
package app.devices;

import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.CloudLightGWBindingResModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;

public class LightGwBindingCallback implements ResponseCallback<CloudLightGWBindingResModel> {

    public final DeviceRegisterDeleteViewModel viewModel;
    public final String hashedDeviceId;

    public LightGwBindingCallback(DeviceRegisterDeleteViewModel viewModel, String hashedDeviceId) {
        this.viewModel = viewModel;
        this.hashedDeviceId = hashedDeviceId;
    }

    /**
     * Every entry with the same hashedDeviceId is marked, and the list is mutated in place and
     * reposted. The body of the reply is not read. A null list skips the update, but the result
     * flag is still posted.
     */
    @Override
    public void onResponse(Response<CloudLightGWBindingResModel> resModel) {
        ArrayList<DeviceInfoModel> deviceList = this.viewModel.lightGwDevicesLiveData.getValue();
        if (deviceList != null) {
            for (DeviceInfoModel model : deviceList) {
                if (hashedDeviceId.equals(model.hashedDeviceId)) {
                    model.registerStatus = DeviceRegisterStatus.Registered;
                }
            }
            viewModel.lightGwDevicesLiveData.postValue(deviceList);
        }
        this.viewModel.operationResultLiveData.postValue(true);
    }

    @Override
    public void onFailure(Throwable t) {
        HashMap<String, String> errorMap = new HashMap<>(1);
        errorMap.put("lightGWBinding", t.getMessage());
        viewModel.errorMessageLiveData.postValue(errorMap);
    }
}
