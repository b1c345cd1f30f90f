/*
 * Reports the outcome of a set-notice-read-status request to a ResponseCallback. Retrofit
 * transport failures go through ApiClient.toException, and a null body goes to
 * ApiClient.handleErrorCode. For a body, HTTP 200 with a null error leads to body.check on the
 * request id; its true result reaches callback.onResponse. Every other case calls
 * callback.onFailure with a MyException built from the error code or the status.
 */
package app.api.callbacks;

import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSetNoticeAlreadyReadStatusDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NoticeReadStatusCallback implements Callback<ResCommonDto> {
    public final ApiClient errorHandler;
    public final app.data.api.ResponseCallback callback;
    /**
     * Its id is the only field onResponse reads.
     */
    public final ReqSetNoticeAlreadyReadStatusDto request;

    public NoticeReadStatusCallback(
            ApiClient errorHandler,
            app.data.api.ResponseCallback callback,
            ReqSetNoticeAlreadyReadStatusDto request) {
        this.errorHandler = errorHandler;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResCommonDto> call, Throwable t) {
        callback.onFailure(ApiClient.toException(errorHandler, call, t));
    }

    @Override
    public void onResponse(Call<ResCommonDto> call, Response<ResCommonDto> response) {
        final ResCommonDto body = response.body();
        if (body == null) {
            // Retrofit supplies no body for non-2xx statuses, so ApiClient gets just the raw
            // status.
            ApiClient.handleErrorCode(errorHandler, response.raw().code(), callback);
            return;
        }
        final String status;
        String code = "9001";
        int responseCode = response.raw().code();
        // body.check with the request id gates success; a false result fails with the default
        // 9001.
        if ((responseCode == 200) && (body.error == null)) {
            if (body.check(request.id)) {
                callback.onResponse(response);
            } else {
                Throwable t = new MyException(code);
                callback.onFailure(t);
                return;
            }

        } else {
            status = String.valueOf(responseCode);
            if(status.equals("200")){
                // Status 200 in this branch implies a non-null error; for example, error.code 4
                // gives "4", while HTTP 429 gives "429".
                if (body.error.code != null){
                        code = String.valueOf(body.error.code);
                }
            }else {
                code = String.valueOf(responseCode);
            }
            Throwable t = new MyException(code);
            callback.onFailure(t);
        }
    }
}
