/*
 * Merges a fetched sleep data list into SleepDataViewModel.sleepDataList, skipping entries already
 * present. It publishes the raw reply body, not the merged list, through sleepDataListLiveData. A
 * null body or a failure publishes null, and a failure also posts a getSleepDataList error map.
 */
package app.devices;

import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.GetSleepDataListResModel;
import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.SleepDataListModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

import java.util.HashMap;

public class SleepDataListCallback implements ResponseCallback<GetSleepDataListResModel> {

    public final SleepDataViewModel viewModel;

    public SleepDataListCallback(SleepDataViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * 合并新请求到的睡眠数据到已有列表中，并更新LiveData
     */
    @Override
    public void onResponse(Response<GetSleepDataListResModel> resModel) {
        // Presence is judged by SleepDataListModel.equals, so overlapping requests add an equal
        // entry only once. setValue must be called on the main thread, unlike the postValue used
        // for errors, so these callbacks need to be delivered there.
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
        viewModel.sleepDataListLiveData.setValue(null);
        HashMap<String, String> errorMap = new HashMap<>(1);
        errorMap.put("getSleepDataList", t.getMessage());
        viewModel.errorLiveData.postValue(errorMap);
    }
}
