/*
 * Resolves a ResCommonDto reply into either callback.onResponse or callback.onFailure on the given
 * ResponseCallback. When the request itself fails, ApiClient.toException builds the exception, and
 * when Retrofit gives no body, ApiClient.handleErrorCode receives the raw status. A body counts as
 * success only at status 200 with a null error and a res.check that accepts the request's id.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqReadyPscAccountDeleteDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ReadyPscAccountDeleteCallback implements Callback<ResCommonDto> {
    public final ApiClient errorMapper;
    public final ResponseCallback callback;
    /**
     * Read once, for the id passed to res.check.
     */
    public final ReqReadyPscAccountDeleteDto request;

    public ReadyPscAccountDeleteCallback(ApiClient errorMapper, ResponseCallback callback, ReqReadyPscAccountDeleteDto request) {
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
            if(res.check(request.id)){
                callback.onResponse(response);
            }else{
                // "9001" marks a clean 200 reply whose check failed; the same code is used below
                // when the error carries no code.
                strErrorCode = "9001";
                MyException exception = new MyException(strErrorCode);
                callback.onFailure(exception);
            }
        }else{
            // Non-2xx replies arrive with a null body and returned earlier, so this is a 2xx such
            // as 201, reported as "201".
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
