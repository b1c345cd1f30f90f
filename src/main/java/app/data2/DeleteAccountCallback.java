/*
 * Turns any server reply to an account-delete preparation into an empty result model and passes it
 * on as a success, whatever the reply holds; failures are forwarded unchanged.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.ReadyPscAccountDeleteResModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

public class DeleteAccountCallback implements ResponseCallback<ResCommonDto> {
    public final ResponseCallback callback;

    /**
     * The session argument is accepted but not stored; only the downstream callback is used.
     */
    public DeleteAccountCallback(AccountSession service, ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<ResCommonDto> response) {
        ReadyPscAccountDeleteResModel responseModel = new ReadyPscAccountDeleteResModel();
        callback.onResponse(Response.success(responseModel));
    }

    @Override
    public void onFailure(Throwable t) {
        callback.onFailure(t);
    }
}
