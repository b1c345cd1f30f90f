/*
 * Reports a password reset to PasswordViewModel. Any response posts success, and a failure posts
 * its message under the key getSetUpPasswordControl.
 */
package app.home.viewmodel2;

import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.model.accountmodel.ResetPwdResModel;

import java.util.HashMap;

import retrofit2.Response;

public class ResetPasswordCallback implements ResponseCallback<ResetPwdResModel> {
    public final PasswordViewModel viewModel;

    public ResetPasswordCallback(PasswordViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<ResetPwdResModel> response) {
        // True is posted for every response, without looking at the body.
        viewModel.successFlag.postValue(true);
    }

    @Override
    public void onFailure(Throwable t) {
        HashMap<String, String> errorMap = new HashMap<>(1);
        errorMap.put("getSetUpPasswordControl", t.getMessage());
        viewModel.messages.postValue(errorMap);
    }
}
