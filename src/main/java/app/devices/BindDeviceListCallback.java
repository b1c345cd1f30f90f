/*
 * Receives the bind device list and sorts each device by type into five lists, which it posts
 * together to the view model, empty ones included. Lighting devices first have their register
 * status applied and are kept only when that status is not Normal. Sleeping sensors are kept only
 * when flagged isMy, and devices of any other type are dropped. A failure is posted as a one-entry
 * error map.
 */
package app.devices;

import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetBindDeviceListResModel;

import app.data2.LightGatewayManager;
import app.data.api.ResponseCallback;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Splits the bind device list into lighting, innovation, tortevo, sleeping sensor and body meter lists.
 */
public class BindDeviceListCallback implements ResponseCallback<GetBindDeviceListResModel> {
    public final DeviceRegisterDeleteViewModel viewModel;

    public BindDeviceListCallback(DeviceRegisterDeleteViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<GetBindDeviceListResModel> response) {
        GetBindDeviceListResModel responseModel = response.body();
        // When response.body() is null, no list is posted and no error is reported.
        if (responseModel != null) {
            ArrayList<DeviceInfoModel> lightDevices = new ArrayList<>();
            ArrayList<DeviceInfoModel> innovationDevices = new ArrayList<>();
            ArrayList<DeviceInfoModel> tortevoDevices = new ArrayList<>();
            ArrayList<DeviceInfoModel> sleepDevices = new ArrayList<>();
            ArrayList<DeviceInfoModel> bodyMeterDevices = new ArrayList<>();
            // Raw iterator, so each element is cast to DeviceInfoModel; any other element type
            // throws ClassCastException.
            Iterator it = responseModel.deviceInfoModels.iterator();
            while (it.hasNext()) {
                DeviceInfoModel bindDeviceInfo = (DeviceInfoModel) it.next();
                if (bindDeviceInfo.devType == DeviceType.DeviceTypeLighting) {
                    DeviceRegisterStatus status = DeviceRegisterStatus.Normal;
                    // applyRegisterStatus runs before the check, so the comparison sees the status
                    // it leaves on the device; a device whose status ends as Normal is left out of
                    // lightDevices.
                    LightGatewayManager.applyRegisterStatus(bindDeviceInfo);
                    if (!status.equals(bindDeviceInfo.registerStatus)) {
                        lightDevices.add(bindDeviceInfo);
                    }
                } else if (bindDeviceInfo.devType == DeviceType.DeviceTypeInnovation) {
                    innovationDevices.add(bindDeviceInfo);
                } else if (bindDeviceInfo.devType == DeviceType.DeviceTypeTortevo) {
                    tortevoDevices.add(bindDeviceInfo);
                } else if (bindDeviceInfo.devType == DeviceType.DeviceTypeSleepingSensor) {
                    // Sensors not flagged isMy are not posted anywhere.
                    if (bindDeviceInfo.isMy) {
                        sleepDevices.add(bindDeviceInfo);
                    }
                } else if (bindDeviceInfo.devType == DeviceType.DeviceTypeBodyMeter) {
                    bodyMeterDevices.add(bindDeviceInfo);
                }
            }

            // postValue allows this to run off the main thread, and observers receive only the
            // latest value of each list.
            viewModel.lightGwDevicesLiveData.postValue(lightDevices);
            viewModel.innovationDevicesLiveData.postValue(innovationDevices);
            viewModel.tortevoDevicesLiveData.postValue(tortevoDevices);
            viewModel.sleepDevicesLiveData.postValue(sleepDevices);
            viewModel.bodyMeterDevicesLiveData.postValue(bodyMeterDevices);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        Map map = new HashMap(1);
        // The error is keyed getBindDevInfo and carries the throwable's message, which may be
        // null.
        map.put("getBindDevInfo", t.getMessage());
        viewModel.errorMessageLiveData.postValue(map);
    }
}
