/*
 * Handles the action button of a body-meter row in the device selection screen. For Registered,
 * Zombie or RegisterError rows it asks to confirm deletion, and on confirm it unbinds the device
 * through the view model. For an Unregistered row it counts the fifth adapter's devices that are
 * Registered, RegisterError, AuthError or Zombie. Under three, it asks to confirm binding;
 * otherwise it calls UsingDeviceSelectActivity.showConfirmDialog. Confirm handlers are installed
 * by assigning the static AlertDialogUtil.confirmCallback after the dialog is shown.
 */
package app.device.callback;

import android.app.Activity;
import android.app.AlertDialog;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.device.UsingDeviceSelectActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.device.adapter.DeviceSettingAdapter;

public class UsingDeviceBodyMeterCallback implements DeviceSettingAdapter.DeviceActionListener {

  public final UsingDeviceSelectActivity activity;
  
  public UsingDeviceBodyMeterCallback(UsingDeviceSelectActivity paramUsingDeviceSelectActivity) {
    this.activity = paramUsingDeviceSelectActivity;
  }
  
  @Override
  public void onDeviceAction(int position, DeviceRegisterStatus status, String deviceId, String deviceName) {
    // AuthError is not in this set, so an AuthError row enters this branch and, not being
    // Unregistered, returns with no action.
    if (status != DeviceRegisterStatus.Registered && status != DeviceRegisterStatus.Zombie && status != DeviceRegisterStatus.RegisterError) {
      if (status == DeviceRegisterStatus.Unregistered) {
        int i = 0;
        for (DeviceInfoModel deviceInfoModel : activity.fifthAdapter.getDevices()) {
          DeviceRegisterStatus deviceRegisterStatus = deviceInfoModel.registerStatus;
          if (deviceRegisterStatus == DeviceRegisterStatus.Registered || deviceRegisterStatus == DeviceRegisterStatus.RegisterError || deviceRegisterStatus == DeviceRegisterStatus.AuthError || deviceRegisterStatus == DeviceRegisterStatus.Zombie)
            i++; 
        } 
        // Example: two counted rows give i = 2, so binding is offered; a third counted row makes i
        // = 3, and showConfirmDialog runs instead.
        if (i < 3) {
          AlertDialogUtil.getInstance().showSimpleDialog((Activity)activity, activity.getString(R.string.Home_id_plz));
          AlertDialogUtil.getInstance();
          AlertDialogUtil.ConfirmCallback confirmCallback = new AlertDialogUtil.ConfirmCallback() {
              @Override
              public void onPositive(AlertDialog paramAlertDialog) {
                paramAlertDialog.dismiss();
                AlertDialogUtil.getInstance().showLoadingAnimation(UsingDeviceBodyMeterCallback.this.activity.context);
                UsingDeviceBodyMeterCallback.this.activity.viewModel.bindHomeElectronics(deviceId, deviceName, DeviceType.DeviceTypeBodyMeter);
              }
              
              @Override
              public void onNegative() {}
            };
          // The callback is stored in a static field of AlertDialogUtil rather than passed to
          // showSimpleDialog, and it replaces any earlier callback.
          AlertDialogUtil.confirmCallback = confirmCallback;
        } else {
          UsingDeviceSelectActivity.showConfirmDialog(this.activity);
        } 
      } 
      return;
    } 
    AlertDialogUtil.getInstance().showSimpleDialog((Activity)activity, activity.getString(R.string.notify_delete));
    AlertDialogUtil.getInstance();
    AlertDialogUtil.confirmCallback = new AlertDialogUtil.ConfirmCallback() {
          @Override
          public void onPositive(AlertDialog param1AlertDialog) {
            param1AlertDialog.dismiss();
            AlertDialogUtil.getInstance().showLoadingAnimation(activity.context);
            activity.viewModel
              .unbindHomeElectronics(deviceId, DeviceType.DeviceTypeBodyMeter, status);
          }
          
          @Override
          public void onNegative() {}
        };
  }
}
