/*
 * Sends the account-deletion request once the user confirms the SMS dialog. onPositive dismisses
 * the dialog and shows a loading animation on the activity. It then builds a request from the
 * activity's phone number and typed code and posts it as a JSON body with the current session id.
 * The response goes to a ReadyPscAccountDeleteCallback. That callback gets the client, the DTO and
 * a DeleteAccountCallback chained to a ReadyDeleteCallback around the activity's AccountViewModel.
 * Declining does nothing.
 */
package app.ui.family.callbacks;

import android.app.AlertDialog;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqReadyPscAccountDeleteDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.accountmodel.ReadyPscAccountDeleteReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.my.UnregisterActivity_3_SMS;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.api.callbacks.ApiClient;
import app.api.callbacks.ReadyPscAccountDeleteCallback;
import app.data2.AccountSession;
import app.data2.DeleteAccountCallback;
import app.home.viewmodel.AccountViewModel;
import app.home.viewmodel.ReadyDeleteCallback;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SmsDialogListener implements AlertDialogUtil.ConfirmCallback {
    public final UnregisterActivity_3_SMS onConfirm;

    public SmsDialogListener(UnregisterActivity_3_SMS handler) {
        this.onConfirm = handler;
    }

    @Override
    public void onNegative() {
    }

    @Override
    public void onPositive(AlertDialog dialog) {
        dialog.dismiss();
        AlertDialogUtil.getInstance().showLoadingAnimation(onConfirm);

        UnregisterActivity_3_SMS activity = onConfirm;
        AccountViewModel viewModel = activity.deleteViewModel;
        ReadyPscAccountDeleteReqModel reqModel = new ReadyPscAccountDeleteReqModel(activity.phoneNumber,
                activity.et_unregister_code.getText().toString());
        // The cast requires the repository's account data source to be an AccountSession; any
        // other type throws ClassCastException before the request is sent.
        AccountSession dataSource = (AccountSession) Repository.getInstance().accountDataSource;
        ReadyDeleteCallback readyDeleteCallback = new ReadyDeleteCallback(viewModel);
        ApiClient apiClient = ApiClient.getInstance();
        String sessionId = Repository.getInstance().session.sessionId;
        ReqReadyPscAccountDeleteDto dto = reqModel.buildReqReadyPscAccountDeleteDto();
        DeleteAccountCallback deleteCallback = new DeleteAccountCallback(dataSource, readyDeleteCallback);
        // send the request as a JSON body
        String json = new Gson().toJson(dto);
        // The media type marks the Gson output as UTF-8 JSON for the server.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // enqueue hands the call off and returns, so onPositive finishes before any response
        // arrives.
        apiClient.apiService.readyPscAccountDelete(sessionId, body)
                .enqueue(new ReadyPscAccountDeleteCallback(apiClient, deleteCallback, dto));
    }
}
