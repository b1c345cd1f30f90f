/*
 * Delivers fetched sleep-setting info to two observers: the SleepViewModel's sleepSettingInfo and
 * the app-wide SleepSettingLiveData holder. A failure posts its message under
 * "getSleepSettingInfo" on errorMessages and updates neither holder.
 */
package app.viewmodel;

import app.config.SleepSettingLiveData;
import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.GetSleepSettingInfoResModel;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class SleepSettingInfoCallback implements ResponseCallback<GetSleepSettingInfoResModel> {
    public final SleepViewModel viewModel;

    public SleepSettingInfoCallback(SleepViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<GetSleepSettingInfoResModel> response) {
        // Retrofit's body() is null for an unsuccessful response, and that null is posted to both
        // observers unchanged.
        GetSleepSettingInfoResModel resModel = response.body();

        // 反馈结果给 View
        viewModel.sleepSettingInfo.postValue(resModel);

        // 更新 LiveData
        SleepSettingLiveData.SleepSettingHolder.INSTANCE.postValue(resModel);
    }

    @Override
    public void onFailure(Throwable error) {
        // 反馈错误给 View
        Map<String, String> errorMap = new HashMap<>(1);
        errorMap.put("getSleepSettingInfo", error.getMessage());
        viewModel.errorMessages.postValue(errorMap);
    }
}
