/*
 * Confirm-dialog callback that drops the current lighting gateway from the shared list held in
 * LightingGwLiveData and closes this screen together with the "SelectSettingLightingGwActivity"
 * screen. A positive answer first asks the view model to unbind the gateway and dismisses the
 * dialog. A negative answer does the same list cleanup with no unbind call, and only when the user
 * is not a guest. Both paths copy the live list, remove the first entry whose hashed device id
 * matches, and post the copy back.
 */
package app.device.callback;

import android.app.AlertDialog;

import androidx.lifecycle.LiveData;

import app.config.LightingGwLiveData;
import com.zennolor.healthyhousingsystem.ui.activity.device.LightingSystemSettingActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;

import java.util.ArrayList;
import java.util.Collection;

public class LightingGwRemoveDialogListener implements AlertDialogUtil.ConfirmCallback {

    public final LightingSystemSettingActivity activity;

    public LightingGwRemoveDialogListener(LightingSystemSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNegative() {
        if (!activity.isGuest) {
            ArrayList<LightingGwModel> modelList = new ArrayList<>();
            LiveData gwListData = LightingGwLiveData.LightingGwHolder.INSTANCE;
            if (gwListData.getValue() != null) {
                // Copying into a new list leaves the list currently held by the LiveData
                // untouched, and a null current value means an empty list gets posted.
                modelList.addAll((Collection) gwListData.getValue());
            }

            for (LightingGwModel model : modelList) {
                if (activity.device.getHashedDeviceId().equals(model.getHashedDeviceId())) {
                    // The break right after remove stops the for-each loop before its iterator
                    // advances over the changed list, so only the first match is removed.
                    modelList.remove(model);
                    break;
                }
            }

            LightingGwLiveData.LightingGwHolder.INSTANCE.postValue(modelList);

            MyApplication.finishActivity("SelectSettingLightingGwActivity");
            activity.finish();
        }
    }

    @Override
    public void onPositive(AlertDialog dialog) {
        activity.viewModel.unbindLightGw(activity.device.getHashedDeviceId());
        dialog.dismiss();

        ArrayList<LightingGwModel> modelList = new ArrayList<>();
        LiveData gwListData = LightingGwLiveData.LightingGwHolder.INSTANCE;
        if (gwListData.getValue() != null) {
            modelList.addAll((Collection) gwListData.getValue());
        }


        for (LightingGwModel model : modelList) {
            if (activity.device.getHashedDeviceId().equals(model.getHashedDeviceId())) {
                // Same copy, remove-first-match and break sequence as the negative path, so both
                // answers leave the shared list in the same state.
                modelList.remove(model);
                break;
            }
        }

        LightingGwLiveData.LightingGwHolder.INSTANCE.postValue(modelList);

        MyApplication.finishActivity("SelectSettingLightingGwActivity");
        activity.finish();
    }
}
