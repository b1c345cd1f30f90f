/*
 * Binds the shared CheckedCallback reply rule to the login reply type. The constructor takes the
 * request so that its id becomes the id the reply's check() must accept.
 */
package app.api.callbacks;

import app.data.api.ResponseCallback;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqUsrLogInDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResUsrLogInDto;

/**
 * Reports one usrLogIn (login) reply to the caller with the usual rule: no body reports the status,
 * 200 with no error and a matching id is a success, else the status, error code or 9001.
 */
public class ApiCallbackAdapter extends ApiClient.CheckedCallback<ResUsrLogInDto> {
    public ApiCallbackAdapter(ApiClient client, ResponseCallback callback, ReqUsrLogInDto request) {
        super(client, callback, request);
    }
}
