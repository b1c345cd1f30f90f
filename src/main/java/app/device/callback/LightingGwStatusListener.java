/*
 * Handles taps on rows of the device-selection screen's first list, the lighting gateways.
 * Registered, Zombie, RegisterError and AuthError rows show a confirmation whose positive button
 * calls the repository's gateway unbinding API with a LightGwUnbindingCallback tied to the
 * activity's view model. Unregistered rows are offered binding while fewer than two listed
 * gateways count as active; otherwise the activity's confirm dialog is shown. Each dialog's
 * callback is stored on the shared AlertDialogUtil singleton, replacing any earlier one. Other
 * statuses do nothing.
 */
package app.device.callback;

import app.data2.LightGatewayManager;
import app.data2.LightingGwController;
import android.app.AlertDialog;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.CloudLightGWBindingReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.CloudLightGWUnbindingReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.device.UsingDeviceSelectActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.data2.DeviceSettingRepository;
import app.device.adapter.DeviceSettingAdapter;
import app.devices.DeviceRegisterDeleteViewModel;
import app.devices.LightGwBindingCallback;
import app.devices.LightGwUnbindingCallback;

import java.util.List;
import java.util.Objects;

/**
 * 照明GW状態監視
 * ①登録：GW登録APIを呼び出す。
 * ②登録済・故障中・認証エラー：GW登録解除APIを呼び出す。
 *
 */
public class LightingGwStatusListener implements DeviceSettingAdapter.DeviceActionListener {
    private final UsingDeviceSelectActivity activity;

    public LightingGwStatusListener(UsingDeviceSelectActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDeviceAction(int position, DeviceRegisterStatus status, String deviceId, String name) {
        if (status == DeviceRegisterStatus.Registered
                || status == DeviceRegisterStatus.Zombie
                || status == DeviceRegisterStatus.RegisterError
                || status == DeviceRegisterStatus.AuthError) {
            // The message depends on the enum constant's position, so reordering
            // DeviceRegisterStatus changes which rows get the alternate text.
            String message;
            // 序数4・5のステータスは別のメッセージを表示する
            if (status.ordinal() == 4 || status.ordinal() == 5) {
                message = activity.getString(2131755381);
            } else {
                message = activity.getString(R.string.msg2);
            }
            AlertDialogUtil.getInstance().showSimpleDialog(activity, message);
            AlertDialogUtil.getInstance().confirmCallback = new AlertDialogUtil.ConfirmCallback() {
                @Override
                public void onNegative() {
                }

                @Override
                public void onPositive(AlertDialog dialog) {
                    // The confirmation is closed before the loading animation appears and the
                    // unbind request starts.
                    dialog.dismiss();
                    AlertDialogUtil.getInstance().showLoadingAnimation(activity.context);
                    //照明GWのGW登録解除を呼び出す。
                    DeviceRegisterDeleteViewModel viewModel = activity.viewModel;
                    // Throws a NullPointerException before any API call if the activity has no
                    // view model.
                    Objects.requireNonNull(viewModel);
                    DeviceSettingRepository deviceSettingApi = Repository.getInstance().deviceSettingApi;
                    // The request carries only the device ID; the callback gets the view model, ID
                    // and status so it can report the result.
                    CloudLightGWUnbindingReqModel reqModel = new CloudLightGWUnbindingReqModel(deviceId);
                    LightGwUnbindingCallback callback = new LightGwUnbindingCallback(viewModel, deviceId, status);
                    ((DeviceSettingRepository) deviceSettingApi).unbindLightGateway(reqModel, callback);
                }
            };
        } else if (status == DeviceRegisterStatus.Unregistered) {
            // Up to two gateways may be active; e.g. one Registered and one Unregistered gateway
            // give totalRegistered 1, below 2, so binding is offered, while two active ones show
            // the confirm dialog.
            int ACTIVATED_LNM_MAX_NUMBER = 2;

            List<DeviceInfoModel> lightGwModels = activity.firstAdapter.getDevices();
            int totalRegistered = 0;
            // Registered, RegisterError, AuthError and Zombie each take a slot; Unregistered and
            // any other status do not.
            for (DeviceInfoModel model : lightGwModels) {
                DeviceRegisterStatus s = model.registerStatus;
                if (s == DeviceRegisterStatus.Registered
                        || s == DeviceRegisterStatus.RegisterError
                        || s == DeviceRegisterStatus.AuthError
                        || s == DeviceRegisterStatus.Zombie) {
                    totalRegistered++;
                }
            }
            if (totalRegistered < ACTIVATED_LNM_MAX_NUMBER) {
                AlertDialogUtil.getInstance().showSimpleDialog(activity, activity.getString(R.string.msg6));
                AlertDialogUtil.getInstance().confirmCallback = new AlertDialogUtil.ConfirmCallback() {
                    @Override
                    public void onNegative() {
                    }

                    @Override
                    public void onPositive(AlertDialog dialog) {
                        // The confirmation is closed before the loading animation appears and the
                        // binding starts.
                        dialog.dismiss();
                        AlertDialogUtil.getInstance().showLoadingAnimation(activity.context);
                        //照明GWのGW登録を呼び出す。
                        DeviceRegisterDeleteViewModel viewModel = activity.viewModel;
                        Objects.requireNonNull(viewModel);
                        // Binding is started through the request model's gwModuleInfoModel, with a
                        // LightGwBindingCallback that reports to the view model for this device
                        // ID.
                        CloudLightGWBindingReqModel reqModel = new CloudLightGWBindingReqModel(deviceId);
                        LightingGwController lightingGwApi = Repository.getInstance().lightingGwApi;
                        LightGwBindingCallback callback = new LightGwBindingCallback(viewModel, deviceId);
                        Objects.requireNonNull(lightingGwApi);
                        reqModel.gwModuleInfoModel.lightGWBinding(callback);
                    }
                };
            } else {
                UsingDeviceSelectActivity.showConfirmDialog(activity);
            }
        }
    }
}
