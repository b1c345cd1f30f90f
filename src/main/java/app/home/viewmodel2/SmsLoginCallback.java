/*
 * Runs the step that follows an SMS code check. When the check result is 1 it sends an SMS login
 * request, and on login success it calls HomeViewModel.loadHomeList so the chain continues into
 * the home-list callbacks. Any other check result posts "checkSMSCode" mapped to "0". A failure of
 * either the code check or the login posts its message under "userLogin", and every outcome goes
 * to the HomeViewModel given to the constructor.
 */
package app.home.viewmodel2;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSmsLoginDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.SmsLoginReqModel;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.SmsLoginResModel;
import com.zennolor.healthyhousingsystem.repository.model.apputilsmodel.SendSmsCodeResModel;

import app.data2.AccountSession;
import app.data2.LoginSmsCallback;
import app.data.api.ResponseCallback;
import app.api.callbacks.ApiClient;

import okhttp3.RequestBody;
import okhttp3.MediaType;
import retrofit2.Response;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

public class SmsLoginCallback implements ResponseCallback<SendSmsCodeResModel> {

    public final HomeViewModel viewModel;
    public final SmsLoginReqModel loginReq;

    public SmsLoginCallback(HomeViewModel viewModel, SmsLoginReqModel loginReq) {
        this.viewModel = viewModel;
        this.loginReq = loginReq;
    }

    @Override
    public void onResponse(Response<SendSmsCodeResModel> response) {
        // A null body ends the method without posting, so the screen gets no result for that
        // reply.
        if (response.body() != null) {
            final int checkResult = response.body().checkResult;
            // Only the exact value 1 starts the login; 0, 2 or any other value posts the same "0"
            // error.
            if (checkResult != 1) {
                Map<String, String> map = new HashMap<>(1);
                map.put("checkSMSCode", "0");
                viewModel.errorLiveData.postValue(map);
            } else {
                // login
                AccountSession accountDao = Repository.getInstance().sessionDao;
                // callback
                ResponseCallback<SmsLoginResModel> resultCallback = new ResponseCallback<SmsLoginResModel>() {
                    @Override
                    public void onResponse(Response<SmsLoginResModel> response) {
                        // The login response body is not read; any delivered response starts the
                        // home list load, which saves the session before fetching.
                        HomeViewModel.loadHomeList(viewModel);
                    }

                    @Override
                    public void onFailure(Throwable e) {
                        Map<String, String> map = new HashMap<>(1);
                        map.put("userLogin", e.getMessage());
                        viewModel.errorLiveData.postValue(map);
                    }
                };
                // The cast throws ClassCastException if sessionDao is another AccountSession
                // type. requireNonNull stops a null session before any request is built.
                AccountSession session = (AccountSession) accountDao;
                Objects.requireNonNull(session);

                // start callback chain
                ApiClient apiClient = ApiClient.getInstance();

                // The DTO is built once and used twice: serialized as the JSON body and passed to
                // the api-level callback.
                ReqSmsLoginDto dto = loginReq.buildReqSmsLoginDto();

                // resultCallback reaches the request only through this LoginSmsCallback, which is
                // itself handed to the api-level callback below.
                LoginSmsCallback callback = new LoginSmsCallback(session, loginReq, resultCallback);
                Objects.requireNonNull(apiClient);
                // The DTO is sent as a UTF-8 JSON body. The api SmsLoginCallback gets both the same
                // dto and the LoginSmsCallback.
                String json = new Gson().toJson(dto);
                RequestBody body =
                        RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                // The fully qualified name is needed because this class shares the simple name
                // SmsLoginCallback. Retrofit's enqueue is asynchronous, so onResponse returns
                // before the login finishes, and the result arrives later through the callbacks.
                apiClient.service.smsLogin(body).enqueue(new app.api.callbacks.SmsLoginCallback(apiClient, callback,dto));
            }
        }
    }

    @Override
    public void onFailure(Throwable e) {
        Map<String, String> map = new HashMap<>(1);
        map.put("userLogin", e.getMessage());
        viewModel.errorLiveData.postValue(map);
    }
}
