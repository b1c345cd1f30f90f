/*
 * Performs the same merge and publish as SleepDataListCallback, plus bookkeeping for a per-device
 * loading indicator. Whether the reply succeeds or fails, its deviceId leaves
 * SleepDataViewModel.loadingDeviceIds. loadingLiveData is then reposted as true while any other
 * device is still loading.
 */
package app.devices;

import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.GetSleepDataListResModel;
import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.SleepDataListModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;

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
        // Clearing the id comes first, so the indicator updates even when the body is null. For
        // example, with loads started for A and B, A's reply leaves {B} and posts true, and B's
        // reply leaves an empty set and posts false.
        this.viewModel.loadingDeviceIds.remove(deviceId);
        this.viewModel.loadingLiveData.postValue(this.viewModel.loadingDeviceIds.size() != 0);

        if(resModel.body()!= null) {
            for (SleepDataListModel sleepDataModel : (resModel.body()).sleepDataListModels) {
                if (!viewModel.sleepDataList.contains(sleepDataModel)) {

                    viewModel.sleepDataList.add(sleepDataModel);
                }
            }
            this.viewModel.sleepDataListLiveData.setValue(resModel.body());
        } else{
            this.viewModel.sleepDataListLiveData.setValue(null);
        }

    }

    @Override
    public void onFailure(Throwable t) {
        // A failure clears the id the same way before publishing null and the error, so a failed
        // load never keeps the indicator on for this device.
        this.viewModel.loadingDeviceIds.remove(deviceId);
        this.viewModel.loadingLiveData.postValue(this.viewModel.loadingDeviceIds.size() != 0);
        this.viewModel.sleepDataListLiveData.setValue(null);
        HashMap<String, String> errorMap = new HashMap<>(1);
        Map<String, String> params = new HashMap<>(1);
        errorMap.put("getSleepDataList", t.getMessage());
        this.viewModel.errorLiveData.postValue(errorMap);
    }
}
