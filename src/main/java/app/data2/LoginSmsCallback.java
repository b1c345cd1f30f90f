/*
 * Handles the SMS login reply. On success it copies the phone number, user id, session token and
 * login id type into the shared account info, then restores the current home from the locally
 * stored settings for that user. On a server error it records the error code in the result model
 * instead. In both cases it then logs in all lighting modules and reports the model as a success,
 * so callers must read the result code to tell a rejected login apart. Transport failures pass
 * through the shared error-code handler first.
 */
package app.data2;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResSmsLoginDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.SmsLoginReqModel;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.SmsLoginResModel;

import app.data.model.DefaultSettings;
import app.data.api.ResponseCallback;
import retrofit2.Response;

public class LoginSmsCallback implements ResponseCallback<ResSmsLoginDto> {
    public final SmsLoginReqModel request;
    public final ResponseCallback callback;

    public LoginSmsCallback(AccountSession service, SmsLoginReqModel request, ResponseCallback callback) {
        this.request = request;
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<ResSmsLoginDto> response) {
        SmsLoginResModel responseModel = new SmsLoginResModel();
        if (response.body().error == null) {
            Repository.getInstance().accountInfo.phoneNum = request.phoneNum;
            Repository.getInstance().accountInfo.userId = response.body().results.usrId;
            Repository.getInstance().accountInfo.sessionId = response.body().results.xtoken;
            Repository.getInstance().accountInfo.loginIdType = response.body().results.loginIdType;

            // restore currentHomeId
            DefaultSettings defaultSettings = DataManager.instance.getSessionByUserId(Repository.getInstance().accountInfo.userId);
            // The settings are looked up by the user id assigned just above, so this step must
            // stay after the userId assignment.
            Repository.getInstance().accountInfo.currentHomeId = defaultSettings.currentHomeId;
        } else {
            // The error object is assumed present here because the success test failed, and only
            // its code is copied.
            responseModel.setResCode(response.body().error.code);
        }

        ((LightGatewayManager) (Repository.getInstance().lightingPresenter)).loginAllModules();

        // The model is delivered as a success even when it carries a server error code.
        callback.onResponse(Response.success(responseModel));
    }

    @Override
    public void onFailure(Throwable t) {
        t.getMessage();
        DeviceRepositoryBase.handleErrorCode(t.getMessage());
        callback.onFailure(t);
    }
}
