/*
 * Turns a change-user response DTO into a ChangeUserResModel and delivers it to the wrapped
 * callback as a successful response. On failure, the error message is first passed to
 * RequestTimeouts.handleErrorCode and the throwable is then forwarded unchanged.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResChangeUserDto;
import com.zennolor.healthyhousingsystem.repository.model.builderidmodel.ChangeUserResModel;

import app.data.api.ResponseCallback;
import retrofit2.Response;

public class ChangeUserCallback implements ResponseCallback<ResChangeUserDto> {

    /**
     * Caller's callback that receives the converted model or the original failure.
     */
    public final ResponseCallback callback;

    public ChangeUserCallback(RepositoryHelperBase helperBase, ResponseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<ResChangeUserDto> response) {
        ChangeUserResModel resModel = new ChangeUserResModel();
        // Only the body is used and the HTTP status is not checked, so every response reaching
        // here is reported as success.
        resModel.initWithChangeUserResModel(response.body());
        callback.onResponse(Response.success(resModel));
    }

    @Override
    public void onFailure(Throwable t) {
        t.getMessage();
        // Error-code handling runs before the caller is told of the failure.
        RequestTimeouts.handleErrorCode(t.getMessage());
        callback.onFailure(t);
    }
}
