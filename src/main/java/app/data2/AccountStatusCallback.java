/*
 * Adapts the account delete-status DTO response into a GetPscAccountDeleteStatusResModel for the
 * wrapped callback, and passes failures through unchanged.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetPscAccountDeleteStatusDto;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.GetPscAccountDeleteStatusResModel;

import app.data.api.ResponseCallback;

public class AccountStatusCallback
        implements ResponseCallback<ResGetPscAccountDeleteStatusDto> {
    public final ResponseCallback<GetPscAccountDeleteStatusResModel> callback;
    public AccountStatusCallback(AccountSession accountSession,
            ResponseCallback<GetPscAccountDeleteStatusResModel> callback) {
        this.callback = callback;
    }
    @Override
    public void onResponse(retrofit2.Response<ResGetPscAccountDeleteStatusDto> w) {
        GetPscAccountDeleteStatusResModel model = new GetPscAccountDeleteStatusResModel();
        // The model is filled from the response body as delivered, and the wrapped callback always
        // sees a new successful Response carrying this model rather than the original HTTP
        // response.
        model.initWithResGetPscAccountDeleteStatusDto(w.body());
        callback.onResponse(retrofit2.Response.success(model));
    }
    @Override
    public void onFailure(Throwable t) {
        callback.onFailure(t);
    }
}
