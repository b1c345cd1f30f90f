/*
 * Runs the second half of a login. After the first reply arrives, it derives a password digest
 * from the user name, the phone number and the session's approveCode, then sends a login request
 * with the phone number and that digest. On a reply without error, the Repository account info
 * receives the phone number, user id, session token and login id type. The current home id is then
 * looked up from the stored session for that user. In every case, all lighting modules are asked
 * to log in, and the caller receives a result model that carries the error code when the server
 * rejected the login.
 */
package app.data2;

import app.api.callbacks.ApiCallbackAdapter;
import app.api.callbacks.ApiClient;
import app.data.api.ResponseCallback;
import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqUsrLogInDto;
import com.zennolor.healthyhousingsystem.communication.responsedto.ResUsrLogInDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.UserLoginResModel;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.UsrLogInInfoResModel;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import retrofit2.Response;

public class UserLoginCallback implements ResponseCallback<UsrLogInInfoResModel> {
    public final AccountSession authManager;
    public final  String userName;
    public final  String phoneNum;
    public final ResponseCallback callback;

    public UserLoginCallback(AccountSession accountSession, String userName, String phoneNum, ResponseCallback callback) {
        this.authManager = accountSession;
        this.userName = userName;
        this.phoneNum = phoneNum;
        this.callback = callback;
    }

    @Override
    public void onResponse(Response<UsrLogInInfoResModel> response) {
        // 生成登录用的密码摘要
        authManager.deviceToken = userName;
        // The phone number is appended to the hex text of the inner hash before hashing again. So
        // the same user name with a different phone number gives a different digest.
        authManager.registrationId = authManager.md5Hex(authManager.md5Hex(authManager.deviceToken) + phoneNum) ;
        authManager.pushToken = authManager.md5Hex(authManager.registrationId + authManager.approveCode);

        ReqUsrLogInDto request = new ReqUsrLogInDto();
        request.params.phoneNum = phoneNum;
        // The pwd field carries the derived digest pushToken, not a plain password.
        request.params.pwd = authManager.pushToken;
        ApiClient apiClient = ApiClient.getInstance();
        ResponseCallback<ResUsrLogInDto> loginCallback = new ResponseCallback<ResUsrLogInDto>() {
            @Override
            public void onResponse(Response<ResUsrLogInDto> response) {
                UserLoginResModel responseModel = new UserLoginResModel();
                // A rejected login still reaches the caller through onResponse. The error code
                // travels in the result model via setResCode, so callers must check it rather than
                // treat the call as a success.
                if (response.body().error == null) {
                    //记录账号信息
                    Repository.getInstance().accountInfo.phoneNum = phoneNum;
                    Repository.getInstance().accountInfo.userId = response.body().results.usrId;
                    Repository.getInstance().accountInfo.sessionId = response.body().results.xtoken;
                    Repository.getInstance().accountInfo.loginIdType = response.body().results.loginIdType;

                    // The user id must be stored first, because the home id is looked up by it.
                    String homeId = DataManager.instance.getSessionByUserId(Repository.getInstance().accountInfo.userId).currentHomeId;
                    Repository.getInstance().accountInfo.currentHomeId = homeId;
                } else {
                    responseModel.setResCode(response.body().error.code);
                }
                ((LightGatewayManager) Repository.getInstance().lightingPresenter).loginAllModules();
                callback.onResponse(Response.success(responseModel));
            }

            @Override
            public void onFailure(Throwable throwable) {
                RequestTimeouts.handleErrorCode(throwable.getMessage());
                callback.onFailure(throwable);
            }
        };
        // The request is serialized with Gson into a UTF-8 JSON body and sent through ApiClient's
        // login endpoint. ApiCallbackAdapter then delivers the outcome to loginCallback.
        String json = new Gson().toJson(request);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        apiClient.apiService.login(body).enqueue(new ApiCallbackAdapter(apiClient, loginCallback, request));
    }

    @Override
    public void onFailure(Throwable throwable) {
        // A failure in the first step skips the login request entirely. It goes straight to the
        // caller, without passing through the error-code handler.
        callback.onFailure(throwable);
    }
}
