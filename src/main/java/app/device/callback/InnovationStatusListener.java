/*
 * Handles a tap on a row of the device-selection screen's second list for the Innovation device
 * type. Registered, Zombie and RegisterError rows get a confirmation whose positive button unbinds
 * the device through the activity's view model. Unregistered rows are offered binding only while
 * fewer than one listed device counts as active; otherwise the activity's static confirm dialog is
 * shown. Each callback is stored on the shared AlertDialogUtil singleton after its dialog is
 * shown, replacing the earlier callback. Other statuses do nothing.
 */
package app.device.callback;

import android.app.AlertDialog;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.device.UsingDeviceSelectActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.device.adapter.DeviceSettingAdapter;

import java.util.List;

public class InnovationStatusListener  implements DeviceSettingAdapter.DeviceActionListener {
    private final UsingDeviceSelectActivity  activity;

    public InnovationStatusListener(UsingDeviceSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceAction(int position, DeviceRegisterStatus status, String deviceId, String name) {
        if (status == DeviceRegisterStatus.Registered
                || status == DeviceRegisterStatus.Zombie
                || status == DeviceRegisterStatus.RegisterError) {
            AlertDialogUtil.getInstance().showSimpleDialog(activity, activity.getString(R.string.msg2));
            AlertDialogUtil.getInstance().confirmCallback = new AlertDialogUtil.ConfirmCallback() {
                @Override
                public void onNegative() {

                }

                @Override
                public void onPositive(AlertDialog dialog) {
                    // Closes the confirmation, shows the loading animation, then unbinds, passing
                    // the row's current status along with its ID.
                    dialog.dismiss();
                    AlertDialogUtil.getInstance().showLoadingAnimation(activity.context);
                    activity.viewModel.unbindHomeElectronics(deviceId, DeviceType.DeviceTypeInnovation, status);
                }
            };
        } else if (status == DeviceRegisterStatus.Unregistered) {
            // Limit of active devices in this list; with 1, binding is offered only when none of
            // the listed devices counts as active.
            int ACTIVATED_LNM_MAX_NUMBER = 1;
            List<DeviceInfoModel> gelighting = activity.secondAdapter.getDevices();
            int allId = 0;
            for (DeviceInfoModel device : gelighting) {
                // Registered, RegisterError, AuthError and Zombie all count as active; e.g. one
                // Zombie device gives allId 1, which is not below 1, so the confirm dialog is
                // shown instead of binding.
                if (device.registerStatus == DeviceRegisterStatus.Registered
                        || device.registerStatus == DeviceRegisterStatus.RegisterError
                        || device.registerStatus == DeviceRegisterStatus.AuthError
                        || device.registerStatus == DeviceRegisterStatus.Zombie) {
                    allId++;
                }
            }
            if (allId < ACTIVATED_LNM_MAX_NUMBER) {
                AlertDialogUtil.getInstance().showSimpleDialog(activity, activity.getString(R.string.msg6));
                AlertDialogUtil.getInstance().confirmCallback = new AlertDialogUtil.ConfirmCallback() {
                    @Override
                    public void onNegative() {

                    }

                    @Override
                    public void onPositive(AlertDialog dialog) {
                        dialog.dismiss();
                        AlertDialogUtil.getInstance().showLoadingAnimation(activity.context);
                        // Binding sends the row's display name along with its ID.
                        activity.viewModel.bindHomeElectronics(deviceId, name, DeviceType.DeviceTypeInnovation);
                    }
                };
            } else {
                UsingDeviceSelectActivity.showConfirmDialog(activity);
            }
        }
    }
}
