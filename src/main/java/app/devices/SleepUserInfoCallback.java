/*
 * Delivers a sleep user info lookup to SleepUserInfoViewModel: the body's userInfo field is posted
 * to userInfo. A failure posts a loadData error map to errorMessages and leaves userInfo
 * unchanged.
 */
package app.devices;

import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.GetSleepUsrInfoResModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

import java.util.HashMap;

public class SleepUserInfoCallback implements ResponseCallback<GetSleepUsrInfoResModel> {

    public final SleepUserInfoViewModel viewModel;

    public SleepUserInfoCallback(SleepUserInfoViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<GetSleepUsrInfoResModel> resModel) {
        // When resModel.body() is null nothing is posted, so the previous userInfo value stays.
        if (resModel.body() != null) {
            GetSleepUsrInfoResModel response = resModel.body();
            viewModel.userInfo.postValue(response.userInfo);

        }
    }

    /**
     * Observers of errorMessages see this request's failure under the key loadData. The
     * Throwable's message may be null.
     */
    @Override
    public void onFailure(Throwable t) {
        String tag = this.viewModel.tag;
        HashMap<String, String> errorMap = new HashMap<>(1);
        errorMap.put("loadData",t.getMessage());
        viewModel.errorMessages.postValue(errorMap);
    }
}
