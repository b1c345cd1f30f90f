/*
 * Checks the reply to the switch-list request before the listener sees it. A null body goes to
 * ApiClient.handleErrorCode. A body that carries neither error nor results goes to
 * MathUtil.notifyFailure with "9001". A body with either one fails on a non-200 status or a body
 * error. Otherwise it is delivered only when body.check accepts the request id. Failures before
 * any response are turned into an exception by ApiClient.toException.
 */
package app.api.callbacks;

import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetSwitchListDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetSwitchListDto;

import app.util.MathUtil;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GetSwitchListCallback implements Callback<ResGetSwitchListDto> {
    public final ApiClient helper;
    public final app.data.api.ResponseCallback listener;
    public final ReqGetSwitchListDto request;

    public GetSwitchListCallback(ApiClient helper, app.data.api.ResponseCallback listener, ReqGetSwitchListDto request) {
        this.helper = helper;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onResponse(Call<ResGetSwitchListDto> call, Response<ResGetSwitchListDto> response) {
        ResGetSwitchListDto body = response.body();
        // The return keeps the field checks below from reading a null body.
        if (body == null) {
            ApiClient.handleErrorCode(helper, response.code(), listener);
            return;
        }

        // errorまたはresultsが返却された場合
        if (body.error != null || body.results != null) {
            // Results alone do not mean success: a non-200 status still fails here, using that
            // status as the code.
            if (response.code() != 200 || body.error != null) {
                // A response.code() other than 200 comes first, then the body's error code, then
                // "9001" when that code is null.
                String code = (response.code() != 200) ? String.valueOf(response.code()) : (body.error.code != null) ? String.valueOf(body.error.code) : "9001";
                MyException e = new MyException(code);
                listener.onFailure(e);
            } else if (body.check(request.id)) {
                listener.onResponse(response);
            } else {
                MyException e = new MyException("9001");
                listener.onFailure(e);
            }
        } else {
            // The failure code and the listener are handed to MathUtil instead of building a
            // MyException here.
            MathUtil.notifyFailure("9001", listener);
        }
    }

    @Override
    public void onFailure(Call<ResGetSwitchListDto> call, Throwable t) {
        listener.onFailure(ApiClient.toException(helper, call, t));
    }
}
