package app.api.callbacks;

import app.core.api.data.listener.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqUpdIntegrationForModeDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import s.d_2;
import s.f_2;
import s.w;

/*** 更新模式联动请求回调 */
public class UpdIntegrationForModeCallback implements f_2<ResCommonDto> {
    public final ApiClient helper;
    public final ResponseCallback callback;
    public final ReqUpdIntegrationForModeDto request;

    public UpdIntegrationForModeCallback(ApiClient helper,
                                         ResponseCallback callback,
                                         ReqUpdIntegrationForModeDto request) {
        this.helper = helper;
        this.callback = callback;
        this.request = request;
    }
    @Override
    public void onResponse(d_2<ResCommonDto> call, w<ResCommonDto> response) {
        // not success
        if (response.b == null) {
            // Without a body nothing else can be read, so handleErrorCode decides from the status
            // alone. This test must stay first.
            ApiClient.handleErrorCode(helper, response.a.d, callback);
            return;
        }
        ResCommonDto body = response.b;
        int code = response.a.d;
        // code is not 200、response error is not null
        if (code != 200 || body.error != null) {
            // Status wins over the body error code, and a body error with no code keeps 9001.
            // Status 500 gives "500"; status 200 with error code 3 gives "3".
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
        // A clean 200 reply still fails with 9001 unless body.check(request.id) passes.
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
