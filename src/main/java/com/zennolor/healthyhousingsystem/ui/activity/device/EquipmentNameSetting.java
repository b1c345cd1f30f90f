/*
 * Lets the user rename one kind of item, chosen by the "TitleBarName" intent extra: an air
 * conditioner, a lighting gateway, a lighting scene, a pleasant-sleep lighting entry, or, for any
 * other value, a sleep meter. initView looks up the views, initViewModel reads the extras,
 * prefills the name and creates only the view model for that type, and initObserver attaches error
 * toasts to whichever view model exists. Pressing confirm builds a rename request for the same
 * type and sends it either through a repository or as a JSON call on the shared API client. Each
 * request carries a view-model callback nested inside a handler. Back press asks for confirmation
 * before finishing, and the shared loading dialog is dismissed on errors and on destroy.
 */
package com.zennolor.healthyhousingsystem.ui.activity.device;

import app.data2.DeviceSettingRepository;
import app.data2.InnovationApi;
import android.app.AlertDialog;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSetInnovationAirConditioningNameDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSetLightGWPleasantSleepNameDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSetLightGWSceneNameDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.InnovationNameResModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.SetInnovationAirConditioningNameReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.LightPleasantSleepNameSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.SetLightGWPleasantSleepNameReqModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.SetLightGWSceneNameReqModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepingsensormodel.SetDeviceNameReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.BaseActivity;
import com.zennolor.healthyhousingsystem.ui.top.MyApplication;
import com.zennolor.healthyhousingsystem.ui.utils.AlertDialogUtil;
import com.zennolor.healthyhousingsystem.ui.weight.combine.TitleBarView;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingGwModel;
import com.zennolor.healthyhousingsystem.viewmodel.devicemodel.LightingModel;

import app.util.CommonUtil;
import app.api.callbacks.ApiClient;
import app.api.callbacks.SetInnovationAirConditioningNameCallback;
import app.api.callbacks.SetLightGWPleasantSleepNameCallback;
import app.api.callbacks.SetLightGWSceneNameCallback;
import app.data2.SetAirConditioningNameCallback;
import app.data2.SetDeviceNameCallback;
import app.data2.SetSceneNameCallback;
import app.data2.LightGatewayManager;
import app.device.callback.EquipmentNameClickListener;
import app.device.callback.EquipmentNameLightingGwObserver;
import app.device.callback.EquipmentNameLightingSceneObserver;
import app.device.callback.EquipmentNameResultObserver;
import app.device.callback.EquipmentNameSetResultObserver;
import app.device.callback.EquipmentNameSettingFinishObserver;
import app.device.callback.EquipmentNameSleepSceneObserver;
import app.device.callback.EquipmentNameSubmitObserver;
import app.device.callback.EquipmentNameSubmitRetryObserver;
import app.device.callback.EquipmentNameTextWatcher;
import app.device.callback.InnovationNameObserver;
import app.device.callback.SleepMeterListObserver;
import app.cache.ClickThrottle;
import app.devices.InnovationViewModel;
import app.devices.LightGwViewModel;
import app.devices.SetInnovationNameCallback;
import app.devices.SetLightGwNameCallback;
import app.devices.SetLightGwSceneNameCallback;
import app.devices.SetPleasantSleepNameCallback;
import app.devices.SetSleepMeterNameCallback;
import app.devices.SleepMeterViewModel;
import app.config.InnovationNameLiveData;
import app.config.LightingGwLiveData;
import app.config.SleepMeterLiveData;

import okhttp3.RequestBody;
import okhttp3.MediaType;

/**
 * 设备名称设置
 */
public class EquipmentNameSetting extends BaseActivity implements View.OnClickListener {

    /**
     * Assigned in initView, and initViewModel then sets its title from the screen type, so
     * initView has to run first.
     */
    public TitleBarView titleBar;
    public EditText nameEdit;

    public Button confirmButton;

    /**
     * Set only by the view binder, not in initView, and nulled again on unbind.
     */
    public TextView length;
    public TextView tipText;

    /**
     * initViewModel assigns just one of the three view models, so the null checks attach an error
     * observer only to the one in use. If this runs before initViewModel, no observer is attached
     * at all.
     */
    @Override
    public void initObserver() {

        if (gwViewModel !=null)
        gwViewModel.errorMessage.observe(this, msgCode -> {
            // The loading dialog is dismissed before the null check, so even a null error value
            // ends the spinner.
            dialogUtil.dismissLoadingDialog();
            if (msgCode!=null){
                // Passes the map's values in Collection's bracketed string form; for example, a
                // single value v becomes "[v]".
                CommonUtil.handleErrorCodeToast(msgCode.values().toString(), this, "");
            }
        });
        if (airConViewModel !=null)
            airConViewModel.errorMessages.observe(this, msgCode -> {
                dialogUtil.dismissLoadingDialog();
                if (msgCode!=null){
                    CommonUtil.handleErrorCodeToast(msgCode.values().toString(), this, "");
                }
            });

        if (deviceViewModel !=null)
            deviceViewModel.errorMessages.observe(this, msgCode -> {
                dialogUtil.dismissLoadingDialog();
                if (msgCode!=null){
                    CommonUtil.handleErrorCodeToast(msgCode.values().toString(), this, "");
                }
            });
    }

    /**
     * initViewModel sets exactly one of these to match titleBarName, and the other two stay null,
     * which initObserver relies on.
     */
    public LightGwViewModel gwViewModel;
    public SleepMeterViewModel deviceViewModel;
    public InnovationViewModel airConViewModel;

    /**
     * Screen-type key taken from the "TitleBarName" extra. onClick tests it against the same four
     * literals as initViewModel, so a new type needs a branch in both methods.
     */
    public String titleBarName;

    /**
     * Sent as the air conditioner id in the AirCon request. Nothing in this class assigns it, so
     * it holds 0 unless it is set through this public field.
     */
    public int airConditioningId;
    /**
     * Taken from the "deviceId" extra and read only by the sleep meter branch of onClick. The
     * other types take their ids from the serialized models.
     */
    public String deviceId;

    @Override
    public void initViewModel() {

        titleBarName = getIntent().getStringExtra("TitleBarName");
        String deviceName = getIntent().getStringExtra("equipment_system_name");
        deviceId = getIntent().getStringExtra("deviceId");
        // A missing extra gives null, which the EditText shows as empty text.
        nameEdit.setText(deviceName);

        if ("AirCon".equals(titleBarName)) {
            titleBar.setTitleText(getString(R.string.devices_string_271));
            // Each branch reads its model from the "device" or "scene" Serializable extra. It
            // creates its view model scoped to this activity and observes a singleton LiveData
            // holder with an observer that receives this activity. Because both observers are tied
            // to this activity's lifecycle, they are removed when it is destroyed.
            InnovationNameResModel airConModel = (InnovationNameResModel) getIntent().getSerializableExtra("device");
            airConViewModel = new ViewModelProvider(this).get(InnovationViewModel.class);
            airConViewModel.successState.observe(this, new EquipmentNameSettingFinishObserver(this));
            InnovationNameLiveData.InnovationNameHolder.INSTANCE.observe(this, new InnovationNameObserver(this, airConModel));
        } else if ("LightingGw".equals(titleBarName)) {
            titleBar.setTitleText(getString(R.string.devices_string_186));
            LightingGwModel model = (LightingGwModel) getIntent().getSerializableExtra("device");
            gwViewModel = new ViewModelProvider(this).get(LightGwViewModel.class);
            // The gateway, scene and pleasant-sleep branches share LightGwViewModel but attach a
            // different observer to sceneNames, so how a result is handled depends on the screen
            // type.
            gwViewModel.sceneNames.observe(this, new EquipmentNameResultObserver(this));
            LightingGwLiveData.LightingGwHolder.INSTANCE.observe(this, new EquipmentNameLightingGwObserver(this, model));
        } else if ("Lighting".equals(titleBarName)) {
            titleBar.setTitleText(getString(R.string.devices_string_188));
            LightingModel model = (LightingModel) getIntent().getSerializableExtra("scene");
            gwViewModel = new ViewModelProvider(this).get(LightGwViewModel.class);
            gwViewModel.sceneNames.observe(this, new EquipmentNameSubmitObserver(this));
            LightingGwLiveData.LightingGwHolder.INSTANCE.observe(this, new EquipmentNameLightingSceneObserver(this, model));
        } else if ("LightingPleasantSleep".equals(titleBarName)) {
            titleBar.setTitleText(getString(R.string.devices_string_17d));
            LightPleasantSleepNameSettingInfoModel model = (LightPleasantSleepNameSettingInfoModel) getIntent().getSerializableExtra("scene");
            gwViewModel = new ViewModelProvider(this).get(LightGwViewModel.class);
            gwViewModel.sceneNames.observe(this, new EquipmentNameSubmitRetryObserver(this));

            LightingGwLiveData.LightingGwHolder.INSTANCE.observe(this, new EquipmentNameSleepSceneObserver(this, model));
        } else {//睡眠表
            titleBar.setTitleText(getString(R.string.devices_string_27e));
            deviceViewModel = new ViewModelProvider(this).get(SleepMeterViewModel.class);
            deviceViewModel.resultCodes.observe(this, new EquipmentNameSetResultObserver(this));
            SleepMeterLiveData.SleepMeterHolder.INSTANCE.observe(this, new SleepMeterListObserver(this));
        }

    }

    /**
     * A singleton shared with other screens. The loading dialog shown in onClick is closed through
     * it by the error observers and by onDestroy.
     */
    public final AlertDialogUtil dialogUtil = AlertDialogUtil.getInstance();

    @Override
    public void initView() {
        // Registers this activity under the fixed key "EquipmentNameSetting" in
        // MyApplication.activities.
        MyApplication.activities.put("EquipmentNameSetting", this);
        titleBar = findViewById(R.id.titleBar);
        nameEdit = findViewById(R.id.nameEdit);
        confirmButton = findViewById(R.id.confirm);
        tipText = findViewById(R.id.tip_text);
        // The confirm button uses this activity as its listener, so onClick handles it. The back
        // arrow and text changes go to helper classes that receive this activity.
        confirmButton.setOnClickListener(this);
        confirmButton.setBackground(null);
        titleBar.setBackListener(new EquipmentNameClickListener(this));
        CommonUtil.setInputFilters(nameEdit, 32);
        nameEdit.addTextChangedListener(new EquipmentNameTextWatcher(this));

    }

    /**
     * The confirm callback is a static field of AlertDialogUtil, so assigning it here replaces any
     * callback an earlier dialog left behind. It is set in the same main-thread call that shows
     * the dialog, before the user can answer. Positive closes the dialog and finishes the screen,
     * while negative leaves it open.
     */
    public final void showExitDialog() {
        AlertDialogUtil alertDialogUtil = AlertDialogUtil.getInstance();
        alertDialogUtil.showSimpleDialog(this, getString(R.string.devices_string_10b));
        AlertDialogUtil.confirmCallback = new AlertDialogUtil.ConfirmCallback() {
            @Override
            public void onPositive(AlertDialog dialog) {
                dialog.dismiss();
                EquipmentNameSetting.this.finish();
            }

            @Override
            public void onNegative() {
            }
        };
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the back key never finishes the screen directly. It only opens
        // the exit dialog, and presses rejected by ClickThrottle do nothing.
        if (ClickThrottle.isClickAllowed()) {
            showExitDialog();
        }
    }

    /**
     * Sends the rename request for the current screen type. The loading animation is then shown
     * whenever a request is sent.
     */
    @Override
    public void onClick(View v) {
        // A click that ClickThrottle rejects is ignored entirely: no request is sent and no
        // loading dialog is shown.
        if (v.getId() == R.id.confirm && ClickThrottle.isClickAllowed()) {
            // The text is read once here and every branch sends it unchanged.
            String name = nameEdit.getText().toString();
            // The gateway is renamed through the sleeping sensor manager using the module's own
            // device id, while SetDeviceNameCallback and the view-model callback keep the hashed id.
            // With no module info for the hashed id, no request is sent.
            if ("LightingGw".equals(titleBarName)) {
                // Each branch re-reads its model from the launching intent rather than reusing the
                // one read in initViewModel.
                LightingGwModel model = (LightingGwModel) getIntent().getSerializableExtra("device");
                String hashedDeviceId = model.getHashedDeviceId();
                SetLightGwNameCallback viewModelCallback = new SetLightGwNameCallback(gwViewModel, hashedDeviceId, name);
                LightGatewayManager lightGatewayManager = Repository.getInstance().lightingPresenter;
                GWModuleInfoModel gwModuleInfoModel = lightGatewayManager.findModule(hashedDeviceId);
                if (gwModuleInfoModel != null) {
                    SetDeviceNameReqModel reqModel = new SetDeviceNameReqModel();
                    reqModel.deviceId = gwModuleInfoModel.getDeviceId();
                    reqModel.deviceName = name;
                    DeviceSettingRepository sleepingSensorManager = Repository.getInstance().deviceSettingRepository;
                    SetDeviceNameCallback handler = new SetDeviceNameCallback(lightGatewayManager, gwModuleInfoModel, name, hashedDeviceId, viewModelCallback);
                    sleepingSensorManager.setDeviceName(reqModel, handler);
                } else {
                    return;
                }
            } else if ("Lighting".equals(titleBarName)) {
                // The scene's deviceId is the key for the module lookup and also goes to the
                // view-model callback. With no module found, the method returns early and skips
                // the loading animation as well.
                LightingModel scene = (LightingModel) getIntent().getSerializableExtra("scene");
                String sceneDeviceId = scene.deviceId;
                int sceneId = scene.getSceneId();
                GWModuleInfoModel gwModuleInfoModel = Repository.getInstance().lightingPresenter.findModule(sceneDeviceId);
                if (gwModuleInfoModel == null) {
                    return;
                }
                // The request model is built from the found module, and the scene id and new name
                // are filled in before the DTO is built from it.
                SetLightGWSceneNameReqModel reqModel = new SetLightGWSceneNameReqModel(gwModuleInfoModel);
                reqModel.sceneId = sceneId;
                reqModel.sceneName = name;
                SetLightGwSceneNameCallback viewModelCallback = new SetLightGwSceneNameCallback(gwViewModel, sceneDeviceId, sceneId, name);
                LightGatewayManager lightGatewayManager = Repository.getInstance().lightingPresenter;
                String hashedDeviceId = reqModel.gwModuleInfoModel.hashedDeviceId;
                ReqSetLightGWSceneNameDto dto = reqModel.buildReqSetLightGWSceneNameDto();
                ApiClient apiClient = ApiClient.getInstance();
                // The session id of the current login is read at click time and sent with the
                // request.
                String sessionId = Repository.getInstance().loginInfo.sessionId;
                SetSceneNameCallback handler = new SetSceneNameCallback(lightGatewayManager, reqModel, viewModelCallback);
                // Gson serializes the DTO into an OkHttp body typed as UTF-8 JSON, which is
                // enqueued on the API service. The view-model callback sits inside
                // SetSceneNameCallback, which sits inside the network callback together with the
                // client and the DTO.
                String json = new Gson().toJson(dto);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                apiClient.apiService.setLightGWSceneName(sessionId, body).enqueue(new SetLightGWSceneNameCallback(apiClient, handler, dto));
            } else if ("AirCon".equals(titleBarName)) {
                // The device id comes from the intent's model, but the air conditioner id comes
                // from the airConditioningId field. There is no module lookup, so this branch
                // always sends a request.
                InnovationNameResModel airConModel = (InnovationNameResModel) getIntent().getSerializableExtra("device");
                String airConDeviceId = airConModel.deviceId;
                int airConId = airConditioningId;
                SetInnovationAirConditioningNameReqModel reqModel = new SetInnovationAirConditioningNameReqModel();
                reqModel.airConditioningId = airConId;
                reqModel.airConditioningName = name;
                reqModel.deviceId = airConDeviceId;
                SetInnovationNameCallback viewModelCallback = new SetInnovationNameCallback(airConViewModel, airConId, name);
                InnovationApi airQualityManager = Repository.getInstance().airQualityPresenter;
                ReqSetInnovationAirConditioningNameDto dto = reqModel.buildReqSetInnovationAirConditioningNameDto();
                ApiClient apiClient = ApiClient.getInstance();
                String sessionId = Repository.getInstance().loginInfo.sessionId;
                SetAirConditioningNameCallback handler = new SetAirConditioningNameCallback(airQualityManager, reqModel, viewModelCallback);
                String json = new Gson().toJson(dto);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                apiClient.apiService.setInnovationAirConditioningName(sessionId, body).enqueue(new SetInnovationAirConditioningNameCallback(apiClient, handler, dto));
            }else if("LightingPleasantSleep".equals(titleBarName)){
                LightPleasantSleepNameSettingInfoModel lightPleasantSleepNameSettingInfoModel =
                        (LightPleasantSleepNameSettingInfoModel) getIntent().getSerializableExtra("scene");
                // The lookup uses the entry's hashedDeviceId. The request carries the module, the
                // entry's pleasant-sleep id and the new name, and it follows the same Gson, JSON
                // and enqueue path as the scene branch.
                String hashedDeviceId = lightPleasantSleepNameSettingInfoModel.hashedDeviceId;
                GWModuleInfoModel gwModuleInfoModel = Repository.getInstance().lightingPresenter.findModule(hashedDeviceId);
                if (gwModuleInfoModel == null) {
                    return;
                }
                SetLightGWPleasantSleepNameReqModel reqModel = new SetLightGWPleasantSleepNameReqModel(gwModuleInfoModel);
                reqModel.lightPleasantSleepId = lightPleasantSleepNameSettingInfoModel.lightPleasantSleepId;
                reqModel.lightPleasantSleepName = name;
                LightGatewayManager lightGatewayManager = Repository.getInstance().lightingPresenter;
                SetPleasantSleepNameCallback viewModelCallback = new SetPleasantSleepNameCallback(gwViewModel, reqModel);
                String requestHashedDeviceId = reqModel.gwModuleInfoModel.hashedDeviceId;
                ReqSetLightGWPleasantSleepNameDto dto = reqModel.buildReqSetLightGWPleasantSleepNameDto();
                ApiClient apiClient = ApiClient.getInstance();
                String sessionId = Repository.getInstance().loginInfo.sessionId;
                // Fully qualified because the imported SetPleasantSleepNameCallback is the
                // app.devices view-model callback; this one is the handler that wraps it.
                app.data2.SetPleasantSleepNameCallback handler = new app.data2.SetPleasantSleepNameCallback(lightGatewayManager, reqModel, viewModelCallback);
                String json = new Gson().toJson(dto);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                apiClient.apiService.setLightGWPleasantSleepName(sessionId, body).enqueue(new SetLightGWPleasantSleepNameCallback(apiClient, handler, dto));
            } else {
                // For the sleep meter, the id comes from the "deviceId" extra, and the view-model
                // callback goes straight to the repository with no handler in between.
                SetDeviceNameReqModel reqModel = new SetDeviceNameReqModel();
                reqModel.deviceId = deviceId;
                reqModel.deviceName = name;
                DeviceSettingRepository sleepingSensorManager = Repository.getInstance().deviceSettingRepository;
                SetSleepMeterNameCallback viewModelCallback = new SetSleepMeterNameCallback(deviceViewModel, deviceId, name);
                sleepingSensorManager.setDeviceName(reqModel, viewModelCallback);
            }
            dialogUtil.showLoadingAnimation(this);
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismisses the shared loading dialog so it does not stay on screen after the activity
        // that opened it is gone.
        dialogUtil.dismissLoadingDialog();
    }

    @Override
    public int getLayoutId() {
        return R.layout.devices_equipment_name_setting;
    }
}
