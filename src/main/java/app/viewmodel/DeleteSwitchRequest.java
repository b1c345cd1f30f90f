/*
 * Turns the Retrofit result of a switch delete into exactly one call on the ResponseCallback. An
 * accepted reply goes to onResponse; anything else goes to onFailure with a MyException code.
 * Transport failures are converted by ApiClient.toException. errorMapper is the ApiClient that
 * gets handed to the static ApiClient helpers.
 */
package app.viewmodel;

import app.api.callbacks.ApiClient;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqDelSwitchDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Retrofit callback for one delSwitch call (ReqDelSwitchDto). The request is kept so check can compare
 * the reply with its id.
 */
public class DeleteSwitchRequest implements Callback<ResCommonDto> {
    public final ApiClient errorMapper;
    public final ResponseCallback callback;
    public final ReqDelSwitchDto request;

    public DeleteSwitchRequest(ApiClient errorMapper, ResponseCallback callback, ReqDelSwitchDto request) {
        this.errorMapper = errorMapper;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResCommonDto> call, Throwable t) {
        // Network and conversion failures never reach onResponse; the ApiClient mapping decides
        // which exception is reported.
        callback.onFailure(ApiClient.toException(errorMapper, call, t));
    }

    @Override
    public void onResponse(Call<ResCommonDto> call, Response<ResCommonDto> response) {
        ResCommonDto res = response.body();
        // Retrofit returns a null body for non-2xx statuses, so those never reach the error-code
        // logic below.
        if (res == null) {
            // With no body only the HTTP status is left, so ApiClient.handleErrorCode maps it and
            // reports to the callback.
            ApiClient.handleErrorCode(errorMapper, response.raw().code(), callback);
            return;
        }
        // Assigned once on each failing branch; the success path never uses it.
        final String strErrorCode;
        // raw().code() is the same status that Retrofit's response.code() gives.
        int restcode = response.raw().code();
        if(restcode == 200 && res.error == null){
            // Only a 200 reply with no error that passes check on request.id reaches onResponse.
            // Otherwise the result is "9001".
            if(res.check(request.id)){
                callback.onResponse(response);
            }else{
                strErrorCode = "9001";
                MyException exception = new MyException(strErrorCode);
                callback.onFailure(exception);
            }
        }else{
            // The status beats error.code. A 2xx status other than 200, such as 202, is passed on
            // as "202".
            if (restcode != 200) {
                strErrorCode = String.valueOf(restcode);
            } else {
                // A 200 reply with error.code 1002 gives "1002", and an error object with no code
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
