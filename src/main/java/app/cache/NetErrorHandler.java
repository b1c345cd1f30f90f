/*
 * Confirm callback for a network-error dialog that acts only on the negative answer. It clears the
 * request cache and then chooses an action from the stored error type. It can log the account out,
 * open login or the launch screen, and call MyApplication.finishAllActivities. Finally it notifies
 * CommonUtil's shared completion listener if one is set. The positive answer does nothing.
 */
package app.cache;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;

import app.data2.RequestTimeouts;
import app.util.CommonUtil;
import app.home.viewmodel.AccountViewModel;

import com.zennolor.healthyhousingsystem.ui.activity.login.LaunchScreenActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.utils.ErrorUtil;

public class NetErrorHandler implements AlertDialogUtil.ConfirmCallback {
    public final Context context;
    public final ErrorUtil.NetErrorType errorType;

    public NetErrorHandler(ErrorUtil.NetErrorType error, Context context) {
        this.errorType = error;
        this.context = context;
    }

    @Override
    public void onPositive(AlertDialog dialog) {
    }

    @Override
    public void onNegative() {
        // The cache is cleared for every error type, including types that no branch below handles.
        RequestTimeouts.clearRequestCache();
        if (this.errorType == ErrorUtil.NetErrorType.LoginWithLogOut) {
            // The context must be a ViewModelStoreOwner, such as an activity, or this cast throws.
            AccountViewModel model = (AccountViewModel) new androidx.lifecycle.ViewModelProvider((androidx.lifecycle.ViewModelStoreOwner) this.context).get(AccountViewModel.class);
            model.logout(false);
            this.context.startActivity(LoginIntents.buildLoginIntent(this.context));
            MyApplication.finishAllActivities();
        } else if (this.errorType == ErrorUtil.NetErrorType.Login) {
            this.context.startActivity(LoginIntents.buildLoginIntent(this.context));
            MyApplication.finishAllActivities();
        } else if (this.errorType == ErrorUtil.NetErrorType.ReStart) {
            this.context.startActivity(new Intent(this.context, LaunchScreenActivity.class));
            MyApplication.finishAllActivities();
        } else if (this.errorType == ErrorUtil.NetErrorType.LoinWithOutClearToken) {
            this.context.startActivity(LoginIntents.buildLoginIntent(this.context));
            MyApplication.finishAllActivities();
        }
        // This runs after whichever branch was taken, and also when none matched.
        if (CommonUtil.dialogListener != null) {
            CommonUtil.dialogListener.onComplete();
        }
    }
}
