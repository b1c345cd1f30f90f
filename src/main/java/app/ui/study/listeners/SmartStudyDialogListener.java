/*
 * Confirm callback for SmartStudyActivity whose constructor and both button handlers have empty
 * bodies, so it keeps no activity and no button press does anything here.
 */
package app.ui.study.listeners;

import android.app.AlertDialog;

import com.zennolor.healthyhousingsystem.ui.activity.smartstudy.SmartStudyActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

public class SmartStudyDialogListener implements AlertDialogUtil.ConfirmCallback {

    public SmartStudyDialogListener(SmartStudyActivity activity) {

    }

    @Override
    public void onPositive(AlertDialog alertDialog) {

    }

    @Override
    public void onNegative() {

    }
}
