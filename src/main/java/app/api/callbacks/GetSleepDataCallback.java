/*
 * Converts the Retrofit result of a sleep-data request into a call on the ResponseCallback, using
 * onResponse for an accepted body and onFailure otherwise. Transport failures and missing bodies
 * are passed to ApiClient helpers.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetSleepDataDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepDataDto;
import app.util.MathUtil;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetSleepDataCallback implements Callback<ResGetSleepDataDto> {

    public final ResponseCallback callback;
    public final ApiClient errorHandler;
    public final ReqGetSleepDataDto request;

    public GetSleepDataCallback(ApiClient errorHandler, ResponseCallback callback, ReqGetSleepDataDto request) {
        this.errorHandler = errorHandler;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResGetSleepDataDto> call, Throwable t) {
        callback.onFailure(ApiClient.toException(errorHandler, call, t));
    }

    @Override
    public void onResponse(Call<ResGetSleepDataDto> call, Response<ResGetSleepDataDto> response) {
        ResGetSleepDataDto body = response.body();
        if(body == null) {
            // With no body, the outcome depends only on the HTTP status.
            ApiClient.handleErrorCode(errorHandler, response.code(), callback);
        } else if(body.error == null && body.results == null) {
            // Neither an error nor results: treat as an invalid response
            MathUtil.notifyFailure("9001", callback);
        } else {
            if(response.code() == 200 && body.error == null) {
                // Success is reported only if body.check accepts the id of the request this
                // callback was built with.
                if (body.check(request.id)) {
                    callback.onResponse(response);
                } else {
                    MyException ex = new MyException("9001");
                    callback.onFailure(ex);
                }
            } else {
                String errorCode = "9001";
                if(response.code() != 200) {
                    // This branch is reached on a non-200 status, or on 200 with error set, and
                    // the status takes precedence, so 500 gives "500".
                    errorCode = String.valueOf(response.code());
                } else if(body.error.code != null) {
                    // The status is 200 here, so body.error is non-null: an error code of 12 gives
                    // "12", and a null code keeps "9001".
                    errorCode = String.valueOf(body.error.code);
                }

                MyException ex = new MyException(errorCode);
                callback.onFailure(ex);
            }
        }
    }
}
