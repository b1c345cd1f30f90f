/*
 * Handles a light gateway unbinding reply by either dropping the gateway from
 * lightGwDevicesLiveData or marking it Unregistered, matched by hashedDeviceId. It then posts true
 * to operationResultLiveData. Failures post a lightGwUnBinding error map and leave the list as it
 * is.
 */
package app.devices;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.CloudLightGWUnbindingResModel;

import app.data.api.ResponseCallback;
import app.data2.LightGatewayManager;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;

public class LightGwUnbindingCallback implements ResponseCallback<CloudLightGWUnbindingResModel> {

    public final DeviceRegisterDeleteViewModel viewModel;
    public final String hashedDeviceId;
    public final DeviceRegisterStatus registerStatus;

    public LightGwUnbindingCallback(DeviceRegisterDeleteViewModel viewModel, String hashedDeviceId, DeviceRegisterStatus registerStatus) {
        this.viewModel = viewModel;
        this.hashedDeviceId = hashedDeviceId;
        this.registerStatus = registerStatus;
    }

    /**
     * The constructor-supplied registerStatus decides first: Zombie or AuthError removes the first
     * matching entry. Otherwise the gateway module is looked up through the lighting presenter
     * cast to LightGatewayManager. If a module is found and reports isNoneData, the entry is also
     * removed. A null module, or one with data, leaves the entry in place, marked Unregistered.
     */
    @Override
    public void onResponse(Response<CloudLightGWUnbindingResModel> resModel) {
        ArrayList<DeviceInfoModel> deviceList = this.viewModel.lightGwDevicesLiveData.getValue();
        if (deviceList != null) {
            for (DeviceInfoModel model : deviceList) {
                if (hashedDeviceId.equals(model.hashedDeviceId)) {
                    if (registerStatus == DeviceRegisterStatus.Zombie || registerStatus == DeviceRegisterStatus.AuthError) {
                        // Leaving the loop right after remove avoids advancing a for-each over a
                        // list that was just changed, which ArrayList's iterator rejects with
                        // ConcurrentModificationException.
                        deviceList.remove(model);
                        break;
                    }
                    GWModuleInfoModel gwInfoModel = ((LightGatewayManager) Repository.getInstance().lightingPresenter).findModule(hashedDeviceId);
                    if (gwInfoModel != null && gwInfoModel.isNoneData()) {
                        deviceList.remove(model);
                        break;
                    }
                    model.registerStatus = DeviceRegisterStatus.Unregistered;
                }
            }
            viewModel.lightGwDevicesLiveData.postValue(deviceList);
        }
        viewModel.operationResultLiveData.postValue(true);
    }

    @Override
    public void onFailure(Throwable t) {
        HashMap<String, String> errorMap = new HashMap<>(1);
        errorMap.put("lightGwUnBinding",t.getMessage());
        viewModel.errorMessageLiveData.postValue(errorMap);
    }
}
