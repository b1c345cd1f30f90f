/*
 * Builds the full candidate list for the scene-choice screen when the edit screen's button is
 * clicked, then opens SceneChoiceActivity with it. Gateway lights from the server response are
 * merged with the locally stored light settings first. Air conditioners and the host entries from
 * createInnovationAdapters are then merged the same way for integrated devices. In each merge, a
 * server entry replaces a local one with the same deviceId and id, unmatched local entries are
 * marked unbound, and unmatched server entries are appended. Finally, the check flags from the
 * activity's editList are carried over and the sorted list is sent under "key_data".
 */
package app.galnovio.integrated;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zennolor.healthyhousingsystem.repository.enums.ActionStatusType;
import com.zennolor.healthyhousingsystem.repository.enums.DeviceStatusType;
import com.zennolor.healthyhousingsystem.repository.enums.InnovationActionStatusType;
import com.zennolor.healthyhousingsystem.repository.enums.NWAirFlowType;
import com.zennolor.healthyhousingsystem.repository.enums.NWOperationModeType;
import com.zennolor.healthyhousingsystem.repository.enums.SubSysRegisterStatusType;
import com.zennolor.healthyhousingsystem.repository.model.DeviceInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.ItemDataAdapter;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.AirConditioningInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.airqualitymodel.GetInnovationStatusResModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.GetIntegrationSettingInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.InnovationSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.IntegrationInnovationSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.LanvaTecGateWayModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.LanvaTecInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel.LightSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.LanvaTecInfoSettingInfoModel;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.IntegratedEditActivity;
import com.zennolor.healthyhousingsystem.ui.activity.galnovio.SceneChoiceActivity;

import app.cache.ClickThrottle;
import app.util.CommonUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Scene choice click listener.
 */
public final class SceneChoiceClickListener2 implements View.OnClickListener {
    /**
     * Edit screen that supplies the server response (currentAdapter), the local settings, the
     * current selection (editList) and the launcher for the next screen; every step of onClick
     * reads from it.
     */
    public final IntegratedEditActivity activity;

    @Override
    public final void onClick(final View view) {
        // Clicks refused by ClickThrottle do nothing, so the list is built and the screen launched
        // only for allowed clicks.
        if (ClickThrottle.isClickAllowed()) {
            // 选择数据
            ArrayList<ItemDataAdapter> chooseList = new ArrayList<>();
            // 灯光数据适配器列表
            ArrayList<ItemDataAdapter<LightSettingInfoModel>> lightAdapters = new ArrayList<>();
            // 服务端集成设备数据适配器列表
            ArrayList<ItemDataAdapter> innovationAdapters = new ArrayList<>();
            // 本地集成设备数据适配器列表
            ArrayList<ItemDataAdapter> sceneListAdapters = new ArrayList<>();

            // 后台关联的集成接口灯款接口
            ArrayList<LanvaTecGateWayModel> data =
                activity.currentAdapter != null
                    ? ((GetIntegrationSettingInfoResModel) activity.currentAdapter.data).lanvaTecGetWayModels
                    : new ArrayList<LanvaTecGateWayModel>();
            // 先读取网关返回的数据，然后与本地进行比较
            for (int i = 0; i < data.size(); i++) {
                // Each gateway entry falls into one of three cases: a light stored locally, a
                // bound light not stored locally, or an unbound light not stored locally. The
                // third case matches neither branch and never reaches chooseList.
                LanvaTecGateWayModel model = data.get(i);
                // 返回当前设备的信息模型
                LightSettingInfoModel temp =
                    CommonUtil.deepCopy(activity.findLightSetting(model.deviceId));
                // temp is null when findLightSetting has nothing for this deviceId, which sends
                // the entry to the server-only branch.
                boolean isLight = temp != null;
                // Only the bind status counts as registered; any other status, including null,
                // leaves isRegister false.
                boolean isRegister = (model.subSysRegisterStatus
                        == SubSysRegisterStatusType.SubSysRegisterStatusTypeBind);
                /*
                    如果网关传输过来的设备在本地存在,就与本地设备进行匹配
                */
                if (isLight) {
                    // 首先更新场景数据
                    boolean isEnable = temp.deviceStatus
                            == DeviceStatusType.DeviceStatusTypeValid;
                    // The scene list is rebuilt from the local scenes and the gateway's scene
                    // names. sceneValid is computed from this rebuilt list, which then replaces
                    // the copy's scenes, so the flag and the carried scenes agree.
                    ArrayList<LanvaTecInfoModel> list = activity.buildSceneList(
                        model.deviceId, isEnable,
                            temp.lanvaTecList,
                            model.lanvaTecNameSettingInfoModels);
                    boolean allScenesValid = activity.allScenesValid(list);
                    // 更新场景列表
                    temp.lanvaTecList = list;

                    ItemDataAdapter<LightSettingInfoModel> tempLight =
                        new ItemDataAdapter<>(temp);

                    tempLight.check = true;
                    tempLight.sceneValid = allScenesValid;
                    // Valid needs both a valid stored status and a bound gateway status. Example:
                    // a valid light whose gateway status is not bound stays checked but gets valid
                    // false.
                    tempLight.valid = isEnable && isRegister;

                    tempLight.deviceId = temp.deviceId;
                    tempLight.subSystemBind = isRegister;

                    lightAdapters.add(tempLight);
                } else if (isRegister) {
                    /*
                        本地没有对应的灯但已注册，则创建一个临时的灯光设置
                    */
                    LightSettingInfoModel lightSetting = new LightSettingInfoModel();
                    // A bound light unknown locally gets a new setting in which every gateway
                    // scene is marked valid. Its adapter is valid and bound but starts unchecked.
                    lightSetting.deviceId = model.deviceId;
                    ArrayList<LanvaTecInfoSettingInfoModel> sceneList =
                        model.lanvaTecNameSettingInfoModels;
                    // For bound lights, lanvaTecNameSettingInfoModels is iterated directly, so it
                    // must not be null.
                    for (LanvaTecInfoSettingInfoModel lanvaTecInfoSetting: sceneList) {
                        LanvaTecInfoModel sceneData = new LanvaTecInfoModel();
                        sceneData.sceneId = lanvaTecInfoSetting.sceneId;
                        sceneData.sceneName = lanvaTecInfoSetting.sceneName;
                        sceneData.sceneStatus = DeviceStatusType.DeviceStatusTypeValid;
                        sceneData.isValid = true;
                        // Relies on a new LightSettingInfoModel already holding a lanvaTecList to
                        // add to.
                        lightSetting.lanvaTecList.add(sceneData);
                    }

                    lightSetting.deviceStatus = DeviceStatusType.DeviceStatusTypeValid;

                    ItemDataAdapter<LightSettingInfoModel> tempLight =
                        new ItemDataAdapter<>(lightSetting);
                    tempLight.valid = true;
                    tempLight.sceneValid = true;
                    tempLight.check = false;

                    // 设置id
                    tempLight.deviceId = lightSetting.deviceId;
                    // 如果是注册则，注册标志为true
                    tempLight.subSystemBind = true;

                    lightAdapters.add(tempLight);
                }
            }
            // 获取本地所有灯光设置
            ArrayList<LightSettingInfoModel> lightSettings = activity.getLightSettings();

            ArrayList<ItemDataAdapter<LightSettingInfoModel>> temps = new ArrayList<>();
            for (LightSettingInfoModel setting : lightSettings) {
                LightSettingInfoModel byma = CommonUtil.deepCopy(setting);
                // isValid turns false once any scene has the invalid status. Example: scenes
                // [valid, invalid, valid] give sceneValid false, while only the middle scene's
                // isValid is false.
                boolean isValid = true;
                ArrayList<LanvaTecInfoModel> list = byma.lanvaTecList;
                for (LanvaTecInfoModel sceneInfo : list) {
                    if (sceneInfo.sceneStatus == DeviceStatusType.DeviceStatusTypeInvalid) {
                        sceneInfo.isValid = false;
                        isValid = false;
                    } else {
                        sceneInfo.isValid = true;
                    }
                }

                ItemDataAdapter<LightSettingInfoModel> lightSettingInfoModelItemDataAdapter =
                    new ItemDataAdapter<>(byma);
                lightSettingInfoModelItemDataAdapter.check = true;
                lightSettingInfoModelItemDataAdapter.sceneValid = isValid;
                // For local lights, valid depends only on the stored device status, unlike server
                // lights, which also need the bind status.
                lightSettingInfoModelItemDataAdapter.valid =
                    byma.deviceStatus == DeviceStatusType.DeviceStatusTypeValid;
                lightSettingInfoModelItemDataAdapter.subSystemBind = true;
                lightSettingInfoModelItemDataAdapter.deviceId = byma.deviceId;

                temps.add(lightSettingInfoModelItemDataAdapter);
            }

            // 如果本地存在而服务端没有的，设置为未绑定
            for (ItemDataAdapter<LightSettingInfoModel> localLight : temps) {
                // A local light is replaced by the server adapter with the same deviceId and id,
                // so the server's bind and scene state win; otherwise the local adapter is kept
                // but marked unbound. Example: server lights A and B with local lights A and D
                // give [A from server, D unbound] here, and B is appended by the next loop.
                boolean find = false;
                for (ItemDataAdapter<LightSettingInfoModel> serLight : lightAdapters) {
                    // equals is called on the local adapter's deviceId, so it must be non-null;
                    // both deviceId and id have to match.
                    if (localLight.deviceId.equals(serLight.deviceId)
                        && localLight.id == serLight.id) {
                        chooseList.add(serLight);
                        find = true;
                        break;
                    }
                }
                if (!find) {
                    localLight.subSystemBind = false;
                    chooseList.add(localLight);
                }
            }
            // 本地没有而后台存在的同样要存储
            for (ItemDataAdapter<LightSettingInfoModel> serLight : lightAdapters) {
                // Server lights with no local counterpart are appended after all local ones and
                // keep the check flag set when they were built.
                boolean find = false;
                for (ItemDataAdapter<LightSettingInfoModel> localLight : temps) {
                    if (localLight.deviceId.equals(serLight.deviceId)
                        && localLight.id == serLight.id) {
                        find = true;
                        break;
                    }
                }
                if (!find) {
                    chooseList.add(serLight);
                }
            }

            // Without activity.currentAdapter the server list is empty.
            ArrayList<IntegrationInnovationSettingInfoModel> responseSetting =
                activity.currentAdapter != null
                    ? ((GetIntegrationSettingInfoResModel) activity.currentAdapter.data)
                        .integrationInnovationSettingInfoModel
                    : new ArrayList<IntegrationInnovationSettingInfoModel>();
            // Without currentAdapter both server lists are empty, so every local light and
            // integrated device reaches chooseList with subSystemBind false.
            ArrayList<InnovationSettingInfoModel> localSetting = activity.getInnovationSettings();

            for (IntegrationInnovationSettingInfoModel responseInnovation : responseSetting) {
                // responseBind covers every innovation status of this server entry and becomes the
                // subSystemBind of each air conditioner adapter built from it; it is also passed
                // to createInnovationAdapters.
                boolean responseBind =
                    responseInnovation.subSysRegisterStatus
                    == SubSysRegisterStatusType.SubSysRegisterStatusTypeBind;
                for (GetInnovationStatusResModel responseStatus
                        : responseInnovation.innovations) {
                    InnovationSettingInfoModel localValue = null;
                    // 首先判断从服务端返回的设备在本地有设置
                    String find = responseInnovation.deviceId;
                    for (InnovationSettingInfoModel setting : localSetting) {
                        if (find.equals(setting.deviceId)) {
                            localValue = setting;
                            break;
                        }
                    }

                    // 根据本地是否存在该设备构造新的集成设备设置
                    InnovationSettingInfoModel innovationData = new InnovationSettingInfoModel();
                    boolean contains = (localValue != null);
                    // 空调列表
                    ArrayList<AirConditioningInfoModel> airList = new ArrayList<>();
                    boolean localHasNewTrend;
                    boolean localHasHumidifier;
                    // When the device is stored locally, local values win, and the server status
                    // only decides defaults for features the local setting lacks.
                    if (contains) {
                        // 本地存在，以本地设置为准
                        innovationData.deviceId = localValue.deviceId;
                        innovationData.deviceStatus = localValue.deviceStatus;
                        localHasNewTrend = activity.hasNewTrend(localValue);
                        innovationData.innovationSceneValid = localValue.innovationSceneValid;
                        // nwWitch tells whether the server status has the new-trend feature; it
                        // only matters when the local setting lacks it.
                        boolean nwWitch = activity.hasNewTrend(responseStatus.innovationStatus);
                        // Example: a local setting without new-trend and a server status with it
                        // give Off, Off, Auto and WeakWind for the four new-trend fields; if
                        // neither has it, all four are null.
                        innovationData.nwtcActionStatus =
                            localHasNewTrend ? localValue.nwtcActionStatus
                                : nwWitch ? ActionStatusType.ActionStatusTypeOff
                                : null;
                        innovationData.nwActionStatus =
                            localHasNewTrend ? localValue.nwActionStatus
                                : nwWitch ? InnovationActionStatusType.InnovationActionStatusTypeOff
                                : null;
                        innovationData.nwOperationMode =
                            localHasNewTrend ? localValue.nwOperationMode
                                : nwWitch ? NWOperationModeType.NWOperationModeTypeAuto
                                : null;
                        innovationData.nwAirFlow =
                            localHasNewTrend ? localValue.nwAirFlow
                                : nwWitch ? NWAirFlowType.NWAirFlowTypeWeakWind : null;
                        localHasHumidifier = activity.hasHumidifier(localValue);
                        boolean hasHumidifier =
                            activity.hasHumidifier(responseStatus.innovationStatus);

                        // The humidifier follows the same rule: local values if the local setting
                        // has one, otherwise Off and a humidity of 50 when only the server reports
                        // one, otherwise null.
                        innovationData.hcActionStatus =
                            localHasHumidifier ? localValue.hcActionStatus
                                : hasHumidifier ? InnovationActionStatusType.InnovationActionStatusTypeOff
                                : null;
                        // 加湿设备可能存在，此时使用默认湿度
                        innovationData.hcHumiditySetting =
                            localHasHumidifier ? localValue.hcHumiditySetting
                                : hasHumidifier ? 50
                                : null;
                        // 设置所有的空调列表数据
                        for (AirConditioningInfoModel air : responseStatus.innovationStatus
                                .airConditioningList) {
                            // Each server air conditioner is looked up in the local setting with
                            // the same deviceId. Ids are compared by their String.valueOf text,
                            // and the labelled break ends both loops at the first match.
                            AirConditioningInfoModel localAir = null;
                            // 返回空调数据，判断本地是否存在
                            search:
                            for (InnovationSettingInfoModel localInnovation : activity
                                    .getInnovationSettings()) {
                                // 在本地查找设备id相同的设置中id相同的空调
                                if (find.equals(localInnovation.deviceId)) {
                                    for (AirConditioningInfoModel localItem : localInnovation
                                            .airConditioningList) {
                                        if (String.valueOf(air.airConditioningId)
                                            .equals(String.valueOf(localItem.airConditioningId))) {
                                            localAir = localItem;
                                            break search;
                                        }
                                    }
                                }
                            }

                            ItemDataAdapter<AirConditioningInfoModel> dataAdapter;
                            // An air conditioner unknown to the local setting is shown unchecked
                            // with the defaults Off, valid status and 25 degrees. Its valid flag
                            // comes from the device status alone, and its adapter id is not
                            // assigned here.
                            if (localAir == null) {
                                AirConditioningInfoModel clone = CommonUtil.deepCopy(air);
                                clone.airConditioningActionStatus =
                                    InnovationActionStatusType.InnovationActionStatusTypeOff;
                                clone.airConditioningStatus = DeviceStatusType.DeviceStatusTypeValid;
                                clone.isValid = true;
                                clone.airConditioningTemperatureSetting = 25;
                                airList.add(clone);

                                dataAdapter = new ItemDataAdapter<>(clone);
                                dataAdapter.deviceId = localValue.deviceId;
                                dataAdapter.valid =
                                    localValue.deviceStatus
                                        == DeviceStatusType.DeviceStatusTypeValid;
                                dataAdapter.subSystemBind = responseBind;
                                dataAdapter.check = false;
                                innovationAdapters.add(dataAdapter);
                            } else {
                                // 本地存在该空调，使用本地设置
                                AirConditioningInfoModel clone = CommonUtil.deepCopy(localAir);
                                // A locally known air conditioner keeps its stored values and
                                // starts checked. Valid needs both the device and the unit to be
                                // valid; for example, a valid device with an invalid unit gives
                                // valid false.
                                dataAdapter = new ItemDataAdapter<>(clone);
                                dataAdapter.deviceId = localValue.deviceId;
                                dataAdapter.id = clone.airConditioningId;
                                dataAdapter.valid =
                                    localValue.deviceStatus
                                        == DeviceStatusType.DeviceStatusTypeValid
                                        && clone.airConditioningStatus
                                        == DeviceStatusType.DeviceStatusTypeValid;
                                dataAdapter.subSystemBind = responseBind;
                                clone.isValid = localValue.deviceStatus
                                    == DeviceStatusType.DeviceStatusTypeValid
                                    && clone.airConditioningStatus
                                    == DeviceStatusType.DeviceStatusTypeValid;
                                airList.add(clone);
                                dataAdapter.check = true;
                                innovationAdapters.add(dataAdapter);
                            }
                        }
                    } else {
                        // 如果没有本地的数据
                        if (responseBind) {
                            // A device absent locally is built only when the server reports it
                            // bound. Each air conditioner is copied and set to valid, Off and 25
                            // degrees, and the device fields take the server status with the same
                            // new-trend and humidifier defaults as above.
                            ArrayList<AirConditioningInfoModel> clones=
                                CommonUtil.deepCopyList(
                                        responseStatus.innovationStatus.airConditioningList);
                            for (AirConditioningInfoModel item : clones) {
                                ItemDataAdapter<AirConditioningInfoModel> dataAdapter =
                                    new ItemDataAdapter<>(item);
                                dataAdapter.deviceId = responseInnovation.deviceId;
                                dataAdapter.valid = true;
                                item.isValid = true;
                                dataAdapter.subSystemBind = responseBind;
                                item.airConditioningActionStatus =
                                    InnovationActionStatusType.InnovationActionStatusTypeOff;
                                item.airConditioningTemperatureSetting = 25;
                                innovationAdapters.add(dataAdapter);
                            }
                            airList.addAll(clones);
                            innovationData.deviceId = responseInnovation.deviceId;
                            innovationData.deviceStatus =
                                responseStatus.innovationStatus.deviceStatus;
                            // 设置新风模式
                            boolean newTrend =
                                activity.hasNewTrend(responseStatus.innovationStatus);
                            innovationData.nwActionStatus =
                                newTrend ? InnovationActionStatusType.InnovationActionStatusTypeOff
                                : null;
                            innovationData.nwtcActionStatus =
                                newTrend ? ActionStatusType.ActionStatusTypeOff : null;
                            innovationData.nwOperationMode =
                                newTrend ? NWOperationModeType.NWOperationModeTypeAuto : null;
                            innovationData.nwAirFlow =
                                newTrend ? NWAirFlowType.NWAirFlowTypeWeakWind : null;
                            // 设置加湿器模式
                            boolean humidifier =
                                activity.hasHumidifier(responseStatus.innovationStatus);
                            innovationData.hcActionStatus =
                                humidifier ? InnovationActionStatusType.InnovationActionStatusTypeOff
                                : null;
                            // 加湿设备可能存在，此时使用默认湿度
                            innovationData.hcHumiditySetting = humidifier ? 50 : null;

                            innovationData.innovationSceneValid = true;
                        }
                        // Both local feature flags are false for a device absent locally. For an
                        // unbound one, innovationData keeps only its constructed values plus an
                        // empty air conditioner list, and createInnovationAdapters is still called
                        // with it.
                        localHasNewTrend = false;
                        localHasHumidifier = false;
                    }

                    // 设置空调列表
                    innovationData.airConditioningList = airList;

                    // 本地不存在或本地设备有效时视为有效
                    boolean valid = true;
                    // A device is passed as invalid only when it is stored locally with a
                    // non-valid status; server-only devices are always passed as valid.
                    if (contains && localValue.deviceStatus != DeviceStatusType.DeviceStatusTypeValid) {
                        valid = false;
                    }
                    // The host adapters built from the assembled setting join the air conditioner
                    // adapters in innovationAdapters.
                    List<ItemDataAdapter<DeviceInfoModel>> host =
                        activity.createInnovationAdapters(innovationData, valid, responseBind,
                            localHasHumidifier, localHasNewTrend);

                    if (host.size() > 0) {
                        innovationAdapters.addAll(host);
                    }
                }
            }

            // 本地集成设备设置
            ArrayList<InnovationSettingInfoModel> localDeviceSetting =
                activity.getInnovationSettings();
            // Local integrated devices become adapters the same way: every air conditioner adapter
            // is checked and carries its id, and host adapters are created with bind false,
            // leaving the merge below to decide the final bind state.
            for (InnovationSettingInfoModel localInfoModel : localDeviceSetting) {
                // The feature flags are read from the stored setting before it is copied;
                // createInnovationAdapters then receives the copy together with these flags.
                boolean localHumi = activity.hasHumidifier(localInfoModel);
                boolean localNw = activity.hasNewTrend(localInfoModel);
                InnovationSettingInfoModel copy = CommonUtil.deepCopy(localInfoModel);
                for (AirConditioningInfoModel item : copy.airConditioningList) {
                    ItemDataAdapter<AirConditioningInfoModel> dataAdapter =
                        new ItemDataAdapter<>(item);
                    dataAdapter.deviceId = copy.deviceId;
                    dataAdapter.id = item.airConditioningId;
                    dataAdapter.valid =
                        copy.deviceStatus == DeviceStatusType.DeviceStatusTypeValid
                            && item.airConditioningStatus
                            == DeviceStatusType.DeviceStatusTypeValid;
                    item.isValid = copy.deviceStatus == DeviceStatusType.DeviceStatusTypeValid
                        && item.airConditioningStatus
                        == DeviceStatusType.DeviceStatusTypeValid;
                    dataAdapter.check = true;

                    sceneListAdapters.add(dataAdapter);
                }

                // 把新风并入此处
                List<ItemDataAdapter<DeviceInfoModel>> adapter =
                    activity.createInnovationAdapters(
                            copy, localInfoModel.deviceStatus == DeviceStatusType.DeviceStatusTypeValid,
                            false /* 本地默认是没有注册 */, localHumi, localNw);

                if (adapter.size() > 0) {
                    sceneListAdapters.addAll(adapter);
                }
            }

            // 本地有后台没有
            for (ItemDataAdapter local : sceneListAdapters) {
                // Integrated devices merge exactly like lights: a server adapter with the same
                // deviceId and id replaces the local one, an unmatched local adapter is marked
                // unbound, and unmatched server adapters are appended by the next loop. chooseList
                // therefore holds all lights before any integrated device.
                boolean find = false;
                for (ItemDataAdapter remote : innovationAdapters) {
                    if (local.deviceId.equals(remote.deviceId)
                            && local.id == remote.id) {
                        find = true;
                        chooseList.add(remote);
                        break;
                    }
                }

                if (!find) {
                    local.subSystemBind = false;
                    chooseList.add(local);
                }
            }
            // 后台有，本地没有
            for (ItemDataAdapter remote : innovationAdapters) {
                boolean find = false;
                for (ItemDataAdapter local : sceneListAdapters) {
                    if (local.deviceId.equals(remote.deviceId)
                            && local.id == remote.id) {
                        find = true;
                        break;
                    }
                }
                if (!find) {
                    chooseList.add(remote);
                }
            }

            // 同步设置之前选中的设备
            ArrayList<ItemDataAdapter> temp = chooseList;
            // Earlier choices survive the rebuild: a matching new entry takes the old check flag,
            // and an old entry missing from the new list is added back as it was.
            for (ItemDataAdapter oldItem : activity.editList) {
                // 找到本地对应的条目
                ItemDataAdapter newItem =
                    activity.findAdapter(temp, oldItem.deviceId, oldItem.id);
                // findAdapter has to return a non-null adapter even when nothing matches, because
                // a null data field is what marks the miss.
                if (newItem.data != null) {
                    newItem.check = oldItem.check;
                } else {
                    // 新列表中不存在则添加
                    activity.addAdapter(temp, oldItem);
                }
            }

            // 对新的列表进行排序后传给下一个页面
            List<ItemDataAdapter> sorted = ItemDataAdapter.sort(temp);

            // 执行跳转和数据处理
            Intent intent = new Intent(activity, SceneChoiceActivity.class);
            Bundle bundle = new Bundle();
            // 添加从该跳到下一个界面的数据
            ArrayList<ItemDataAdapter> ddd = new ArrayList<>();
            // If sort returns null, an empty list is sent. A null element aborts the click with
            // IllegalArgumentException before anything is launched.
            if (sorted != null) {
                for (int i = 0; i < sorted.size(); i++) {
                    ItemDataAdapter item = sorted.get(i);
                    if (item == null) {
                        throw new IllegalArgumentException();
                    }
                    ddd.add(item);
                }
            }
            // The intent carries only this list, as a Serializable ArrayList under the "key_data"
            // extra.
            bundle.putSerializable("key_data", ddd);
            intent.putExtras(bundle);
            // The screen is launched for a result through the activity's launcher; the null
            // argument means no launch options.
            activity.resultLauncher.launch(intent, null);
        }
    }

    public SceneChoiceClickListener2(IntegratedEditActivity activity) {
        this.activity = activity;
    }
}
