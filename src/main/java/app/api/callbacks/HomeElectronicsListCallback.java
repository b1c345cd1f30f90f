/*
 * Checks the Retrofit reply to a home-electronics-list request before handing it to a
 * ResponseCallback. A transport failure is converted by ApiClient.toException, a null body is
 * passed to ApiClient.handleErrorCode, and a body without error or results is reported as 9001. A
 * 200 reply with no error reaches callback.onResponse only when body.check accepts the request id.
 * Every remaining case builds a MyException from the server's error code or the HTTP status.
 */
package app.api.callbacks;

import app.util.MathUtil;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetHomeElectronicsListDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHomeElectronicsListDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HomeElectronicsListCallback implements Callback<ResGetHomeElectronicsListDto> {
    public final ApiClient errorHandler;
    public final app.data.api.ResponseCallback callback;
    /**
     * Only its id is read, as the argument to body.check.
     */
    public final ReqGetHomeElectronicsListDto request;

    public HomeElectronicsListCallback(
            ApiClient errorHandler,
            app.data.api.ResponseCallback callback,
            ReqGetHomeElectronicsListDto request) {
        this.errorHandler = errorHandler;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResGetHomeElectronicsListDto> call, Throwable t) {
        callback.onFailure(ApiClient.toException(errorHandler, call, t));
    }

    @Override
    public void onResponse(Call<ResGetHomeElectronicsListDto> call, Response<ResGetHomeElectronicsListDto> response) {
        final ResGetHomeElectronicsListDto body = response.body();
        if (body == null) {
            ApiClient.handleErrorCode(errorHandler, response.raw().code(), callback);
            return;
        }
        // neither an error nor results: treat the body as malformed
        if ((body.error == null) && (body.results == null)) {
            // A body with neither field set is reported with the fixed code 9001, without looking
            // at the HTTP status.
            MathUtil.notifyFailure("9001", callback);
            return;
        }
        final String status;
        String code = "9001";
        int responseCode = response.raw().code();
        if ((responseCode == 200) && (body.error == null)) {
            // Even a clean 200 reply is refused with 9001 when body.check returns false for the
            // request id.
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
                if (body.error.code != null){
                        code = String.valueOf(body.error.code);
                }
            }else {
                // Any non-200 status that came with a body, for example 400, is reported by its
                // number as "400", regardless of the error field.
                code = String.valueOf(responseCode);
            }
            Throwable t = new MyException(code);
            callback.onFailure(t);
        }
    }
}
