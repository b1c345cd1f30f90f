/*
 * Runs the settings screen of the lighting gateway named by the intent's "device" extra. Three
 * rows open other screens with that device, and the delete row asks for confirmation, shows a
 * loading dialog and removes the gateway: guests pass DeleteLocalLightGwCallback, members go
 * through DeleteLightGWCallback and LightGwUnbindCallback. Results return through the view model's
 * LiveData, where callback classes handle resultMessage and unbindDone and initObserver turns
 * errorMessage into toasts or follow-up dialogs. The "guest" flag selects the visible rows, the
 * labels, the delete path and the dialog chosen for each error code.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import app.cache.ClickThrottle;
import app.data.api.ApiTagN;
import app.data2.DeleteLightGWCallback;
import app.data2.LightGatewayManager;
import app.device.callback.LightingDeleteDialogListener;
import app.device.callback.LightingGwRemoveDialogListener;
import app.device.callback.LightingSettingResultCallback;
import app.device.callback.LightingSettingSaveCallback;
import app.devices.DeleteLocalLightGwCallback;
import app.devices.LightGwUnbindCallback;
import app.devices.LightGwViewModel;
import app.util.CommonUtil;

import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.DeleteLightGWReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.DeleteLightGWResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;

import java.util.Map;

public class LightingSystemSettingActivity extends BaseActivity {
    /**
     * Set to this in initView; used for toasts and the loading dialog.
     */
    public Context context;
    /**
     * From the "guest" extra, false if absent.
     */
    public boolean isGuest;
    /**
     * From the "device" extra; passed on to child screens, and its hashed id keys deletion.
     */
    public LightingGwModel device;

    public RelativeLayout lightingSceneNameSetting;
    public RelativeLayout lightPleasantSleep;
    public RelativeLayout gatewayDelete;
    public RelativeLayout lightingGwNameSetting;
    public TitleBarView titleBar;
    public TextView deleteGateway;
    /**
     * Shared instance, also reached from the static dialog helpers below.
     */
    public AlertDialogUtil dialogUtil = AlertDialogUtil.getInstance();
    public LightGwViewModel viewModel;

    @Override
    public int getLayoutId() {
        return 2131492991;
    }


    @Override
    public void initObserver() {
        viewModel.errorMessage.observe(this, new Observer<Map<String, String>>() {
            @Override
            public void onChanged(Map<String, String> errorMap) {
                // Dismisses the loading dialog before anything else, on every change including
                // null.
                AlertDialogUtil.getInstance().dismissLoadingDialog();
                if (errorMap != null) {
                    // Listed codes win: a map holding both "4102" and "-1" only toasts. Otherwise
                    // "-1" is checked before "-2"; for a member "-1" opens the confirm dialog and
                    // "-2" the retry one, guests get the reverse, and the positive label also
                    // differs by guest flag.
                    if (!errorMap.containsValue("502") && !errorMap.containsValue("4102") && !errorMap.containsValue("4100")
                            && !errorMap.containsValue("4106") && !errorMap.containsValue("4117")) {
                        if (errorMap.containsValue("-1")) {
                            if (isGuest) {
                                showRetryDialog(LightingSystemSettingActivity.this, LightingSystemSettingActivity.this.getString(2131755297), LightingSystemSettingActivity.this.getString(2131755156), LightingSystemSettingActivity.this.getString(2131755296));
                            } else {
                                showConfirmDialog(LightingSystemSettingActivity.this, LightingSystemSettingActivity.this.getString(2131755297), LightingSystemSettingActivity.this.getString(2131755156), LightingSystemSettingActivity.this.getString(2131755726));
                            }
                        } else if (errorMap.containsValue("-2")) {
                            if (isGuest) {
                                showConfirmDialog(LightingSystemSettingActivity.this, LightingSystemSettingActivity.this.getString(2131755297), LightingSystemSettingActivity.this.getString(2131755156), LightingSystemSettingActivity.this.getString(2131755296));
                            } else {
                                showRetryDialog(LightingSystemSettingActivity.this, LightingSystemSettingActivity.this.getString(2131755297), LightingSystemSettingActivity.this.getString(2131755156), LightingSystemSettingActivity.this.getString(2131755726));
                            }
                        } else {
                            // Any other code gets a toast of the values' toString, e.g. "[500]".
                            CommonUtil.handleErrorCodeToast(errorMap.values().toString(), context, "");
                        }
                    } else {
                        CommonUtil.handleErrorCodeToast(errorMap.values().toString(), context, "");
                    }
                }
            }
        });
    }

    @Override
    public void initViewModel() {
        // A missing extra leaves device null, and the delete branch then throws on
        // getHashedDeviceId.
        device = (LightingGwModel) getIntent().getSerializableExtra("device");
        isGuest = getIntent().getBooleanExtra("guest", false);
        // Guests see only the delete row, under a different title and delete label.
        if (isGuest) {
            lightingGwNameSetting.setVisibility(View.GONE);
            lightingSceneNameSetting.setVisibility(View.GONE);
            lightPleasantSleep.setVisibility(View.GONE);
            titleBar.setTitleText(getString(2131755628));
            deleteGateway.setText(getString(2131755387));
        }
        titleBar.setBackDefault(this);
    }


    @Override
    public void initView() {
        MyApplication.activities.put("LightingSystemSettingActivity", this);
        context = this;
        // Must exist before initObserver and the delete flow, both of which dereference it.
        viewModel = new ViewModelProvider(this).get(LightGwViewModel.class);
        // Success and unbind outcomes go to callback classes holding this activity; errors go to
        // the initObserver handler.
        viewModel.resultMessage.observe(this, new LightingSettingResultCallback(this));
        viewModel.unbindDone.observe(this, new LightingSettingSaveCallback(this));
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // A null loadingDialog counts as not showing; when one is showing, it is dismissed and the
        // manager's scan timer is stopped with false.
        boolean isShowing = AlertDialogUtil.getInstance().loadingDialog != null ? AlertDialogUtil.getInstance().loadingDialog.isShowing() : false;
        if (isShowing) {
            AlertDialogUtil.getInstance().dismissLoadingDialog();
            ((LightGatewayManager) Repository.getInstance().lightingPresenter).stopScanTimer(false);
        }
    }

    public void onViewClicked(View view) {
        // A throttled click is dropped before any branch runs.
        if (!ClickThrottle.isClickAllowed()) return;
        // Cases match the row ids bound by the view binder: scene name, pleasant sleep, delete and
        // gateway name.
        switch (view.getId()) {
            case 2131296931:
                Intent intent = new Intent(view.getContext(), SetNameActivity.class);
                intent.putExtra("device", device);
                view.getContext().startActivity(intent);
                break;
            case 2131296917:
                Intent intentLight = new Intent(view.getContext(), LightingPleasantSleepSettingActivity.class);
                intentLight.putExtra("device", device);
                view.getContext().startActivity(intentLight);
                break;
            case 2131296653:
                // Shows the dialog, then installs the handler in the static confirmCallback slot;
                // showRetryDialog and showConfirmDialog write the same slot, so the latest
                // assignment replaces this one.
                dialogUtil.showThreeButtonDialog(view.getContext(), getString(2131755597), getString(2131755726), getString(2131755156), true);
                AlertDialogUtil.confirmCallback = new AlertDialogUtil.ConfirmCallback() {
                    @Override
                    public void onPositive(AlertDialog alertDialog) {
                        alertDialog.dismiss();
                        // The errorMessage observer dismisses this loading dialog.
                        dialogUtil.showLoadingWithText(context, getString(2131755050));
                        if (LightingSystemSettingActivity.this.isGuest) {
                            String hashedDeviceId = device.getHashedDeviceId();
                            GWModuleInfoModel moduleInfo = ((LightGatewayManager) Repository.getInstance().lightingPresenter).findModule(hashedDeviceId);
                            // With no local module, unbindDone gets false at once and nothing is
                            // deleted.
                            if (moduleInfo == null) {
                                viewModel.unbindDone.postValue(Boolean.FALSE);
                            } else {
                                moduleInfo.deleteLightGW(new DeleteLocalLightGwCallback(viewModel));
                            }
                        } else {
                            String hashedDeviceId = device.getHashedDeviceId();
                            DeleteLightGWReqModel reqModel = new DeleteLightGWReqModel(hashedDeviceId);
                            ApiTagN presenter = Repository.getInstance().lightingPresenter;
                            LightGwUnbindCallback unbindCallback = new LightGwUnbindCallback(viewModel, hashedDeviceId);
                            LightGatewayManager manager = (LightGatewayManager) presenter;
                            // The module is looked up by the id the request model carries.
                            GWModuleInfoModel moduleInfo = manager.findModule(reqModel.gwModuleInfoModel.hashedDeviceId);
                            if (moduleInfo != null) {
                                moduleInfo.deleteLightGW(new DeleteLightGWCallback(manager, unbindCallback));
                            } else {
                                // If no module is found, the unbind callback gets a Retrofit
                                // success response with an empty DeleteLightGWResModel, so the
                                // member flow finishes as though the server accepted the unbind.
                                unbindCallback.onResponse(retrofit2.Response.success(new DeleteLightGWResModel()));
                            }
                        }
                    }

                    @Override
                    public void onNegative() {
                        // Nothing to do when the dialog is cancelled.
                    }
                };
                break;
            case 2131296924:
                Intent gwIntent = new Intent(view.getContext(), EquipmentNameSetting.class);
                gwIntent.putExtra("TitleBarName", "LightingGw");
                gwIntent.putExtra("device", device);
                view.getContext().startActivity(gwIntent);
                break;
        }
    }

    /**
     * Static so the error observer can open it with the activity; installs
     * LightingDeleteDialogListener as the confirm handler, replacing any earlier one.
     */
    public static void showRetryDialog(LightingSystemSettingActivity activity, String title, String msg, String positiveText) {
        activity.dialogUtil.showDialogWithCancelAction(activity, title, msg, positiveText, false, true);
        LightingDeleteDialogListener listener = new LightingDeleteDialogListener(activity);
        AlertDialogUtil.confirmCallback = listener;
    }

    /**
     * Same dialog as showRetryDialog but installs LightingGwRemoveDialogListener; the error
     * observer picks between the two by code and guest flag.
     */
    public static void showConfirmDialog(LightingSystemSettingActivity activity, String title, String msg, String positiveText) {
        activity.dialogUtil.showDialogWithCancelAction(activity, title, msg, positiveText, false, true);
        LightingGwRemoveDialogListener listener = new LightingGwRemoveDialogListener(activity);
        AlertDialogUtil.confirmCallback = listener;
    }
}
