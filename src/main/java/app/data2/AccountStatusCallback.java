package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetPscAccountDeleteStatusDto;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.GetPscAccountDeleteStatusResModel;

import app.data.api.ResponseCallback;

/**
 * Converts the delete-status DTO into GetPscAccountDeleteStatusResModel before the caller sees it.
 * Failures are forwarded unchanged.
 */
public class AccountStatusCallback
        implements ResponseCallback<ResGetPscAccountDeleteStatusDto> {
    public final ResponseCallback<GetPscAccountDeleteStatusResModel> callback;
    public AccountStatusCallback(AccountSession accountSession,
            ResponseCallback<GetPscAccountDeleteStatusResModel> callback) {
        this.callback = callback;
    }
    @Override
    public void onResponse(s.w<ResGetPscAccountDeleteStatusDto> w) {
        GetPscAccountDeleteStatusResModel model = new GetPscAccountDeleteStatusResModel();
        model.initWithResGetPscAccountDeleteStatusDto(w.b);
        callback.onResponse(s.w.b(model));
    }
    @Override
    public void onFailure(Throwable t) {
        callback.onFailure(t);
    }
}
