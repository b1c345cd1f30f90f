/*
 * Shows the user's own sleep meter, if there is one, and starts binding a new one. initViewModel
 * observes the shared sleep meter list to decide whether the name row is visible and which model
 * onClick uses, then creates the view model and observes its result codes and the shared switch
 * live data. initObserver reads viewModel, which initViewModel assigns, so it must run after
 * initViewModel or it throws NullPointerException. Tapping the name opens that meter's settings.
 * Tapping bind, when no own meter is held, fetches an open id and on code 200 requests location
 * and Wi-Fi permissions; otherwise it shows a message dialog.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.GetOpenIdResModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.EditItemView;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.SleepMeterModel;
import com.permissionx.guolindev.PermissionX;

import app.data2.SleepSensorService;
import app.device.callback.SleepMeterExplainReasonCallback;
import app.device.callback.SleepMeterForwardSettingsCallback;
import app.device.callback.SleepMeterPermissionCallback;
import app.device.callback.SleepMeterSelectObserver;
import app.device.callback.SleepingMeterRegisterObserver;
import app.cache.ClickThrottle;
import app.devices.OpenIdCallback;
import app.devices.SleepMeterViewModel;
import app.config.SleepMeterLiveData;
import app.config.SwitchLiveData;
import app.util.CommonUtil;

public class SelectSettingSleepingMeterActivity extends BaseActivity {
    public TitleBarView titleBarView;
    public View lineView;
    public TextView mySleepMeterName;
    public EditItemView sleepMeterBind;
    public Context context;
    public SleepMeterViewModel viewModel;
    /**
     * Key under which this activity is stored in the application-wide activities map.
     */
    public String pageTag = "SelectSettingSleepingMeterActivity";

    /**
     * Starts as an empty model so onClick has an object before the list observer first runs; the
     * observer resets it to an empty model whenever no own meter is found.
     */
    public SleepMeterModel sleepMeter = new SleepMeterModel();

    @Override
    public void initObserver() {
        viewModel.errorMessages.observe(this, stringStringMap -> {
            // The loading dialog is closed on every error update, including a null map, which is
            // otherwise ignored.
            AlertDialogUtil.getInstance().dismissLoadingDialog();
            if (stringStringMap != null) {
                // A map holding any of 502, 4102, 4100, 4106 or 4117 as a value gets a toast; any
                // other non-null map opens the bind failure screen. Example: a value "4100" shows
                // a toast, while a value "500" opens SleepMeterBindFailActivity.
                if (stringStringMap.containsValue("502") || stringStringMap.containsValue("4102") || stringStringMap.containsValue("4100") || stringStringMap.containsValue("4106") || stringStringMap.containsValue("4117")) {
                    // values().toString() gives the bracketed list of all values, for example
                    // "[4100]", and that whole string is passed as the code.
                    String errCode = stringStringMap.values().toString();
                    CommonUtil.handleErrorCodeToast(errCode,context,"");
                } else {
                    Intent intent = new Intent(context, SleepMeterBindFailActivity.class);
                    context.startActivity(intent);
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_select_setting_sleeping_meter;
    }

    @Override
    public void initView() {
        MyApplication.activities.put(pageTag, this);
        context = this;
    }

    @Override
    public void initViewModel() {
        titleBarView.setBackDefault(this);
        SleepMeterLiveData.SleepMeterHolder.INSTANCE.observe(this, newSleepMeters -> {
            // The first entry where isMy() is true is shown and ends the loop; earlier entries hide
            // the row. If the list is empty or no entry matches, the row is hidden and sleepMeter
            // is reset to an empty model.
            if (newSleepMeters.size() != 0) {
                for (SleepMeterModel sleepModel : newSleepMeters) {
                    if (sleepModel.isMy()) {
                        mySleepMeterName.setClickable(true);
                        mySleepMeterName.setVisibility(View.VISIBLE);
                        lineView.setVisibility(View.VISIBLE);
                        sleepMeter = sleepModel;
                        mySleepMeterName.setText(sleepModel.name);
                        return;
                    } else {
                        mySleepMeterName.setClickable(false);
                        mySleepMeterName.setVisibility(View.GONE);
                        lineView.setVisibility(View.GONE);
                    }
                }
            }
            // Reached when the list is empty or when no entry is the user's own meter.
            mySleepMeterName.setClickable(false);
            mySleepMeterName.setVisibility(View.GONE);
            lineView.setVisibility(View.GONE);
            sleepMeter = new SleepMeterModel();
        });
        // The view model is created after the sleep meter observer is registered; that observer
        // does not use it.
        viewModel = new ViewModelProvider(this).get(SleepMeterViewModel.class);
        viewModel.resultCodes.observe(this, new SleepingMeterRegisterObserver(this));
        SwitchLiveData.SwitchHolder.INSTANCE.observe(this, new SleepMeterSelectObserver(this));
    }

    public void onClick(View view) {
        if (!ClickThrottle.isClickAllowed()) {
            return;
        }
        switch (view.getId()) {
            case R.id.mySleepMeterName:
                Intent intent = new Intent(this, SleepMeterSettingActivity.class);
                String deviceId = sleepMeter.deviceId;
                String deviceName = sleepMeter.name;
                // If either the id or the name is null, neither extra is added, but the settings
                // screen is still opened.
                if (null != deviceId && null != deviceName) {
                    intent.putExtra("deviceId", deviceId);
                    intent.putExtra("deviceName", sleepMeter.name);
                }
                view.getContext().startActivity(intent);
                break;
            case R.id.sleepMeterBind:
                // The bind flow runs whenever the held model is not the user's own, which includes
                // the empty model set when none was found.
                if (null == sleepMeter || !sleepMeter.isMy()) {
                    AlertDialogUtil.getInstance().showLoadingAnimation(this);
                    // A fresh MutableLiveData is made on each click; OpenIdCallback is given both
                    // the view model and this holder for the request result.
                    MutableLiveData<GetOpenIdResModel> openIdResult = new MutableLiveData<>();
                    SleepSensorService sleepSensorApi = Repository.getInstance().sleepSensorApi;
                    OpenIdCallback openIdCallback = new OpenIdCallback(viewModel, openIdResult);
                    ((SleepSensorService) sleepSensorApi).getOpenId(openIdCallback);
                    // The observer is added after the request starts; LiveData still delivers a
                    // value set before observe once this activity is active.
                    openIdResult.observe(this,
                            result -> {
                                AlertDialogUtil.getInstance().dismissLoadingDialog();
                                // 200 goes on to the permission request. 4117 clears the current
                                // home id both in memory and in DataManager for the user before
                                // the general error handling. Any other code gets only the general
                                // error handling.
                                if (result.getResCode() == 200) {
                                    requestLocationPermissions(SelectSettingSleepingMeterActivity.this);
                                } else {
                                    if (result.getResCode() == 4117){
                                        Repository.getInstance().accountInfo.currentHomeId = "";
                                        DataManager.instance.setCurrentHomeId(Repository.getInstance().accountInfo.userId,"");
                                    }
                                    CommonUtil.handleErrorCode(result.getResCode(),this,"");
                                }
                            });
                } else {
                    // An own meter is already held, so only a message is shown and no bind request
                    // is made.
                    AlertDialogUtil.getInstance().showMessageDialog(view.getContext(), getString(R.string.sleep_meter_bind), getString(R.string.register_ok), true);
                    AlertDialogUtil.getInstance();
                    // Replaces the shared static confirmCallback with one whose methods do
                    // nothing.
                    AlertDialogUtil.confirmCallback = new AlertDialogUtil.ConfirmCallback() {
                        @Override
                        public void onPositive(AlertDialog dialog) {
                        }

                        @Override
                        public void onNegative() {
                        }
                    };
                }
                break;
            default:
                break;
        }
    }

    /**
     * 位置情報とWi-Fiの権限をリクエストする
     */
    public static void requestLocationPermissions(SelectSettingSleepingMeterActivity activity) {
        // Each of the three PermissionX callbacks gets the activity: one explains the reason, one
        // sends the user to settings, and one handles the final grant result, which decides what
        // happens next.
        PermissionX.init(activity)
                .permissions(
                        android.Manifest.permission.ACCESS_COARSE_LOCATION,
                        android.Manifest.permission.ACCESS_FINE_LOCATION,
                        android.Manifest.permission.ACCESS_WIFI_STATE,
                        android.Manifest.permission.CHANGE_WIFI_STATE)
                .onExplainRequestReason(new SleepMeterExplainReasonCallback(activity))
                .onForwardToSettings(new SleepMeterForwardSettingsCallback(activity))
                .request(new SleepMeterPermissionCallback(activity));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Closes a loading dialog that the bind flow may have left open, so it is not still
        // showing when the user comes back to this screen.
        AlertDialogUtil.getInstance().dismissLoadingDialog();
    }
}
