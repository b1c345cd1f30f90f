/*
 * Turns the reply to an SMS code request, parsed as the shared ResCommonDto, into a report on the
 * app's ResponseCallback. Transport failures go through ApiClient.toException. In onResponse a
 * null body goes to ApiClient.handleErrorCode, and a present body either reaches the caller or
 * becomes a MyException.
 */
package app.api.callbacks;

import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetSMSCodeDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class GetSmsCodeCallback implements Callback<ResCommonDto> {
    private final ApiClient helper;
    private final app.data.api.ResponseCallback callback;
    /**
     * Supplies the id given to the body's check.
     */
    private final ReqGetSMSCodeDto request;

    public GetSmsCodeCallback(
            ApiClient helper, app.data.api.ResponseCallback callback, ReqGetSMSCodeDto request)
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
        // Error statuses leave no parsed body and go to handleErrorCode.
        if (response.body() == null) {
            // エラー処理
            ApiClient.handleErrorCode(helper, response.raw().code(), callback);
            return;
        }
        // There is no test for missing results here, so a 200 body with a null error goes straight
        // to check with the request id.
        if (response.raw().code() == 200 && response.body().error == null) {
            if (response.body().check(request.id)) {
                callback.onResponse(response);
            } else {
                MyException myException = new MyException("9001");
                callback.onFailure(myException);
            }
        } else {
            // A non-200 status wins over the body: a 202 reply reports "202" whatever its error
            // says.
            String errCode;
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
