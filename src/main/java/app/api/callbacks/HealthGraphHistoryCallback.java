/*
 * Handles the Retrofit reply to a health-graph history request and forwards the outcome to a
 * ResponseCallback. Transport failures go through ApiClient.toException, and a missing body goes
 * to ApiClient.handleErrorCode with the HTTP status. A body with neither error nor results is
 * reported as 9001 through MathUtil.notifyFailure. A 200 reply without error is accepted only if
 * body.check approves it against the request's id, params.dataType and params.graphQL. Every other
 * case becomes a MyException carrying the server's error code or the HTTP status.
 */
package app.api.callbacks;

import app.util.MathUtil;
import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetHealthGraphHistoryInfoDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetHealthGraphHistoryInfoDto;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class HealthGraphHistoryCallback implements Callback<ResGetHealthGraphHistoryInfoDto> {
    public final ApiClient errorHandler;
    public final app.data.api.ResponseCallback callback;
    /**
     * params must be non-null by the time a 200 reply is processed, because onResponse reads
     * params.dataType and params.graphQL.
     */
    public final ReqGetHealthGraphHistoryInfoDto request;

    public HealthGraphHistoryCallback(
            ApiClient errorHandler,
            app.data.api.ResponseCallback callback,
            ReqGetHealthGraphHistoryInfoDto request) {
        this.errorHandler = errorHandler;
        this.callback = callback;
        this.request = request;
    }

    @Override
    public void onFailure(Call<ResGetHealthGraphHistoryInfoDto> call, Throwable t) {
        callback.onFailure(ApiClient.toException(errorHandler, call, t));
    }

    @Override
    public void onResponse(Call<ResGetHealthGraphHistoryInfoDto> call, Response<ResGetHealthGraphHistoryInfoDto> response) {
        final ResGetHealthGraphHistoryInfoDto body = response.body();
        if (body == null) {
            ApiClient.handleErrorCode(errorHandler, response.raw().code(), callback);
            return;
        }
        // neither an error nor results: treat the body as malformed
        if ((body.error == null) && (body.results == null)) {
            MathUtil.notifyFailure("9001", callback);
            return;
        }
        final String status;
        String code = "9001";
        int responseCode = response.raw().code();
        if ((responseCode == 200) && (body.error == null)) {
            // body.check receives the data type and graph query as well as the id; a false result
            // fails the call with the default code 9001.
            if (body.check(request.id, request.params.dataType, request.params.graphQL)) {
                callback.onResponse(response);
            } else {
                Throwable t = new MyException(code);
                callback.onFailure(t);
                return;
            }

        } else {
            // Worked cases: status 200 with error.code 7 gives "7", status 200 with a null
            // error.code keeps "9001", and status 503 gives "503".
            status = String.valueOf(responseCode);
            if(status.equals("200")){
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
