package app.api.callbacks;

import app.service.listener.ApiResultListener;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetHomeIdListDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHomeIdListDto;
import s.d_2;
import s.f_2;
import s.w;

/**
 * Delivers one home-id-list reply to the listener; the request is read only for its id.
 */
public class GetHomeIdListCallback implements f_2<ResGetHomeIdListDto> {

    public final ApiClient apiHandler;
    public final ApiResultListener listener;
    public final ReqGetHomeIdListDto request;

    public GetHomeIdListCallback(ApiClient apiHandler, ApiResultListener listener, ReqGetHomeIdListDto request) {
        this.apiHandler = apiHandler;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onFailure(d_2<ResGetHomeIdListDto> call, Throwable throwable) {
        listener.onFailure(ApiClient.toException(apiHandler, call, throwable));
    }

    @Override
    public void onResponse(d_2<ResGetHomeIdListDto> call, w<ResGetHomeIdListDto> response) {
        ResGetHomeIdListDto body = response.b;
        if (body == null) {
            ApiClient.handleEmptyBody(apiHandler, response.a.d, listener);
            return;
        }
        // Runs before response.a.d is checked, so a body holding neither error nor results fails
        // as "9001" for any such value.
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
                // A 200 reply with no error still fails as "9001" if the id check fails.
                MyException exception = new MyException("9001");
                listener.onFailure(exception);
            }
        } else {
            // Any value other than 200 replaces body.error.code.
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
