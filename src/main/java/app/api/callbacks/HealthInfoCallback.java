/*
 * Routes the Retrofit reply to a health-info request into the app's ResponseCallback.
 * ApiClient.toException converts transport failures, and a null body is passed to
 * ApiClient.handleErrorCode with the HTTP status. A body carrying neither error nor results is
 * reported as 9001 through MathUtil. A 200 reply without error succeeds only if body.check accepts
 * the request id; anything else becomes a MyException.
 */
package app.api.callbacks;

import app.util.MathUtil;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetHealthInfoDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthInfoDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HealthInfoCallback implements Callback<ResGetHealthInfoDto> {
    public final ApiClient errorHandler;
    public final app.data.api.ResponseCallback callback;
    public final ReqGetHealthInfoDto request;

    /**
     * onResponse dereferences callback and request, so neither may be null.
     */
    public HealthInfoCallback(
            ApiClient errorHandler,
            app.data.api.ResponseCallback callback,
            ReqGetHealthInfoDto request) {
        this.errorHandler = errorHandler;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResGetHealthInfoDto> call, Throwable t) {
        callback.onFailure(ApiClient.toException(errorHandler, call, t));
    }

    @Override
    public void onResponse(Call<ResGetHealthInfoDto> call, Response<ResGetHealthInfoDto> response) {
        final ResGetHealthInfoDto body = response.body();
        if (body == null) {
            ApiClient.handleErrorCode(errorHandler, response.raw().code(), callback);
            return;
        }
        // neither an error nor results: treat the body as malformed
        if ((body.error == null) && (body.results == null)) {
            // This path goes through MathUtil.notifyFailure rather than a locally built
            // MyException, and it does not look at the HTTP status.
            MathUtil.notifyFailure("9001", callback);
            return;
        }
        final String status;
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
            // Worked cases: HTTP 200 with error.code 3 gives "3", HTTP 200 with a null error.code
            // keeps "9001", and HTTP 401 gives "401".
            status = String.valueOf(responseCode);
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
