/*
 * Posts the checkResult of a send-SMS response to HomeViewModel.selectedPosition, or posts the
 * error under sendSmsCode.
 */
package app.home.viewmodel2;

import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.model.apputilsmodel.SendSmsCodeResModel;

import java.util.HashMap;

import retrofit2.Response;

public class SmsSendCallback implements ResponseCallback<SendSmsCodeResModel> {
    public final HomeViewModel viewModel;

    public SmsSendCallback(HomeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<SendSmsCodeResModel> response) {
        if (response.body() != null) {
            // Nothing is posted when the body is missing, so observers keep their previous value.
            viewModel.selectedPosition.postValue(response.body().checkResult);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        HashMap<String, String> errorMap = new HashMap<>(1);
        errorMap.put("sendSmsCode", t.getMessage());
        viewModel.errorLiveData.postValue(errorMap);
    }
}
