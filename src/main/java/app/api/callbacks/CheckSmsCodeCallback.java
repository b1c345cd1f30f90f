/*
 * Maps one Retrofit reply to a ReqCheckSMSCodeDto onto a ResponseCallback. Before any status
 * checks, a ResCheckSMSCodeDto body must hold an error or results. The code string for a failure
 * is taken from the HTTP status first, then body.error.code, and otherwise falls back to "9001".
 * Transport errors and bodiless replies are converted by ApiClient's static helpers.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqCheckSMSCodeDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCheckSMSCodeDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CheckSmsCodeCallback implements Callback<ResCheckSMSCodeDto> {

    public final ApiClient apiHandler;
    public final ResponseCallback listener;
    public final ReqCheckSMSCodeDto request;

    public CheckSmsCodeCallback(ApiClient apiHandler, ResponseCallback listener, ReqCheckSMSCodeDto request) {
        this.apiHandler = apiHandler;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResCheckSMSCodeDto> call, Throwable throwable) {
        // Only Retrofit-level failures arrive here, so a server-side error never passes through
        // this method.
        listener.onFailure(ApiClient.toException(apiHandler, call, throwable));
    }

    @Override
    public void onResponse(Call<ResCheckSMSCodeDto> call, Response<ResCheckSMSCodeDto> response) {
        ResCheckSMSCodeDto body = response.body();
        // For a non-2xx status Retrofit's body() is null, so such replies never reach the results
        // check below.
        if (body == null) {
            ApiClient.handleErrorCode(apiHandler, response.code(), listener);
            return;
        }
        // Runs before response.code() is looked at, so a body with neither error nor results fails as
        // "9001" whatever that value is.
        if (body.error == null && body.results == null) {
            // Returning here lets the later branches rely on error or results being present.
            listener.onFailure(new MyException("9001"));
            return;
        }
        String exceptionCode = "9001";
        if (response.code() == 200 && body.error == null) {
            // Validate the response against the request id
            if (body.check(request.id)) {
                listener.onResponse(response);
            } else {
                // An id mismatch is reported with the generic "9001", just like an empty body
                // above.
                MyException exception = new MyException("9001");
                listener.onFailure(exception);
            }
        } else {
            if (response.code() != 200) {
                // Only a 2xx status other than 200 gets here with a body, for example 202, which
                // gives "202".
                exceptionCode = String.valueOf(response.code());
            } else if (body.error.code != null) {
                // The status is 200 and body.error exists, so an error code of 7 becomes "7".
                exceptionCode = String.valueOf(body.error.code);
            }
            MyException exception = new MyException(exceptionCode);
            listener.onFailure(exception);
        }
    }
}
