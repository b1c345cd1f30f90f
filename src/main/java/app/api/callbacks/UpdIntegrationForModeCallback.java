/*
 * Filters the Retrofit outcome of a ResCommonDto call before it reaches the caller's
 * ResponseCallback. There are three outcomes for a response: handleErrorCode when the body is
 * null, a MyException for a non-200 status or a server error, and a final choice between
 * forwarding and 9001 based on the body's check against the request id. No test for missing
 * results is done here. Transport errors are routed separately through ApiClient.toException.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqUpdIntegrationForModeDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*** 更新模式联动请求回调 */
public class UpdIntegrationForModeCallback implements Callback<ResCommonDto> {
    public final ApiClient helper;
    public final ResponseCallback callback;
    /**
     * Only request.id is consulted, when body.check runs.
     */
    public final ReqUpdIntegrationForModeDto request;

    public UpdIntegrationForModeCallback(ApiClient helper,
                                         ResponseCallback callback,
                                         ReqUpdIntegrationForModeDto request) {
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
            // A 202 response, for instance, fails with "202" regardless of error. Only at status
            // 200 does error.code, if non-null, replace 9001.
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
        // Status 200 and no error have been established; the check alone now decides the outcome.
        if (body.check(request.id)) {
            callback.onResponse(response);
        } else {
            MyException exception = new MyException("9001");
            callback.onFailure(exception);
        }
    }
    @Override
    public void onFailure(Call<ResCommonDto> call, Throwable t) {
        // The Throwable is converted by ApiClient.toException before being passed on.
        callback.onFailure(ApiClient.toException(helper, call, t));
    }
}
