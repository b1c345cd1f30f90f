/*
 * Reports the outcome of saving sleep user info to SleepUserInfoViewModel. A reply with a body
 * posts true to successState. A failure posts false plus a setUserInfo error map to errorMessages.
 */
package app.devices;

import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.SetSleepUserInfoResModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

import java.util.HashMap;

public class SetSleepUserInfoCallback implements ResponseCallback<SetSleepUserInfoResModel> {

    public final SleepUserInfoViewModel viewModel;

    public SetSleepUserInfoCallback(SleepUserInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    /**
     * Only the presence of a body is checked; none of its fields are read here.
     */
    @Override
    public void onResponse(Response<SetSleepUserInfoResModel> resModel) {
        //向LiveData填充数据
        if (resModel.body() != null) {
            // A reply with a null resModel.body() posts nothing, so successState keeps its previous
            // value.
            viewModel.successState.postValue(true);
        }
    }

    /**
     * 如果请求失败 成功状态字段置为false 并将错误信息传入LiveData中
     *
     */
    @Override
    public void onFailure(Throwable t) {
        viewModel.successState.postValue(false);
        HashMap<String, String> errorMap = new HashMap<>(1);
        errorMap.put("setUserInfo",t.getMessage());
        viewModel.errorMessages.postValue(errorMap);
    }
}
