/*
 * Validates a ResCommonDto response and reports success or a MyException to the caller's
 * ResponseCallback. The body-null test runs first and defers to ApiClient.handleErrorCode, since
 * the later steps read body fields. A non-200 status or server error then fails the call with a
 * code taken from the status, the server or 9001. A clean body is forwarded only if its check
 * against the request id passes. onFailure covers transport errors through ApiClient.toException.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqUpdNoticeOnOffStatusDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*** 更新消息推送状态打开请求回调 */
public class UpdNoticeOnOffStatusCallback implements Callback<ResCommonDto> {
    public final ApiClient helper;
    public final ResponseCallback callback;
    /**
     * Its id feeds body.check; other fields of the request are not read here.
     */
    public final ReqUpdNoticeOnOffStatusDto request;

    public UpdNoticeOnOffStatusCallback(ApiClient helper,
                                        ResponseCallback callback,
                                        ReqUpdNoticeOnOffStatusDto request) {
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
            // The default 9001 survives only when the status is 200 and error.code is null.
            // Otherwise the status, or the server's code, replaces it.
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
        // A false result here is reported with the same fixed 9001 code.
        if (body.check(request.id)) {
            callback.onResponse(response);
        } else {
            MyException exception = new MyException("9001");
            callback.onFailure(exception);
        }
    }
    @Override
    public void onFailure(Call<ResCommonDto> call, Throwable t) {
        // ApiClient.toException builds what the caller receives from the failed call and the
        // Throwable.
        callback.onFailure(ApiClient.toException(helper, call, t));
    }
}
