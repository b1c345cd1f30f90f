/*
 * Checks only the inserted range of each edit, not the text already in the field. When that range
 * holds Chinese, it shows the no-Chinese tip and rejects the whole insertion.
 */
package vendor.smart.app.listener;

import android.text.InputFilter;
import android.text.Spanned;

import com.calsalio.panasonicbind.activity.SelectDeviceWorkWiFiActivity;

import app.wifi.network.WifiUtils;

/**
 * Password input filter: drops typed or pasted text that holds Chinese characters, with the same
 * tip the text watcher shows.
 */
public class PasswordFilter implements InputFilter {
    public final SelectDeviceWorkWiFiActivity activity;

    public PasswordFilter(SelectDeviceWorkWiFiActivity activity) {
        this.activity = activity;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (source != null && WifiUtils.containsChinese(source.subSequence(start, end).toString())) {
            activity.tips(activity.getResources().getString(com.calsalio.panasonicbind.R.string.wifi_pass_no_chinese));
            // Returning "" drops every inserted character: pasting "abc中" adds nothing, not "abc".
            return "";
        }
        // Null tells the framework to keep the insertion as given.
        return null;
    }
}
