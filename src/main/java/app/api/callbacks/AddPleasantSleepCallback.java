/*
 * Turns the Retrofit result of one call into a success or a failure on the caller's
 * ResponseCallback. onResponse applies its gates in order: a null body goes to
 * ApiClient.handleErrorCode, a body with neither error nor results goes to MathUtil.notifyFailure,
 * a non-200 status or server error becomes a MyException, and only then does the body's check
 * against the request id pick success or failure. Each gate returns, so exactly one branch runs.
 * Transport failures take the separate onFailure path through ApiClient.toException.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import app.util.MathUtil;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqAddPleasantSleepDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResAddPleasantSleepDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*** 增加舒适睡眠请求回调 */
public class AddPleasantSleepCallback implements Callback<ResAddPleasantSleepDto> {
    /**
     * This class never calls into it; it is only passed on to ApiClient.handleErrorCode and
     * ApiClient.toException.
     */
    public final ApiClient helper;
    public final ResponseCallback callback;
    /**
     * Only its id is read, as the argument to body.check in the final step.
     */
    public final ReqAddPleasantSleepDto request;

    public AddPleasantSleepCallback(ApiClient helper,
                                    ResponseCallback callback,
                                    ReqAddPleasantSleepDto request) {
        this.helper = helper;
        this.callback = callback;
        this.request = request;
    }
    @Override
    public void onResponse(Call<ResAddPleasantSleepDto> call, Response<ResAddPleasantSleepDto> response) {
        // not success
        if (response.body() == null) {
            ApiClient.handleErrorCode(helper, response.code(), callback);
            return;
        }
        ResAddPleasantSleepDto body = response.body();
        // response error is null and results is null
        if (body.error == null && body.results == null) {
            // Reached only with a non-null body that carries neither error nor results. This case
            // is reported through MathUtil.notifyFailure and not through a MyException built here.
            String errorCode = "9001";
            MathUtil.notifyFailure(errorCode, callback);
            return;
        }
        int code = response.code();
        // code is not 200、response error is not null
        if (code != 200 || body.error != null) {
            // Retrofit leaves body null for non-2xx statuses, so a status other than 200 here is
            // another 2xx code. For example, 201 gives errorCode "201". At status 200 the server's
            // error.code is used when it is present; otherwise the default 9001 stays.
            String errorCode = "9001";
            if (code != 200) {
                errorCode = String.valueOf(code);
            } else if (body.error.code != null) {
                errorCode = String.valueOf(body.error.code);
            }
            MyException exception = new MyException(errorCode);
            callback.onFailure(exception);
            return;
        }
        // Status 200 with no server error; the body's own check against the request id decides
        // between forwarding the response and failing with 9001.
        if (body.check(request.id)) {
            callback.onResponse(response);
        } else {
            MyException exception = new MyException("9001");
            callback.onFailure(exception);
        }
    }
    @Override
    public void onFailure(Call<ResAddPleasantSleepDto> call, Throwable t) {
        callback.onFailure(ApiClient.toException(helper, call, t));
    }
}
