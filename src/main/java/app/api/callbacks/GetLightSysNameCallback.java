/*
 * Maps the reply to a light system name request onto the app's ResponseCallback. Retrofit calls
 * onFailure, which reports the exception built by ApiClient.toException, or onResponse. onResponse
 * hands bodiless replies to ApiClient.handleErrorCode and replies with neither error nor results
 * to MathUtil.notifyFailure with 9001. Otherwise it reports success or a MyException whose code
 * comes from the status or the body.
 */
package app.api.callbacks;

import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetLightSysNameDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetLightSysNameDto;
import app.util.MathUtil;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class GetLightSysNameCallback implements Callback<ResGetLightSysNameDto> {
    private final ApiClient helper;
    private final app.data.api.ResponseCallback callback;
    /**
     * Held for onResponse, which passes its id to the body's check.
     */
    private final ReqGetLightSysNameDto request;

    public GetLightSysNameCallback(
            ApiClient helper, app.data.api.ResponseCallback callback, ReqGetLightSysNameDto request)
    {
        this.helper = helper;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResGetLightSysNameDto> call, Throwable t) {
        callback.onFailure(ApiClient.toException(helper, call, t));
    }

    @Override
    public void onResponse(Call<ResGetLightSysNameDto> call, Response<ResGetLightSysNameDto> response) {
        // Retrofit parses a body only for 2xx statuses, so error statuses go to handleErrorCode.
        if (response.body() == null) {
            // エラー処理
            ApiClient.handleErrorCode(helper, response.raw().code(), callback);
            return;
        }
        // エラーも結果もない応答は不正として扱う
        if (response.body().error == null && response.body().results == null) {
            MathUtil.notifyFailure("9001", callback);
            return;
        }
        // Success test; the status must be exactly 200, not just any 2xx.
        if (response.raw().code() == 200 && response.body().error == null) {
            if (response.body().check(request.id)) {
                callback.onResponse(response);
            } else {
                // A body that check rejects fails with 9001 even though the status and error
                // looked fine.
                MyException myException = new MyException("9001");
                callback.onFailure(myException);
            }
        } else {
            String errCode;
            if (response.raw().code() != 200) {
                errCode = String.valueOf(response.raw().code());
            } else if (response.body().error.code != null) {
                errCode = String.valueOf(response.body().error.code);
            } else {
                // Fallback when the error object exists but its code is null.
                errCode = "9001";
            }
            MyException myException = new MyException(errCode);
            callback.onFailure(myException);
        }
    }
}
