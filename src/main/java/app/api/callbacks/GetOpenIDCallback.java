/*
 * Validates the Retrofit response for one request and reports it to the caller's ResponseCallback.
 * onResponse hands a null body to ApiClient.handleErrorCode. It sends a body lacking both error
 * and results to MathUtil.notifyFailure with 9001. It fails a non-200 status or a server error
 * with a MyException, and forwards the response only if the body's check against the request id
 * succeeds. Every branch returns after one report. Transport errors reach onFailure instead.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import app.util.MathUtil;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetOpenIDDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetOpenIDDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*** 获取OpenID请求回调 */
public class GetOpenIDCallback implements Callback<ResGetOpenIDDto> {
    public final ApiClient helper;
    public final ResponseCallback callback;
    /**
     * Only its id is read, during the final check.
     */
    public final ReqGetOpenIDDto request;

    public GetOpenIDCallback(ApiClient helper,
                             ResponseCallback callback,
                             ReqGetOpenIDDto request) {
        this.helper = helper;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onResponse(Call<ResGetOpenIDDto> call, Response<ResGetOpenIDDto> response) {
        // not success
        if (response.body() == null) {
            ApiClient.handleErrorCode(helper, response.code(), callback);
            return;
        }
        ResGetOpenIDDto body = response.body();
        // response error is null and results is null
        if (body.error == null && body.results == null) {
            // The body exists but has neither error nor results; this case is reported with 9001
            // through MathUtil.notifyFailure.
            String errorCode = "9001";
            MathUtil.notifyFailure(errorCode, callback);
            return;
        }
        int code = response.code();
        // code is not 200、response error is not null
        if (code != 200 || body.error != null) {
            // A status other than 200 here can only be another 2xx code, since Retrofit gives a
            // null body for non-2xx ones. That status wins over any server code, and 9001 remains
            // only when the status is 200 and error.code is null.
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
        // Status is 200 and there is no error; the body's check against the request id is the
        // final gate.
        if (body.check(request.id)) {
            callback.onResponse(response);
        } else {
            MyException exception = new MyException("9001");
            callback.onFailure(exception);
        }
    }

    @Override
    public void onFailure(Call<ResGetOpenIDDto> call, Throwable t) {
        // Converted by ApiClient.toException with helper and call before the caller sees it.
        callback.onFailure(ApiClient.toException(helper, call, t));
    }
}
