package app.api.callbacks;

import app.service.listener.ApiResultListener;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetTortevoStatusDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetTortevoStatusDto;
import s.d_2;
import s.f_2;
import s.w;

/**
 * Passes one tortevo-status reply to the listener; the request is read here only for its id.
 */
public class GetTortevoStatusCallback implements f_2<ResGetTortevoStatusDto> {

    public final ApiClient apiHandler;
    public final ApiResultListener listener;
    public final ReqGetTortevoStatusDto request;

    public GetTortevoStatusCallback(ApiClient apiHandler, ApiResultListener listener, ReqGetTortevoStatusDto request) {
        this.apiHandler = apiHandler;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onFailure(d_2<ResGetTortevoStatusDto> call, Throwable throwable) {
        listener.onFailure(ApiClient.toException(apiHandler, call, throwable));
    }

    @Override
    public void onResponse(d_2<ResGetTortevoStatusDto> call, w<ResGetTortevoStatusDto> response) {
        ResGetTortevoStatusDto body = response.b;
        if (body == null) {
            // No body means no id check; only response.a.d reaches ApiClient.
            ApiClient.handleEmptyBody(apiHandler, response.a.d, listener);
            return;
        }
        // Checked ahead of response.a.d, so a body without error and results fails as "9001" even
        // when that value is not 200.
        if (body.error == null && body.results == null) {
            listener.onFailure(new MyException("9001"));
            return;
        }

        // Stays "9001" when response.a.d is 200 and body.error.code is null.
        String exceptionCode = "9001";
        if (response.a.d == 200 && body.error == null) {
            // Validate the response against the request id
            if (body.check(request.id)) {
                listener.onResponse(response);
            } else {
                MyException exception = new MyException("9001");
                listener.onFailure(exception);
            }
        } else {
            if (response.a.d != 200) {
                // Any value other than 200 outranks body.error.code.
                exceptionCode = String.valueOf(response.a.d);
            } else if (body.error.code != null) {
                exceptionCode = String.valueOf(body.error.code);
            }
            MyException exception = new MyException(exceptionCode);
            listener.onFailure(exception);
        }
    }
}
