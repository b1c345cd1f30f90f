package app.api.callbacks;

import app.service.listener.ApiResultListener;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqExecutAbnormalNoticeFeedbackDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import s.d_2;
import s.f_2;
import s.w;

/**
 * Reports one abnormal-notice feedback reply to the listener, reading only request.id from the
 * request.
 */
public class AbnormalNoticeFeedbackCallback implements f_2<ResCommonDto> {

    public final ApiClient apiHandler;
    public final ApiResultListener listener;
    public final ReqExecutAbnormalNoticeFeedbackDto request;

    public AbnormalNoticeFeedbackCallback(ApiClient apiHandler, ApiResultListener listener, ReqExecutAbnormalNoticeFeedbackDto request) {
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
            // Without a body the id check is skipped and only response.a.d is handed to ApiClient.
            ApiClient.handleEmptyBody(apiHandler, response.a.d, listener);
            return;
        }
        // Kept as "9001" when response.a.d is 200 and body.error has no code.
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
