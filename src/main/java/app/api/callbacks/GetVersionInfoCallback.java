/*
 * Checks one Retrofit reply to a ReqGetVersionInfoDto and forwards it to a ResponseCallback. A
 * ResGetVersionInfoDto is accepted only if it holds error or results, has status 200 with no
 * error, and passes the id check. Failures carry a code taken from the HTTP status, then from
 * body.error.code, and otherwise "9001". Transport and bodiless cases are delegated to ApiClient.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetVersionInfoDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetVersionInfoDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetVersionInfoCallback implements Callback<ResGetVersionInfoDto> {

    public final ApiClient apiHandler;
    public final ResponseCallback listener;
    public final ReqGetVersionInfoDto request;

    public GetVersionInfoCallback(ApiClient apiHandler, ResponseCallback listener, ReqGetVersionInfoDto request) {
        this.apiHandler = apiHandler;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResGetVersionInfoDto> call, Throwable throwable) {
        // Any I/O or conversion failure reported by Retrofit arrives here and is turned into an
        // exception by ApiClient.
        listener.onFailure(ApiClient.toException(apiHandler, call, throwable));
    }

    @Override
    public void onResponse(Call<ResGetVersionInfoDto> call, Response<ResGetVersionInfoDto> response) {
        ResGetVersionInfoDto body = response.body();
        // Retrofit returns no body for non-2xx statuses, so most HTTP failures are handled by
        // ApiClient here.
        if (body == null) {
            ApiClient.handleErrorCode(apiHandler, response.code(), listener);
            return;
        }
        // Comes before any look at response.code(), so neither error nor results means "9001"
        // whatever that value is.
        if (body.error == null && body.results == null) {
            // An early return keeps both fields from being null in the branches below.
            listener.onFailure(new MyException("9001"));
            return;
        }
        String exceptionCode = "9001";
        if (response.code() == 200 && body.error == null) {
            // Validate the response against the request id
            if (body.check(request.id)) {
                // Listeners get the whole Response and pull the version data from its body.
                listener.onResponse(response);
            } else {
                // The id mismatch is reported as "9001", the same code as the empty-body case
                // above.
                MyException exception = new MyException("9001");
                listener.onFailure(exception);
            }
        } else {
            if (response.code() != 200) {
                // With a body present this can only be a 2xx other than 200, so 202 gives "202".
                exceptionCode = String.valueOf(response.code());
            } else if (body.error.code != null) {
                // Status 200 with an error set: an error code of 9 yields "9".
                exceptionCode = String.valueOf(body.error.code);
            }
            MyException exception = new MyException(exceptionCode);
            listener.onFailure(exception);
        }
    }
}
