/*
 * Handles the reply to a request for a body meter's last status data and reports it to the app's
 * ResponseCallback. Retrofit calls onFailure for transport failures, which ApiClient.toException
 * converts, or onResponse, which sorts the reply. A reply with no body goes to
 * ApiClient.handleErrorCode, and a body with neither error nor results goes to
 * MathUtil.notifyFailure with 9001. Every other reply is either delivered or turned into a
 * MyException.
 */
package app.api.callbacks;

import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetBodyMeterLastStatusDataDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetBodyMeterLastStatusDataDto;
import app.util.MathUtil;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class GetBodyMeterLastStatusDataCallback implements Callback<ResGetBodyMeterLastStatusDataDto> {
    private final ApiClient helper;
    private final app.data.api.ResponseCallback callback;
    private final ReqGetBodyMeterLastStatusDataDto request;

    public GetBodyMeterLastStatusDataCallback(
            ApiClient helper, app.data.api.ResponseCallback callback, ReqGetBodyMeterLastStatusDataDto request)
    {
        // The three references are stored unchanged; helper is only passed into ApiClient's static
        // methods and is never called on directly.
        this.helper = helper;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResGetBodyMeterLastStatusDataDto> call, Throwable t) {
        callback.onFailure(ApiClient.toException(helper, call, t));
    }

    @Override
    public void onResponse(Call<ResGetBodyMeterLastStatusDataDto> call, Response<ResGetBodyMeterLastStatusDataDto> response) {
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
            String errCode;
            // The status takes precedence over the body's error code: a 202 body with error code 7
            // reports "202".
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
