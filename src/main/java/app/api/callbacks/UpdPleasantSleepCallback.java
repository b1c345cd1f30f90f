package app.api.callbacks;

import app.core.api.data.listener.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqUpdPleasantSleepDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import s.d_2;
import s.f_2;
import s.w;

/*** 更新舒适睡眠请求回调 */
public class UpdPleasantSleepCallback implements f_2<ResCommonDto> {
    public final ApiClient helper;
    public final ResponseCallback callback;
    /**
     * Used only for its id in body.check.
     */
    public final ReqUpdPleasantSleepDto request;

    public UpdPleasantSleepCallback(ApiClient helper,
                                    ResponseCallback callback,
                                    ReqUpdPleasantSleepDto request) {
        this.helper = helper;
        this.callback = callback;
        this.request = request;
    }
    @Override
    public void onResponse(d_2<ResCommonDto> call, w<ResCommonDto> response) {
        // not success
        if (response.b == null) {
            // Must stay first; nothing in body can be read when it is missing.
            ApiClient.handleErrorCode(helper, response.a.d, callback);
            return;
        }
        ResCommonDto body = response.b;
        int code = response.a.d;
        // code is not 200、response error is not null
        if (code != 200 || body.error != null) {
            // Status comes first, then the body error code, then this default. Status 200 with
            // error code 4 gives "4"; status 500 gives "500".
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
        // Even without an error, the reply fails with 9001 unless body.check(request.id) passes.
        if (body.check(request.id)) {
            callback.onResponse(response);
        } else {
            MyException exception = new MyException("9001");
            callback.onFailure(exception);
        }
    }
    @Override
    public void onFailure(d_2<ResCommonDto> call, Throwable t) {
        callback.onFailure(ApiClient.toThrowable(helper, call, t));
    }
}
