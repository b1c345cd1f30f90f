package app.api.callbacks;

import app.service.listener.ApiResultListener;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetVersionInfoDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetVersionInfoDto;
import s.d_2;
import s.f_2;
import s.w;

/**
 * Delivers one version-info reply to the listener; the request is read only for its id.
 */
public class GetVersionInfoCallback implements f_2<ResGetVersionInfoDto> {

    public final ApiClient apiHandler;
    public final ApiResultListener listener;
    public final ReqGetVersionInfoDto request;

    public GetVersionInfoCallback(ApiClient apiHandler, ApiResultListener listener, ReqGetVersionInfoDto request) {
        this.apiHandler = apiHandler;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onFailure(d_2<ResGetVersionInfoDto> call, Throwable throwable) {
        listener.onFailure(ApiClient.toException(apiHandler, call, throwable));
    }

    @Override
    public void onResponse(d_2<ResGetVersionInfoDto> call, w<ResGetVersionInfoDto> response) {
        ResGetVersionInfoDto body = response.b;
        if (body == null) {
            ApiClient.handleEmptyBody(apiHandler, response.a.d, listener);
            return;
        }
        // Comes before any look at response.a.d, so neither error nor results means "9001"
        // whatever that value is.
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
                // A 200 reply without error still fails as "9001" if the id check does not pass.
                MyException exception = new MyException("9001");
                listener.onFailure(exception);
            }
        } else {
            // A value other than 200 replaces body.error.code as the reported code.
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
