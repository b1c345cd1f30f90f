/*
 * Converts the Retrofit outcome of a home-id QR-code check into a report on the app's
 * ResponseCallback. Transport failures go through ApiClient.toException, a missing body goes to
 * ApiClient.handleErrorCode, and a parsed body becomes either the delivered response or a
 * MyException with an error code. The request is kept so its id can be passed to the body's check
 * before success is reported.
 */
package app.api.callbacks;

import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqCheckHomeIdQrCodeDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCheckHomeIdQrCodeDto;
import app.util.MathUtil;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class CheckHomeIdQrCodeCallback implements Callback<ResCheckHomeIdQrCodeDto> {
    private final ApiClient helper;
    private final app.data.api.ResponseCallback callback;
    /**
     * Read only in onResponse, where its id goes to the response body's check.
     */
    private final ReqCheckHomeIdQrCodeDto request;

    public CheckHomeIdQrCodeCallback(
            ApiClient helper, app.data.api.ResponseCallback callback, ReqCheckHomeIdQrCodeDto request)
    {
        this.helper = helper;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResCheckHomeIdQrCodeDto> call, Throwable t) {
        callback.onFailure(ApiClient.toException(helper, call, t));
    }

    @Override
    public void onResponse(Call<ResCheckHomeIdQrCodeDto> call, Response<ResCheckHomeIdQrCodeDto> response) {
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
        // Both a 200 status and a null error are required, so a 201 that carries results and no
        // error still lands in the else branch and reports "201".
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
                errCode = String.valueOf(response.body().error.code);
            } else {
                errCode = "9001";
            }
            MyException myException = new MyException(errCode);
            callback.onFailure(myException);
        }
    }
}
