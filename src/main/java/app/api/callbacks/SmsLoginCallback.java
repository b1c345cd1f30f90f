/*
 * Handles the reply to an SMS login request and reports success or an error code to the app's
 * ResponseCallback. onFailure forwards the exception built by ApiClient.toException. onResponse
 * rejects a body with neither error nor results through MathUtil.notifyFailure. It delivers a 200,
 * error-free body that passes check with the request id, and otherwise fails with a MyException.
 */
package app.api.callbacks;

import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSmsLoginDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResSmsLoginDto;
import app.util.MathUtil;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class SmsLoginCallback implements Callback<ResSmsLoginDto> {
    private final ApiClient helper;
    private final app.data.api.ResponseCallback callback;
    /**
     * Only its id is read, in onResponse.
     */
    private final ReqSmsLoginDto request;

    public SmsLoginCallback(
            ApiClient helper, app.data.api.ResponseCallback callback, ReqSmsLoginDto request)
    {
        this.helper = helper;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResSmsLoginDto> call, Throwable t) {
        // Retrofit calls this for transport failures, in place of onResponse.
        callback.onFailure(ApiClient.toException(helper, call, t));
    }

    @Override
    public void onResponse(Call<ResSmsLoginDto> call, Response<ResSmsLoginDto> response) {
        // Retrofit leaves body null for error statuses; those go to handleErrorCode with the raw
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
            if (response.body().check(request.id)) {
                callback.onResponse(response);
            } else {
                MyException myException = new MyException("9001");
                callback.onFailure(myException);
            }
        } else {
            // The code is chosen in order: a non-200 status, then the body's error.code, then
            // 9001; a 200 with error.code 15 reports "15".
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
