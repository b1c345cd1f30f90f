package app.devices;

import app.config.BooleanLiveData;
import app.config.SleepMeterLiveData;
import app.data.api.DeviceSettingDataSource;
import app.data.api.ResponseCallback;
import app.data2.DeviceSettingRepository;
import app.data2.SleepSensorDeviceCallback;
import c.o.a0;
import c.o.r_2;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetBindDeviceListReqModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.GetSleepingSensorListResModel;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.SleepMeterModel;
import s.w;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SleepMeterViewModel extends a0 {

    public r_2<Map<String, Integer>> resultCodes = new r_2<>();
    public r_2<Map<String, String>> errorMessages = new r_2<>();
    public String tag = "sleepMeter";

    public SleepMeterViewModel() {
        // 未使用のインスタンス
        new r_2<>();
    }

    /**
     * Loads the sleep sensors and hands the registered ones to SleepMeterLiveData. Failures are
     * reported through errorMessages.
     */
    public void  loadSleepMeters(){
        DeviceSettingDataSource sleepMeterRepo = Repository.getInstance().roomDao;
        GetBindDeviceListReqModel req = new GetBindDeviceListReqModel();
        ResponseCallback<GetSleepingSensorListResModel> callback = new ResponseCallback<GetSleepingSensorListResModel>() {
            @Override
            public void onResponse(w<GetSleepingSensorListResModel> response) {
                GetSleepingSensorListResModel result = response.b;
                if (result != null) {
                    ArrayList<SleepMeterModel> meters = new ArrayList<>();
                    // The loop stops at the first Unregistered or Normal entry, so later entries
                    // are dropped even if they are registered.
                    for (DeviceInfoModel info : result.sleepSensorList) {
                        if (info.registerStatus == DeviceRegisterStatus.Unregistered || info.registerStatus == DeviceRegisterStatus.Normal) {
                            //未登録の場合
                            break;
                        }
                        SleepMeterModel meter = new SleepMeterModel();
                        meter.name = info.deviceName;
                        meter.deviceId = info.deviceId;
                        // A new model is built per device, copying only name, id and the isMy
                        // flag.
                        meter.setMy(info.isMy);
                        meters.add(meter);
                    }
                    // Set even when the list is empty. A null response.b leaves both holders
                    // untouched.
                    SleepMeterLiveData.Holder.INSTANCE.l(meters);
                    BooleanLiveData.Holder.INSTANCE.l(true);
                }
            }

            @Override
            public void onFailure(Throwable t) {

                // Two single-key maps are passed in turn, "get" first and then "loadData", both
                // holding the same message.
                Map<String, String> error = new HashMap<>(1);
                Map<String, String> errorLoadData = new HashMap<>(1);
                error.put("get", t.getMessage());
                errorLoadData.put("loadData", t.getMessage());
                errorMessages.l(error);
                errorMessages.l(errorLoadData);
                BooleanLiveData.Holder.INSTANCE.l(false);
            }
        };
        DeviceSettingRepository repository = (DeviceSettingRepository) sleepMeterRepo;
        // mode is 2 only when neither getBindDeviceList nor getSleepingSensorList is cached under
        // the empty key. If either is cached, it is 1.
        int mode;
        if (!repository.isCached(RepositoryInterfaceType.getBindDeviceList, "")
                && !repository.isCached(RepositoryInterfaceType.getSleepingSensorList, "")) {
            mode = 2;
        } else {
            mode = 1;
        }
        // The same mode goes to both the wrapper callback and the request.
        repository.getBindDeviceList(req, new SleepSensorDeviceCallback(repository, callback, mode), mode);
    }
}
