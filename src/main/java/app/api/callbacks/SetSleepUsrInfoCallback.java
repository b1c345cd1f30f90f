package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSetSleepUsrInfoDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import s.d_2;
import s.f_2;
import s.w;

/**
 * Turns the reply to setSleepUsrInfo into exactly one ResponseCallback call, either onResponse or
 * onFailure.
 */
public class SetSleepUsrInfoCallback implements f_2<ResCommonDto> {

    public final ResponseCallback callback;
    public final ApiClient errorHandler;
    public final ReqSetSleepUsrInfoDto request;

    public SetSleepUsrInfoCallback(ApiClient errorHandler, ResponseCallback callback, ReqSetSleepUsrInfoDto request) {
        this.errorHandler = errorHandler;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onFailure(d_2<ResCommonDto> call, Throwable t) {
        callback.onFailure(ApiClient.toException(errorHandler, call, t));
    }

    @Override
    public void onResponse(d_2<ResCommonDto> call, w<ResCommonDto> response) {
        ResCommonDto body = response.b;
        if(body == null) {
            ApiClient.handleHttpError(errorHandler, response.a.d, callback);
        } else {
            if(response.a.d == 200 && body.error == null) {
                // Success also needs the body to pass check against the id of the request it
                // answers. A mismatch is reported as 9001.
                if (body.check(request.id)) {
                    callback.onResponse(response);
                } else {
                    MyException ex = new MyException("9001");
                    callback.onFailure(ex);
                }
            } else {
                String errorCode = "9001";
                if(response.a.d != 200) {
                    errorCode = String.valueOf(response.a.d);
                } else if(body.error.code != null) {
                    errorCode = String.valueOf(body.error.code);
                }

                MyException ex = new MyException(errorCode);
                callback.onFailure(ex);
            }
        }
    }
}
