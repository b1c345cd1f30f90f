/*
 * Builds one integration request from the selection on the integration edit screen and sends it to
 * the server when save is clicked. A click must pass a throttle. The selected items are then
 * grouped by device, and each device yields at most one innovation setting and zero or more light
 * settings. When an integration is being edited, their statuses are looked up in it. The scene
 * model is wrapped either as an add request or, with the edited integration's id, as an update
 * request; its mode DTO is flattened into one JSON action list and posted with the account session
 * id. The reply goes through nested callbacks that end at the activity's view model.
 */
package app.galnovio.integrated;

import android.view.View;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqAddIntegrationDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqAddIntegrationForModeDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqUpdIntegrationDto;
import com.zennolor.healthyhousingsystem.communication.requestdto.ReqUpdIntegrationForModeDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceStatusType;
import com.zennolor.healthyhousingsystem.repository.model.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.ItemDataAdapter;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.AirConditioningInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.AddIntegrationReqModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.InnovationSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.IntegrationSceneInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.LanvaTecInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.LightSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.UpdIntegrationReqModel;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.IntegratedEditActivity;

import app.api.callbacks.ApiClient;
import app.api.callbacks.UpdIntegrationForModeCallback;
import app.cache.ClickThrottle;
import app.data2.IntegrationController;
import app.util.CommonUtil;
import app.viewmodel.SleepViewModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Each click reads the bound activity's fields afresh, so the request always reflects the
 * selection and name as they are at click time.
 */
public final class SaveIntegrationClickListener implements View.OnClickListener {
    /**
     * Supplies the selected items, the name, the edited item, the current item with its operate
     * flag and the view model; this listener reads these fields and calls the activity's helpers.
     */
    public final IntegratedEditActivity activity;

    @Override
    public final void onClick(View view) {
        IntegratedEditActivity activity = this.activity;
        // A click the throttle rejects does nothing: no loading animation, no model building and
        // no request.
        if (ClickThrottle.isClickAllowed()) {
            // The loading animation starts before any work; nothing in this method hides it again.
            activity.dialogUtil.showLoadingAnimation(activity);
            // Each item carries the deviceId it belongs to and a data object whose class depends
            // on the item type that filterByType splits on below.
            List<ItemDataAdapter> selectedItems = activity.deviceList;
            // group the selected items by their device
            HashMap<String, List<ItemDataAdapter>> itemsByDevice = new HashMap<>();
            // Items with the same deviceId share one list, in selection order. For example,
            // A(dev1), B(dev2), C(dev1) give dev1→[A, C] and dev2→[B]. HashMap iteration order is
            // unspecified, so devices are later visited in no fixed order.
            for (ItemDataAdapter adapter : selectedItems) {
                List<ItemDataAdapter> deviceItems = itemsByDevice.get(adapter.deviceId);
                // get returns null only for a device's first item, so a fresh list is made then;
                // putting the same list back for later items changes nothing.
                if (deviceItems == null) {
                    deviceItems = new ArrayList<>();
                }
                deviceItems.add(adapter);
                itemsByDevice.put(adapter.deviceId, deviceItems);
            }
            // Collects the settings of every device; the loop below appends to its innovation and
            // light lists without creating them.
            IntegrationSceneInfoModel integrationSceneInfoModel = new IntegrationSceneInfoModel();
            integrationSceneInfoModel.integrationName = activity.getIntegrationName();
            // Devices are handled independently; the only state carried between iterations is the
            // shared scene model's two lists.
            for (Map.Entry<String, List<ItemDataAdapter>> entry : itemsByDevice.entrySet()) {
                String deviceId = entry.getKey();
                List<ItemDataAdapter> deviceItems = entry.getValue();
                // filterByType splits the device's items by a numeric type. Type 0 feeds light
                // settings, type 1 the air conditioning list, and types 3 and 2 the two
                // single-item blocks of the innovation setting.
                List<ItemDataAdapter> lightItems = activity.filterByType(deviceItems, 0);
                List<ItemDataAdapter> airConditioningItems = activity.filterByType(deviceItems, 1);
                List<ItemDataAdapter> hcItems = activity.filterByType(deviceItems, 3);
                List<ItemDataAdapter> nwItems = activity.filterByType(deviceItems, 2);

                // status of the light setting of this device in the edited integration
                DeviceStatusType lightStatus = activity.integrationAdapter == null
                        ? DeviceStatusType.DeviceStatusTypeValid : DeviceStatusType.DeviceStatusTypeInvalid;
                // For a new integration, or an edited item without data, the light status is
                // Valid. Otherwise it stays Invalid unless a light setting of the edited
                // integration has this deviceId; then that setting's own status is copied. Only
                // the first match counts.
                ItemDataAdapter editingItem = activity.integrationAdapter;
                if (editingItem != null) {
                    IntegrationSceneInfoModel editingScene = (IntegrationSceneInfoModel) editingItem.data;
                    if (editingScene == null) {
                        lightStatus = DeviceStatusType.DeviceStatusTypeValid;
                    } else {
                        for (LightSettingInfoModel lightSettingInfoModel : editingScene.lightSettingInfoModelList) {
                            if (lightSettingInfoModel.deviceId.equals(deviceId)) {
                                lightStatus = lightSettingInfoModel.deviceStatus;
                                break;
                            }
                        }
                    }
                }

                // sceneValid is true for a new integration or an edited item without data.
                // Otherwise it is true only when the first light setting with this deviceId is
                // Valid. Example: the edited integration holds dev1 as Invalid, so dev1 gives
                // false, and so does dev9, which it does not hold at all.
                boolean sceneValid = false;
                ItemDataAdapter editingItem1 = activity.integrationAdapter;
                if (editingItem1 != null) {
                    IntegrationSceneInfoModel editingScene = (IntegrationSceneInfoModel) editingItem1.data;
                    if (editingScene != null) {
                        for (LightSettingInfoModel lightSettingInfoModel : editingScene.lightSettingInfoModelList) {
                            if (lightSettingInfoModel.deviceId.equals(deviceId)) {
                                if (lightSettingInfoModel.deviceStatus == DeviceStatusType.DeviceStatusTypeValid) {
                                    sceneValid = true;
                                }
                                break;
                            }
                        }
                    } else {
                        sceneValid = true;
                    }
                } else {
                    sceneValid = true;
                }

                // keep only the scenes that are switched on
                ArrayList<LightSettingInfoModel> lightSettings = new ArrayList<>();
                // Each type-0 item yields at most one light setting, so a device with two such
                // items can add two entries.
                for (ItemDataAdapter adapter : lightItems) {
                    // The lanvaTecList of this result is cleared and refilled below, and
                    // deviceId and status are overwritten. It must not share state with
                    // adapter.data, or the selection itself would lose its switched-off scenes.
                    LightSettingInfoModel lightSettingInfoModel = CommonUtil.deepCopy((LightSettingInfoModel) adapter.data);
                    ArrayList<LanvaTecInfoModel> onScenes = new ArrayList<>();
                    // Every scene gets its sceneStatus from sceneValid, including switched-off
                    // scenes, but only switched-on scenes are kept.
                    for (LanvaTecInfoModel lanvaTecInfoModel : lightSettingInfoModel.lanvaTecList) {
                        if (lanvaTecInfoModel.isOn) {
                            onScenes.add(lanvaTecInfoModel);
                        }
                        lanvaTecInfoModel.sceneStatus = sceneValid ? DeviceStatusType.DeviceStatusTypeValid
                                : DeviceStatusType.DeviceStatusTypeInvalid;
                    }
                    // An item with no switched-on scene is dropped whole, so a device whose scenes
                    // are all off sends no light setting. Example: scenes [on, off, on] keep two
                    // entries in their original order.
                    if (onScenes.size() > 0) {
                        lightSettingInfoModel.lanvaTecList.clear();
                        lightSettingInfoModel.lanvaTecList.addAll(onScenes);
                        lightSettingInfoModel.deviceId = deviceId;
                        // Light settings are sent with deviceType 1 and innovation settings with
                        // 2; these values differ from the item types passed to filterByType.
                        lightSettingInfoModel.deviceType = 1;
                        lightSettingInfoModel.deviceStatus = lightStatus;
                        lightSettingInfoModel.lanvaTecValid = sceneValid;
                        lightSettings.add(lightSettingInfoModel);
                    }
                }

                // status of the innovation setting of this device in the edited integration
                DeviceStatusType innovationStatus;
                // Same rule as the light status: Valid for a new integration or an edited item
                // without data, otherwise Invalid unless an innovation setting of the edited
                // integration has this deviceId. On the add path this status is later reset to
                // Valid.
                ItemDataAdapter editingItem2 = activity.integrationAdapter;
                if (editingItem2 == null) {
                    innovationStatus = DeviceStatusType.DeviceStatusTypeValid;
                } else {
                    IntegrationSceneInfoModel editingScene = (IntegrationSceneInfoModel) editingItem2.data;
                    if (editingScene != null) {
                        innovationStatus = DeviceStatusType.DeviceStatusTypeInvalid;
                        for (InnovationSettingInfoModel innovationSettingInfoModel : editingScene.innovationSettingInfoModelList) {
                            if (innovationSettingInfoModel.deviceId.equals(deviceId)) {
                                innovationStatus = innovationSettingInfoModel.deviceStatus;
                                break;
                            }
                        }
                    } else {
                        innovationStatus = DeviceStatusType.DeviceStatusTypeValid;
                    }
                }

                InnovationSettingInfoModel innovationSettingInfoModel2 = null;
                // An innovation setting is built only when the device has at least one item of
                // type 1, 3 or 2. A device with only type-0 items gets none.
                if (airConditioningItems.size() != 0 || hcItems.size() != 0 || nwItems.size() != 0) {
                    InnovationSettingInfoModel innovationSettingInfoModel3 = new InnovationSettingInfoModel();
                    // only the first humidifier item is taken
                    Iterator<ItemDataAdapter> hcIterator = hcItems.iterator();
                    // Only the first type-3 item is read and later ones are ignored; its data is
                    // cast to DeviceInfoModel.
                    if (hcIterator.hasNext()) {
                        ItemDataAdapter adapter = hcIterator.next();
                        DeviceInfoModel deviceInfoModel = (DeviceInfoModel) adapter.data;
                        // Items were grouped under this same deviceId, so for a non-null key the
                        // check is true and the values are copied; if it were false, both fields
                        // would be set to null.
                        boolean equals = deviceId.equals(adapter.deviceId);
                        innovationSettingInfoModel3.hcHumiditySetting = equals ? deviceInfoModel.hcHumiditySetting : null;
                        innovationSettingInfoModel3.hcActionStatus = equals ? deviceInfoModel.hcActionStatus : null;
                    }
                    // only the first ventilation item is taken
                    Iterator<ItemDataAdapter> nwIterator = nwItems.iterator();
                    // Likewise, only the first type-2 item is read; it supplies five fields,
                    // including the two nwtc values.
                    if (nwIterator.hasNext()) {
                        ItemDataAdapter adapter = nwIterator.next();
                        DeviceInfoModel deviceInfoModel = (DeviceInfoModel) adapter.data;
                        boolean equals = deviceId.equals(adapter.deviceId);
                        innovationSettingInfoModel3.nwActionStatus = equals ? deviceInfoModel.nwActionStatus : null;
                        innovationSettingInfoModel3.nwAirFlow = equals ? deviceInfoModel.nwAirFlow : null;
                        innovationSettingInfoModel3.nwOperationMode = equals ? deviceInfoModel.nwOperationMode : null;
                        innovationSettingInfoModel3.nwtcActionStatus = equals ? deviceInfoModel.nwtcActionStatus : null;
                        innovationSettingInfoModel3.nwtcTemperatureSetting = equals ? deviceInfoModel.nwtcTemperatureSetting : null;
                    }
                    // Every type-1 item's data is appended in list order, with no deepCopy as is
                    // made for light settings.
                    for (ItemDataAdapter adapter : airConditioningItems) {
                        AirConditioningInfoModel airConditioningInfoModel = (AirConditioningInfoModel) adapter.data;
                        innovationSettingInfoModel3.airConditioningList.add(airConditioningInfoModel);
                    }
                    innovationSettingInfoModel3.deviceId = deviceId;
                    innovationSettingInfoModel3.deviceStatus = innovationStatus;
                    innovationSettingInfoModel3.deviceType = 2;
                    innovationSettingInfoModel2 = innovationSettingInfoModel3;
                }
                // A device's innovation setting goes into the scene model before its light
                // settings, each into its own list.
                if (innovationSettingInfoModel2 != null) {
                    integrationSceneInfoModel.innovationSettingInfoModelList.add(innovationSettingInfoModel2);
                }
                if (lightSettings.size() > 0) {
                    integrationSceneInfoModel.lightSettingInfoModelList.addAll(lightSettings);
                }
            }
            // a new integration is added, otherwise the edited one is updated
            ItemDataAdapter operationItem = activity.currentAdapter;
            // operate 0 on the current item selects the add path. A null current item or any other
            // value falls through to the update path, which then needs integrationAdapter and its
            // data.
            if (operationItem != null && operationItem.operate == 0) {
                AddIntegrationReqModel addIntegrationReqModel = new AddIntegrationReqModel();
                addIntegrationReqModel.integrationSceneInfo = integrationSceneInfoModel;
                ArrayList<InnovationSettingInfoModel> innovationSettingInfoModelList = integrationSceneInfoModel.innovationSettingInfoModelList;
                // On add, every innovation setting is forced to Valid, overriding the status
                // derived above.
                if (innovationSettingInfoModelList != null && innovationSettingInfoModelList.size() != 0) {
                    Iterator<InnovationSettingInfoModel> iterator = addIntegrationReqModel.integrationSceneInfo.innovationSettingInfoModelList.iterator();
                    while (iterator.hasNext()) {
                        iterator.next().deviceStatus = DeviceStatusType.DeviceStatusTypeValid;
                    }
                }
                SleepViewModel viewModel = activity.viewModel;
                app.viewmodel.AddIntegrationCallback observer = new app.viewmodel.AddIntegrationCallback(viewModel);
                IntegrationController repository = Repository.getInstance().integrationRepository;
                // The mode DTO is built from the request model first. Every field sent is copied
                // from it, and it is also passed to the API callback.
                ReqAddIntegrationForModeDto reqAddIntegrationForModeDto = addIntegrationReqModel.buildReqAddIntegrationForModeDto();
                ApiClient apiManager = ApiClient.getInstance();
                String sessionId = Repository.getInstance().accountInfo.sessionId;
                // The repository callback gets the repository, the request model and the view
                // model observer; the API callback below wraps it together with the mode DTO.
                app.data2.AddIntegrationCallback callback = new app.data2.AddIntegrationCallback(repository, addIntegrationReqModel, observer);
                Gson gson = new Gson();
                // The body sent is a separate DTO. Its id, homeId, usrId and name are copied over,
                // and the mode DTO's two typed setting lists are merged into a single
                // actionSettingList.
                ReqAddIntegrationDto reqAddIntegrationDto = new ReqAddIntegrationDto();
                reqAddIntegrationDto.id = reqAddIntegrationForModeDto.id;
                ReqAddIntegrationDto.Params params = reqAddIntegrationDto.params;
                ReqAddIntegrationForModeDto.Params modeParams = reqAddIntegrationForModeDto.params;
                params.homeId = modeParams.homeId;
                params.usrId = modeParams.usrId;
                ReqAddIntegrationDto.IntegrationSceneInfo integrationSceneInfo = params.integrationSceneInfo;
                ReqAddIntegrationForModeDto.IntegrationSceneInfo modeIntegrationSceneInfo = modeParams.integrationSceneInfo;
                integrationSceneInfo.integrationName = modeIntegrationSceneInfo.integrationName;
                ReqAddIntegrationForModeDto.ActionSettingList actionSettingInfo = modeIntegrationSceneInfo.actionSettingInfo;
                List<ReqAddIntegrationForModeDto.InnovationSettingInfo> innovationSettingInfoList = actionSettingInfo.innovationSettingInfoList;
                List<ReqAddIntegrationForModeDto.LightSettingInfo> lightSettingInfoList = actionSettingInfo.lightSettingInfoList;
                // Innovation entries are shaped {deviceType, innovationSettingInfo:{deviceId, the
                // five nw and hc fields, optional airConditioningList}}. All of them are added
                // before any light entry.
                for (int i = 0; i < innovationSettingInfoList.size(); i++) {
                    ReqAddIntegrationForModeDto.InnovationSettingInfo innovationSettingInfo = innovationSettingInfoList.get(i);
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("deviceType", innovationSettingInfo.deviceType);
                    JsonObject settingObject = new JsonObject();
                    settingObject.addProperty("deviceId", innovationSettingInfo.deviceId);
                    settingObject.addProperty("nwActionStatus", innovationSettingInfo.nwActionStatus);
                    settingObject.addProperty("nwOperationMode", innovationSettingInfo.nwOperationMode);
                    settingObject.addProperty("nwAirFlow", innovationSettingInfo.nwAirFlow);
                    settingObject.addProperty("hcActionStatus", innovationSettingInfo.hcActionStatus);
                    settingObject.addProperty("hcHumiditySetting", innovationSettingInfo.hcHumiditySetting);
                    // airConditioningList is written only when it is non-null and non-empty;
                    // otherwise the key is left out of the entry.
                    if (innovationSettingInfo.airConditioningList != null
                            && innovationSettingInfo.airConditioningList.size() > 0) {
                        JsonArray jsonArray = new JsonArray();
                        for (int i1 = 0; i1 < innovationSettingInfo.airConditioningList.size(); i1++) {
                            ReqAddIntegrationForModeDto.AirConditioningList airConditioning = innovationSettingInfo.airConditioningList.get(i1);
                            JsonObject airConditioningObject = new JsonObject();
                            // Each air conditioning entry carries its id, action status and
                            // temperature setting, boxed as Integer for addProperty.
                            airConditioningObject.addProperty("airConditioningId", Integer.valueOf(airConditioning.airConditioningId));
                            airConditioningObject.addProperty("airConditioningActionStatus",
                                    Integer.valueOf(airConditioning.airConditioningActionStatus));
                            airConditioningObject.addProperty("airConditioningTemperatureSetting",
                                    Integer.valueOf(airConditioning.airConditioningTemperatureSetting));
                            jsonArray.add(airConditioningObject);
                        }
                        settingObject.add("airConditioningList", jsonArray);
                    }
                    jsonObject.add("innovationSettingInfo", settingObject);
                    reqAddIntegrationDto.params.integrationSceneInfo.actionSettingList.add(jsonObject);
                }
                // Each light entry is shaped {deviceType, lightSettingInfo:{deviceId,
                // lanvaTecList:[{sceneId}...]}}. Only sceneId is sent per scene, so isOn and
                // sceneStatus never reach this body.
                for (int i = 0; i < lightSettingInfoList.size(); i++) {
                    ReqAddIntegrationForModeDto.LightSettingInfo lightSettingInfo = lightSettingInfoList.get(i);
                    JsonObject jsonObject = new JsonObject();
                    jsonObject.addProperty("deviceType", Integer.valueOf(lightSettingInfo.deviceType));
                    JsonObject settingObject = new JsonObject();
                    settingObject.addProperty("deviceId", lightSettingInfo.deviceId);
                    JsonArray jsonArray = new JsonArray();
                    for (int i1 = 0; i1 < lightSettingInfo.lanvaTecList.size(); i1++) {
                        ReqAddIntegrationForModeDto.LanvaTecList lanvaTec = lightSettingInfo.lanvaTecList.get(i1);
                        JsonObject sceneObject = new JsonObject();
                        sceneObject.addProperty("sceneId", Integer.valueOf(lanvaTec.sceneId));
                        jsonArray.add(sceneObject);
                    }
                    settingObject.add("lanvaTecList", jsonArray);
                    jsonObject.add("lightSettingInfo", settingObject);
                    reqAddIntegrationDto.params.integrationSceneInfo.actionSettingList.add(jsonObject);
                }
                // Gson serializes the whole DTO, including the JsonObject entries of
                // actionSettingList, into one string that is sent as UTF-8 JSON.
                String json = gson.toJson(reqAddIntegrationDto);
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                // The session id travels alongside the body. enqueue runs the call asynchronously,
                // and the return right after it keeps the update path from running as well.
                apiManager.apiService.addIntegration(sessionId, body)
                        .enqueue(new app.api.callbacks.AddIntegrationCallback(apiManager, callback, reqAddIntegrationForModeDto));
                return;
            }
            // Update path: the id comes from the edited item's data, so integrationAdapter and its
            // data must be non-null here, or this line throws NullPointerException.
            integrationSceneInfoModel.integrationId = ((IntegrationSceneInfoModel) activity.integrationAdapter.data).integrationId;
            UpdIntegrationReqModel updIntegrationReqModel = new UpdIntegrationReqModel();
            // Unlike the add path, innovation statuses here keep the values derived from the
            // edited integration.
            updIntegrationReqModel.integrationSceneInfo = integrationSceneInfoModel;
            SleepViewModel viewModel = activity.viewModel;
            app.viewmodel.UpdIntegrationCallback observer = new app.viewmodel.UpdIntegrationCallback(viewModel);
            IntegrationController repository = Repository.getInstance().integrationRepository;
            ReqUpdIntegrationForModeDto reqUpdIntegrationForModeDto = updIntegrationReqModel.buildReqUpdIntegrationForModeDto();
            ApiClient apiManager = ApiClient.getInstance();
            String sessionId = Repository.getInstance().accountInfo.sessionId;
            app.data2.UpdIntegrationCallback callback = new app.data2.UpdIntegrationCallback(repository, updIntegrationReqModel, observer);
            Gson gson = new Gson();
            // The update body mirrors the add body and additionally carries integrationId from the
            // mode DTO.
            ReqUpdIntegrationDto reqUpdIntegrationDto = new ReqUpdIntegrationDto();
            reqUpdIntegrationDto.id = reqUpdIntegrationForModeDto.id;
            ReqUpdIntegrationDto.Params params = reqUpdIntegrationDto.params;
            ReqUpdIntegrationForModeDto.Params modeParams = reqUpdIntegrationForModeDto.params;
            params.homeId = modeParams.homeId;
            params.usrId = modeParams.usrId;
            ReqUpdIntegrationDto.IntegrationSceneInfo integrationSceneInfo = params.integrationSceneInfo;
            ReqUpdIntegrationForModeDto.IntegrationSceneInfo modeIntegrationSceneInfo = modeParams.integrationSceneInfo;
            integrationSceneInfo.integrationName = modeIntegrationSceneInfo.integrationName;
            integrationSceneInfo.integrationId = modeIntegrationSceneInfo.integrationId;
            ReqUpdIntegrationForModeDto.ActionSettingList actionSettingInfo = reqUpdIntegrationForModeDto.params.integrationSceneInfo.actionSettingInfo;
            List<ReqUpdIntegrationForModeDto.InnovationSettingInfo> innovationSettingInfoList = actionSettingInfo.innovationSettingInfoList;
            List<ReqUpdIntegrationForModeDto.LightSettingInfo> lightSettingInfoList = actionSettingInfo.lightSettingInfoList;
            // Each innovation entry has the same shape as in the add body.
            for (int i = 0; i < innovationSettingInfoList.size(); i++) {
                ReqUpdIntegrationForModeDto.InnovationSettingInfo innovationSettingInfo = innovationSettingInfoList.get(i);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("deviceType", innovationSettingInfo.deviceType);
                JsonObject settingObject = new JsonObject();
                settingObject.addProperty("deviceId", innovationSettingInfo.deviceId);
                settingObject.addProperty("nwActionStatus", innovationSettingInfo.nwActionStatus);
                settingObject.addProperty("nwOperationMode", innovationSettingInfo.nwOperationMode);
                settingObject.addProperty("nwAirFlow", innovationSettingInfo.nwAirFlow);
                settingObject.addProperty("hcActionStatus", innovationSettingInfo.hcActionStatus);
                settingObject.addProperty("hcHumiditySetting", innovationSettingInfo.hcHumiditySetting);
                // Here airConditioningList is checked only for size, so the mode DTO must provide
                // a non-null list.
                if (innovationSettingInfo.airConditioningList.size() > 0) {
                    JsonArray jsonArray = new JsonArray();
                    for (int i1 = 0; i1 < innovationSettingInfo.airConditioningList.size(); i1++) {
                        ReqUpdIntegrationForModeDto.AirConditioningList airConditioning = innovationSettingInfo.airConditioningList.get(i1);
                        JsonObject airConditioningObject = new JsonObject();
                        airConditioningObject.addProperty("airConditioningId", airConditioning.airConditioningId);
                        airConditioningObject.addProperty("airConditioningActionStatus", airConditioning.airConditioningActionStatus);
                        airConditioningObject.addProperty("airConditioningTemperatureSetting",
                                airConditioning.airConditioningTemperatureSetting);
                        jsonArray.add(airConditioningObject);
                    }
                    settingObject.add("airConditioningList", jsonArray);
                }
                jsonObject.add("innovationSettingInfo", settingObject);
                reqUpdIntegrationDto.params.integrationSceneInfo.actionSettingList.add(jsonObject);
            }
            // Light entries have the same shape as in the add body, with only sceneId sent per
            // scene.
            for (int i = 0; i < lightSettingInfoList.size(); i++) {
                ReqUpdIntegrationForModeDto.LightSettingInfo lightSettingInfo = lightSettingInfoList.get(i);
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("deviceType", lightSettingInfo.deviceType);
                JsonObject settingObject = new JsonObject();
                settingObject.addProperty("deviceId", lightSettingInfo.deviceId);
                JsonArray jsonArray = new JsonArray();
                for (int i1 = 0; i1 < lightSettingInfo.lanvaTecList.size(); i1++) {
                    ReqUpdIntegrationForModeDto.LanvaTecList lanvaTec = lightSettingInfo.lanvaTecList.get(i1);
                    JsonObject sceneObject = new JsonObject();
                    sceneObject.addProperty("sceneId", lanvaTec.sceneId);
                    jsonArray.add(sceneObject);
                }
                settingObject.add("lanvaTecList", jsonArray);
                jsonObject.add("lightSettingInfo", settingObject);
                reqUpdIntegrationDto.params.integrationSceneInfo.actionSettingList.add(jsonObject);
            }
            String json = gson.toJson(reqUpdIntegrationDto);
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
            // The body goes to updIntegration with the session id, and the reply goes to
            // UpdIntegrationForModeCallback with the repository callback and the mode DTO.
            apiManager.apiService.updIntegration(sessionId, body)
                    .enqueue(new UpdIntegrationForModeCallback(apiManager, callback, reqUpdIntegrationForModeDto));
            return;
        }
    }

    public SaveIntegrationClickListener(IntegratedEditActivity activity) {
        this.activity = activity;
    }
}
