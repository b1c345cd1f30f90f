/*
 * Reports the reply to a request that sets a light gateway pleasant-sleep name, parsed as
 * ResCommonDto, to the app's ResponseCallback. onFailure passes the Throwable through
 * ApiClient.toException. onResponse hands a null body to ApiClient.handleErrorCode and otherwise
 * decides from the status, the error object and the body's check of the request id.
 */
package app.api.callbacks;

import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSetLightGWPleasantSleepNameDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class SetLightGWPleasantSleepNameCallback implements Callback<ResCommonDto> {
    /**
     * Used only as the first argument of ApiClient's static toException and handleErrorCode.
     */
    private final ApiClient helper;
    private final app.data.api.ResponseCallback callback;
    private final ReqSetLightGWPleasantSleepNameDto request;

    public SetLightGWPleasantSleepNameCallback(
            ApiClient helper, app.data.api.ResponseCallback callback, ReqSetLightGWPleasantSleepNameDto request)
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
        // Retrofit gives no parsed body for error statuses, so handleErrorCode sees those codes.
        if (response.body() == null) {
            // エラー処理
            ApiClient.handleErrorCode(helper, response.raw().code(), callback);
            return;
        }
        // With no results check before it, a 200 body with a null error reaches check directly.
        if (response.raw().code() == 200 && response.body().error == null) {
            if (response.body().check(request.id)) {
                callback.onResponse(response);
            } else {
                MyException myException = new MyException("9001");
                callback.onFailure(myException);
            }
        } else {
            String errCode;
            if (response.raw().code() != 200) {
                errCode = String.valueOf(response.raw().code());
            } else if (response.body().error.code != null) {
                // Reached at status 200 only when error is non-null; its code, say 4, is reported
                // as "4".
                errCode = String.valueOf(response.body().error.code);
            } else {
                errCode = "9001";
            }
            MyException myException = new MyException(errCode);
            callback.onFailure(myException);
        }
    }
}
