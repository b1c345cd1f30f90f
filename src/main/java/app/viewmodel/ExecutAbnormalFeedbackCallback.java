/*
 * Handles the result of the abnormal-notice feedback request. Either way it closes the shared
 * loading dialog. A successful response is not examined further. A failure also shows a toast with
 * a message from the app's string resources and prints the stack trace, without posting anything
 * to the view model.
 */
package app.viewmodel;

import android.content.Context;

import com.zennolor.healthyhousingsystem.repository.model.smartstudymodel.ExecutAbnormalNoticeFeedbackResModel;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.cache.CustomToast;
import app.data.api.ResponseCallback;

import retrofit2.Response;

/**
 * Callback for the abnormal notice feedback request.
 */
public class ExecutAbnormalFeedbackCallback implements ResponseCallback<ExecutAbnormalNoticeFeedbackResModel> {
    /**
     * Used only on failure, to load the message and show the toast. It must be non-null and able
     * to resolve app resources.
     */
    public final Context context;

    public ExecutAbnormalFeedbackCallback(NoticeViewModel noticeViewModel, Context context) {
        this.context = context;
    }

    @Override
    public void onResponse(Response<ExecutAbnormalNoticeFeedbackResModel> response) {
        // dismiss loading dialog
        AlertDialogUtil.getInstance().dismissLoadingDialog();
    }

    @Override
    public void onFailure(Throwable error) {
        // Dismiss loading dialog
        AlertDialogUtil.getInstance().dismissLoadingDialog();
        Context context = this.context;
        // The message is read from this context's resources, so a null context fails here before
        // the stack trace is printed.
        CustomToast.showMessage(context, context.getString(2131755241), false, 48);
        // Error handling logic
        error.printStackTrace();
    }
}
