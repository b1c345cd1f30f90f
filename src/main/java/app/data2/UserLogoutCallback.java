/*
 * Ends a logout so that the local session is cleared in every case. authManager.logout runs
 * whether the server call succeeded or failed. The caller is always given the supplied logout
 * result model through onResponse, and failures also reach the shared error-code handler.
 */
package app.data2;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.UserLogoutResModel;
import retrofit2.Response;

public class UserLogoutCallback implements ResponseCallback<ResCommonDto> {
    public final AccountSession authManager;
    public final ResponseCallback callback;
    public final UserLogoutResModel logoutModel;

    public UserLogoutCallback(AccountSession accountSession, ResponseCallback callback, UserLogoutResModel logoutModel) {
        this.authManager = accountSession;
        this.callback = callback;
        this.logoutModel = logoutModel;
    }

    @Override
    public void onResponse(Response<ResCommonDto> response) {
        authManager.logout();
        callback.onResponse(Response.success(logoutModel));
    }

    @Override
    public void onFailure(Throwable throwable) {
        authManager.logout();
        RequestTimeouts.handleErrorCode(throwable.getMessage());
        // A failed server logout is reported to the caller as a success, since the local logout
        // has already happened.
        callback.onResponse(Response.success(logoutModel));
    }
}
