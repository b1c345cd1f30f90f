/*
 * Delivers the result of a ResCommonDto call to a ResponseCallback as a response or a MyException.
 * Exceptions thrown during the call go through ApiClient.toException, and replies without a body
 * go to ApiClient.handleErrorCode with their status. A reply is passed through unchanged only when
 * the status is 200, res.error is null and res.check accepts the request's id.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSleepHomeBindingDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SleepHomeBindingCallback implements Callback<ResCommonDto> {
    /**
     * Only forwarded to the static ApiClient helpers.
     */
    public final ApiClient errorMapper;
    public final ResponseCallback callback;
    public final ReqSleepHomeBindingDto request;

    public SleepHomeBindingCallback(ApiClient errorMapper, ResponseCallback callback, ReqSleepHomeBindingDto request) {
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

        // Final with no initializer, so the compiler makes each failure branch set it exactly
        // once.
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
            // Status first, then the body's error: 200 with error.code 40 gives "40", 201 gives
            // "201", and 200 with a codeless error gives "9001".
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
