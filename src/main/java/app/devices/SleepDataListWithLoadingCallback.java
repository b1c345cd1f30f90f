package app.devices;

import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.GetSleepDataListResModel;
import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.SleepDataListModel;

import app.data2.api.ResponseCallback;
import s.Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Works like SleepDataListCallback, and also takes this device out of loadingDeviceIds.
 */
public class SleepDataListWithLoadingCallback implements ResponseCallback<GetSleepDataListResModel> {

    public final SleepDataViewModel viewModel;
    public final String deviceId;

    public SleepDataListWithLoadingCallback(SleepDataViewModel viewModel, String deviceId) {
        this.viewModel = viewModel;
        this.deviceId = deviceId;
    }

    /**
     * 合并新请求到的睡眠数据到已有列表中，并更新LiveData
     */
    @Override
    public void onResponse(Response<GetSleepDataListResModel> resModel) {
        // The device is removed first, on both reply and failure, so the flag cannot stay true for
        // it. With two devices pending, the first reply leaves a set of size 1, so the flag stays
        // true.
        this.viewModel.loadingDeviceIds.remove(deviceId);
        this.viewModel.loadingLiveData.l(this.viewModel.loadingDeviceIds.size() != 0);

        if(resModel.b!= null) {
            for (SleepDataListModel sleepDataModel : (resModel.b).sleepDataListModels) {
                if (!viewModel.sleepDataList.contains(sleepDataModel)) {

                    viewModel.sleepDataList.add(sleepDataModel);
                }
            }
            this.viewModel.sleepDataListLiveData.k(resModel.b);
        } else{
            this.viewModel.sleepDataListLiveData.k(null);
        }

    }

    @Override
    public void onFailure(Throwable t) {
        // Same order as in onResponse, so a failed request also clears its device.
        this.viewModel.loadingDeviceIds.remove(deviceId);
        this.viewModel.loadingLiveData.l(this.viewModel.loadingDeviceIds.size() != 0);
        this.viewModel.sleepDataListLiveData.k(null);
        HashMap<String, String> errorMap = new HashMap<>(1);
        Map<String, String> params = new HashMap<>(1);
        errorMap.put("getSleepDataList", t.getMessage());
        this.viewModel.errorLiveData.l(errorMap);
    }
}
