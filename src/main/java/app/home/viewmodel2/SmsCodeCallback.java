/*
 * Posts the SMS code from the response into SmsCodeViewModel.smsCodes under key 1, or posts the
 * failure message under getSmsCodeControls.
 */
package app.home.viewmodel2;

import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.model.apputilsmodel.GetSmsCodeResModel;

import java.util.HashMap;

import retrofit2.Response;

public class SmsCodeCallback implements ResponseCallback<GetSmsCodeResModel> {
    public final SmsCodeViewModel viewModel;

    public SmsCodeCallback(SmsCodeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<GetSmsCodeResModel> response) {
        HashMap<Integer, String> hashMap = new HashMap<>(1);
        if (response.body() != null) {
            // A missing body leaves the map empty, and the empty map is still posted.
            hashMap.put(1, response.body().smsCode);
        }
        viewModel.smsCodes.postValue(hashMap);
    }

    @Override
    public void onFailure(Throwable t) {
        HashMap<String, String> errorMap = new HashMap<>(1);
        errorMap.put("getSmsCodeControls", t.getMessage());
        viewModel.messages.postValue(errorMap);
    }
}
