/*
 * Maps the reset-password reply for the caller. Any delivered reply becomes a new, empty reset
 * result model. A failure first goes to the shared error-code handler and then reaches the caller
 * unchanged.
 */
package app.data2;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.ResetPwdResModel;
import retrofit2.Response;

public class ResetPwdCallback implements ResponseCallback<ResCommonDto> {
    public final ResponseCallback callback;

    public ResetPwdCallback(AccountSession accountSession, ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<ResCommonDto> response) {
        // The body is not read here; the caller only learns that a reply arrived.
        ResetPwdResModel responseModel = new ResetPwdResModel();
        callback.onResponse(Response.success(responseModel));
    }

    @Override
    public void onFailure(Throwable throwable) {
        RequestTimeouts.handleErrorCode(throwable.getMessage());
        callback.onFailure(throwable);
    }
}
