/*
 * Checks a ResGetStudyProgressDto response before it reaches the caller's ResponseCallback. A null
 * body is delegated to ApiClient.handleErrorCode with the HTTP status. A non-200 status or a
 * server error produces a MyException whose code comes from the status, then the server, then the
 * default 9001. If those pass, body.check against the request id decides between forwarding and a
 * 9001 failure. There is no results-null gate here.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetStudyProgressDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetStudyProgressDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*** 取得学习进度请求回调 */
public class GetStudyProgressCallback implements Callback<ResGetStudyProgressDto> {
    public final ApiClient helper;
    public final ResponseCallback callback;
    /**
     * Only request.id is used, in body.check.
     */
    public final ReqGetStudyProgressDto request;

    public GetStudyProgressCallback(ApiClient helper,
                                    ResponseCallback callback,
                                    ReqGetStudyProgressDto request) {
        this.helper = helper;
        this.callback = callback;
        this.request = request;
    }
    @Override
    public void onResponse(Call<ResGetStudyProgressDto> call, Response<ResGetStudyProgressDto> response) {
        // not success
        if (response.body() == null) {
            ApiClient.handleErrorCode(helper, response.code(), callback);
            return;
        }
        ResGetStudyProgressDto body = response.body();
        int code = response.code();
        // code is not 200、response error is not null
        if (code != 200 || body.error != null) {
            // Example: status 200 with error.code 12 gives "12", and status 200 with a null
            // error.code keeps "9001".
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
        // Only status 200 with no server error reaches this check.
        if (body.check(request.id)) {
            callback.onResponse(response);
        } else {
            MyException exception = new MyException("9001");
            callback.onFailure(exception);
        }
    }
    @Override
    public void onFailure(Call<ResGetStudyProgressDto> call, Throwable t) {
        // Turns the transport Throwable into the callback's failure through ApiClient.toException.
        callback.onFailure(ApiClient.toException(helper, call, t));
    }
}
