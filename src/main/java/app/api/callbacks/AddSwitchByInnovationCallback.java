/*
 * Applies the same reply handling as the other request callbacks to the add-switch request. A null
 * body is passed to ApiClient.handleErrorCode with the HTTP status. A non-200 status or a body
 * error becomes a MyException. A 200 body without an error is delivered only if body.check accepts
 * the request id, and otherwise fails with "9001". Failures before any response go through
 * ApiClient.toException.
 */
package app.api.callbacks;

import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqAddSwitchByInnovationDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddSwitchByInnovationCallback implements Callback<ResCommonDto> {
    public final ApiClient helper;
    public final app.data.api.ResponseCallback listener;
    /**
     * Its id is the value body.check compares the reply against.
     */
    public final ReqAddSwitchByInnovationDto request;

    public AddSwitchByInnovationCallback(ApiClient helper, app.data.api.ResponseCallback listener, ReqAddSwitchByInnovationDto request) {
        this.helper = helper;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onResponse(Call<ResCommonDto> call, Response<ResCommonDto> response) {
        ResCommonDto body = response.body();
        if (body == null) {
            ApiClient.handleErrorCode(helper, response.code(), listener);
            return;
        }
        // A response.code() other than 200 wins over the body's error code; an error with a null code
        // becomes "9001".
        if (response.code() != 200 || body.error != null) {
            // Example: status 404 gives "404"; status 200 with body.error set and a null code
            // gives "9001".
            String code = (response.code() != 200) ? String.valueOf(response.code()) : (body.error.code != null) ? String.valueOf(body.error.code) : "9001";
            MyException e = new MyException(code);
            listener.onFailure(e);
        } else if (body.check(request.id)) {
            // Reached only for status 200 with no body error and a passing id check.
            listener.onResponse(response);
        } else {
            MyException e = new MyException("9001");
            listener.onFailure(e);
        }
    }

    @Override
    public void onFailure(Call<ResCommonDto> call, Throwable t) {
        // The call and throwable are handed over together, so the listener receives whatever
        // exception ApiClient.toException builds from them.
        listener.onFailure(ApiClient.toException(helper, call, t));
    }
}
