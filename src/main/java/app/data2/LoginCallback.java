/*
 * Completes a login request. The approveCode from the reply's results is written to a new
 * UsrLogInInfoResModel, the repository's accountInfo and the AccountSession, and the model then
 * goes to the wrapped callback. On failure, the message is first passed to
 * RequestTimeouts.handleErrorCode and then the throwable is forwarded.
 */
package app.data2;

import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResLogInInfoDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.UsrLogInInfoResModel;

public class LoginCallback implements ResponseCallback<ResLogInInfoDto> {
    public final AccountSession userManager;
    public final ResponseCallback callback;

    public LoginCallback(AccountSession userManager, ResponseCallback callback) {
        this.userManager = userManager;
        this.callback = callback;
    }

    @Override
    public void onResponse(retrofit2.Response<ResLogInInfoDto> response) {
        UsrLogInInfoResModel model = new UsrLogInInfoResModel();
        // The reply body and its results are dereferenced directly.
        model.approveCode = response.body().results.approveCode;
        Repository.getInstance().accountInfo.approveCode = response.body().results.approveCode;
        // All three holders get the code before the callback runs, so the callback's code can
        // already read it from the session or the repository.
        userManager.approveCode = model.approveCode;
        callback.onResponse(retrofit2.Response.success(model));
    }

    @Override
    public void onFailure(Throwable throwable) {

        RequestTimeouts.handleErrorCode(throwable.getMessage());
        callback.onFailure(throwable);
    }
}
