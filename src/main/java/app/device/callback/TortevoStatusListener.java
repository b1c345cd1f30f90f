/*
 * Handles taps on rows of the device-selection screen's third list for the Tortevo device type.
 * Registered, Zombie and RegisterError rows get a confirmation whose positive button unbinds the
 * device through the activity's view model. Unregistered rows are offered binding while fewer than
 * five listed devices count as active; otherwise the activity's static confirm dialog appears.
 * Each callback is stored on the shared AlertDialogUtil singleton after its dialog is shown,
 * replacing the earlier one. Other statuses do nothing.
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

/**
 * 家電の活性化／非活性化を実装する
 *
 */
public class TortevoStatusListener implements DeviceSettingAdapter.DeviceActionListener {

    private final UsingDeviceSelectActivity activity;

    public TortevoStatusListener(UsingDeviceSelectActivity activity) {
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
                    // the row's status along with its ID.
                    dialog.dismiss();
                    AlertDialogUtil.getInstance().showLoadingAnimation(activity.context);
                    activity.viewModel.unbindHomeElectronics(deviceId, DeviceType.DeviceTypeTortevo, status);
                }
            };
        } else if (status == DeviceRegisterStatus.Unregistered) {
            // Up to five active devices; e.g. four Registered devices and one AuthError device
            // give allId 5, not below 5, so the confirm dialog is shown rather than binding.
            int ACTIVATED_LNM_MAX_NUMBER = 5;
            List<DeviceInfoModel> gelighting = activity.thirdAdapter.getDevices();
            int allId = 0;
            // Registered, RegisterError, AuthError and Zombie devices each count toward the limit;
            // Unregistered ones do not.
            for (DeviceInfoModel device : gelighting) {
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
                        // Binding passes the row's display name along with its ID.
                        activity.viewModel.bindHomeElectronics(deviceId, name, DeviceType.DeviceTypeTortevo);
                    }
                };
            } else {
                UsingDeviceSelectActivity.showConfirmDialog(activity);
            }
        }
    }


}
