/*
 * Loads the user's sleep meters and exposes request results. loadSleepMeters asks the
 * DeviceSettingRepository for the bound device list through a SleepSensorDeviceCallback, which
 * wraps an inner callback typed for a sleeping sensor list reply. That inner callback turns the
 * kept entries into SleepMeterModel items on SleepMeterLiveData and flags BooleanLiveData.
 * resultCodes and errorMessages are written by the rename, bind and unbind callbacks in this
 * package, which take this view model.
 */
package app.devices;

import app.config.BooleanLiveData;
import app.config.SleepMeterLiveData;
import app.data.api.ResponseCallback;
import app.data2.DeviceSettingRepository;
import app.data2.SleepSensorDeviceCallback;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.MutableLiveData;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.enums.RepositoryInterfaceType;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetBindDeviceListReqModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.GetSleepingSensorListResModel;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.SleepMeterModel;
import retrofit2.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SleepMeterViewModel extends ViewModel {

    /**
     * Keys posted here are "setName", "register" and "unRegister", with 1 after a success and 0
     * after some failures.
     */
    public MutableLiveData<Map<String, Integer>> resultCodes = new MutableLiveData<>();
    public MutableLiveData<Map<String, String>> errorMessages = new MutableLiveData<>();
    public String tag = "sleepMeter";

    public SleepMeterViewModel() {
        // 未使用のインスタンス
        new MutableLiveData<>();
    }

    public void  loadSleepMeters(){
        DeviceSettingRepository sleepMeterRepo = Repository.getInstance().roomDao;
        GetBindDeviceListReqModel req = new GetBindDeviceListReqModel();
        ResponseCallback<GetSleepingSensorListResModel> callback = new ResponseCallback<GetSleepingSensorListResModel>() {
            @Override
            public void onResponse(Response<GetSleepingSensorListResModel> response) {
                GetSleepingSensorListResModel result = response.body();
                if (result != null) {
                    // A fresh list is built for each reply, so earlier holder contents are
                    // replaced, not merged.
                    ArrayList<SleepMeterModel> meters = new ArrayList<>();
                    // Unregistered or Normal entries are skipped; later registered entries are
                    // still added.
                    for (DeviceInfoModel info : result.sleepSensorList) {
                        if (info.registerStatus == DeviceRegisterStatus.Unregistered || info.registerStatus == DeviceRegisterStatus.Normal) {
                            //未登録の場合
                            continue;
                        }
                        SleepMeterModel meter = new SleepMeterModel();
                        // Only the name, the id and the isMy flag are copied into each meter.
                        meter.name = info.deviceName;
                        meter.deviceId = info.deviceId;
                        meter.setMy(info.isMy);
                        meters.add(meter);
                    }
                    // Set even when the list is empty. A null response.body() leaves both holders
                    // untouched.
                    SleepMeterLiveData.SleepMeterHolder.INSTANCE.postValue(meters);
                    BooleanLiveData.BooleanHolder.INSTANCE.postValue(true);
                }
            }

            @Override
            public void onFailure(Throwable t) {

                Map<String, String> error = new HashMap<>(1);
                Map<String, String> errorLoadData = new HashMap<>(1);
                error.put("get", t.getMessage());
                errorLoadData.put("loadData", t.getMessage());
                // The two maps are posted in turn, so the latest value observers can see is the
                // "loadData" one.
                errorMessages.postValue(error);
                errorMessages.postValue(errorLoadData);
                // false marks the failed load on the same shared flag that a successful reply sets
                // to true.
                BooleanLiveData.BooleanHolder.INSTANCE.postValue(false);
            }
        };
        DeviceSettingRepository repository = (DeviceSettingRepository) sleepMeterRepo;
        int mode;
        // Mode 2 is chosen only when both the bind list request and the sleeping sensor list
        // request are stale; if either is fresh, mode 1 is used. The same mode goes to both the
        // wrapper callback and getBindDeviceList.
        if (repository.isRequestStale(RepositoryInterfaceType.getBindDeviceList, "")
                && repository.isRequestStale(RepositoryInterfaceType.getSleepingSensorList, "")) {
            mode = 2;
        } else {
            mode = 1;
        }
        repository.getBindDeviceList(req, new SleepSensorDeviceCallback(repository, callback, mode), mode);
    }
}
