/*
 * Converts a ResCommonDto reply to a ReqSetInnovationStatusDto request into one ResponseCallback
 * outcome. A success needs status 200, no body.error and an accepted request id. Every other reply
 * with a body yields a MyException carrying a status, server or fallback code. ApiClient's static
 * helpers handle transport errors and missing bodies.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSetInnovationStatusDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetInnovationStatusCallback implements Callback<ResCommonDto> {

    public final ApiClient apiHandler;
    public final ResponseCallback listener;
    public final ReqSetInnovationStatusDto request;

    public SetInnovationStatusCallback(ApiClient apiHandler, ResponseCallback listener, ReqSetInnovationStatusDto request) {
        this.apiHandler = apiHandler;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResCommonDto> call, Throwable throwable) {
        // Only exchange-level failures reach this method; server error replies come through
        // onResponse.
        listener.onFailure(ApiClient.toException(apiHandler, call, throwable));
    }

    @Override
    public void onResponse(Call<ResCommonDto> call, Response<ResCommonDto> response) {
        ResCommonDto body = response.body();
        // Retrofit's body() is null for any non-2xx status, so error statuses are resolved here by
        // ApiClient.
        if (body == null) {
            ApiClient.handleErrorCode(apiHandler, response.code(), listener);
            return;
        }
        // Stays "9001" when response.code() is 200 but body.error carries no code.
        String exceptionCode = "9001";
        if (response.code() == 200 && body.error == null) {
            // Validate the response against the request id
            if (body.check(request.id)) {
                // The listener receives the Response object itself and unwraps the body on its
                // own.
                listener.onResponse(response);
            } else {
                // An id mismatch gets the fallback "9001" code.
                MyException exception = new MyException("9001");
                listener.onFailure(exception);
            }
        } else {
            if (response.code() != 200) {
                // Here the body exists, so the status is a non-200 2xx; 202 yields "202".
                exceptionCode = String.valueOf(response.code());
            } else if (body.error.code != null) {
                // Status 200 with a server error: code 8 becomes "8".
                exceptionCode = String.valueOf(body.error.code);
            }
            MyException exception = new MyException(exceptionCode);
            listener.onFailure(exception);
        }
    }
}
