/*
 * Counterpart of SleepHomeBindingCallback for unbinding. Matching entries in sleepDevicesLiveData
 * are marked Unregistered rather than removed, whatever their earlier status. The list is then
 * reposted and true goes to operationResultLiveData, while a failure posts a sleepHomeUnBinding
 * error map.
 */
package app.devices;

import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.SleepHomeUnbindingResModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;

public class SleepHomeUnbindingCallback implements ResponseCallback<SleepHomeUnbindingResModel> {

    public final DeviceRegisterDeleteViewModel viewModel;
    public final String deviceId;

    public SleepHomeUnbindingCallback(DeviceRegisterDeleteViewModel viewModel, String deviceId) {
        this.viewModel = viewModel;
        this.deviceId = deviceId;
    }

    /**
     * Matching calls equals on the constructor's deviceId, so it must be non-null. Every matching
     * entry changes, not just the first. A null list only skips the list update, and the result
     * flag is still posted.
     */
    @Override
    public void onResponse(Response<SleepHomeUnbindingResModel> resModel) {
        ArrayList<DeviceInfoModel> deviceList = this.viewModel.sleepDevicesLiveData.getValue();
        if (deviceList != null) {
            for (DeviceInfoModel model : deviceList) {
                if (deviceId.equals(model.deviceId)) {
                    model.registerStatus = DeviceRegisterStatus.Unregistered;
                }
            }
            viewModel.sleepDevicesLiveData.postValue(deviceList);
        }
        viewModel.operationResultLiveData.postValue(true);
    }

    @Override
    public void onFailure(Throwable t) {
        HashMap<String, String> errorMap = new HashMap<>(1);
        errorMap.put("sleepHomeUnBinding",t.getMessage());
        viewModel.errorMessageLiveData.postValue(errorMap);
    }
}
