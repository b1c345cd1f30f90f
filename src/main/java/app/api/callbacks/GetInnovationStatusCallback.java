/*
 * Receives the reply to an innovation status request and forwards it, or an error code, to the
 * app's ResponseCallback. onFailure passes the call and Throwable to ApiClient.toException.
 * onResponse runs four tests in order: a null body, a body with neither error nor results, the
 * success test on status and error, and finally the body's check with the request id.
 */
package app.api.callbacks;

import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetInnovationStatusDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetInnovationStatusDto;
import app.util.MathUtil;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class GetInnovationStatusCallback implements Callback<ResGetInnovationStatusDto> {
    /**
     * Passed as the first argument to ApiClient.toException and ApiClient.handleErrorCode; the
     * instance is otherwise unused.
     */
    private final ApiClient helper;
    private final app.data.api.ResponseCallback callback;
    private final ReqGetInnovationStatusDto request;

    public GetInnovationStatusCallback(
            ApiClient helper, app.data.api.ResponseCallback callback, ReqGetInnovationStatusDto request)
    {
        this.helper = helper;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResGetInnovationStatusDto> call, Throwable t) {
        callback.onFailure(ApiClient.toException(helper, call, t));
    }

    @Override
    public void onResponse(Call<ResGetInnovationStatusDto> call, Response<ResGetInnovationStatusDto> response) {
        // Retrofit leaves body null for error statuses, which handleErrorCode reports by code.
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
        // Only this branch can deliver the response; each failure path below builds a MyException
        // with a string code.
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
                // The error object is present here, since status 200 plus a failed success test
                // implies error is non-null; a code of 3 becomes "3".
                errCode = String.valueOf(response.body().error.code);
            } else {
                errCode = "9001";
            }
            MyException myException = new MyException(errCode);
            callback.onFailure(myException);
        }
    }
}
