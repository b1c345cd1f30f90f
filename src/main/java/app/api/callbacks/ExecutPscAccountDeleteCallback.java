/*
 * Reports the outcome of a ResCommonDto call to a ResponseCallback, choosing between success and a
 * coded failure. Throwables from the transport are turned into exceptions by
 * ApiClient.toException, and a null body is left to ApiClient.handleErrorCode with the raw HTTP
 * status. With a body, success needs status 200, no error object and a passing res.check on the
 * request's id.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqExecutPscAccountDeleteDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ExecutPscAccountDeleteCallback implements Callback<ResCommonDto> {
    /**
     * Not used directly; it is only forwarded to the static ApiClient helpers.
     */
    public final ApiClient errorMapper;
    public final ResponseCallback callback;
    public final ReqExecutPscAccountDeleteDto request;

    public ExecutPscAccountDeleteCallback(ApiClient errorMapper, ResponseCallback callback, ReqExecutPscAccountDeleteDto request) {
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
            // Even a clean 200 reply is rejected as "9001" when check refuses the request's id.
            if(res.check(request.id)){
                callback.onResponse(response);
            }else{
                strErrorCode = "9001";
                MyException exception = new MyException(strErrorCode);
                callback.onFailure(exception);
            }
        }else{
            // The status wins over the body's error: 200 with error.code 7 gives "7", but 201
            // gives "201" whatever the error holds.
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
