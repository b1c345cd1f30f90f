/*
 * Confirm callback for SleepSetActivity whose constructor and both button handlers have empty
 * bodies, so it keeps no activity and pressing either button does nothing here.
 */
package app.beltarex.listener;

import android.app.AlertDialog;

import com.zennolor.healthyhousingsystem.ui.activity.smartsleep.SleepSetActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class SleepSetDialogListener implements AlertDialogUtil.ConfirmCallback {

    public SleepSetDialogListener(SleepSetActivity activity) {

    }

    @Override
    public void onPositive(AlertDialog alertDialog) {

    }

    @Override
    public void onNegative() {

    }
}
