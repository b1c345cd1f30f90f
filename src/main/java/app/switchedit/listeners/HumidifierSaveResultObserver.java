/*
 * Closes the edit screen after a successful save. When the observed value, cast to a Map, contains
 * a "success" key, the switch cache is cleared, the alertDialogUtil dialog is dismissed and the
 * activity is finished. Any other result changes nothing.
 */
package app.switchedit.listeners;

import androidx.lifecycle.Observer;

import com.zennolor.healthyhousingsystem.ui.activity.smartswitch.SwitchEditActivity;

import java.util.Map;

public class HumidifierSaveResultObserver implements Observer {
    public final SwitchEditActivity activity;

    public HumidifierSaveResultObserver(SwitchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChanged(Object result) {
        if (((Map) result).containsKey("success")) {
            SwitchEditActivity.clearSwitchCache(this.activity);
            activity.alertDialogUtil.dismissDialog();
            activity.finish();
        }
    }
}
