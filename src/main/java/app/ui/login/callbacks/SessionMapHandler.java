/*
 * Observer that stores each emitted map on the launch activity's homeInfoMap field, replacing the
 * previous map; a null value is stored as null.
 */
package app.ui.login.callbacks;

import com.zennolor.healthyhousingsystem.ui.activity.login.LaunchScreenActivity;

import java.util.Map;

public class SessionMapHandler implements androidx.lifecycle.Observer {
    public final LaunchScreenActivity activity;

    public SessionMapHandler(LaunchScreenActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object o1) {
        Map sessionMap = (Map) o1;
        activity.homeInfoMap = sessionMap;
    }
}
