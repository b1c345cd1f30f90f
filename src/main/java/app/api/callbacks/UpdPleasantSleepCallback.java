/*
 * Decides whether a ResCommonDto response counts as success before notifying the caller's
 * ResponseCallback. A null body is handled by ApiClient.handleErrorCode. A non-200 status or a
 * non-null server error becomes a MyException. A status-200, error-free body is forwarded only if
 * its check against the request id passes, and otherwise fails with 9001. Like the other
 * ResCommonDto callbacks here, it has no separate early exit for a body with neither error nor
 * results.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqUpdPleasantSleepDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*** 更新舒适睡眠请求回调 */
public class UpdPleasantSleepCallback implements Callback<ResCommonDto> {
    public final ApiClient helper;
    public final ResponseCallback callback;
    /**
     * Only its id is used, in body.check on the success path.
     */
    public final ReqUpdPleasantSleepDto request;

    public UpdPleasantSleepCallback(ApiClient helper,
                                    ResponseCallback callback,
                                    ReqUpdPleasantSleepDto request) {
        this.helper = helper;
        this.callback = callback;
        this.request = request;
    }
    @Override
    public void onResponse(Call<ResCommonDto> call, Response<ResCommonDto> response) {
        // not success
        if (response.body() == null) {
            ApiClient.handleErrorCode(helper, response.code(), callback);
            return;
        }
        ResCommonDto body = response.body();
        int code = response.code();
        // code is not 200、response error is not null
        if (code != 200 || body.error != null) {
            // For example, status 201 gives "201", and status 200 with error.code 7 gives "7".
            // Status 200 with a null error.code keeps 9001.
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
        // Only a clean status-200 body reaches this final test against the request id.
        if (body.check(request.id)) {
            callback.onResponse(response);
        } else {
            MyException exception = new MyException("9001");
            callback.onFailure(exception);
        }
    }
    @Override
    public void onFailure(Call<ResCommonDto> call, Throwable t) {
        // Failures without a response are wrapped by ApiClient.toException for the caller.
        callback.onFailure(ApiClient.toException(helper, call, t));
    }
}
