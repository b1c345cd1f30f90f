/*
 * Checks a ResGetNoticeOnOffStatusDto response before the caller's ResponseCallback gets it. A
 * missing body is delegated to ApiClient.handleErrorCode. A body with a non-200 status or a server
 * error is failed with a MyException carrying the status, the server code or 9001. A body that
 * passes its check against the request id is forwarded unchanged. This callback has no early test
 * for a body without results, so that case is decided by check alone.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetNoticeOnOffStatusDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetNoticeOnOffStatusDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*** 获取消息推送状态打开请求回调 */
public class GetNoticeOnOffStatusCallback implements Callback<ResGetNoticeOnOffStatusDto> {
    public final ApiClient helper;
    public final ResponseCallback callback;
    /**
     * Its id is compared by body.check when the response comes back.
     */
    public final ReqGetNoticeOnOffStatusDto request;

    public GetNoticeOnOffStatusCallback(ApiClient helper,
                                        ResponseCallback callback,
                                        ReqGetNoticeOnOffStatusDto request) {
        this.helper = helper;
        this.callback = callback;
        this.request = request;
    }
    @Override
    public void onResponse(Call<ResGetNoticeOnOffStatusDto> call, Response<ResGetNoticeOnOffStatusDto> response) {
        // not success
        if (response.body() == null) {
            ApiClient.handleErrorCode(helper, response.code(), callback);
            return;
        }
        ResGetNoticeOnOffStatusDto body = response.body();
        int code = response.code();
        // code is not 200、response error is not null
        if (code != 200 || body.error != null) {
            // If the status is, say, 202, errorCode becomes "202" even when error is also set. The
            // server code is consulted only when the status is exactly 200.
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
        // Status is 200 and error is null here; a failed check reuses the fixed 9001 code.
        if (body.check(request.id)) {
            callback.onResponse(response);
        } else {
            MyException exception = new MyException("9001");
            callback.onFailure(exception);
        }
    }
    @Override
    public void onFailure(Call<ResGetNoticeOnOffStatusDto> call, Throwable t) {
        // The caller receives ApiClient.toException's result rather than the raw Throwable.
        callback.onFailure(ApiClient.toException(helper, call, t));
    }
}
