/*
 * Observes error responses for the integration edit screen. It always dismisses the loading dialog
 * first, then joins the error map's values into a single code string. Code 4120 shows a message
 * dialog and gives it an EmptyAlertDialogCallback for its confirm button; any other code goes to
 * the shared error handler.
 */
package app.galnovio.integrated;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.IntegratedEditActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.util.CommonUtil;
import androidx.lifecycle.Observer;

import java.util.Map;

/**
 * Error response callback.
 */
public final class ErrorResponseCallback implements Observer {
    public final IntegratedEditActivity activity;

    @Override
    public void onChanged(Object o) {
        Map err = (Map) o;
        activity.dialogUtil.dismissLoadingDialog();
        // A null error only dismisses the loading dialog; nothing else is shown.
        if (err != null) {
            // 去掉 values() 输出中的方括号和空格
            String resCode = err.values().toString().replaceAll("[\\[ \\]]", "");
            if (resCode.equals("4120")) {
                AlertDialogUtil.getInstance()
                    .showMessageDialog(activity, activity.getString(R.string.group_str), activity.getString(R.string.replace_developer_str), true);
                // The confirm callback is stored on the shared singleton after the dialog is
                // shown, so it replaces whatever callback was set there before.
                AlertDialogUtil.getInstance().confirmCallback = new EmptyAlertDialogCallback(
                    activity);
            } else {
                CommonUtil.handleErrorCodeWithDefault(resCode, activity, "",
                    true, false);
            }
        }
    }

    public ErrorResponseCallback(IntegratedEditActivity activity) {
        this.activity = activity;
    }
}
