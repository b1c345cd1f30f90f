/*
 * Routes the Retrofit outcome of a ResCommonDto call to the caller's ResponseCallback. A null body
 * is handed, with its status, to ApiClient.handleErrorCode. A body arriving with a non-200 status
 * or a non-null error becomes a MyException. A clean body is passed on only when its check against
 * the request id holds, and otherwise fails with 9001. Throwables from the transport go through
 * ApiClient.toException in onFailure.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqDelIntegrationDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*** 删除联动请求回调 */
public class DelIntegrationCallback implements Callback<ResCommonDto> {
    public final ApiClient helper;
    public final ResponseCallback callback;
    /**
     * Kept so the request id is available when the asynchronous response arrives; nothing else on
     * it is read.
     */
    public final ReqDelIntegrationDto request;

    public DelIntegrationCallback(ApiClient helper,
                                  ResponseCallback callback,
                                  ReqDelIntegrationDto request) {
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
            // The code is chosen in this order: non-200 status, then a non-null server error code,
            // then 9001. For example, status 200 with error.code 5 yields "5".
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
        // The last gate. Passing it is the only way to reach callback.onResponse.
        if (body.check(request.id)) {
            callback.onResponse(response);
        } else {
            MyException exception = new MyException("9001");
            callback.onFailure(exception);
        }
    }
    @Override
    public void onFailure(Call<ResCommonDto> call, Throwable t) {
        // Any Throwable, whether network or conversion, is converted by ApiClient.toException
        // before the caller sees it.
        callback.onFailure(ApiClient.toException(helper, call, t));
    }
}
