/*
 * Passes a sleep-feedback reply, a ResCommonDto for a ReqSleepFeedbackDto, to a ResponseCallback
 * as a success or a MyException. Checks run in order: missing body, then status with body.error,
 * then the request id. Apart from the bodiless case, each branch makes exactly one listener call.
 * Transport errors and missing bodies are converted by ApiClient's static helpers.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSleepFeedbackDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SleepFeedbackCallback implements Callback<ResCommonDto> {

    public final ApiClient apiHandler;
    public final ResponseCallback listener;
    public final ReqSleepFeedbackDto request;

    public SleepFeedbackCallback(ApiClient apiHandler, ResponseCallback listener, ReqSleepFeedbackDto request) {
        this.apiHandler = apiHandler;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResCommonDto> call, Throwable throwable) {
        // Retrofit calls this when no reply could be read, so the exception comes from the
        // throwable rather than from a status.
        listener.onFailure(ApiClient.toException(apiHandler, call, throwable));
    }

    @Override
    public void onResponse(Call<ResCommonDto> call, Response<ResCommonDto> response) {
        ResCommonDto body = response.body();
        // For non-2xx replies Retrofit gives a null body, so these codes are handled here by
        // status only.
        if (body == null) {
            ApiClient.handleErrorCode(apiHandler, response.code(), listener);
            return;
        }
        // Default code, left in place when response.code() is 200 and body.error.code is null.
        String exceptionCode = "9001";
        if (response.code() == 200 && body.error == null) {
            // Validate the response against the request id
            if (body.check(request.id)) {
                // A success requires status 200, no body.error and an accepted id.
                listener.onResponse(response);
            } else {
                // A mismatched id fails with "9001", like a code-less server error.
                MyException exception = new MyException("9001");
                listener.onFailure(exception);
            }
        } else {
            if (response.code() != 200) {
                // With a body present this status is a 2xx other than 200, for example 204, which
                // gives "204".
                exceptionCode = String.valueOf(response.code());
            } else if (body.error.code != null) {
                // Status 200 and a server error code of 2 produce "2".
                exceptionCode = String.valueOf(body.error.code);
            }
            MyException exception = new MyException(exceptionCode);
            listener.onFailure(exception);
        }
    }
}
