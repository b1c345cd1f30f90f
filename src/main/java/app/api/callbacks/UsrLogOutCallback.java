/*
 * Reports the reply to a user logout request, parsed as ResCommonDto, to the app's
 * ResponseCallback. onFailure forwards the exception from ApiClient.toException. onResponse sends
 * a null body to ApiClient.handleErrorCode and sorts a parsed body by status, error object and the
 * body's check of the request id.
 */
package app.api.callbacks;

import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqUsrLogOutDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import retrofit2.Call;
import retrofit2.Response;
import retrofit2.Callback;

public class UsrLogOutCallback implements Callback<ResCommonDto> {
    private final ApiClient helper;
    private final app.data.api.ResponseCallback callback;
    /**
     * Its id is the only part read, as the argument to check.
     */
    private final ReqUsrLogOutDto request;

    public UsrLogOutCallback(
            ApiClient helper, app.data.api.ResponseCallback callback, ReqUsrLogOutDto request)
    {
        this.helper = helper;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResCommonDto> call, Throwable t) {
        callback.onFailure(ApiClient.toException(helper, call, t));
    }

    @Override
    public void onResponse(Call<ResCommonDto> call, Response<ResCommonDto> response) {
        if (response.body() == null) {
            // エラー処理
            ApiClient.handleErrorCode(helper, response.raw().code(), callback);
            return;
        }
        // No results test comes first, so a 200 body with a null error goes straight to check.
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
                // Used when the error object is present but carries no code.
                errCode = "9001";
            }
            MyException myException = new MyException(errCode);
            callback.onFailure(myException);
        }
    }
}
