package app.api.callbacks;

import app.service.listener.ApiResultListener;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSetInnovationStatusDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import s.d_2;
import s.f_2;
import s.w;

/**
 * Passes the result of one call to the listener; the request is used here only for its id.
 */
public class SetInnovationStatusCallback implements f_2<ResCommonDto> {

    public final ApiClient apiHandler;
    public final ApiResultListener listener;
    public final ReqSetInnovationStatusDto request;

    public SetInnovationStatusCallback(ApiClient apiHandler, ApiResultListener listener, ReqSetInnovationStatusDto request) {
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
        // Stays "9001" when response.a.d is 200 but body.error carries no code.
        String exceptionCode = "9001";
        if (response.a.d == 200 && body.error == null) {
            // Validate the response against the request id
            if (body.check(request.id)) {
                listener.onResponse(response);
            } else {
                // A 200 reply with no error still fails as "9001" if the id check fails.
                MyException exception = new MyException("9001");
                listener.onFailure(exception);
            }
        } else {
            // Any value other than 200 wins over body.error.code.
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
