package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetInnovationNameDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetInnovationNameDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Hands one innovation-name reply to the listener; the request is read here only for its id.
 */
public class GetInnovationNameCallback implements Callback<ResGetInnovationNameDto> {

    public final ApiClient apiHandler;
    public final ResponseCallback listener;
    public final ReqGetInnovationNameDto request;

    public GetInnovationNameCallback(ApiClient apiHandler, ResponseCallback listener, ReqGetInnovationNameDto request) {
        this.apiHandler = apiHandler;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResGetInnovationNameDto> call, Throwable throwable) {
        listener.onFailure(ApiClient.toException(apiHandler, call, throwable));
    }

    @Override
    public void onResponse(Call<ResGetInnovationNameDto> call, Response<ResGetInnovationNameDto> response) {
       ResGetInnovationNameDto body = response.body();
        if (body == null) {
            // No id check is possible without a body, so only response.code() goes to ApiClient.
            ApiClient.handleErrorCode(apiHandler, response.code(), listener);
            return;
        }
        // Checked before response.code(), so a body with neither error nor results fails as "9001"
        // even when that value is not 200.
        if (body.error == null && body.results == null) {
            listener.onFailure(new MyException("9001"));
            return;
        }
        // Left as "9001" when response.code() is 200 and body.error has no code.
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
            // A value other than 200 is used in place of body.error.code.
            if (response.code() != 200) {
                exceptionCode = String.valueOf(response.code());
            }
            else if (body.error.code != null) {
                exceptionCode = String.valueOf(body.error.code);
            }else if (body.error.code != null){
                exceptionCode = String.valueOf(body.error.code);
            }
            MyException exception = new MyException(exceptionCode);
            listener.onFailure(exception);
        }
    }
}
