/*
 * Maps the Retrofit result of a call returning ResCommonDto onto the caller's ResponseCallback.
 * onResponse sends a null body to ApiClient.handleErrorCode with the HTTP status, and turns a
 * non-200 status or a server error into a MyException. Any remaining body is forwarded only if its
 * check against the request id passes; otherwise the call fails with 9001. Unlike the callbacks
 * that also test results, a 200 body with neither error nor results is not stopped early and goes
 * straight to check.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqCheckUsrHasLockDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*** 查询用户是否有锁请求回调 */
public class CheckUsrHasLockCallback implements Callback<ResCommonDto> {
    public final ApiClient helper;
    public final ResponseCallback callback;
    /**
     * Only its id is used, in the final body.check call.
     */
    public final ReqCheckUsrHasLockDto request;

    public CheckUsrHasLockCallback(ApiClient helper,
                                   ResponseCallback callback,
                                   ReqCheckUsrHasLockDto request) {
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
            // The HTTP status outranks the server's code: a 201 with an error body still reports
            // "201". At status 200 the error's code is used when it is non-null; otherwise the
            // default 9001 stays.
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
        // Only reached at status 200 with error null; a false check is reported with the same 9001
        // as the default above.
        if (body.check(request.id)) {
            callback.onResponse(response);
        } else {
            MyException exception = new MyException("9001");
            callback.onFailure(exception);
        }
    }
    /**
     * Retrofit calls this instead of onResponse when no HTTP response was obtained or the response
     * could not be processed.
     */
    @Override
    public void onFailure(Call<ResCommonDto> call, Throwable t) {
        // Failures go through ApiClient.toException first.
        callback.onFailure(ApiClient.toException(helper, call, t));
    }
}
