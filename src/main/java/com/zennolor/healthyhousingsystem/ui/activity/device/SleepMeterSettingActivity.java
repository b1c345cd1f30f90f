/*
 * Settings screen for one sleep meter. Click opens the name and personal-info screens with
 * deviceId, or, after a confirmation dialog, starts a chain of asynchronous server calls that
 * unbinds the device. The results come back through SleepMeterViewModel: resultCodes goes to
 * SleepMeterUnregisterObserver, and errorMessages goes to the observer in initObserver, which
 * picks a toast or a dialog from the error codes. initObserver uses viewModel, which only initView
 * creates. The resumed flag, kept current by onPause and onResume, decides whether a 9996 error is
 * shown.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.Observer;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSleepUsrUnbindingDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.SleepSensorUnbindingReqModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.UnregisterSleepingSensorReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

import app.util.CommonUtil;
import app.data2.SleepSensorService;
import app.data2.SleepSensorUnregisterCallback;
import app.data2.UnregisterSleepingSensorCallback;
import app.config.SleepMeterLiveData;
import app.devices.SleepMeterViewModel;
import app.devices.SleepSensorUnbindingCallback;
import app.api.callbacks.ApiClient;
import app.api.callbacks.SleepUsrUnbindingCallback;
import app.device.callback.EmptyDialogCallback;
import app.device.callback.SleepMeterBindObserver;
import app.device.callback.SleepMeterUnbindDialogCallback;
import app.device.callback.SleepMeterUnregisterObserver;
import app.cache.ClickThrottle;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.MediaType;

public class SleepMeterSettingActivity extends BaseActivity {
    public TitleBarView titleBarView;

    public RelativeLayout nameSetting;

    public TextView sleepMeterName;

    public RelativeLayout delete;

    public RelativeLayout personalInfo;

    /**
     * Null until initView runs; the observers and the unbind callbacks all go through this
     * instance.
     */
    public SleepMeterViewModel viewModel;
    public Context context;
    /**
     * Not assigned in this class. While it is null, personal_info opens with no extras and
     * confirming the delete dialog only closes it.
     */
    public String deviceId;
    /**
     * Starts true and is false between onPause and onResume; read only when an error map holds
     * 9996.
     */
    public boolean resumed = true;

    /**
     * Shared click handler for the three bound rows. Clicks that ClickThrottle rejects are
     * dropped, and an id outside the three cases does nothing.
     */
    public void Click(View view) {
        if (ClickThrottle.isClickAllowed()) {
            switch (view.getId()) {
                case R.id.name_setting:
                    Intent intent = new Intent(view.getContext(), EquipmentNameSetting.class);
                    intent.putExtra("TitleBarName", "SleepingMeterSettingActivity");
                    intent.putExtra("deviceId", deviceId);
                    view.getContext().startActivity(intent);
                    break;
                case R.id.personal_info:
                    Intent intent1 = new Intent(view.getContext(), PersonalInfoActivity.class);
                    // Without a device id the personal info screen gets no extras at all, not even
                    // loadData.
                    if (deviceId != null) {
                        intent1.putExtra("PersonalInfoActivity", "close");
                        intent1.putExtra("loadData", true);
                        intent1.putExtra("deviceId", deviceId);
                    }

                    startActivity(intent1);
                    break;
                case R.id.delete:
                    AlertDialogUtil.getInstance().showSimpleDialog(view.getContext(),
                            getResources().getString(R.string.unbind_confirm));
                    // confirmCallback is a static field of AlertDialogUtil, so this assignment
                    // replaces whatever callback an earlier dialog left there, including the ones
                    // set in initObserver.
                    AlertDialogUtil.confirmCallback = new AlertDialogUtil.ConfirmCallback() {
                        @Override
                        public void onPositive(AlertDialog dialog) {
                            dialog.dismiss();
                            // The dialog is dismissed first, so a null deviceId leaves nothing on
                            // screen and sends no request.
                            if (deviceId != null) {
                                // The loading dialog is closed in the errorMessages observer once
                                // an error map arrives.
                                AlertDialogUtil.getInstance().showLoadingWithText(view.getContext(), "");
                                // Unbind the sensor on the server; the callbacks pass the result back to the view model
                                SleepSensorUnbindingReqModel unbindingReqModel = new SleepSensorUnbindingReqModel();
                                unbindingReqModel.deviceId = deviceId;
                                HashMap resultMap = new HashMap<>(1);
                                SleepSensorService dataSource = Repository.getInstance().sleepSensorDataSource;
                                // The callbacks are built from the inside out: unbindingCallback
                                // reports to viewModel, unregisterCallback wraps it, and
                                // sensorCallback wraps that. The network reply enters through
                                // SleepUsrUnbindingCallback.
                                SleepSensorUnbindingCallback unbindingCallback =
                                        new SleepSensorUnbindingCallback(viewModel, deviceId, resultMap);
                                SleepSensorService sensorService = (SleepSensorService) dataSource;
                                UnregisterSleepingSensorReqModel unregisterReqModel = new UnregisterSleepingSensorReqModel();
                                // Both request models carry the same deviceId, so each step of the
                                // chain acts on the device the user confirmed.
                                unregisterReqModel.deviceId = unbindingReqModel.deviceId;
                                SleepSensorUnregisterCallback unregisterCallback =
                                        new SleepSensorUnregisterCallback(sensorService, unbindingReqModel, unbindingCallback);
                                // The JSON body comes from the unregister model, not from the
                                // unbinding model.
                                ReqSleepUsrUnbindingDto dto = unregisterReqModel.buildReqSleepUsrUnbindingDto();
                                ApiClient apiClient = ApiClient.getInstance();
                                String sessionId = Repository.getInstance().userInfo.sessionId;
                                UnregisterSleepingSensorCallback sensorCallback =
                                        new UnregisterSleepingSensorCallback(sensorService, unregisterReqModel, unregisterCallback);
                                String json = new Gson().toJson(dto);
                                // Gson writes the DTO as JSON, and the body is sent with a UTF-8
                                // JSON media type.
                                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                                // enqueue runs the call asynchronously, so onPositive returns at
                                // once; the session id comes from the stored userInfo.
                                apiClient.apiService.sleepUsrUnbinding(sessionId, body)
                                        .enqueue(new SleepUsrUnbindingCallback(apiClient, sensorCallback, dto));
                            }
                        }

                        @Override
                        public void onNegative() {
                        }
                    };
                    break;
            }
        }
    }

    @Override
    public void initObserver() {
        // Each value is a map whose values are error codes. The loading dialog is closed first,
        // whichever branch follows.
        viewModel.errorMessages.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                Map errors = (Map) o;
                AlertDialogUtil.getInstance().dismissLoadingDialog();
                // These five codes become a toast built from the string form of all the values;
                // for a standard map holding only 4100, that is [4100].
                if (errors.containsValue("502")
                        || errors.containsValue("4102")
                        || errors.containsValue("4100")
                        || errors.containsValue("4106")
                        || errors.containsValue("4117")) {
                    CommonUtil.handleErrorCodeToast(errors.values().toString(), context, "");
                } else if (errors.containsValue("-1")) {
                    AlertDialogUtil.getInstance().showMessageDialog(context, getString(R.string.error_unbind_121),
                            getString(R.string.confirm_01),
                            false);
                    AlertDialogUtil.confirmCallback = new SleepMeterUnbindDialogCallback(this);
                } else if (!errors.containsValue("9996") || resumed) {
                    AlertDialogUtil.getInstance().showMessageDialog(context, getString(R.string.e20_4009),
                            getString(R.string.confirm_01),
                            true);
                    AlertDialogUtil.confirmCallback = new EmptyDialogCallback(this);
                }
            }
        });

    }

    @Override
    public void initViewModel() {
        // SleepMeterBindObserver receives updates from the shared sleep meter holder only while
        // this activity's lifecycle is active.
        SleepMeterLiveData.SleepMeterHolder.INSTANCE.observe(this, new SleepMeterBindObserver(this));
        titleBarView.setBackDefault(this);
    }

    @Override
    public void initView() {
        context = this;
        // The activity is stored under a fixed key, so a newer instance replaces an older one in
        // the map.
        MyApplication.activities.put("SleepMeterSettingActivity", this);
        // ViewModelProvider keeps the same SleepMeterViewModel across configuration changes of
        // this activity.
        viewModel = new ViewModelProvider(this).get(SleepMeterViewModel.class);
        viewModel.resultCodes.observe(this, new SleepMeterUnregisterObserver(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        // From here on, a 9996 error is not shown as a dialog.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_sleep_meter_setting;
    }
}
