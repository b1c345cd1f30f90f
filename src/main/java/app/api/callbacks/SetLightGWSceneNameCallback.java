/*
 * Turns the reply to a request that sets a light gateway scene name into a report on the app's
 * ResponseCallback. onFailure reports the exception from ApiClient.toException. onResponse sends a
 * null body, which Retrofit yields for non-2xx statuses, to ApiClient.handleErrorCode, and sorts a
 * parsed ResCommonDto into delivery or a MyException.
 */
package app.api.callbacks;

import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSetLightGWSceneNameDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class SetLightGWSceneNameCallback implements Callback<ResCommonDto> {
    private final ApiClient helper;
    private final app.data.api.ResponseCallback callback;
    /**
     * Kept for its id, which is the argument to the body's check.
     */
    private final ReqSetLightGWSceneNameDto request;

    public SetLightGWSceneNameCallback(
            ApiClient helper, app.data.api.ResponseCallback callback, ReqSetLightGWSceneNameDto request)
    {
        this.helper = helper;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResCommonDto> call, Throwable t) {
        callback.onFailure(ApiClient.toException(helper, call, t));
    }

    @Override
    public void onResponse(Call<ResCommonDto> call, Response<ResCommonDto> response) {
        if (response.body() == null) {
            // エラー処理
            ApiClient.handleErrorCode(helper, response.raw().code(), callback);
            return;
        }
        if (response.raw().code() == 200 && response.body().error == null) {
            // Passing the status and error tests is not enough: check must also accept the request
            // id, or 9001 is reported.
            if (response.body().check(request.id)) {
                callback.onResponse(response);
            } else {
                MyException myException = new MyException("9001");
                callback.onFailure(myException);
            }
        } else {
            String errCode;
            // Status outranks the body's error, so a 203 reply reports "203".
            if (response.raw().code() != 200) {
                errCode = String.valueOf(response.raw().code());
            } else if (response.body().error.code != null) {
                errCode = String.valueOf(response.body().error.code);
            } else {
                errCode = "9001";
            }
            MyException myException = new MyException(errCode);
            callback.onFailure(myException);
        }
    }
}
