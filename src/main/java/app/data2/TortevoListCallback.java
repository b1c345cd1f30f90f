/*
 * Turns the bound-device list into a Tortevo list for the caller. Each Tortevo entry is marked
 * Registered when its subsystem status is Bind, and Zombie otherwise. Every Tortevo entry is kept
 * in the result, whatever its status, while other device types are dropped. If more than five
 * entries are Registered, the caller receives the failure built by MathUtil.notifyFailure with
 * "9001" instead of the list. Transport failures pass straight through.
 */
package app.data2;

import app.data.api.ResponseCallback;
import app.util.MathUtil;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;
import com.zennolor.healthyhousingsystem.repository.enums.SubSysRegisterStatusType;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetBindDeviceListResModel;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.GetTortevoListResModel;
import retrofit2.Response;

public class TortevoListCallback implements ResponseCallback<GetBindDeviceListResModel> {
    public final ResponseCallback callback;

    public TortevoListCallback(DeviceSettingRepository deviceSettingRepository, ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<GetBindDeviceListResModel> response) {
        // Only Registered Tortevo entries are counted; Zombie entries and other device types never
        // count toward the limit.
        int count = 0;
        GetTortevoListResModel responseModel = new GetTortevoListResModel();
        // The status is written onto the DeviceInfoModel instances from the reply body itself, and
        // those same instances are added to tortevoList.
        for (DeviceInfoModel deviceInfoModel : response.body().deviceInfoModels) {
            if (deviceInfoModel.devType == DeviceType.DeviceTypeTortevo) {
                if (deviceInfoModel.subSysRegisterStatus == SubSysRegisterStatusType.SubSysRegisterStatusTypeBind) {
                    deviceInfoModel.registerStatus = DeviceRegisterStatus.Registered;
                    count++;
                } else {
                    deviceInfoModel.registerStatus = DeviceRegisterStatus.Zombie;
                }
                responseModel.tortevoList.add(deviceInfoModel);
            }
        }
        // For example, six bound Tortevo devices plus two unbound ones give count 6, so the caller
        // gets the failure. Five bound devices give count 5, so the list of all Tortevo entries is
        // returned.
        if (count > 5) {
            MathUtil.notifyFailure("9001", callback);
        } else {
            callback.onResponse(Response.success(responseModel));
        }
    }

    @Override
    public void onFailure(Throwable throwable) {
        throwable.getMessage();
        callback.onFailure(throwable);
    }
}
