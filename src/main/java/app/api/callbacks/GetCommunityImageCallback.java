/*
 * Sorts the reply to a community image request into a success or failure report on the app's
 * ResponseCallback. Transport errors seen by onFailure are wrapped by ApiClient.toException. In
 * onResponse a body is first checked for an error or results, then the status and error are
 * tested. The request id is given to the body's check before the response is passed on.
 */
package app.api.callbacks;

import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetCommunityImageDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetCommunityImageDto;
import app.util.MathUtil;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class GetCommunityImageCallback implements Callback<ResGetCommunityImageDto> {
    private final ApiClient helper;
    private final app.data.api.ResponseCallback callback;
    /**
     * Its id is what onResponse hands to the response body's check; nothing else from the request
     * is read.
     */
    private final ReqGetCommunityImageDto request;

    public GetCommunityImageCallback(
            ApiClient helper, app.data.api.ResponseCallback callback, ReqGetCommunityImageDto request)
    {
        this.helper = helper;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResGetCommunityImageDto> call, Throwable t) {
        callback.onFailure(ApiClient.toException(helper, call, t));
    }

    @Override
    public void onResponse(Call<ResGetCommunityImageDto> call, Response<ResGetCommunityImageDto> response) {
        // Retrofit gives no body for error statuses, so handleErrorCode reports those by status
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
        // A 200 whose body carries an error object goes to the else branch, where its error.code
        // is reported, or 9001 when that code is null.
        if (response.raw().code() == 200 && response.body().error == null) {
            if (response.body().check(request.id)) {
                callback.onResponse(response);
            } else {
                MyException myException = new MyException("9001");
                callback.onFailure(myException);
            }
        } else {
            String errCode;
            // Example: a 206 body with results and no error skips the success branch and reports
            // "206".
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
