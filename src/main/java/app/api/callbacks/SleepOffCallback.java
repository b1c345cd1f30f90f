/*
 * Hands the result of a ResCommonDto call to a ResponseCallback. A thrown error is converted by
 * ApiClient.toException, and a null body is reported via ApiClient.handleErrorCode with the
 * status. Given a body, the response is passed on at status 200 with no error when res.check
 * accepts the request's id. Otherwise a MyException carries the status, the error's code or
 * "9001".
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSleepOffDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SleepOffCallback implements Callback<ResCommonDto> {
    public final ApiClient errorMapper;
    public final ResponseCallback callback;
    /**
     * Kept for its id, which res.check receives.
     */
    public final ReqSleepOffDto request;

    public SleepOffCallback(ApiClient errorMapper, ResponseCallback callback, ReqSleepOffDto request) {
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

        final String strErrorCode;
        int restcode = response.raw().code();
        if(restcode == 200 && res.error == null){
            // Success needs this check too; a refused check becomes "9001".
            if(res.check(request.id)){
                callback.onResponse(response);
            }else{
                strErrorCode = "9001";
                MyException exception = new MyException(strErrorCode);
                callback.onFailure(exception);
            }
        }else{
            // The status is used first, so 201 gives "201"; only at 200 is error.code read, e.g. 5
            // gives "5" and null gives "9001".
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
