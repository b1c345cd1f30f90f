/*
 * Posts the checkResult of a verification code response to VerificationViewModel.seconds, or posts
 * the error under getVerificationControls.
 */
package app.home.viewmodel2;

import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.model.apputilsmodel.SendSmsCodeResModel;

import java.util.HashMap;

import retrofit2.Response;

public class VerificationCodeCallback implements ResponseCallback<SendSmsCodeResModel> {
    public final VerificationViewModel viewModel;

    public VerificationCodeCallback(VerificationViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<SendSmsCodeResModel> response) {
        if (response.body() != null) {
            // Nothing is posted when the body is missing.
            viewModel.seconds.postValue(response.body().checkResult);
        }
    }

    @Override
    public void onFailure(Throwable t) {
        HashMap<String, String> errorMap = new HashMap<>(1);
        errorMap.put("getVerificationControls", t.getMessage());
        viewModel.messages.postValue(errorMap);
    }
}
