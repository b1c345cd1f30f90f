package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetTortevoStatusDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetTortevoStatusDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Passes one tortevo-status reply to the listener; the request is read here only for its id.
 */
public class GetTortevoStatusCallback implements Callback<ResGetTortevoStatusDto> {

    public final ApiClient apiHandler;
    public final ResponseCallback listener;
    public final ReqGetTortevoStatusDto request;

    public GetTortevoStatusCallback(ApiClient apiHandler, ResponseCallback listener, ReqGetTortevoStatusDto request) {
        this.apiHandler = apiHandler;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResGetTortevoStatusDto> call, Throwable throwable) {
        listener.onFailure(ApiClient.toException(apiHandler, call, throwable));
    }

    @Override
    public void onResponse(Call<ResGetTortevoStatusDto> call, Response<ResGetTortevoStatusDto> response) {
        ResGetTortevoStatusDto body = response.body();
        if (body == null) {
            // No body means no id check; only response.code() reaches ApiClient.
            ApiClient.handleErrorCode(apiHandler, response.code(), listener);
            return;
        }
        // Checked ahead of response.code(), so a body without error and results fails as "9001" even
        // when that value is not 200.
        if (body.error == null && body.results == null) {
            listener.onFailure(new MyException("9001"));
            return;
        }

        // Stays "9001" when response.code() is 200 and body.error.code is null.
        String exceptionCode = "9001";
        if (response.code() == 200 && body.error == null) {
            // Validate the response against the request id
            if (body.check(request.id)) {
                listener.onResponse(response);
            } else {
                MyException exception = new MyException("9001");
                listener.onFailure(exception);
            }
        } else {
            if (response.code() != 200) {
                // Any value other than 200 outranks body.error.code.
                exceptionCode = String.valueOf(response.code());
            } else if (body.error.code != null) {
                exceptionCode = String.valueOf(body.error.code);
            }
            MyException exception = new MyException(exceptionCode);
            listener.onFailure(exception);
        }
    }
}
