/*
 * Fills the Wi-Fi screen from an SSidInfoBean: the SSID always, and the password field only when a
 * saved password is present and decodes. Anything that is not an SSidInfoBean, null included, is
 * ignored.
 */
package vendor.smart.app.listener;

import android.text.TextUtils;

import com.calsalio.bind.logic.bean.SSidInfoBean;
import com.calsalio.panasonicbind.activity.SelectDeviceWorkWiFiActivity;

import app.util.CommonUtil;
import rx.functions.Action1;

/**
 * Receives the current Wi-Fi (with the saved password, if any) and fills the Wi-Fi screen.
 */
public class GrantedAction implements Action1<Object> {
    public final SelectDeviceWorkWiFiActivity activity;

    public GrantedAction(SelectDeviceWorkWiFiActivity activity) {
        this.activity = activity;
    }

    @Override
    public void call(Object o) {
        if (!(o instanceof SSidInfoBean)) {
            return;
        }
        final SSidInfoBean bean = (SSidInfoBean) o;
        // Views are touched only on the UI thread, whatever thread delivers call.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.ssidText.setText(bean.getSsid());
                // Saved passwords are stored scrambled, as saveAndJump writes them.
                if (!TextUtils.isEmpty(bean.getPass())) {
                    try {
                        activity.passwordEdit.setText(CommonUtil.decodeXorBase64(bean.getPass()));
                        // The cursor goes to the end of the decoded password so typing appends to
                        // it.
                        activity.passwordEdit.setSelection(activity.passwordEdit.getText().length());
                    } catch (IllegalArgumentException e) {
                        // Not decodable here: the user types the password again.
                    }
                }
            }
        });
    }
}
