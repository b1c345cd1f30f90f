/*
 * Interprets the Retrofit result of a ResCommonDto call for the caller's ResponseCallback. Without
 * a body, the status goes to ApiClient.handleErrorCode. With a body, a non-200 status or any
 * server error is turned into a MyException. A remaining body is forwarded only when its check
 * against the request id passes; otherwise the call fails with 9001. Transport Throwables go
 * through ApiClient.toException in onFailure.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSleepUsrBindingDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*** 睡眠用户绑定请求回调 */
public class SleepUsrBindingCallback implements Callback<ResCommonDto> {
    public final ApiClient helper;
    public final ResponseCallback callback;
    /**
     * Only its id is read, as input to the final check.
     */
    public final ReqSleepUsrBindingDto request;

    public SleepUsrBindingCallback(ApiClient helper,
                                   ResponseCallback callback,
                                   ReqSleepUsrBindingDto request) {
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
            // The status comes first, then the server's code. A 200 response whose error has a
            // null code still fails, with 9001.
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
        // This point is reached only at status 200 with error null.
        if (body.check(request.id)) {
            callback.onResponse(response);
        } else {
            MyException exception = new MyException("9001");
            callback.onFailure(exception);
        }
    }
    @Override
    public void onFailure(Call<ResCommonDto> call, Throwable t) {
        // The caller gets the result of ApiClient.toException, not the Throwable itself.
        callback.onFailure(ApiClient.toException(helper, call, t));
    }
}
