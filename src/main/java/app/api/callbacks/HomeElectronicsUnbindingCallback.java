/*
 * Validates a ResCommonDto response and delivers it, or a failure, to the caller's
 * ResponseCallback. A null body is passed to ApiClient.handleErrorCode. A body with a non-200
 * status or a non-null error becomes a MyException. A status-200, error-free body is forwarded
 * only if its check against the request id passes, and otherwise fails with 9001. A 200 body with
 * neither error nor results is not rejected up front; it goes to check like any other clean body.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqHomeElectronicsUnbindingDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*** 家电解绑请求回调 */
public class HomeElectronicsUnbindingCallback implements Callback<ResCommonDto> {
    public final ApiClient helper;
    public final ResponseCallback callback;
    /**
     * Held until the response arrives so its id can be passed to body.check.
     */
    public final ReqHomeElectronicsUnbindingDto request;

    public HomeElectronicsUnbindingCallback(ApiClient helper,
                                            ResponseCallback callback,
                                            ReqHomeElectronicsUnbindingDto request) {
        this.helper = helper;
        this.callback = callback;
        this.request = request;
    }
    @Override
    public void onResponse(Call<ResCommonDto> call, Response<ResCommonDto> response) {
        // not success
        if (response.body() == null) {
            ApiClient.handleErrorCode(helper, response.code(), callback);
            return;
        }
        ResCommonDto body = response.body();
        int code = response.code();
        // code is not 200、response error is not null
        if (code != 200 || body.error != null) {
            // Chooses the code in this order: status when it is not 200, then error.code when
            // non-null, else 9001. For example, 201 with an error body gives "201".
            String errorCode = "9001";
            if (code != 200) {
                errorCode = String.valueOf(code);
            } else if (body.error.code != null) {
                errorCode = String.valueOf(body.error.code);
            }
            MyException exception = new MyException(errorCode);
            callback.onFailure(exception);
            return;
        }
        // Success requires all three conditions: a body, status 200 with no error, and a passing
        // check.
        if (body.check(request.id)) {
            callback.onResponse(response);
        } else {
            MyException exception = new MyException("9001");
            callback.onFailure(exception);
        }
    }
    /**
     * Retrofit invokes this instead of onResponse when the exchange itself failed and no usable
     * response exists.
     */
    @Override
    public void onFailure(Call<ResCommonDto> call, Throwable t) {
        // Failures are converted by ApiClient.toException before reaching the caller.
        callback.onFailure(ApiClient.toException(helper, call, t));
    }
}
