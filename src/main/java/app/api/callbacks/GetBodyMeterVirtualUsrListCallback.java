/*
 * Reports the outcome of fetching the body meter's virtual user list to the app's
 * ResponseCallback, taking a plain ReqBaseDto as its request. onFailure hands the call and
 * Throwable to ApiClient.toException. onResponse routes a null body to ApiClient.handleErrorCode
 * and a body with neither error nor results to MathUtil.notifyFailure. Otherwise it chooses
 * between delivering the response and failing with a MyException.
 */
package app.api.callbacks;

import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqBaseDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetBodyMeterVirtualUsrListDto;
import app.util.MathUtil;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class GetBodyMeterVirtualUsrListCallback implements Callback<ResGetBodyMeterVirtualUsrListDto> {
    private final ApiClient helper;
    private final app.data.api.ResponseCallback callback;
    /**
     * Only its id is used, as the argument to the response body's check.
     */
    private final ReqBaseDto request;

    public GetBodyMeterVirtualUsrListCallback(
            ApiClient helper, app.data.api.ResponseCallback callback, ReqBaseDto request)
    {
        this.helper = helper;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResGetBodyMeterVirtualUsrListDto> call, Throwable t) {
        callback.onFailure(ApiClient.toException(helper, call, t));
    }

    @Override
    public void onResponse(Call<ResGetBodyMeterVirtualUsrListDto> call, Response<ResGetBodyMeterVirtualUsrListDto> response) {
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
            // The response is delivered unchanged only when check accepts the request id; a
            // rejection becomes MyException 9001.
            if (response.body().check(request.id)) {
                callback.onResponse(response);
            } else {
                MyException myException = new MyException("9001");
                callback.onFailure(myException);
            }
        } else {
            // The code is chosen in this order: a status other than 200, then the body's
            // error.code, then 9001 when the error object has no code.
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
