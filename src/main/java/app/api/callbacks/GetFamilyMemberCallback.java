package app.api.callbacks;

import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetFamilyMemberDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetFamilyMemberDto;

import s.d_2;
import s.f_2;
import s.w;

/**
 * Turns the reply to a get-family-member request into exactly one listener call: onResponse when
 * every check passes, onFailure otherwise.
 */
public class GetFamilyMemberCallback implements f_2<ResGetFamilyMemberDto> {
    public final ApiClient helper;
    public final app.data.api.ResponseCallback listener;
    public final ReqGetFamilyMemberDto request;

    public GetFamilyMemberCallback(ApiClient helper, app.data.api.ResponseCallback listener, ReqGetFamilyMemberDto request) {
        this.helper = helper;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onResponse(d_2<ResGetFamilyMemberDto> call, w<ResGetFamilyMemberDto> response) {
        ResGetFamilyMemberDto body = response.b;
        // A null body goes to handleEmptyBody, and the return keeps the checks below from
        // dereferencing it.
        if (body == null) {
            ApiClient.handleEmptyBody(helper, response.a.d, listener);
            return;
        }

        // errorもresultsも返却されなかった場合
        if (body == null || body.error == null && body.results == null) {
            // On 200 the failure carries "9001"; any other response.a.d is sent as a plain
            // Throwable whose message is that number.
            if (response.a.d == 200) {
                MyException e = new MyException("9001");
                listener.onFailure(e);
            } else {
                listener.onFailure(new Throwable(String.valueOf(response.a.d)));
            }
            return;
        }
        if (response.a.d != 200 || body.error != null) {
            // A response.a.d other than 200 takes precedence over the body's error code; an error
            // whose code is null falls back to "9001".
            String code = (response.a.d != 200) ? String.valueOf(response.a.d) : (body.error.code != null) ? String.valueOf(body.error.code) : "9001";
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
    public void onFailure(d_2<ResGetFamilyMemberDto> call, Throwable t) {
        listener.onFailure(ApiClient.convertFailure(helper, call, t));

    }
}
