package app.api.callbacks;

import app.service.listener.ApiResultListener;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetNotifyListDataDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetNotifyListDto;
import s.d_2;
import s.f_2;
import s.w;

/**
 * Passes one notify-list reply to the listener; only request.id is used, for the reply check.
 */
public class GetNotifyListCallback implements f_2<ResGetNotifyListDto> {

    public final ApiClient apiHandler;
    public final ApiResultListener listener;
    public final ReqGetNotifyListDataDto request;

    public GetNotifyListCallback(ApiClient apiHandler, ApiResultListener listener, ReqGetNotifyListDataDto request) {
        this.apiHandler = apiHandler;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onFailure(d_2<ResGetNotifyListDto> call, Throwable throwable) {
        listener.onFailure(ApiClient.toException(apiHandler, call, throwable));
    }

    @Override
    public void onResponse(d_2<ResGetNotifyListDto> call, w<ResGetNotifyListDto> response) {
        ResGetNotifyListDto body = response.b;
        if (body == null) {
            ApiClient.handleEmptyBody(apiHandler, response.a.d, listener);
            return;
        }
        // Default code, kept when response.a.d is 200 and body.error.code is null.
        String exceptionCode = "9001";
        if (response.a.d == 200 && body.error == null) {
            // Validate the response against the request id
            if (body.check(request.id)) {
                listener.onResponse(response);
            } else {
                // A 200 reply without error is still a failure if the id check fails.
                MyException exception = new MyException("9001");
                listener.onFailure(exception);
            }
        } else {
            // A value other than 200 takes precedence over body.error.code.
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
