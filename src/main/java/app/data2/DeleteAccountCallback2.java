/*
 * Turns any response to the account delete request into a success for the wrapped callback, and
 * forwards failures as they arrive.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.ExecutPscAccountDeleteResModel;

import app.data.api.ResponseCallback;

public class DeleteAccountCallback2 implements ResponseCallback<ResCommonDto> {
    public final ResponseCallback<ExecutPscAccountDeleteResModel> callback;
    public DeleteAccountCallback2(AccountSession accountSession,
            ResponseCallback<ExecutPscAccountDeleteResModel> callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(retrofit2.Response<ResCommonDto> w) {
        // The ResCommonDto body is not read, so the caller always receives a freshly constructed,
        // empty ExecutPscAccountDeleteResModel.
        callback.onResponse(retrofit2.Response.success(new ExecutPscAccountDeleteResModel()));
    }

    @Override
    public void onFailure(Throwable t) {
        callback.onFailure(t);
    }
}
