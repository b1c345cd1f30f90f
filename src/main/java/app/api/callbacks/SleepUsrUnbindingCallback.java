/*
 * Settles a ResCommonDto call for a ResponseCallback, choosing success or a coded MyException.
 * ApiClient.toException handles throwables from the call, and ApiClient.handleErrorCode gets the
 * status of any reply whose body is null. A reply with a body is passed on only if the status is
 * 200, res.error is null and res.check accepts the request's id.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSleepUsrUnbindingDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SleepUsrUnbindingCallback implements Callback<ResCommonDto> {
    public final ApiClient errorMapper;
    public final ResponseCallback callback;
    /**
     * Read only for the id handed to res.check.
     */
    public final ReqSleepUsrUnbindingDto request;

    public SleepUsrUnbindingCallback(ApiClient errorMapper, ResponseCallback callback, ReqSleepUsrUnbindingDto request) {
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
            // If check rejects the id, the clean reply is reported as "9001".
            if(res.check(request.id)){
                callback.onResponse(response);
            }else{
                strErrorCode = "9001";
                MyException exception = new MyException(strErrorCode);
                callback.onFailure(exception);
            }
        }else{
            if (restcode != 200) {
                strErrorCode = String.valueOf(restcode);
            } else {
                // Reached at status 200 with an error object: error.code 21 yields "21", and a
                // missing code falls back to "9001".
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
