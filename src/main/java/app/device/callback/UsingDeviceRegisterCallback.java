/*
 * Handles the action button of a sleep-home row in the device selection screen. Rows that are
 * Registered, Zombie or RegisterError get a delete confirmation, whose positive button sends an
 * unbinding request straight through ApiClient. An Unregistered row gets a binding confirmation
 * only while no row in the fourth adapter is counted as bound; otherwise the activity's
 * showConfirmDialog runs. Binding goes through DeviceSettingRepository.bindSleepHome with a
 * SleepHomeBindingCallback. Both confirmations are wired by assigning the static
 * AlertDialogUtil.confirmCallback after the dialog is shown.
 */
package app.device.callback;

import android.app.Activity;
import android.app.AlertDialog;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSleepHomeUnbindingDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceRegisterStatus;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.SleepHomeBindingReqModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.SleepHomeUnbindingReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.device.UsingDeviceSelectActivity;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;

import app.api.callbacks.ApiClient;
import app.data2.DeviceSettingRepository;
import app.data2.SleepHomeUnbindCallback;
import app.data2.DeviceSettingRepository;
import app.device.adapter.DeviceSettingAdapter;
import app.devices.DeviceRegisterDeleteViewModel;
import app.devices.SleepHomeBindingCallback;
import app.devices.SleepHomeUnbindingCallback;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class UsingDeviceRegisterCallback implements DeviceSettingAdapter.DeviceActionListener {

  public final UsingDeviceSelectActivity activity;
  
  public UsingDeviceRegisterCallback(UsingDeviceSelectActivity paramUsingDeviceSelectActivity) {
    this.activity = paramUsingDeviceSelectActivity;
  }
  
  @Override
  public void onDeviceAction(int position, DeviceRegisterStatus status, String deviceId, String deviceName) {
    // An AuthError row, or any status other than Unregistered, falls through both branches and
    // returns with nothing shown.
    if (status != DeviceRegisterStatus.Registered && status != DeviceRegisterStatus.Zombie && status != DeviceRegisterStatus.RegisterError) {
      if (status == DeviceRegisterStatus.Unregistered) {
        int i = 0;
        for (DeviceInfoModel deviceInfoModel : activity.fourthAdapter.getDevices()) {
          DeviceRegisterStatus deviceRegisterStatus = deviceInfoModel.registerStatus;
          // AuthError counts as bound here, even though this handler offers no delete for an
          // AuthError row itself.
          if (deviceRegisterStatus == DeviceRegisterStatus.Registered || deviceRegisterStatus == DeviceRegisterStatus.RegisterError || deviceRegisterStatus == DeviceRegisterStatus.AuthError || deviceRegisterStatus == DeviceRegisterStatus.Zombie)
            i++; 
        } 
        // Only one bound row is allowed. With zero counted rows, i = 0 and binding is offered;
        // with one, i = 1 and only showConfirmDialog runs.
        if (i < 1) {
          AlertDialogUtil.getInstance().showSimpleDialog((Activity)activity, activity.getString(R.string.Home_id_plz));
          AlertDialogUtil.getInstance();
          AlertDialogUtil.ConfirmCallback confirmCallback = new AlertDialogUtil.ConfirmCallback() {
              @Override
              public void onPositive(AlertDialog paramAlertDialog) {
                paramAlertDialog.dismiss();
                // The prompt is dismissed and the loading animation shown before the asynchronous
                // bind request is made.
                AlertDialogUtil.getInstance().showLoadingAnimation(UsingDeviceRegisterCallback.this.activity.context);
                DeviceRegisterDeleteViewModel viewModel = UsingDeviceRegisterCallback.this.activity.viewModel;
                SleepHomeBindingReqModel sleepHomeBindingReqModel = new SleepHomeBindingReqModel();
                sleepHomeBindingReqModel.deviceId = deviceId;
                sleepHomeBindingReqModel.deviceName = deviceName;
                DeviceSettingRepository deviceSettingSource = Repository.getInstance().deviceSettingRepository;
                SleepHomeBindingCallback sleepHomeBindingCallback = new SleepHomeBindingCallback(viewModel, deviceId);
                ((DeviceSettingRepository) deviceSettingSource).bindSleepHome(sleepHomeBindingReqModel, sleepHomeBindingCallback);
              }
              
              @Override
              public void onNegative() {}
            };
          // The callback is assigned to AlertDialogUtil's static field after showSimpleDialog
          // returns, replacing any previous callback.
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
            DeviceRegisterDeleteViewModel viewModel = activity.viewModel;
            // Only the device id is set on the unbinding model. Its DTO is built once and used
            // both for the JSON body and by the response callback.
            SleepHomeUnbindingReqModel sleepHomeUnbindingReqModel = new SleepHomeUnbindingReqModel();
            sleepHomeUnbindingReqModel.deviceId = deviceId;
            DeviceSettingRepository deviceSettingSource = Repository.getInstance().deviceSettingRepository;
            SleepHomeUnbindingCallback sleepHomeUnbindingCallback = new SleepHomeUnbindingCallback(viewModel, deviceId);
            DeviceSettingRepository deviceSettingRepository = (DeviceSettingRepository) deviceSettingSource;
            ReqSleepHomeUnbindingDto reqDto = sleepHomeUnbindingReqModel.buildReqSleepHomeUnbindingDto();
            ApiClient apiClient = ApiClient.getInstance();
            // The current login's session id goes to the API call as a separate argument, not
            // inside the JSON body.
            String sessionId = Repository.getInstance().loginInfo.sessionId;
            // The callbacks form a chain. The API response callback gets the ApiClient, this
            // SleepHomeUnbindCallback and the request DTO. The SleepHomeUnbindCallback in turn
            // holds the repository, the request model and the view-model callback.
            SleepHomeUnbindCallback sleepHomeUnbindCallback = new SleepHomeUnbindCallback(deviceSettingRepository, sleepHomeUnbindingReqModel, sleepHomeUnbindingCallback);
            String json = new Gson().toJson(reqDto);
            // The DTO is serialized with Gson and sent with media type application/json;
            // charset=utf-8.
            RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            // enqueue makes the call asynchronous, so this handler returns before any response
            // arrives.
            apiClient.apiService.sleepHomeUnbinding(sessionId, requestBody).enqueue(new app.api.callbacks.SleepHomeUnbindingCallback(apiClient, sleepHomeUnbindCallback, reqDto));
          }
          
          @Override
          public void onNegative() {}
        };
  }
}
