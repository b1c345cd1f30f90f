/*
 * Handles a sleep-sensor home binding reply for DeviceRegisterDeleteViewModel. Every entry in
 * sleepDevicesLiveData whose deviceId matches is marked Registered, the same list is reposted, and
 * operationResultLiveData gets true. A failure posts a sleepHomeBind error map and leaves the list
 * as it is.
 */
package app.devices;

import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.SleepHomeBindingResModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;

public class SleepHomeBindingCallback implements ResponseCallback<SleepHomeBindingResModel> {

    public final DeviceRegisterDeleteViewModel viewModel;
    public final String deviceId;

    public SleepHomeBindingCallback(DeviceRegisterDeleteViewModel viewModel, String deviceId) {
        this.viewModel = viewModel;
        this.deviceId = deviceId;
    }

    /**
     * Runs for any reply delivered here without reading its body. A null list skips the update,
     * but the result flag is still posted. deviceId must be non-null, because equals is called on
     * it for each entry.
     */
    @Override
    public void onResponse(Response<SleepHomeBindingResModel> resModel) {
        ArrayList<DeviceInfoModel> deviceList = this.viewModel.sleepDevicesLiveData.getValue();
        if (deviceList != null) {
            for (DeviceInfoModel model : deviceList) {
                if (deviceId.equals(model.deviceId)) {
                    model.registerStatus = DeviceRegisterStatus.Registered;
                }
            }
            viewModel.sleepDevicesLiveData.postValue(deviceList);
        }
        viewModel.operationResultLiveData.postValue(true);
    }

    @Override
    public void onFailure(Throwable t) {
        HashMap<String, String> errorMap = new HashMap<>(1);
        errorMap.put("sleepHomeBind", t.getMessage());
        viewModel.errorMessageLiveData.postValue(errorMap);
    }
}
