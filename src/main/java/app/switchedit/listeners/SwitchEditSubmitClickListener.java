/*
 * Sends the switch-linkage setting of SwitchEditActivity to the server when the save control is
 * tapped. switchMode 1 builds an integration request from one of three setting items, the air
 * conditioners marked to send, and the fresh-air and humidifier choices. switchMode 2 builds a
 * pleasant-sleep request with only gateway, scene, control and quickSleepId. Each model becomes a
 * DTO, is serialized with Gson and posted with the session id through enqueue. The response goes
 * to callbacks built around the activity's view model. Any other switchMode posts nothing.
 */
package app.switchedit.listeners;

import android.view.View;

import com.google.gson.Gson;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqAddSwitchByInnovationDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqAddSwitchBySleepDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.ActionStatusType;
import com.zennolor.healthyhousingsystem.repository.enums.InnovationActionStatusType;
import com.zennolor.healthyhousingsystem.repository.enums.InnovationDeviceType;
import com.zennolor.healthyhousingsystem.repository.enums.NWAirFlowType;
import com.zennolor.healthyhousingsystem.repository.enums.NWOperationModeType;
import com.zennolor.healthyhousingsystem.repository.enums.SwitchControlType;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.AirConditioningInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.AddSwitchByInnovationReqModel;
import com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel.AddSwitchByPleasantSleepReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.smartswitch.SwitchEditActivity;

import app.api.callbacks.AddSwitchByInnovationCallback;
import app.api.callbacks.ApiClient;
import app.cache.ClickThrottle;
import app.data2.SyriRexManager;

import java.util.ArrayList;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class SwitchEditSubmitClickListener implements View.OnClickListener {
    public final SwitchEditActivity activity;

    public SwitchEditSubmitClickListener(SwitchEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // A refused click returns before the loading animation or any request.
        if (!ClickThrottle.isClickAllowed()) return;

        // Started before the mode check, so it also shows when switchMode is neither 1 nor 2 and
        // nothing is sent.
        activity.alertDialogUtil.showLoadingAnimation(activity);
        if (activity.switchMode == 1) {
            AddSwitchByInnovationReqModel model = new AddSwitchByInnovationReqModel();
            // The innovation branch needs a non-null innovationSettingItem; if it is null, control
            // falls past the sleep check to the noSetSettingItem branch.
            if ("innovation".equals(activity.switchType) && activity.innovationSettingItem != null) {
                model.lightGWDeviceId = activity.innovationSettingItem.lightGWDeviceId;
                model.linkageSceneId = activity.innovationSettingItem.linkageSceneId;
                model.control = SwitchControlType.SwitchControlTypeIntegration;
                model.innovationDeviceType = activity.innovationSettingItem.innovationDeviceType;
                model.innovationDeviceId = activity.innovationSettingItem.innovationDeviceId;

                // Only this branch copies air-conditioner status and humidity from the item; the
                // other two send Off and 0.
                model.airConActionStatus = activity.innovationSettingItem.airConActionStatus;
                model.airConHumiditySetting = activity.innovationSettingItem.airConHumiditySetting;
            } else if ("sleep".equals(activity.switchType)) {
                // sleepSettingItem is used without a check, so it must be non-null whenever
                // switchType is sleep.
                model.lightGWDeviceId = activity.sleepSettingItem.lightGWDeviceId;
                model.linkageSceneId = activity.sleepSettingItem.linkageSceneId;
                model.control = SwitchControlType.SwitchControlTypeIntegration;
                // Device type is fixed to TypeInnovation; the device id is copied only when an
                // innovation item exists, otherwise the model keeps its own default.
                model.innovationDeviceType = InnovationDeviceType.TypeInnovation;
                if (activity.innovationSettingItem != null) {
                    model.innovationDeviceId = activity.innovationSettingItem.innovationDeviceId;
                }

                model.airConActionStatus = ActionStatusType.ActionStatusTypeOff;
                model.airConHumiditySetting = 0;
            } else {
                // Any other switchType, including null, lands here and needs a non-null
                // noSetSettingItem.
                model.lightGWDeviceId = activity.noSetSettingItem.lightGWDeviceId;
                model.linkageSceneId = activity.noSetSettingItem.linkageSceneId;
                model.control = SwitchControlType.SwitchControlTypeIntegration;
                model.innovationDeviceType = InnovationDeviceType.TypeInnovation;
                if (activity.innovationSettingItem != null) {
                    model.innovationDeviceId = activity.innovationSettingItem.innovationDeviceId;
                }

                model.airConActionStatus = ActionStatusType.ActionStatusTypeOff;
                model.airConHumiditySetting = 0;
            }

            // Keeps only the entries marked isSend; for example, three units with two marked give
            // a list of two.
            ArrayList<AirConditioningInfoModel> airConditioningModelList = new ArrayList<>();
            for (int i = 0; i < activity.airConditioningNewList.size(); i++) {
                if (activity.airConditioningNewList.get(i).isSend) {
                    airConditioningModelList.add(activity.airConditioningNewList.get(i));
                }
            }

            // The filtered list holds the same objects as airConditioningNewList, so clearing the
            // temperature of units set to Off also changes them in the activity's list.
            for (int i = 0; i < airConditioningModelList.size(); i++) {
                if (airConditioningModelList.get(i).airConditioningActionStatus == InnovationActionStatusType.InnovationActionStatusTypeOff) {
                    airConditioningModelList.get(i).airConditioningTemperatureSetting = null;
                }
            }

            model.airConditioningList = airConditioningModelList;

            // Three states: with newtrendPowerOn false all three fields are null; with power index
            // 1 the request sends On plus mode and airflow; any other index sends Off with mode
            // and airflow null.
            if (activity.newtrendPowerOn) {
                if (activity.newtrendPowerIndex == 1) {
                    model.nwActionStatus = InnovationActionStatusType.InnovationActionStatusTypeOn;
                    if (activity.modeIndex == 1) {
                        model.nwOperationMode = NWOperationModeType.NWOperationModeTypeAuto;
                    } else if (activity.modeIndex == 2) {
                        model.nwOperationMode = NWOperationModeType.NWOperationModeTypeHeatExchange;
                    } else if (activity.modeIndex == 3) {
                        model.nwOperationMode = NWOperationModeType.NWOperationModeTypeNormalVentilation;
                    } else {
                        model.nwOperationMode = null;
                    }

                    // Same index mapping as the mode picker: in heat exchange index 1 is quiet,
                    // elsewhere it is weak; for example, mode 2 with airflow 2 sends weak, and
                    // mode 3 with airflow 2 sends strong.
                    if (activity.modeIndex == 2) {
                        if (activity.airFlowIndex == 1) {
                            model.nwAirFlow = NWAirFlowType.NWAirFlowTypeQuiet;
                        } else if (activity.airFlowIndex == 2) {
                            model.nwAirFlow = NWAirFlowType.NWAirFlowTypeWeakWind;
                        } else if (activity.airFlowIndex == 3) {
                            model.nwAirFlow = NWAirFlowType.NWAirFlowTypeStrongWind;
                        } else {
                            model.nwAirFlow = null;
                        }
                    } else {
                        if (activity.airFlowIndex == 1) {
                            model.nwAirFlow = NWAirFlowType.NWAirFlowTypeWeakWind;
                        } else if (activity.airFlowIndex == 2) {
                            model.nwAirFlow = NWAirFlowType.NWAirFlowTypeStrongWind;
                        } else {
                            model.nwAirFlow = null;
                        }
                    }
                } else {
                    model.nwActionStatus = InnovationActionStatusType.InnovationActionStatusTypeOff;
                    model.nwOperationMode = null;
                    model.nwAirFlow = null;
                }
            } else {
                model.nwActionStatus = null;
                model.nwOperationMode = null;
                model.nwAirFlow = null;
            }

            // Same three-state pattern for the humidifier: off means null fields, index 1 means On
            // with a humidity value, any other index means Off.
            if (activity.humidifierPowerOn) {
                if (activity.humidifierPowerIndex == 1) {
                    model.hcActionStatus = InnovationActionStatusType.InnovationActionStatusTypeOn;
                    // Reads the first two characters of humidityText as the percentage, so text
                    // starting with 55 sends 55; index 0 sends null. The text must be at least two
                    // characters long and start with two digits, or substring or parseInt throws.
                    model.hcHumiditySetting = (activity.humidityIndex != 0) ? Integer.parseInt(activity.humidityText.substring(0, 2)) : null;
                } else {
                    model.hcActionStatus = InnovationActionStatusType.InnovationActionStatusTypeOff;
                    model.hcHumiditySetting = null;
                }
            } else {
                model.hcActionStatus = null;
                model.hcHumiditySetting = null;
            }

            // Post the request as JSON; the result goes back through the linkage manager
            SyriRexManager repository = Repository.getInstance().syriRexRepository;
            // Built around the activity's view model, so results reach that view model and not the
            // listener.
            app.viewmodel.AddSwitchByInnovationCallback resultListener = new app.viewmodel.AddSwitchByInnovationCallback(activity.viewModel);
            // The cast needs the repository to be a SyriRexManager, or it throws
            // ClassCastException.
            SyriRexManager manager = (SyriRexManager) repository;
            ReqAddSwitchByInnovationDto dto = model.buildReqAddSwitchByInnovationDto();
            ApiClient apiClient = ApiClient.getInstance();
            String sessionId = Repository.getInstance().accountInfo.sessionId;
            // The data-layer callback combines the manager and the result listener; the network
            // callback below wraps it together with the API client and DTO.
            app.data2.AddSwitchByInnovationCallback callback = new app.data2.AddSwitchByInnovationCallback(manager, resultListener);
            String json = new Gson().toJson(dto);
            // The body is the Gson JSON of the DTO, sent with a UTF-8 JSON media type.
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            // enqueue runs the request asynchronously, so onClick returns before any response
            // arrives.
            apiClient.apiService.addSwitch(sessionId, body).enqueue(new AddSwitchByInnovationCallback(apiClient, callback, dto));
        } else if (activity.switchMode == 2) {
            // Pleasant-sleep mode uses the same three-way choice of setting item for gateway and
            // scene; every branch sends quickSleepId with the pleasant-sleep control type.
            AddSwitchByPleasantSleepReqModel model = new AddSwitchByPleasantSleepReqModel();
            if ("innovation".equals(activity.switchType) && activity.innovationSettingItem != null) {
                model.lightGWDeviceId = activity.innovationSettingItem.lightGWDeviceId;
                model.linkageSceneId = activity.innovationSettingItem.linkageSceneId;
                model.control = SwitchControlType.SwitchControlTypePleasantSleep;
                model.pleasantSleepId = activity.quickSleepId;
            } else if ("sleep".equals(activity.switchType)) {
                // As in mode 1, sleepSettingItem must be non-null when switchType is sleep.
                model.lightGWDeviceId = activity.sleepSettingItem.lightGWDeviceId;
                model.linkageSceneId = activity.sleepSettingItem.linkageSceneId;
                model.control = SwitchControlType.SwitchControlTypePleasantSleep;
                model.pleasantSleepId = activity.quickSleepId;
            } else {
                model.lightGWDeviceId = activity.noSetSettingItem.lightGWDeviceId;
                model.linkageSceneId = activity.noSetSettingItem.linkageSceneId;
                model.control = SwitchControlType.SwitchControlTypePleasantSleep;
                model.pleasantSleepId = activity.quickSleepId;
            }

            SyriRexManager repository = Repository.getInstance().syriRexRepository;
            app.viewmodel.AddSwitchBySleepCallback resultListener = new app.viewmodel.AddSwitchBySleepCallback(activity.viewModel);
            SyriRexManager manager = (SyriRexManager) repository;
            ReqAddSwitchBySleepDto dto = model.buildReqAddSwitchBySleepDto();
            ApiClient apiClient = ApiClient.getInstance();
            String sessionId = Repository.getInstance().accountInfo.sessionId;
            app.data2.AddSwitchByPleasantSleepCallback callback = new app.data2.AddSwitchByPleasantSleepCallback(manager, resultListener);
            String json = new Gson().toJson(dto);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            // Posts through addSwitchAgain instead of addSwitch, and the response goes to
            // AddSwitchBySleepResponseCallback.
            apiClient.apiService.addSwitchAgain(sessionId, body).enqueue(new AddSwitchBySleepResponseCallback(apiClient, callback, dto));
        }
    }
}
