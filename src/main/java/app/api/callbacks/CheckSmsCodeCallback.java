package app.api.callbacks;

import app.service.listener.ApiResultListener;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqCheckSMSCodeDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCheckSMSCodeDto;
import s.d_2;
import s.f_2;
import s.w;

/**
 * Delivers one SMS-code check reply to the listener; the request is read here only for its id.
 */
public class CheckSmsCodeCallback implements f_2<ResCheckSMSCodeDto> {

    public final ApiClient apiHandler;
    public final ApiResultListener listener;
    public final ReqCheckSMSCodeDto request;

    public CheckSmsCodeCallback(ApiClient apiHandler, ApiResultListener listener, ReqCheckSMSCodeDto request) {
        this.apiHandler = apiHandler;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onFailure(d_2<ResCheckSMSCodeDto> call, Throwable throwable) {
        listener.onFailure(ApiClient.toException(apiHandler, call, throwable));
    }

    @Override
    public void onResponse(d_2<ResCheckSMSCodeDto> call, w<ResCheckSMSCodeDto> response) {
        ResCheckSMSCodeDto body = response.b;
        if (body == null) {
            ApiClient.handleEmptyBody(apiHandler, response.a.d, listener);
            return;
        }
        // Runs before response.a.d is looked at, so a body with neither error nor results fails as
        // "9001" whatever that value is.
        if (body.error == null && body.results == null) {
            listener.onFailure(new MyException("9001"));
            return;
        }
        String exceptionCode = "9001";
        if (response.a.d == 200 && body.error == null) {
            // Validate the response against the request id
            if (body.check(request.id)) {
                listener.onResponse(response);
            } else {
                // A 200 reply with no error still fails as "9001" when the id check fails.
                MyException exception = new MyException("9001");
                listener.onFailure(exception);
            }
        } else {
            // Any value other than 200 outranks body.error.code.
            if (response.a.d != 200) {
                exceptionCode = String.valueOf(response.a.d);
            } else if (body.error.code != null) {
                exceptionCode = String.valueOf(body.error.code);
            }
            MyException exception = new MyException(exceptionCode);
            listener.onFailure(exception);
        }
    }
}
