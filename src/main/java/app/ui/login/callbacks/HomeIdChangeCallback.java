/*
 * Confirm callback for a scanned home. Declining restarts the scanner. Accepting dismisses the
 * dialog, shows a loading dialog and sends a change-user request for the scanned home ID as a JSON
 * body with the session ID. The result passes through a repository-level callback and a view-model
 * callback into a fresh LiveData, which a ChangeUserResultHandler observes on the activity.
 */
package app.ui.login.callbacks;

import android.app.AlertDialog;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqChangeUserDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.builderidmodel.ChangeUserReqModel;
import com.zennolor.healthyhousingsystem.repository.model.builderidmodel.CheckHomeIdQrCodeResModel;
import com.zennolor.healthyhousingsystem.ui.activity.login.ScanHomeIdActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.api.callbacks.ApiClient;
import app.data2.RepositoryHelperBase;
import app.home.viewmodel2.AddFamilyMemberViewModel;
import app.home.viewmodel2.ChangeUserCallback;

// Custom ConfirmCallback
public class HomeIdChangeCallback implements AlertDialogUtil.ConfirmCallback {
    public final HomeIdCheckResultHandler owner;
    public final CheckHomeIdQrCodeResModel model;

    public HomeIdChangeCallback(HomeIdCheckResultHandler owner, CheckHomeIdQrCodeResModel model) {
        this.owner = owner;
        this.model = model;
    }

    @Override
    public void onNegative() {
        owner.activity.scanView.startSpot();
    }

    @Override
    public void onPositive(AlertDialog dialog) {
        dialog.dismiss();
        ScanHomeIdActivity activity = owner.activity;
        // The home ID comes from the owning check handler and the label from the check response;
        // the label is passed on to the view-model callback.
        String homeId = owner.homeId;
        String homeIdLabel = model.homeIdLabel;
        int zero = ScanHomeIdActivity.ZERO;

        AlertDialogUtil alertUtil = AlertDialogUtil.getInstance();
        alertUtil.showLoadingWithText(activity.activityRef.get(), "");

        AddFamilyMemberViewModel viewModel = activity.viewModel;

        // A new LiveData is created for each confirmation, so every request gets its own observer,
        // bound to the activity's lifecycle.
        androidx.lifecycle.MutableLiveData result = new androidx.lifecycle.MutableLiveData<>();
        // This local shadows the model field: from here on, model is the request, while
        // homeIdLabel was already read from the response above.
        ChangeUserReqModel model = new ChangeUserReqModel(homeId);

        RepositoryHelperBase helper = Repository.getInstance().httpClient;
        ChangeUserCallback viewModelCallback = new ChangeUserCallback(viewModel, homeIdLabel, result);

        // Send the change-user request as JSON
        ApiClient apiClient = ApiClient.getInstance();
        String sessionId = Repository.getInstance().accountInfo.sessionId;
        ReqChangeUserDto dto = model.buildReqChangeUserDto();
        app.data2.ChangeUserCallback requestCallback = new app.data2.ChangeUserCallback(helper, viewModelCallback);
        // Gson serialises the DTO, so its fields become the JSON keys of the body.
        String json = new Gson().toJson(dto);
        okhttp3.RequestBody body = okhttp3.RequestBody.create(okhttp3.MediaType.parse("application/json; charset=utf-8"), json);
        apiClient.apiService.changeUser(sessionId, body).enqueue(new app.api.callbacks.ChangeUserCallback(apiClient, requestCallback, dto));

        // The observer is attached after enqueue. LiveData delivers a value set before observation
        // once the activity is active, so a fast reply is not lost.
        result.observe(activity, new ChangeUserResultHandler(activity, alertUtil));
    }
}
