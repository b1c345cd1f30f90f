/*
 * Completes a request that switches notifications on or off. On success it closes the loading
 * dialog. It then posts the value the caller asked for to noticeOnOffStatus and stores it for the
 * current user through DataManager, so the screen and the saved setting agree. On failure it posts
 * an error map under "updNoticeOnOffStatus", closes the dialog, shows a toast from the app's
 * string resources and prints the stack trace.
 */
package app.viewmodel;

import android.content.Context;

import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.UpdNoticeOnOffStatusResModel;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.cache.CustomToast;
import app.data.api.ResponseCallback;

import java.util.HashMap;

import retrofit2.Response;

public class UpdateNoticeStatusCallback implements ResponseCallback<UpdNoticeOnOffStatusResModel> {
    public final NoticeViewModel viewModel;
    /**
     * The value to apply on success. It comes from the caller, and the response body is never
     * read.
     */
    public final boolean noticeOn;
    public final Context context;

    public UpdateNoticeStatusCallback(NoticeViewModel noticeViewModel, boolean noticeOn, Context context) {
        viewModel = noticeViewModel;
        this.noticeOn = noticeOn;
        this.context = context;
    }

    @Override
    public void onResponse(Response<UpdNoticeOnOffStatusResModel> response) {
        // dismiss loading dialog
        AlertDialogUtil.getInstance().dismissLoadingDialog();
        // Example: created with noticeOn true, any successful response posts true, whatever the
        // server returned in the body.
        viewModel.noticeOnOffStatus.postValue(noticeOn);
        DataManager.instance.setNotifyStatus(Repository.getInstance().accountInfo.userId, noticeOn);
    }

    @Override
    public void onFailure(Throwable error) {
        // Report error
        HashMap<String, String> errMaps = new HashMap<>(1);
        errMaps.put("updNoticeOnOffStatus", error.getMessage());
        // Posted before the dialog is closed and the toast is shown, so observers get the error
        // even if the toast step fails.
        viewModel.errorMessages.postValue(errMaps);
        // Dismiss loading dialog
        AlertDialogUtil.getInstance().dismissLoadingDialog();
        Context context = this.context;
        // Needs a non-null context that can resolve the app's string resources.
        CustomToast.showMessage(context, context.getString(2131755241), false, 48);
        error.printStackTrace();
    }
}
