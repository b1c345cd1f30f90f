/*
 * Reports the result of an update-home-id-label request to a ResponseCallback. A null body is
 * handed to ApiClient.handleErrorCode. A 200 reply whose error is null goes to body.check with the
 * request id, and a true result reaches callback.onResponse. Other replies fail with a MyException
 * whose code comes from the error field or the HTTP status.
 */
package app.api.callbacks;

import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqUpdHomeIdLabelDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeIdLabelCallback implements Callback<ResCommonDto> {
    public final ApiClient errorHandler;
    public final app.data.api.ResponseCallback callback;
    public final ReqUpdHomeIdLabelDto request;

    /**
     * Stores references only; onResponse later reads request.id and calls callback, so both must
     * be non-null.
     */
    public HomeIdLabelCallback(
            ApiClient errorHandler,
            app.data.api.ResponseCallback callback,
            ReqUpdHomeIdLabelDto request) {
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
            // Retrofit gives a null body for non-2xx statuses, so the raw status code is all that
            // ApiClient receives.
            ApiClient.handleErrorCode(errorHandler, response.raw().code(), callback);
            return;
        }
        final String status;
        String code = "9001";
        int responseCode = response.raw().code();
        // Both conditions must hold; a 200 reply with an error object is routed to the else
        // branch.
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
            // For example, HTTP 200 with error.code 20 yields "20", while HTTP 502 yields "502"
            // without reading the error.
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
