/*
 * Turns the Retrofit reply to an integration-list request into a success or failure on a
 * ResponseCallback. When no response arrived, ApiClient.toException builds the Throwable; a null
 * body is delegated to ApiClient.handleErrorCode. A body lacking both error and results fails with
 * 9001 through MathUtil. A 200 reply without error must pass body.check against the request id
 * before callback.onResponse receives the whole Retrofit Response. Other replies become a
 * MyException with a status or error code.
 */
package app.api.callbacks;

import app.util.MathUtil;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetIntegrationListDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetIntegrationListDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class IntegrationListCallback implements Callback<ResGetIntegrationListDto> {
    public final ApiClient errorHandler;
    public final app.data.api.ResponseCallback callback;
    /**
     * Read only in onResponse, where its id is passed to body.check.
     */
    public final ReqGetIntegrationListDto request;

    public IntegrationListCallback(
            ApiClient errorHandler,
            app.data.api.ResponseCallback callback,
            ReqGetIntegrationListDto request) {
        this.errorHandler = errorHandler;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResGetIntegrationListDto> call, Throwable t) {
        callback.onFailure(ApiClient.toException(errorHandler, call, t));
    }

    @Override
    public void onResponse(Call<ResGetIntegrationListDto> call, Response<ResGetIntegrationListDto> response) {
        final ResGetIntegrationListDto body = response.body();
        if (body == null) {
            ApiClient.handleErrorCode(errorHandler, response.raw().code(), callback);
            return;
        }
        // neither an error nor results: treat the body as malformed
        if ((body.error == null) && (body.results == null)) {
            // Caught before the status test, so this reply is reported as 9001 even when the HTTP
            // status is 200.
            MathUtil.notifyFailure("9001", callback);
            return;
        }
        final String status;
        String code = "9001";
        int responseCode = response.raw().code();
        if ((responseCode == 200) && (body.error == null)) {
            // callback.onResponse receives the whole Retrofit Response rather than the unwrapped
            // body.
            if (body.check(request.id)) {
                callback.onResponse(response);
            } else {
                Throwable t = new MyException(code);
                callback.onFailure(t);
                return;
            }

        } else {
            // Non-200 statuses override the error field: HTTP 403 yields "403". For 200,
            // error.code is used if present, else "9001" stays.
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
