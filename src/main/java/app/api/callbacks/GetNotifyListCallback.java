/*
 * Reports a ResGetNotifyListDto reply for a ReqGetNotifyListDataDto to a ResponseCallback. Unlike
 * some other list replies, the body is not checked for a missing results field; only body.error,
 * the HTTP status and the id check decide the outcome. ApiClient's static helpers cover both
 * transport failures and replies without a body.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetNotifyListDataDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetNotifyListDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetNotifyListCallback implements Callback<ResGetNotifyListDto> {

    public final ApiClient apiHandler;
    public final ResponseCallback listener;
    public final ReqGetNotifyListDataDto request;

    public GetNotifyListCallback(ApiClient apiHandler, ResponseCallback listener, ReqGetNotifyListDataDto request) {
        this.apiHandler = apiHandler;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResGetNotifyListDto> call, Throwable throwable) {
        // Called by Retrofit only when the exchange fails before any reply is parsed.
        listener.onFailure(ApiClient.toException(apiHandler, call, throwable));
    }

    @Override
    public void onResponse(Call<ResGetNotifyListDto> call, Response<ResGetNotifyListDto> response) {
        ResGetNotifyListDto body = response.body();
        // A non-2xx status leaves Retrofit's body() null, so such codes reach handleErrorCode and
        // not the branch below.
        if (body == null) {
            ApiClient.handleErrorCode(apiHandler, response.code(), listener);
            return;
        }
        // Default code, kept when response.code() is 200 and body.error.code is null.
        String exceptionCode = "9001";
        if (response.code() == 200 && body.error == null) {
            // Validate the response against the request id
            if (body.check(request.id)) {
                // A body with null results but a matching id and no error is still passed through
                // as a success.
                listener.onResponse(response);
            } else {
                // The id mismatch shares the fallback code "9001" with a code-less server error.
                MyException exception = new MyException("9001");
                listener.onFailure(exception);
            }
        } else {
            if (response.code() != 200) {
                // Only a non-200 2xx status reaches this line with a body, so 201 becomes "201".
                exceptionCode = String.valueOf(response.code());
            } else if (body.error.code != null) {
                // When the status is 200, a server error code of 15 becomes "15".
                exceptionCode = String.valueOf(body.error.code);
            }
            MyException exception = new MyException(exceptionCode);
            listener.onFailure(exception);
        }
    }
}
