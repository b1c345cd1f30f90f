/*
 * Observes the verification-code check and closes the loading dialog first. Result 1 opens the
 * password setup screen with the phone number and the last entered code as extras, cancels the
 * resend countdown and finishes this screen. Result 0 shows a message dialog and clears every code
 * box, leaving focus in the first. Any other value only closes the loading dialog.
 */
package app.ui.login.callbacks;

import android.content.Intent;
import android.widget.EditText;

import com.zennolor.healthyhousingsystem.ui.activity.login.InputVerificationCodeActivity;
import com.zennolor.healthyhousingsystem.ui.activity.login.SetUpPassword;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.utils.VerificationCodeView;

public class VerificationResultHandler implements androidx.lifecycle.Observer {
    public final InputVerificationCodeActivity activity;

    public VerificationResultHandler(InputVerificationCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        // Unboxing in the comparisons below throws NullPointerException if the value is null.
        Integer result = (Integer) o;

        // Dismiss the loading dialog
        AlertDialogUtil.getInstance().dismissLoadingDialog();

        if (result == 1) {
            Intent intent = new Intent(activity, SetUpPassword.class);
            intent.putExtra("phoneNum", activity.phoneNumber);
            intent.putExtra("smsCode", activity.lastCode);
            activity.startActivity(intent);
            // The countdown is cancelled before finishing; a CountDownTimer otherwise keeps
            // running after its screen closes.
            activity.countDownTimer.cancel();
            activity.finish();
        } else if (result == 0) {
            AlertDialogUtil.getInstance().showMessageDialog(
                    activity, activity.getString(2131755273),
                    activity.getString(2131755726), true);
            AlertDialogUtil.getInstance().confirmCallback = new ChooseFamilyEmptyDialogCallback(this);

            // Clear the verification code fields and focus the first one
            VerificationCodeView codeView = activity.verificationCodeView;
            // Walks from the last box down to index 0 so that the final requestFocus lands on the
            // first box. With codeLength 4 it clears boxes 3, 2, 1 and 0, then focuses box 0.
            for (int i = codeView.codeLength - 1; i >= 0; i--) {
                EditText currentEdit = (EditText) codeView.getChildAt(i);
                currentEdit.setText("");
                if (i == 0) {
                    // The first box's cursor follows the view's cursorVisible setting.
                    if (codeView.cursorVisible) {
                        currentEdit.setCursorVisible(true);
                    } else {
                        currentEdit.setCursorVisible(false);
                    }
                    currentEdit.requestFocus();
                }
            }
        }
    }
}
