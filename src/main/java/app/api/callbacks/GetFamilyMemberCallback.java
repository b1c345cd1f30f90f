package app.api.callbacks;

import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetFamilyMemberDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetFamilyMemberDto;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Turns the reply to a get-family-member request into exactly one listener call: onResponse when
 * every check passes, onFailure otherwise.
 */
public class GetFamilyMemberCallback implements Callback<ResGetFamilyMemberDto> {
    public final ApiClient helper;
    public final app.data.api.ResponseCallback listener;
    public final ReqGetFamilyMemberDto request;

    public GetFamilyMemberCallback(ApiClient helper, app.data.api.ResponseCallback listener, ReqGetFamilyMemberDto request) {
        this.helper = helper;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onResponse(Call<ResGetFamilyMemberDto> call, Response<ResGetFamilyMemberDto> response) {
        ResGetFamilyMemberDto body = response.body();
        // A null body goes to handleErrorCode, and the return keeps the checks below from
        // dereferencing it.
        if (body == null) {
            ApiClient.handleErrorCode(helper, response.code(), listener);
            return;
        }

        // errorもresultsも返却されなかった場合
        if (body == null || body.error == null && body.results == null) {
            // On 200 the failure carries "9001"; any other response.code() is sent as a plain
            // Throwable whose message is that number.
            if (response.code() == 200) {
                MyException e = new MyException("9001");
                listener.onFailure(e);
            } else {
                listener.onFailure(new Throwable(String.valueOf(response.code())));
            }
            return;
        }
        if (response.code() != 200 || body.error != null) {
            // A response.code() other than 200 takes precedence over the body's error code; an error
            // whose code is null falls back to "9001".
            String code = (response.code() != 200) ? String.valueOf(response.code()) : (body.error.code != null) ? String.valueOf(body.error.code) : "9001";
            MyException e = new MyException(code);
            listener.onFailure(e);
        } else if (body.check(request.id)) {
            listener.onResponse(response);
        } else {
            MyException e = new MyException("9001");
            listener.onFailure(e);
        }
    }

    @Override
    public void onFailure(Call<ResGetFamilyMemberDto> call, Throwable t) {
        listener.onFailure(ApiClient.toException(helper, call, t));

    }
}
