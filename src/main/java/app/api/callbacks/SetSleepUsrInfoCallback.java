/*
 * Handles the reply to a set-sleep-user-info request in the same way as the other callbacks, but
 * on the common DTO and without a separate check for an empty body. Any body with status 200 and
 * no error goes on to the id check.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSetSleepUsrInfoDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetSleepUsrInfoCallback implements Callback<ResCommonDto> {

    public final ResponseCallback callback;
    public final ApiClient errorHandler;
    public final ReqSetSleepUsrInfoDto request;

    public SetSleepUsrInfoCallback(ApiClient errorHandler, ResponseCallback callback, ReqSetSleepUsrInfoDto request) {
        this.errorHandler = errorHandler;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResCommonDto> call, Throwable t) {
        // Retrofit calls this when no HTTP reply was obtained, and ApiClient.toException builds
        // the exception from the call and the throwable.
        callback.onFailure(ApiClient.toException(errorHandler, call, t));
    }

    @Override
    public void onResponse(Call<ResCommonDto> call, Response<ResCommonDto> response) {
        ResCommonDto body = response.body();
        if(body == null) {
            ApiClient.handleErrorCode(errorHandler, response.code(), callback);
        } else {
            if(response.code() == 200 && body.error == null) {
                // If body.check rejects the stored request id, the fallback code 9001 is reported,
                // even with status 200.
                if (body.check(request.id)) {
                    callback.onResponse(response);
                } else {
                    MyException ex = new MyException("9001");
                    callback.onFailure(ex);
                }
            } else {
                String errorCode = "9001";
                if(response.code() != 200) {
                    // A non-200 status always wins over any error code in the body, so 404 with an
                    // error body gives "404".
                    errorCode = String.valueOf(response.code());
                } else if(body.error.code != null) {
                    // With status 200 this branch means error is set, so its code is used if
                    // present, and otherwise "9001" stays.
                    errorCode = String.valueOf(body.error.code);
                }

                MyException ex = new MyException(errorCode);
                callback.onFailure(ex);
            }
        }
    }
}
