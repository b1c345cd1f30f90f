/*
 * Converts the Retrofit result of a ResCommonDto request into a call on a ResponseCallback.
 * Failures before any reply become an exception via ApiClient.toException, and a reply with no
 * body is sent with its HTTP status to ApiClient.handleErrorCode. Replies with a body succeed only
 * at status 200 with no error and a passing res.check on the request's id, and otherwise fail with
 * a MyException.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSleepHomeUnbindingDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SleepHomeUnbindingCallback implements Callback<ResCommonDto> {
    public final ApiClient errorMapper;
    public final ResponseCallback callback;
    /**
     * Only its id is used, as the argument to res.check.
     */
    public final ReqSleepHomeUnbindingDto request;

    public SleepHomeUnbindingCallback(ApiClient errorMapper, ResponseCallback callback, ReqSleepHomeUnbindingDto request) {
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
            // A false check is reported as "9001" instead of success.
            if(res.check(request.id)){
                callback.onResponse(response);
            }else{
                strErrorCode = "9001";
                MyException exception = new MyException(strErrorCode);
                callback.onFailure(exception);
            }
        }else{
            // With Retrofit, non-2xx replies have no body and returned earlier, so this sees
            // statuses like 201 and reports "201".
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
