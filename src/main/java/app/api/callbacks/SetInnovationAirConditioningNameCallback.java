/*
 * Forwards the reply to a ReqSetInnovationAirConditioningNameDto request to a ResponseCallback, or
 * converts it into a MyException. It handles a missing body first, then the status and body.error,
 * then the id check. Only the id of the stored request is read. Transport failures and bodiless
 * replies are passed to ApiClient's static helpers.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSetInnovationAirConditioningNameDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SetInnovationAirConditioningNameCallback implements Callback<ResCommonDto> {

    public final ApiClient apiHandler;
    public final ResponseCallback listener;
    public final ReqSetInnovationAirConditioningNameDto request;

    public SetInnovationAirConditioningNameCallback(ApiClient apiHandler, ResponseCallback listener, ReqSetInnovationAirConditioningNameDto request) {
        this.apiHandler = apiHandler;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResCommonDto> call, Throwable throwable) {
        // Runs when Retrofit could not get a reply; ApiClient turns the call and throwable into
        // the reported exception.
        listener.onFailure(ApiClient.toException(apiHandler, call, throwable));
    }

    @Override
    public void onResponse(Call<ResCommonDto> call, Response<ResCommonDto> response) {
        ResCommonDto body = response.body();
        // Non-2xx statuses come back from Retrofit with a null body, so they are handled here by
        // status alone.
        if (body == null) {
            ApiClient.handleErrorCode(apiHandler, response.code(), listener);
            return;
        }
        // Remains "9001" when response.code() is 200 but body.error.code is null.
        String exceptionCode = "9001";
        if (response.code() == 200 && body.error == null) {
            // Validate the response against the request id
            if (body.check(request.id)) {
                // Reached only with status 200, no body.error and a matching id.
                listener.onResponse(response);
            } else {
                // A wrong id uses the generic "9001" code, not a status-based one.
                MyException exception = new MyException("9001");
                listener.onFailure(exception);
            }
        } else {
            if (response.code() != 200) {
                // Only a 2xx status other than 200 arrives here with a body; 201 turns into "201".
                exceptionCode = String.valueOf(response.code());
            } else if (body.error.code != null) {
                // Status 200 with a server error code of 4 produces "4".
                exceptionCode = String.valueOf(body.error.code);
            }
            MyException exception = new MyException(exceptionCode);
            listener.onFailure(exception);
        }
    }
}
