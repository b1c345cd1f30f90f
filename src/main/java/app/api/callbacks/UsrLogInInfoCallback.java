/*
 * Reports the reply to a user login-info request to the app's ResponseCallback. Retrofit calls one
 * of two methods: onFailure, which forwards ApiClient.toException's result, or onResponse.
 * onResponse checks in turn for a null body, a body with neither error nor results, a 200 status
 * with no error, and the body's check of the request id.
 */
package app.api.callbacks;

import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqUsrLogInInfoDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResLogInInfoDto;
import app.util.MathUtil;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class UsrLogInInfoCallback implements Callback<ResLogInInfoDto> {
    /**
     * Never called on directly; it is handed as the first argument to ApiClient's static methods.
     */
    private final ApiClient helper;
    private final app.data.api.ResponseCallback callback;
    private final ReqUsrLogInInfoDto request;

    public UsrLogInInfoCallback(
            ApiClient helper, app.data.api.ResponseCallback callback, ReqUsrLogInInfoDto request)
    {
        this.helper = helper;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResLogInInfoDto> call, Throwable t) {
        callback.onFailure(ApiClient.toException(helper, call, t));
    }

    @Override
    public void onResponse(Call<ResLogInInfoDto> call, Response<ResLogInInfoDto> response) {
        // Retrofit parses no body for error statuses, so those reach handleErrorCode with the raw
        // code.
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
        if (response.raw().code() == 200 && response.body().error == null) {
            // The id that was sent is passed to the body's check; on false the caller gets 9001
            // instead of the response.
            if (response.body().check(request.id)) {
                callback.onResponse(response);
            } else {
                MyException myException = new MyException("9001");
                callback.onFailure(myException);
            }
        } else {
            String errCode;
            // A 2xx status other than 200, such as 201, is reported as that number even when the
            // body has no error.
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
