package app.api.callbacks;

import app.service.listener.ApiResultListener;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqResetPwdDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import s.d_2;
import s.f_2;
import s.w;

/**
 * Reports one reset-password reply to the listener; the request matters here only for its id.
 */
public class ResetPwdCallback implements f_2<ResCommonDto> {

    public final ApiClient apiHandler;
    public final ApiResultListener listener;
    public final ReqResetPwdDto request;

    public ResetPwdCallback(ApiClient apiHandler, ApiResultListener listener, ReqResetPwdDto request) {
        this.apiHandler = apiHandler;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onFailure(d_2<ResCommonDto> call, Throwable throwable) {
        listener.onFailure(ApiClient.toException(apiHandler, call, throwable));
    }

    @Override
    public void onResponse(d_2<ResCommonDto> call, w<ResCommonDto> response) {
        ResCommonDto body = response.b;
        if (body == null) {
            ApiClient.handleEmptyBody(apiHandler, response.a.d, listener);
            return;
        }
        // Stays "9001" if response.a.d is 200 and body.error carries no code.
        String exceptionCode = "9001";
        if (response.a.d == 200 && body.error == null) {
            // Validate the response against the request id
            if (body.check(request.id)) {
                listener.onResponse(response);
            } else {
                // The id check can turn a 200, error-free reply into a "9001" failure.
                MyException exception = new MyException("9001");
                listener.onFailure(exception);
            }
        } else {
            // Any value other than 200 replaces body.error.code as the reported code.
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
