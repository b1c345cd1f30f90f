/*
 * Turns any server reply to a lock check into an empty lock-check result model and passes it to
 * the wrapped callback as a success, whatever the reply holds; failures are forwarded unchanged.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.CheckUsrHasLockResModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

public class CheckUsrLockCallback implements ResponseCallback<ResCommonDto> {
    public final ResponseCallback callback;

    /**
     * The session argument is accepted but not stored; only the downstream callback is kept.
     */
    public CheckUsrLockCallback(AccountSession service, ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<ResCommonDto> response) {
        CheckUsrHasLockResModel responseModel = new CheckUsrHasLockResModel();
        callback.onResponse(Response.success(responseModel));
    }

    @Override
    public void onFailure(Throwable t) {
        callback.onFailure(t);
    }
}
