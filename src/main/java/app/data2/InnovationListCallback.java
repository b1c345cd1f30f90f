/*
 * Turns a bound-device list reply into the innovation device list. Each innovation-type device is
 * kept and marked Registered if its subsystem status is bind, or Zombie otherwise, while devices
 * of other types are dropped. When more than one innovation device is bound, the caller gets a
 * failure built from 9001 instead of the list. The repository argument is not stored.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;
import com.zennolor.healthyhousingsystem.repository.enums.SubSysRegisterStatusType;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationListResModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetBindDeviceListResModel;

import java.util.Iterator;

import app.data.api.ResponseCallback;
import app.util.MathUtil;
import retrofit2.Response;

public class InnovationListCallback implements ResponseCallback<GetBindDeviceListResModel> {

    private final ResponseCallback callback;

    public InnovationListCallback(DeviceSettingRepository repository, ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<GetBindDeviceListResModel> response) {
        int innovationCount = 0;
        GetInnovationListResModel result = new GetInnovationListResModel();
        Iterator it = response.body().deviceInfoModels.iterator();
        while (it.hasNext()) {
            DeviceInfoModel deviceInfoModel = (DeviceInfoModel) it.next();
            // registerStatus is written onto the DeviceInfoModel objects from the reply itself, so
            // the reply's models change as well as the result list.
            if (deviceInfoModel.devType == DeviceType.DeviceTypeInnovation) {
                if (deviceInfoModel.subSysRegisterStatus == SubSysRegisterStatusType.SubSysRegisterStatusTypeBind) {
                    innovationCount++;
                    deviceInfoModel.registerStatus = DeviceRegisterStatus.Registered;
                } else {
                    deviceInfoModel.registerStatus = DeviceRegisterStatus.Zombie;
                }
                result.innovationList.add(deviceInfoModel);
            }
        }
        // Only bound devices count: two bound plus three unbound gives innovationCount 2 and a
        // failure, while one bound plus any number unbound succeeds.
        if (innovationCount > 1) {
            MathUtil.notifyFailure("9001", this.callback);
        } else {
            this.callback.onResponse(Response.success(result));
        }
    }

    @Override
    public void onFailure(Throwable t) {
        t.getMessage();
        this.callback.onFailure(t);
    }
}
