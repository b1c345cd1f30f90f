package app.api.callbacks;

import com.zennolor.healthyhousingsystem.communication.MyException;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqAddSwitchByInnovationDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResCommonDto;

import s.d_2;
import s.f_2;
import s.w;

/**
 * Handles the common reply to adding a switch, with the same decision order as
 * AddFamilyMemberCallback.
 */
public class AddSwitchByInnovationCallback implements f_2<ResCommonDto> {
    public final ApiClient helper;
    public final app.data.api.ResponseCallback listener;
    public final ReqAddSwitchByInnovationDto request;

    public AddSwitchByInnovationCallback(ApiClient helper, app.data.api.ResponseCallback listener, ReqAddSwitchByInnovationDto request) {
        this.helper = helper;
        this.listener = listener;
        this.request = request;
    }

    @Override
    public void onResponse(d_2<ResCommonDto> call, w<ResCommonDto> response) {
        ResCommonDto body = response.b;
        if (body == null) {
            ApiClient.handleEmptyBody(helper, response.a.d, listener);
            return;
        }
        // A response.a.d other than 200 wins over the body's error code; an error with a null code
        // becomes "9001".
        if (response.a.d != 200 || body.error != null) {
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
    public void onFailure(d_2<ResCommonDto> call, Throwable t) {
        listener.onFailure(ApiClient.convertFailure(helper, call, t));
    }
}
