/*
 * Turns the launch-time version-check map into a message for the launch activity's handler, sent
 * after 100 ms. A "newVersion" key gives what 3 and dialogFlag 0; a "bigNewVersion" key gives what
 * 4 and dialogFlag 1; both store the version info. A failure key together with other entries gives
 * what 1, and "startActivity" gives what 2. Keys are tested in that order, so the first match
 * wins.
 */
package app.ui.login.callbacks;

import android.os.Message;

import com.zennolor.healthyhousingsystem.repository.model.appmodel.GetVersionInfoResModel;
import com.zennolor.healthyhousingsystem.ui.activity.login.LaunchScreenActivity;

import java.util.Map;

public class VersionCheckHandler implements androidx.lifecycle.Observer {
    public final LaunchScreenActivity activity;

    public VersionCheckHandler(LaunchScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o) {
        Map<String, Object> result = (Map<String, Object>) o;

        // A null map sends no message.
        if (result == null) {
            return;
        }

        // A new Message starts with what 0 and obj null. Cases that set neither still send it, for
        // example a map holding only the failure key.
        Message msg = new Message();

        // Check which result key exists and create appropriate message
        if (result.containsKey("newVersion")) {
            msg.what = 3;
            // The version info is stored on the activity before the message is sent, so it is
            // already in place when the message is handled.
            activity.versionInfo = (GetVersionInfoResModel) result.get("newVersion");
            activity.dialogFlag = 0;
        } else if (result.containsKey("bigNewVersion")) {
            msg.what = 4;
            activity.versionInfo = (GetVersionInfoResModel) result.get("bigNewVersion");
            activity.dialogFlag = 1;
        } else if (result.containsKey("getVersionInfoFail")) {
            if (result.size() > 1) {
                msg.what = 1;
                if (result.containsKey("newVersion")) {
                    msg.obj = "newVersion";
                } else if (result.containsKey("bigNewVersion")) {
                    msg.obj = "bigNewVersion";
                } else {
                    msg.obj = null;
                }
            }
        } else if (result.containsKey("startActivity")) {
            msg.what = 2;
        }

        // Delay message sending
        activity.handler.sendMessageDelayed(msg, 100L);
    }
}
