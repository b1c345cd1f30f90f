/*
 * Builds the sleeping-sensor device list from a bound-device list reply. On that reply it asks
 * SleepSensorService, reached by casting the repository's settingDao, for the user's sleep sensor
 * ids, passing the stored mode through. Devices matching those ids get isMy set, both replies are
 * merged through DeviceSettingRepository.mergeDeviceLists, and sleeping sensors whose
 * registerStatus is not Normal are kept. Failures at either step go straight to the caller.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetBindDeviceListResModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.GetSleepSensorListReqModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.GetSleepSensorListResModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.GetSleepingSensorListResModel;

import java.util.Iterator;

import app.data.api.ResponseCallback;
import app.util.MathUtil;
import retrofit2.Response;

public class SleepSensorDeviceCallback implements ResponseCallback<GetBindDeviceListResModel> {

    private final int mode;
    private final DeviceSettingRepository owner;
    private final ResponseCallback callback;

    public SleepSensorDeviceCallback(DeviceSettingRepository owner, ResponseCallback callback, int mode) {
        this.owner = owner;
        this.callback = callback;
        this.mode = mode;
    }

    @Override
    public void onResponse(Response<GetBindDeviceListResModel> response) {
        ((SleepSensorService) Repository.getInstance().settingDao).getSleepSensorList(new GetSleepSensorListReqModel(), new ResponseCallback<GetSleepSensorListResModel>() {
            public void onResponse(Response<GetSleepSensorListResModel> sleepResponse) {
                for (String deviceId : sleepResponse.body().sleepSensorList) {

                    // Each sensor id marks at most the first device with an equal deviceId; ids
                    // with no matching device are skipped, and a device with a null deviceId would
                    // throw here.
                    for (DeviceInfoModel deviceInfoModel : response.body().deviceInfoModels) {
                        if (deviceInfoModel.deviceId.equals(deviceId)) {
                            deviceInfoModel.isMy = true;
                            break;
                        }
                    }
                }

                // The third argument is null; the merged list, not the raw reply, supplies the
                // registerStatus values checked below.
                GetBindDeviceListResModel bindDeviceModel = DeviceSettingRepository.mergeDeviceLists(owner,
                        response.body(), null, sleepResponse.body());
                GetSleepingSensorListResModel returnResult = new GetSleepingSensorListResModel();
                int registeredCounts = 0;
                Iterator iterator = bindDeviceModel.deviceInfoModels.iterator();
                while (iterator.hasNext()) {
                    DeviceInfoModel deviceInfoModel = (DeviceInfoModel) iterator.next();
                    if (deviceInfoModel.devType == DeviceType.DeviceTypeSleepingSensor
                            && deviceInfoModel.registerStatus != DeviceRegisterStatus.Normal) {
                        returnResult.sleepSensorList.add(deviceInfoModel);
                        if (deviceInfoModel.registerStatus == DeviceRegisterStatus.Registered) {
                            registeredCounts++;
                        }
                    }
                }
                // Up to eight Registered sensors pass. A ninth brings a 9001 failure, while
                // sensors in other non-Normal states are listed but not counted, so 8 Registered
                // plus 2 Zombie still succeeds with 10 entries.
                if (registeredCounts > 8) {
                    MathUtil.notifyFailure("9001", callback);
                } else {
                    callback.onResponse(Response.success(returnResult));
                }
            }

            public void onFailure(Throwable t) {
                t.getMessage();
                SleepSensorDeviceCallback.this.callback.onFailure(t);
            }
        }, mode);
    }

    /**
     * 异常返回
     */
    @Override
    public void onFailure(Throwable t) {
        t.getMessage();
        callback.onFailure(t);
    }
}
