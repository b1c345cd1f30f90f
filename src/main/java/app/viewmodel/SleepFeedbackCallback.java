/*
 * Handles the result of a sleep feedback request for a NoticeViewModel. Both outcomes first close
 * the loading dialog. A response then also closes the shared AlertDialogUtil dialog, and a failure
 * posts its message under "sleepFeedback" on errorMessages before printing the stack trace. The
 * response body is never read.
 */
package app.viewmodel;

import android.app.AlertDialog;

import app.data.api.ResponseCallback;

import com.zennolor.healthyhousingsystem.repository.model.healthyunitmodel.SleepFeedbackResModel;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class SleepFeedbackCallback implements ResponseCallback<SleepFeedbackResModel> {
    public final NoticeViewModel viewModel;

    public SleepFeedbackCallback(NoticeViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Response<SleepFeedbackResModel> model) {
        AlertDialogUtil.getInstance().dismissLoadingDialog();
        AlertDialogUtil util = AlertDialogUtil.getInstance();
        AlertDialog dialog = util.dialog;
        // Dismissal happens only when the dialog exists, still has a window and is showing;
        // otherwise nothing is done.
        if (dialog != null && dialog.getWindow() != null && util.dialog.isShowing()) {
            util.dialog.dismiss();
        }
    }

    @Override
    public void onFailure(Throwable error) {
        AlertDialogUtil.getInstance().dismissLoadingDialog();

        Map<String, String> errorMap = new HashMap<>(1);
        errorMap.put("sleepFeedback", error.getMessage());
        viewModel.errorMessages.postValue(errorMap);
        error.printStackTrace();
    }
}
