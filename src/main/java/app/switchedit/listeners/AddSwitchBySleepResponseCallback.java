/*
 * Retrofit callback that turns an add-switch-by-sleep reply into exactly one call on listener. A
 * 200 reply with no error that passes body.check against the request id goes to onResponse;
 * anything else goes to onFailure with a code. Transport failures go through
 * ApiClient.toException.
 */
package app.switchedit.listeners;

import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqAddSwitchBySleepDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;

import app.api.callbacks.ApiClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles the reply to adding a switch linkage to a pleasant sleep (the addSwitch form the API
 * declares as addSwitchAgain), in the same order as the innovation form's callback.
 */
public class AddSwitchBySleepResponseCallback implements Callback<ResCommonDto> {
    public final ApiClient helper;
    public final app.data.api.ResponseCallback listener;
    public final ReqAddSwitchBySleepDto request;

    public AddSwitchBySleepResponseCallback(ApiClient helper, app.data.api.ResponseCallback listener, ReqAddSwitchBySleepDto request) {
        this.helper = helper;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onResponse(Call<ResCommonDto> call, Response<ResCommonDto> response) {
        ResCommonDto body = response.body();
        if (body == null) {
            // With no body only the HTTP status is left, so ApiClient.handleErrorCode maps it and
            // reports to the listener.
            ApiClient.handleErrorCode(helper, response.code(), listener);
            return;
        }
        if (response.code() != 200 || body.error != null) {
            // The status beats error.code: a 201 gives "201", a 200 with error.code 7 gives "7",
            // and a 200 with an error but no code gives "9001".
            String code = (response.code() != 200) ? String.valueOf(response.code()) : (body.error.code != null) ? String.valueOf(body.error.code) : "9001";
            listener.onFailure(new MyException(code));
        } else if (body.check(request.id)) {
            listener.onResponse(response);
        } else {
            listener.onFailure(new MyException("9001"));
        }
    }

    @Override
    public void onFailure(Call<ResCommonDto> call, Throwable t) {
        listener.onFailure(ApiClient.toException(helper, call, t));
    }
}
