/*
 * Routes a Retrofit outcome for a ResCommonDto request into a ResponseCallback. Transport
 * throwables are wrapped by ApiClient.toException, and a bodiless reply passes its status to
 * ApiClient.handleErrorCode. With a body, callback.onResponse runs only at status 200 with a null
 * error and when res.check approves the request's id. Every remaining case calls
 * callback.onFailure with a MyException.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSleepOnDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SleepOnCallback implements Callback<ResCommonDto> {
    /**
     * Passed unchanged into ApiClient.toException and ApiClient.handleErrorCode.
     */
    public final ApiClient errorMapper;
    public final ResponseCallback callback;
    public final ReqSleepOnDto request;

    public SleepOnCallback(ApiClient errorMapper, ResponseCallback callback, ReqSleepOnDto request) {
        this.errorMapper = errorMapper;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResCommonDto> call, Throwable t) {
        callback.onFailure(ApiClient.toException(errorMapper, call, t));
    }

    @Override
    public void onResponse(Call<ResCommonDto> call, Response<ResCommonDto> response) {
        ResCommonDto res = response.body();
        if (res == null) {
            ApiClient.handleErrorCode(errorMapper, response.raw().code(), callback);
            return;
        }

        // Left unassigned here so the compiler checks that each failure branch sets it once.
        final String strErrorCode;
        int restcode = response.raw().code();
        if(restcode == 200 && res.error == null){
            if(res.check(request.id)){
                callback.onResponse(response);
            }else{
                strErrorCode = "9001";
                MyException exception = new MyException(strErrorCode);
                callback.onFailure(exception);
            }
        }else{
            // Only 2xx statuses other than 200 reach here, since Retrofit gives non-2xx replies a
            // null body; a 202 becomes "202".
            if (restcode != 200) {
                strErrorCode = String.valueOf(restcode);
            } else {
                if (res.error.code != null) {
                    strErrorCode = String.valueOf(res.error.code);
                } else {
                    strErrorCode = "9001";
                }
            }
            MyException exception = new MyException(strErrorCode);
            callback.onFailure(exception);
        }
    }
}
