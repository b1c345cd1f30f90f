/*
 * Decides whether a ResGetPscAccountDeleteStatusDto reply reaches the ResponseCallback as a
 * response or as a MyException. A thrown transport error goes through ApiClient.toException, and
 * an empty body goes through ApiClient.handleErrorCode with the status code. A body is delivered
 * as-is only if the status is 200, its error is null and res.check passes for the request's id.
 * Failures carry the status, the error's code or "9001".
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetPscAccountDeleteStatusDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetPscAccountDeleteStatusDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetPscAccountDeleteStatusCallback implements Callback<ResGetPscAccountDeleteStatusDto> {
    public final ApiClient errorMapper;
    public final ResponseCallback callback;
    /**
     * Supplies the id given to res.check before success is reported.
     */
    public final ReqGetPscAccountDeleteStatusDto request;

    public GetPscAccountDeleteStatusCallback(ApiClient errorMapper, ResponseCallback callback, ReqGetPscAccountDeleteStatusDto request) {
        this.errorMapper = errorMapper;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResGetPscAccountDeleteStatusDto> call, Throwable t) {
        callback.onFailure(ApiClient.toException(errorMapper, call, t));
    }

    @Override
    public void onResponse(Call<ResGetPscAccountDeleteStatusDto> call, Response<ResGetPscAccountDeleteStatusDto> response) {
        ResGetPscAccountDeleteStatusDto res = response.body();
        if (res == null) {
            // Retrofit sets no body for non-2xx statuses, so those go to handleErrorCode and never
            // to the status branch below.
            ApiClient.handleErrorCode(errorMapper, response.raw().code(), callback);
            return;
        }

        final String strErrorCode;
        int restcode = response.raw().code();
        if(restcode == 200 && res.error == null){
            // A failed check turns an otherwise clean reply into "9001".
            if(res.check(request.id)){
                callback.onResponse(response);
            }else{
                strErrorCode = "9001";
                MyException exception = new MyException(strErrorCode);
                callback.onFailure(exception);
            }
        } else{
            // Only a 2xx other than 200 lands here, and it is reported by its number, e.g. "201".
            if (restcode != 200) {
                strErrorCode = String.valueOf(restcode);
            } else {
                // At 200 the code comes from the body: error.code 12 gives "12", and a null code
                // gives "9001".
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
