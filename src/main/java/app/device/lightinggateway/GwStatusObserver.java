/*
 * Handles a scene execution result for the lighting fragment. When the result belongs to the
 * selected gateway and to the current resume count, it shows a toast, marks a failure in the
 * adapter and stops the row animation. In every case it then schedules ResetAuthTask for 3000 ms
 * later, which lets that gateway run a scene again.
 */
package app.device.lightinggateway;

import android.view.Gravity;

import app.cache.CustomToast;
import app.status.StatusInfo;

import androidx.lifecycle.Observer;

import java.util.Timer;

public class GwStatusObserver implements Observer {
    public final LightingGwFragment fragment;

    public GwStatusObserver(LightingGwFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        StatusInfo info = (StatusInfo) o;
        fragment.addButton.setEnabled(true);
        if (fragment.selectedDeviceId.equals(info.name)) {
            // pageSize is compared with resumeCount, the counter that onResume increments and that
            // each executeScene call receives, so a mismatch shows nothing and leaves the
            // animation as it is.
            if (fragment.resumeCount == info.pageSize) {
                if (info.enabled) {
                    // 显示场景执行成功
                    CustomToast.render(fragment.getContext(), fragment.requireContext().getString(2131755048), 1000, 0, Gravity.TOP);
                } else {
                    CustomToast.showMessage(fragment.getContext(), fragment.requireContext().getString(2131755241), false, Gravity.TOP);
                    // A failure sets searchState to 2 and redraws every row.
                    fragment.gwAdapter.searchState = 2;
                    fragment.gwAdapter.notifyDataSetChanged();
                }
                fragment.gwAdapter.stopAnimation(fragment.selectedHolder, info.pageIndex);
            }
        }
        // A new Timer replaces the field on each result. Three seconds later the gateway's
        // pendingDeviceMap entry turns false, so the click listener accepts another tap for it.
        fragment.resetTimer = new Timer();
        fragment.resetTimer.schedule(new ResetAuthTask(fragment, info.name), 3000);
    }
}
