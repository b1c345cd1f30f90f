/*
 * Settles a password-reset reply for a ResponseCallback. A ResCommonDto body is forwarded only
 * when the status is 200, body.error is null and body.check accepts the id of the ReqResetPwdDto.
 * Any other body becomes a MyException coded from the status, the server error or "9001".
 * Transport errors and bodiless replies go through ApiClient's static helpers.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqResetPwdDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetPwdCallback implements Callback<ResCommonDto> {

    public final ApiClient apiHandler;
    public final ResponseCallback listener;
    public final ReqResetPwdDto request;

    public ResetPwdCallback(ApiClient apiHandler, ResponseCallback listener, ReqResetPwdDto request) {
        this.apiHandler = apiHandler;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResCommonDto> call, Throwable throwable) {
        // Retrofit uses this path only when no reply was read at all.
        listener.onFailure(ApiClient.toException(apiHandler, call, throwable));
    }

    @Override
    public void onResponse(Call<ResCommonDto> call, Response<ResCommonDto> response) {
        ResCommonDto body = response.body();
        // Retrofit leaves body() null for non-2xx replies, so those status codes reach
        // handleErrorCode here.
        if (body == null) {
            ApiClient.handleErrorCode(apiHandler, response.code(), listener);
            return;
        }
        // Stays "9001" if response.code() is 200 and body.error carries no code.
        String exceptionCode = "9001";
        if (response.code() == 200 && body.error == null) {
            // Validate the response against the request id
            if (body.check(request.id)) {
                // The full Response is forwarded, giving listeners the status and headers as well
                // as the body.
                listener.onResponse(response);
            } else {
                // A reply for another id fails with the fallback "9001".
                MyException exception = new MyException("9001");
                listener.onFailure(exception);
            }
        } else {
            if (response.code() != 200) {
                // A body with a non-200 status means another 2xx, for example 204, which becomes
                // "204".
                exceptionCode = String.valueOf(response.code());
            } else if (body.error.code != null) {
                // A status of 200 with a server error code of 11 gives "11".
                exceptionCode = String.valueOf(body.error.code);
            }
            MyException exception = new MyException(exceptionCode);
            listener.onFailure(exception);
        }
    }
}
