/*
 * Turns a bound-device list reply into a lighting list. It merges the reply alone, collects
 * lighting devices whose register status is not Normal, and counts those that are Registered. If
 * more than two are Registered, it reports the failure code "9001" through MathUtil instead of the
 * list.
 */
package app.data2;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetBindDeviceListResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.GetLightGWListResModel;
import app.util.MathUtil;
import retrofit2.Response;

public class LightGWListCallback implements ResponseCallback<GetBindDeviceListResModel> {

    public final DeviceSettingRepository deviceRepository;

    public final ResponseCallback callback;

    public LightGWListCallback(DeviceSettingRepository deviceRepository, ResponseCallback callback) {
        this.deviceRepository = deviceRepository;
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<GetBindDeviceListResModel> response) {
        // Only the bound-device reply is merged; null is passed for the home-electronics and
        // sleep-sensor lists.
        GetBindDeviceListResModel mergedModel = DeviceSettingRepository.mergeDeviceLists(this.deviceRepository, response.body(), null, null);
        GetLightGWListResModel lightGWListModel = new GetLightGWListResModel();
        // 登録済みの照明の数
        int count = 0;
        for (DeviceInfoModel model : mergedModel.deviceInfoModels) {
            // Any lighting device with a status other than Normal is listed, but only Registered
            // ones count toward the limit.
            if (model.devType == DeviceType.DeviceTypeLighting && model.registerStatus != DeviceRegisterStatus.Normal) {
                lightGWListModel.lightingInfo.add(model);
                if (model.registerStatus == DeviceRegisterStatus.Registered) {
                    count++;
                }
            }
        }
        // For example, three Registered lights give a count of 3, which is more than 2, so the
        // caller gets the failure and not the list. A count of 2 or less returns the list.
        if (count > 2) {
            MathUtil.notifyFailure("9001", callback);
        } else {
            callback.onResponse(Response.success(lightGWListModel));
        }
    }

    @Override
    public void onFailure(Throwable t) {
        // Unlike most callbacks here, failures skip RequestTimeouts.handleErrorCode and go
        // straight to the caller.
        t.getMessage();
        this.callback.onFailure(t);
    }
}
