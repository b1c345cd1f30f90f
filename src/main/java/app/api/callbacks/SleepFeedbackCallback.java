package app.api.callbacks;

import app.service.listener.ApiResultListener;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSleepFeedbackDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import s.d_2;
import s.f_2;
import s.w;

/**
 * Reports one sleep-feedback reply to the listener; request.id is the only part of the request
 * read here.
 */
public class SleepFeedbackCallback implements f_2<ResCommonDto> {

    public final ApiClient apiHandler;
    public final ApiResultListener listener;
    public final ReqSleepFeedbackDto request;

    public SleepFeedbackCallback(ApiClient apiHandler, ApiResultListener listener, ReqSleepFeedbackDto request) {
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
        // Default code, left in place when response.a.d is 200 and body.error.code is null.
        String exceptionCode = "9001";
        if (response.a.d == 200 && body.error == null) {
            // Validate the response against the request id
            if (body.check(request.id)) {
                listener.onResponse(response);
            } else {
                // Even a 200, error-free reply fails as "9001" when the id check does not pass.
                MyException exception = new MyException("9001");
                listener.onFailure(exception);
            }
        } else {
            // A value other than 200 takes priority over body.error.code.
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
