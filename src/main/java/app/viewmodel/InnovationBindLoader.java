/*
 * Takes a bound-device list and, for each device that is an Innovation in the bound state,
 * requests its status; InnovationStatusCallback then requests names, and InnovationNameCallback
 * appends the result to settingInfo. All these callbacks share one int[] counter created here, so
 * the filled settingInfo reaches callback when the last device's name reply arrives, or at once if
 * no device qualifies. A failure at any step goes to callback.onFailure.
 */
package app.viewmodel;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;
import com.zennolor.healthyhousingsystem.repository.enums.SubSysRegisterStatusType;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationStatusReqModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationStatusResModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetBindDeviceListResModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.GetIntegrationSettingInfoResModel;

import java.util.ArrayList;
import java.util.List;

import app.data2.InnovationApi;
import app.data.api.ResponseCallback;
import retrofit2.Response;

/**
 * Get the info of the innovation
 */
public class InnovationBindLoader implements ResponseCallback<GetBindDeviceListResModel> {

    /**
     * Receives the completed settingInfo or any failure from the chain.
     */
    public final ResponseCallback callback;
    /**
     * Shared result object; InnovationNameCallback adds one entry per device to its
     * integrationInnovationSettingInfoModel list.
     */
    public final GetIntegrationSettingInfoResModel settingInfo;

    public InnovationBindLoader(SleepViewModel controller, ResponseCallback callback, GetIntegrationSettingInfoResModel settingInfo) {
        this.callback = callback;
        this.settingInfo = settingInfo;
    }

    @Override
    public void onResponse(Response<GetBindDeviceListResModel> result) {
        List<DeviceInfoModel> bindedInnovations = result.body().deviceInfoModels;

        // 绑定的innovation数量
        int[] count = {0};
        // Counts all qualifying devices before sending any request, so the shared counter already
        // holds the full total when replies start decrementing it; for example, two bound
        // Innovations start it at 2.
        for (int i = 0; i < bindedInnovations.size(); i++) {
            if (bindedInnovations.get(i).devType == DeviceType.DeviceTypeInnovation && bindedInnovations.get(i).subSysRegisterStatus == SubSysRegisterStatusType.SubSysRegisterStatusTypeBind) {
                count[0]++;
            }
        }

        // 如果绑定的innovation数量为0,直接返回设置信息
        if (count[0] == 0) {
            callback.onResponse(Response.success(settingInfo));
        }

        int i;
        DeviceInfoModel item;
        // Uses the same filter as the counting loop, so exactly count[0] status requests are sent.
        for (i = 0; i < bindedInnovations.size(); i++) {
            item = bindedInnovations.get(i);

            if (item.devType == DeviceType.DeviceTypeInnovation && item.subSysRegisterStatus == SubSysRegisterStatusType.SubSysRegisterStatusTypeBind) {
                // A fresh list per device, later filled by InnovationNameCallback and stored as
                // that device's innovations.
                ArrayList<GetInnovationStatusResModel> innovationStatusList = new ArrayList<>();

                // 获取状态信息
                GetInnovationStatusReqModel getInnovationStatusReqModel = new GetInnovationStatusReqModel();
                getInnovationStatusReqModel.deviceId = item.deviceId;

                ((InnovationApi) Repository.getInstance().airQualityApi).getInnovationStatus(getInnovationStatusReqModel,
                        new InnovationStatusCallback(this, item.deviceId, innovationStatusList, item, count));
            }
        }
    }

    @Override
    public void onFailure(Throwable error) {
        callback.onFailure(error);
    }
}
