/*
 * Turns a completed code in VerificationCodeView into a server check:
 * InputVerificationCodeActivity shows a loading animation while SmsRequestHandler checks the phone
 * number and code, and the answer arrives asynchronously through VerificationCodeCallback.
 */
package app.ui.login.callbacks;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.apputilsmodel.SendSMSCodeReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.login.InputVerificationCodeActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.utils.VerificationCodeView;

import app.data2.SmsRequestHandler;
import app.home.viewmodel2.VerificationCodeCallback;

public class InputVerificationCodeListener implements VerificationCodeView.InputListener {

    public final InputVerificationCodeActivity inputCodeActivity;

    public InputVerificationCodeListener(InputVerificationCodeActivity activity) {
        this.inputCodeActivity = activity;
    }

    /**
     * Keeps the full code for SetUpPassword and sends it with the phone number to checkSMSCode.
     * The check result reaches VerificationResultHandler through verifyViewModel.seconds.
     */
    @Override
    public void onComplete(String code) {
        // Stored before the request starts, so the entered code is still on the activity when the
        // asynchronous answer returns.
        inputCodeActivity.lastCode = code;
        // The animation goes up before the request, so it is already visible while the check is in
        // flight.
        AlertDialogUtil.getInstance().showLoadingAnimation(inputCodeActivity);
        ((SmsRequestHandler) Repository.getInstance().smsCodeSource).checkSmsCode(
                new SendSMSCodeReqModel(inputCodeActivity.phoneNumber, code),
                new VerificationCodeCallback(inputCodeActivity.verifyViewModel));
    }
}
