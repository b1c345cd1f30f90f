/*
 * Lets the user edit a device's name and send it to the server. initViewModel reads the index,
 * sets the title, and observes the save result and the shared device list, which fills the edit
 * box. The save click builds a request from the current device and the typed text, shows a loading
 * dialog, and sends it through ApiClient with a callback chain that ends at the view model. The
 * result observer closes the dialog and finishes the screen on "success", and the error observer
 * shows a toast. Back opens a confirm dialog before leaving.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import app.data2.HealthHistoryManager;
import android.app.AlertDialog;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import app.api.callbacks.ApiClient;
import app.cache.ClickThrottle;
import app.device.callback.TortevoNameClickListener;
import app.device.callback.TortevoNameTextWatcher;
import app.config.DeviceInfoListLiveData;
import app.devices.SetTortevoNameCallback;
import app.devices.TortevoNameViewModel;
import app.util.CommonUtil;

import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.toilettemodel.SetTortevoNameReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;

/**
 * Screen for renaming one toilet device. The device is chosen by the "TortevoName" intent extra,
 * used as an index into the shared device info list.
 */
public class TortevoNameSettingActivity extends BaseActivity {

    public TitleBarView titleBar;

    public TextView length;

    public EditText nameEditText;

    public Button saveButton;

    public TextView tipText;

    public TortevoNameViewModel viewModel;
    /**
     * Stays null until the device-list observer receives a non-empty list. The save click checks
     * it.
     */
    public DeviceInfoModel deviceInfo;
    /**
     * Falls back to 0 when the intent has no "TortevoName" extra.
     */
    public int tortevoIndex;

    public AlertDialogUtil alertDialogUtil = AlertDialogUtil.getInstance();


    @Override
    public void initObserver() {

        // The values() of each non-null error are turned into text with toString and passed
        // unchanged as the error code. Any brackets in that text are kept, whereas
        // UsingDeviceSelectActivity strips them.
        viewModel.nameError.observe(this, error -> {
            if (error != null) {
                CommonUtil.handleErrorCodeToast(error.values().toString(), this, "");
            }
        });

    }

    @Override
    public void initViewModel() {
        viewModel = new ViewModelProvider(this).get(TortevoNameViewModel.class);
        tortevoIndex = getIntent().getIntExtra("TortevoName", 0);
        // titleBar is assigned in initView, so initView must run before this method or
        // setTitleText is called on null.
        titleBar.setTitleText(getString(R.string.set_device_name));
        // Observe the LiveData in the ViewModel
        viewModel.nameResult.observe(this, result -> {
            alertDialogUtil.dismissLoadingDialog();
            // Only the exact string "success" finishes the screen. Any other result closes the
            // loading dialog and leaves the user on the form.
            if ("success".equals(result)) {
                finish();
            }
        });

        DeviceInfoListLiveData.DeviceInfoHolder.INSTANCE.observe(this, deviceInfoList -> {
            // An empty list is ignored. Otherwise the list must hold more than tortevoIndex
            // entries, because get is not guarded.
            if (deviceInfoList.size() != 0) {
                deviceInfo = deviceInfoList.get(tortevoIndex);
                // Each new list emission overwrites the edit box with the stored name, replacing
                // anything the user typed.
                nameEditText.setText(deviceInfo.deviceName);
            }
        });
    }

    @Override
    public void initView() {
        // Registers this screen in the application's activities map under a fixed key. A later put
        // with the same key replaces it.
        MyApplication.activities.put("TortevoNameSettingActivity", TortevoNameSettingActivity.this);

        titleBar = findViewById(R.id.title_bar);
        nameEditText = findViewById(R.id.nameEditText);
        saveButton = findViewById(R.id.saveButton);
        tipText = findViewById(R.id.tip_text);

        saveButton.setBackground(null);

        // The request reads deviceInfo.deviceId, so a save click does nothing until the list
        // observer has delivered a device.
        saveButton.setOnClickListener(v -> {
            if (ClickThrottle.isClickAllowed() && deviceInfo != null){
                SetTortevoNameReqModel setTortevoNameReqModel = new SetTortevoNameReqModel();
                setTortevoNameReqModel.deviceId = deviceInfo.deviceId;
                // The name is sent as typed. Nothing here trims it or rejects an empty name.
                setTortevoNameReqModel.deviceName = nameEditText.getText().toString();
                alertDialogUtil.showLoadingAnimation(this);

                // Two callbacks are chained: the view-model callback is wrapped by
                // app.data2.SetTortevoNameCallback together with the tortevoApi repository and the
                // same request.
                SetTortevoNameCallback setTortevoNameCallback = new SetTortevoNameCallback(viewModel, setTortevoNameReqModel);
                HealthHistoryManager repository = Repository.getInstance().tortevoApi;
                ApiClient.getInstance().setDeviceName(Repository.getInstance().session.sessionId,
                        setTortevoNameReqModel.buildReqSetDeviceNameDto(),
                        new app.data2.SetTortevoNameCallback(repository, setTortevoNameReqModel, setTortevoNameCallback));
            }
        });

        CommonUtil.setInputFilters(nameEditText, 32);
        nameEditText.addTextChangedListener(new TortevoNameTextWatcher(this));
        titleBar.setBackListener(new TortevoNameClickListener(this));
    }

    /**
     * Shows the data_duplicate message and then installs the positive and negative handlers in the
     * static AlertDialogUtil.confirmCallback. The positive handler dismisses the dialog and
     * finishes the screen, and the negative handler does nothing. Because the field is static,
     * this replaces any callback that another screen set.
     */
    public final void showExitDialog() {
        AlertDialogUtil.getInstance().showSimpleDialog(this, getString(R.string.data_duplicate));

        AlertDialogUtil.confirmCallback = new AlertDialogUtil.ConfirmCallback() {
            @Override
            public void onPositive(AlertDialog alertDialog) {
                alertDialog.dismiss();
                finish();
            }

            @Override
            public void onNegative() {

            }
        };
    }

    @Override
    public void onBackPressed() {
        // super is never called, so the back key alone never closes the screen. It only opens the
        // dialog, whose positive button finishes.
        if (ClickThrottle.isClickAllowed()){
            showExitDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes a loading dialog that is still showing when the screen is destroyed with a save
        // in flight.
        alertDialogUtil.dismissLoadingDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tortevo_name_setting;
    }
}
