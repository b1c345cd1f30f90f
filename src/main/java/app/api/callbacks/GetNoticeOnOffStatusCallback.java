package app.api.callbacks;

import app.core.api.data.listener.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetNoticeOnOffStatusDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetNoticeOnOffStatusDto;
import s.d_2;
import s.f_2;
import s.w;

/*** 获取消息推送状态打开请求回调 */
public class GetNoticeOnOffStatusCallback implements f_2<ResGetNoticeOnOffStatusDto> {
    public final ApiClient helper;
    public final ResponseCallback callback;
    /**
     * Held only so its id can be passed to body.check when the reply arrives.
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
    public void onResponse(d_2<ResGetNoticeOnOffStatusDto> call, w<ResGetNoticeOnOffStatusDto> response) {
        // not success
        if (response.b == null) {
            ApiClient.handleErrorCode(helper, response.a.d, callback);
            return;
        }
        ResGetNoticeOnOffStatusDto body = response.b;
        int code = response.a.d;
        // code is not 200、response error is not null
        if (code != 200 || body.error != null) {
            // Precedence is a non-200 status, then the body error code, then 9001. Status 404
            // gives "404" whatever the body says.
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
        // Success is reported only when body.check(request.id) passes; otherwise 9001.
        if (body.check(request.id)) {
            callback.onResponse(response);
        } else {
            MyException exception = new MyException("9001");
            callback.onFailure(exception);
        }
    }
    @Override
    public void onFailure(d_2<ResGetNoticeOnOffStatusDto> call, Throwable t) {
        callback.onFailure(ApiClient.toThrowable(helper, call, t));
    }
}
