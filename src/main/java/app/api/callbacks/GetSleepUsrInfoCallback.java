/*
 * Turns a Retrofit result for a ResGetSleepUsrInfoDto request into a call on a ResponseCallback.
 * Transport errors are converted by ApiClient.toException, and a null body is passed with its
 * status to ApiClient.handleErrorCode. A body holding neither error nor results fails at once.
 * Otherwise it is delivered only for status 200 with no error and a passing res.check on the
 * request's id, and each other case becomes a MyException.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import app.util.MathUtil;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetSleepUsrInfoDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSleepUsrInfoDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetSleepUsrInfoCallback implements Callback<ResGetSleepUsrInfoDto> {
    public final ApiClient errorMapper;
    public final ResponseCallback callback;
    /**
     * Its id is given to res.check; nothing else reads it.
     */
    public final ReqGetSleepUsrInfoDto request;

    public GetSleepUsrInfoCallback(ApiClient errorMapper, ResponseCallback callback, ReqGetSleepUsrInfoDto request) {
        this.errorMapper = errorMapper;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResGetSleepUsrInfoDto> call, Throwable t) {
        callback.onFailure(ApiClient.toException(errorMapper, call, t));
    }

    @Override
    public void onResponse(Call<ResGetSleepUsrInfoDto> call, Response<ResGetSleepUsrInfoDto> response) {
        ResGetSleepUsrInfoDto res = response.body();
        if (res == null) {
            ApiClient.handleErrorCode(errorMapper, response.raw().code(), callback);
            return;
        }

        final String strErrorCode;
        // This runs before the status check, so a body with neither error nor results becomes
        // "9001" whatever the HTTP code. It is reported through MathUtil.notifyFailure, not a
        // MyException.
        if (res.error == null && res.results == null) {
            strErrorCode = "9001";
            MathUtil.notifyFailure(strErrorCode, callback);
            return;
        }

        // Past the check above, the body has an error, results, or both.
        int restcode = response.raw().code();
        if(restcode == 200 && res.error == null){
            // Because the earlier check returned, res.results is non-null here.
            if(res.check(request.id)){
                callback.onResponse(response);
            }else{
                strErrorCode = "9001";
                MyException exception = new MyException(strErrorCode);
                callback.onFailure(exception);
            }
        }else{
            // Status outranks the error object: a 201 reply yields "201" even when error.code is
            // set.
            if (restcode != 200) {
                strErrorCode = String.valueOf(restcode);
            } else {
                // At 200 with error.code 3 the caller gets "3"; with no code it gets "9001".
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
