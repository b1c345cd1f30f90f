/*
 * Handles the reply to a light-gateway unbinding request and reports it to a ResponseCallback.
 * ApiClient converts transport failures and null bodies. A 200 reply without error is accepted
 * only when body.check approves the request id, and other replies fail with a MyException code. No
 * test for an absent results field is made before body.check.
 */
package app.api.callbacks;

import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqLightGWUnbindingDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LightGwUnbindingCallback implements Callback<ResCommonDto> {
    public final ApiClient errorHandler;
    public final app.data.api.ResponseCallback callback;
    public final ReqLightGWUnbindingDto request;

    /**
     * onResponse dereferences request and callback, so both must be non-null when the reply
     * arrives.
     */
    public LightGwUnbindingCallback(
            ApiClient errorHandler,
            app.data.api.ResponseCallback callback,
            ReqLightGWUnbindingDto request) {
        this.errorHandler = errorHandler;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResCommonDto> call, Throwable t) {
        callback.onFailure(ApiClient.toException(errorHandler, call, t));
    }

    @Override
    public void onResponse(Call<ResCommonDto> call, Response<ResCommonDto> response) {
        final ResCommonDto body = response.body();
        if (body == null) {
            // A null body comes from a non-2xx status, or from a 204 or 205 reply, and is
            // described to ApiClient only by its HTTP status.
            ApiClient.handleErrorCode(errorHandler, response.raw().code(), callback);
            return;
        }
        final String status;
        String code = "9001";
        int responseCode = response.raw().code();
        // A 200 status alone is not enough; any error object routes the reply to failure.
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
            if(status.equals("200")){
                // For example, status 200 with error.code 9 gives "9", and status 500 gives "500".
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
