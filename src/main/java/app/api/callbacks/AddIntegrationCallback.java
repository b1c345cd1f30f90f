/*
 * Converts the Retrofit result of an add-integration-for-mode request into calls on the app's
 * ResponseCallback. Retrofit calls onFailure when no HTTP response was obtained and onResponse
 * when one was. onResponse tests, in order, for a missing body, for a body with neither error nor
 * results, and for the HTTP status and error field. Only a 200 reply without error that body.check
 * accepts for the request's id reaches callback.onResponse; every other outcome is reported
 * through ApiClient, MathUtil or a MyException carrying a code string.
 */
package app.api.callbacks;

import app.util.MathUtil;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqAddIntegrationForModeDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResAddIntegrationDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddIntegrationCallback implements Callback<ResAddIntegrationDto> {
    public final ApiClient errorHandler;
    public final app.data.api.ResponseCallback callback;
    /**
     * Kept so that onResponse can pass its id to body.check when the reply arrives.
     */
    public final ReqAddIntegrationForModeDto request;

    public AddIntegrationCallback(
            ApiClient errorHandler,
            app.data.api.ResponseCallback callback,
            ReqAddIntegrationForModeDto request) {
        this.errorHandler = errorHandler;
        this.callback = callback;
        this.request = request;
    }

    /**
     * Transport failures, with no HTTP response, are converted by ApiClient.toException.
     */
    @Override
    public void onFailure(Call<ResAddIntegrationDto> call, Throwable t) {
        callback.onFailure(ApiClient.toException(errorHandler, call, t));
    }

    @Override
    public void onResponse(Call<ResAddIntegrationDto> call, Response<ResAddIntegrationDto> response) {
        final ResAddIntegrationDto body = response.body();
        if (body == null) {
            // Retrofit leaves the body null for non-2xx statuses and for 204 or 205 replies, so
            // only the raw HTTP status is left to report.
            ApiClient.handleErrorCode(errorHandler, response.raw().code(), callback);
            return;
        }
        // neither an error nor results: treat the body as malformed
        if ((body.error == null) && (body.results == null)) {
            MathUtil.notifyFailure("9001", callback);
            return;
        }
        final String status;
        // Default code, kept when body.check rejects the reply or when a 200 reply's error has a
        // null code.
        String code = "9001";
        int responseCode = response.raw().code();
        if ((responseCode == 200) && (body.error == null)) {
            if (body.check(request.id)) {
                callback.onResponse(response);
            } else {
                Throwable t = new MyException(code);
                callback.onFailure(t);
                return;
            }

        } else {
            status = String.valueOf(responseCode);
            // Worked cases: HTTP 200 with error.code 42 gives "42", and HTTP 500 gives "500"
            // whatever the error field holds.
            if(status.equals("200")){
                if (body.error.code != null){
                        code = String.valueOf(body.error.code);
                }
            }else {
                code = String.valueOf(responseCode);
            }
            Throwable t = new MyException(code);
            callback.onFailure(t);
        }
    }
}
