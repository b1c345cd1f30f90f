/*
 * Saves the sleep setting edited in the activity, either as a new record or as an update of the
 * loaded one. Both paths copy the end time and name from the screen and fill the light,
 * air-conditioner and sleep-sensor sections from the chosen models and switches. The result is
 * serialized to JSON with Gson and enqueued with the session id through a chain of callbacks that
 * ends in the activity's view model. The loading animation is shown last, after the request is
 * queued.
 */
package app.beltarex.listener;

import android.view.View;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.R;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqAddPleasantSleepDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqUpdPleasantSleepDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceAutoControlType;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceType;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.AddPleasantSleepReqModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.PleasantSleepSettingModel;
import com.zennolor.healthyhousingsystem.repository.model.sleepController.UpdPleasantSleepReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.smartsleep.BeltaRexActivity;

import app.api.callbacks.AddPleasantSleepCallback;
import app.api.callbacks.ApiClient;
import app.api.callbacks.UpdPleasantSleepCallback;
import app.cache.ClickThrottle;
import app.data2.IntegrationBaseService;
import app.viewmodel.SleepViewModel;

import java.util.Objects;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SaveSleepClickListener implements View.OnClickListener {

    public final BeltaRexActivity activity;

    public SaveSleepClickListener(BeltaRexActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A throttled tap does nothing: no request is built and no loading animation appears.
        if (!ClickThrottle.isClickAllowed()) return;

        SleepViewModel viewModel;
        // When isAddNewSleep is set, a fresh add model is built; otherwise the loaded sleepSetting
        // is turned into an update.
        if (activity.isAddNewSleep) {
            AddPleasantSleepReqModel reqModel = new AddPleasantSleepReqModel();
            // The end time is sent as the text shown in sleep_edit2's subtitle, not as a parsed
            // time.
            reqModel.pleasantSleepSettingModel.sleepEndTime   = activity.sleep_edit2.getSubtitle();
            reqModel.pleasantSleepSettingModel.pleasantSleepName = activity.sleepName;

            // Light is saved only if a light model is chosen and the sleep_edit3 switch is on. A
            // chosen light with the switch off is dropped.
            if (activity.selectedLightModel != null && activity.sleep_edit3.getSwitchChecked()) {
                reqModel.pleasantSleepSettingModel.lightAuto = DeviceAutoControlType.DeviceAutoControlTypeNone;
                reqModel.pleasantSleepSettingModel.lightPleasantSleep.deviceId               = activity.selectedLightModel.deviceId;
                reqModel.pleasantSleepSettingModel.lightPleasantSleep.lightPleasantSleepId    = activity.selectedLightModel.lightPleasantSleepId;
            } else {
                // Nulling the light block lets Gson leave it out of the JSON, and lightAuto
                // becomes None.
                reqModel.pleasantSleepSettingModel.lightAuto             = DeviceAutoControlType.None;
                reqModel.pleasantSleepSettingModel.lightPleasantSleep    = null;
            }

            // The air block needs an air model, a meter model and the sleep_edit5 switch. Choosing
            // only one of the two models saves neither.
            if (activity.selectedAirModel != null && activity.selectedMeterModel != null && activity.sleep_edit5.getSwitchChecked()) {
                reqModel.pleasantSleepSettingModel.airConditioningDevice.deviceType              = DeviceType.DeviceTypeInnovation;
                reqModel.pleasantSleepSettingModel.airConditioningDevice.airConditioningDeviceId = activity.selectedAirModel.airConditioningInfoModel.airConditioningId;
                reqModel.pleasantSleepSettingModel.airConditioningDevice.deviceId                = activity.selectedAirModel.deviceId;
                reqModel.pleasantSleepSettingModel.airConditioningAuto = DeviceAutoControlType.DeviceAutoControlTypeNone;
            } else {
                reqModel.pleasantSleepSettingModel.airConditioningDevice = null;
                reqModel.pleasantSleepSettingModel.airConditioningAuto   = DeviceAutoControlType.None;
            }

            // This is the same condition as above, so sensor and air are set or cleared together,
            // and airConditioningAuto is written twice with the same value.
            if (activity.selectedAirModel != null && activity.selectedMeterModel != null && activity.sleep_edit5.getSwitchChecked()) {
                reqModel.pleasantSleepSettingModel.sleepSensorDevice   = activity.selectedMeterModel.deviceId;
                reqModel.pleasantSleepSettingModel.airConditioningAuto = DeviceAutoControlType.DeviceAutoControlTypeNone;
            } else {
                reqModel.pleasantSleepSettingModel.sleepSensorDevice   = null;
                reqModel.pleasantSleepSettingModel.airConditioningAuto = DeviceAutoControlType.None;
            }

            // requireNonNull makes a missing view model or data service fail before anything is
            // sent.
            viewModel = activity.viewModel;
            Objects.requireNonNull(viewModel);
            // Callbacks are built innermost first: the view-model handler goes into the
            // data-service callback, which goes into the network callback together with the dto.
            app.viewmodel.AddPleasantSleepCallback resultHandler = new app.viewmodel.AddPleasantSleepCallback(viewModel);
            IntegrationBaseService dataService = Repository.getInstance().integrationDataService;
            Objects.requireNonNull(dataService);
            ApiClient apiClient = ApiClient.getInstance();
            String sessionId = Repository.getInstance().accountInfo.sessionId;
            ReqAddPleasantSleepDto dto = reqModel.buildReqAddPleasantSleepDto();
            app.data2.AddPleasantSleepCallback requestCallback = new app.data2.AddPleasantSleepCallback(dataService, reqModel, resultHandler);
            // The dto becomes JSON through Gson and is sent as an application/json body. The
            // session id travels as a separate argument.
            String json = new Gson().toJson(dto);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            // enqueue only queues the call, so the outcome arrives through the callback chain
            // after onClick has returned.
            apiClient.apiService.addPleasantSleep(sessionId, body).enqueue(new AddPleasantSleepCallback(apiClient, requestCallback, dto));

        } else {
            // The update starts from the loaded setting, so any section not overwritten below
            // keeps its loaded values.
            PleasantSleepSettingModel settingModel = activity.sleepSetting.toUpdateModel();

            BeltaRexActivity activityRef = activity;
            Objects.requireNonNull(activityRef);
            UpdPleasantSleepReqModel updModel = new UpdPleasantSleepReqModel();
            // pleasantSleepId from the loaded setting identifies the record being updated.
            updModel.pleasantSleepId = activityRef.sleepSetting.pleasantSleepId;
            updModel.pleasantSleepSettingModel = settingModel;
            settingModel.sleepEndTime     = activityRef.sleep_edit2.getSubtitle();
            settingModel.pleasantSleepName = activityRef.sleepName;

            if (activityRef.selectedLightModel != null && activityRef.sleep_edit3.getSwitchChecked()) {
                settingModel.lightPleasantSleep.deviceId             = activityRef.selectedLightModel.deviceId;
                settingModel.lightPleasantSleep.lightPleasantSleepId  = activityRef.selectedLightModel.lightPleasantSleepId;
                settingModel.lightAuto                                = DeviceAutoControlType.DeviceAutoControlTypeNone;
            } else if (!activityRef.sleep_edit3.getSwitchChecked() || activityRef.sleep_edit4.getSubtitle().equals(activityRef.getString(R.string.room_edit_select_value_hint))) {
                settingModel.lightPleasantSleep = null;
                settingModel.lightAuto          = DeviceAutoControlType.None;
            }

            // Unlike the add path, sensor and air are decided separately here, each by its own
            // model. sleep_edit7 showing the hint means nothing is chosen.
            if (activityRef.selectedMeterModel != null && activityRef.sleep_edit5.getSwitchChecked()) {
                settingModel.sleepSensorDevice   = activityRef.selectedMeterModel.deviceId;
                settingModel.airConditioningAuto = DeviceAutoControlType.DeviceAutoControlTypeNone;
            } else if (!activityRef.sleep_edit5.getSwitchChecked() || activityRef.sleep_edit7.getSubtitle().equals(activityRef.getString(R.string.room_edit_select_value_hint))) {
                settingModel.sleepSensorDevice   = null;
                settingModel.airConditioningAuto = DeviceAutoControlType.None;
            }

            // airConditioningAuto is written by both the sensor and air blocks. For example, a new
            // sensor with an unchanged air device and a device name shown sets
            // DeviceAutoControlTypeNone above, and this block leaves it.
            if (activityRef.selectedAirModel != null && activityRef.sleep_edit5.getSwitchChecked()) {
                settingModel.airConditioningDevice.deviceType              = DeviceType.DeviceTypeInnovation;
                settingModel.airConditioningDevice.airConditioningDeviceId = activityRef.selectedAirModel.airConditioningInfoModel.airConditioningId;
                settingModel.airConditioningDevice.deviceId                = activityRef.selectedAirModel.deviceId;
                settingModel.airConditioningAuto = DeviceAutoControlType.DeviceAutoControlTypeNone;
            } else if (!activityRef.sleep_edit5.getSwitchChecked() || activityRef.sleep_edit7.getSubtitle().equals(activityRef.getString(R.string.room_edit_select_value_hint))) {
                settingModel.airConditioningDevice = null;
                settingModel.airConditioningAuto   = DeviceAutoControlType.None;
            }

            viewModel = activity.viewModel;
            Objects.requireNonNull(viewModel);
            // This is the same callback chain as the add path, built around updModel and the
            // update endpoint.
            app.viewmodel.UpdPleasantSleepCallback resultHandler = new app.viewmodel.UpdPleasantSleepCallback(viewModel);
            IntegrationBaseService dataService = Repository.getInstance().integrationDataService;
            Objects.requireNonNull(dataService);
            ApiClient apiClient = ApiClient.getInstance();
            String sessionId = Repository.getInstance().accountInfo.sessionId;
            ReqUpdPleasantSleepDto dto = updModel.buildReqUpdPleasantSleepDto();
            app.data2.UpdPleasantSleepCallback requestCallback = new app.data2.UpdPleasantSleepCallback(dataService, updModel, resultHandler);
            String json = new Gson().toJson(dto);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            apiClient.apiService.updPleasantSleep(sessionId, body).enqueue(new UpdPleasantSleepCallback(apiClient, requestCallback, dto));
        }

        // The animation is shown for every non-throttled save, add or update, once its request is
        // queued.
        activity.dialogUtil.showLoadingAnimation(activity);
    }
}
