/*
 * Drives the account-deletion check screen through messages on the activity's timerHandler.
 * Message 0 resets the stored record status to 0 and schedules message 1 five seconds later.
 * Message 1 sends one deletion-status request with callbacks tied to the activity's view model.
 * Message 2 ends in logout and the login screen, and message 3 in the error screen. Both reset
 * retryCount, cancel every pending timer message and finish the activity.
 */
package app.ui.family.callbacks;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetPscAccountDeleteStatusDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.GetPscAccountDeleteStatusReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.my.UnregisterActivity_4_Check;
import com.zennolor.healthyhousingsystem.ui.activity.my.UnregisterActivity_5_Error;

import app.api.callbacks.ApiClient;
import app.api.callbacks.GetPscAccountDeleteStatusCallback;
import app.cache.LoginIntents;
import app.data2.AccountSession;
import app.data2.AccountStatusCallback;
import app.home.viewmodel.AccountViewModel;
import app.home.viewmodel.DeleteStatusCallback;

import okhttp3.RequestBody;
import okhttp3.MediaType;

import java.util.Objects;

public final class UnregisterCheckHandler implements Handler.Callback {
    public final UnregisterActivity_4_Check activity;

    public UnregisterCheckHandler(UnregisterActivity_4_Check unregisterActivity_4_Check) {
        activity = unregisterActivity_4_Check;
    }

    @Override
    public final boolean handleMessage(Message it) {
        UnregisterActivity_4_Check unregisterActivity4Check = activity;
        Objects.requireNonNull(unregisterActivity4Check);
        if (it.what == 0) {
            unregisterActivity4Check.deleteViewModel.setRecordStatus(Repository.getInstance().accountInfo.userId, 0);
            // The 5000 ms delay makes the first status query happen five seconds after the check
            // starts.
            unregisterActivity4Check.timerHandler.sendEmptyMessageDelayed(1, 5000L);
        } else if (it.what == 1) {
            // 请求账号注销状态
            AccountViewModel accountViewModel = unregisterActivity4Check.deleteViewModel;
            Objects.requireNonNull(accountViewModel);
            GetPscAccountDeleteStatusReqModel reqModel = new GetPscAccountDeleteStatusReqModel();
            // The session DAO is cast to AccountSession, so any other implementation throws
            // ClassCastException.
            AccountSession accountSession = (AccountSession) Repository.getInstance().sessionDao;
            DeleteStatusCallback deleteStatusCallback = new DeleteStatusCallback(accountViewModel);
            Objects.requireNonNull(accountSession);
            ApiClient apiClient = ApiClient.getInstance();
            String sessionId = Repository.getInstance().accountInfo.sessionId;
            ReqGetPscAccountDeleteStatusDto dto = reqModel.buildReqGetPscAccountDeleteStatusDto();
            // GetPscAccountDeleteStatusCallback receives the ApiClient, this AccountStatusCallback
            // and the dto. AccountStatusCallback in turn holds the session and the view-model
            // callback.
            AccountStatusCallback accountStatusCallback = new AccountStatusCallback(accountSession, deleteStatusCallback);
            Objects.requireNonNull(apiClient);
            // The dto is serialized with Gson and sent as a UTF-8 JSON body, with the session id
            // as the first argument of the service call.
            String json = new Gson().toJson(dto);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            apiClient.apiService.getPscAccountDeleteStatus(sessionId, body).enqueue(new GetPscAccountDeleteStatusCallback(apiClient, accountStatusCallback, dto));
        } else if (it.what == 2) {
            // retryCount is reset before it is written, so the stored record status becomes 0.
            unregisterActivity4Check.retryCount = 0;
            unregisterActivity4Check.deleteViewModel.setRecordStatus(Repository.getInstance().accountInfo.userId, unregisterActivity4Check.retryCount);
            // Passing null removes every pending callback and message, so a queued message 1
            // cannot fire after the screen is gone.
            unregisterActivity4Check.timerHandler.removeCallbacksAndMessages(null);
            unregisterActivity4Check.deleteViewModel.removeRecord(Repository.getInstance().accountInfo.userId);
            // The view model's record is removed before logout(true) and the switch to the login
            // screen.
            unregisterActivity4Check.deleteViewModel.logout(true);
            unregisterActivity4Check.startActivity(LoginIntents.getLoginIntent(unregisterActivity4Check));
            unregisterActivity4Check.finish();
        } else if (it.what == 3) {
            unregisterActivity4Check.retryCount = 0;
            unregisterActivity4Check.deleteViewModel.setRecordStatus(Repository.getInstance().accountInfo.userId, unregisterActivity4Check.retryCount);
            // Unlike message 2, this branch marks the record active instead of removing it, and no
            // logout is called.
            unregisterActivity4Check.deleteViewModel.markActive(Repository.getInstance().accountInfo.userId);
            unregisterActivity4Check.timerHandler.removeCallbacksAndMessages(null);
            UnregisterActivity_5_Error.start(unregisterActivity4Check);
            unregisterActivity4Check.finish();
        }
        return false;
    }
}
