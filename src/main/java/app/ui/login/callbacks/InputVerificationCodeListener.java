package app.ui.login.callbacks;

import com.zennolor.healthyhousingsystem.ui.activity.login.InputVerificationCodeActivity;
import com.zennolor.healthyhousingsystem.ui.utils.VerificationCodeView;

/**
 * Verification code input listener that keeps its activity.
 */
public class InputVerificationCodeListener implements VerificationCodeView.InputListener {

    public final InputVerificationCodeActivity inputCodeActivity;

    public InputVerificationCodeListener(InputVerificationCodeActivity activity) {
        this.inputCodeActivity = activity;
    }
}
