/*
 * Decides whether a ResChangeUserDto reply to a ReqChangeUserDto reaches a ResponseCallback as a
 * success or as a MyException failure. It checks, in this order: no body, then status with
 * body.error, then the request id. Every path with a body ends in exactly one listener call.
 * ApiClient's static helpers handle the transport-error and bodiless cases.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqChangeUserDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResChangeUserDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangeUserCallback implements Callback<ResChangeUserDto> {

    public final ApiClient apiHandler;
    public final ResponseCallback listener;
    public final ReqChangeUserDto request;

    public ChangeUserCallback(ApiClient apiHandler, ResponseCallback listener, ReqChangeUserDto request) {
        this.apiHandler = apiHandler;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResChangeUserDto> call, Throwable throwable) {
        // Retrofit invokes this instead of onResponse when the exchange itself fails; the
        // conversion to an exception is left to ApiClient.
        listener.onFailure(ApiClient.toException(apiHandler, call, throwable));
    }

    @Override
    public void onResponse(Call<ResChangeUserDto> call, Response<ResChangeUserDto> response) {
        ResChangeUserDto body = response.body();
        // Retrofit gives a null body for non-2xx statuses, so handleErrorCode sees most HTTP error
        // codes.
        if (body == null) {
            ApiClient.handleErrorCode(apiHandler, response.code(), listener);
            return;
        }
        // Default code; it survives only when response.code() is 200 and body.error has a null code.
        String exceptionCode = "9001";
        if (response.code() == 200 && body.error == null) {
            // Validate the response against the request id
            if (body.check(request.id)) {
                // The whole Response is handed on, not just the body, so listeners can read
                // headers or status themselves.
                listener.onResponse(response);
            } else {
                MyException exception = new MyException("9001");
                listener.onFailure(exception);
            }
        } else {
            if (response.code() != 200) {
                // Reached with a body only for statuses Retrofit treats as successful, for example
                // 204 giving "204".
                exceptionCode = String.valueOf(response.code());
            } else if (body.error.code != null) {
                // Here the status is 200 and body.error is set, so an error code of 42 yields
                // "42".
                exceptionCode = String.valueOf(body.error.code);
            }
            MyException exception = new MyException(exceptionCode);
            listener.onFailure(exception);
        }
    }
}
