/*
 * Reports the result of a ResCommonDto request to the caller's ResponseCallback after validating
 * it. The order matters. The null-body test must come first, because the later steps dereference
 * body. The status and error test must precede check, so that only a clean 200 body is checked
 * against the request id. Failures in these steps become a MyException, or are passed to
 * ApiClient.handleErrorCode when there is no body. Transport Throwables go through
 * ApiClient.toException.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqHomeElectronicsBindingDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/*** 家电绑定请求回调 */
public class HomeElectronicsBindingCallback implements Callback<ResCommonDto> {
    public final ApiClient helper;
    public final ResponseCallback callback;
    /**
     * Its id is the value body.check is given.
     */
    public final ReqHomeElectronicsBindingDto request;

    public HomeElectronicsBindingCallback(ApiClient helper,
                                          ResponseCallback callback,
                                          ReqHomeElectronicsBindingDto request) {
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
            // A non-200 status reaching this point is another 2xx code, because Retrofit gives
            // non-2xx responses a null body. That status then becomes the error code.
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
        // A false check is reported as the same 9001 used when no more specific code exists.
        if (body.check(request.id)) {
            callback.onResponse(response);
        } else {
            MyException exception = new MyException("9001");
            callback.onFailure(exception);
        }
    }
    @Override
    public void onFailure(Call<ResCommonDto> call, Throwable t) {
        // onFailure never sees a body; the Throwable is converted by ApiClient.toException.
        callback.onFailure(ApiClient.toException(helper, call, t));
    }
}
