/*
 * Collects a GW module's scene names and pleasant-sleep names, either from the DAOs through
 * initWithDataBase or from server results through either initWithDto overload, and writes them
 * back. prepareSceneName passes each scene entry to LanvaTecNameFixer. saveSceneNameToDataBase
 * replaces the stored scene rows and records the module version, while saveToDataBase renames
 * scenes in place and rebuilds the pleasant-sleep rows. Every fill method appends, so filling one
 * instance twice leaves both sets in the lists.
 */
package com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel;

import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetLightSysInfoResModel;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetLightSysNameResModel;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;

import app.data.model.LightPleasantSleepInfo;
import app.data.model.InnovationSettingInfo;
import lanvatec.name.LanvaTecNameFixer;

import java.util.ArrayList;
import java.util.List;

public class GetLanvaTecInfoResModel extends BaseResModel implements ResModelDataBaseInterface {

    public GWModuleInfoModel gwModuleInfoModel;
    public final List<LanvaTecInfoSettingInfoModel> sceneNameList = new ArrayList<>();
    public final ArrayList<LightPleasantSleepNameSettingInfoModel> lightPleasantSleepNameList = new ArrayList<>();
    public Integer gwNameIndex = 0;
    public boolean isUpdated = false;

    public String getDeviceId() {
        return gwModuleInfoModel.getDeviceId();
    }

    public String getHashedDeviceId() {
        return gwModuleInfoModel.hashedDeviceId;
    }

    @Override
    public void initWithDataBase() {
        // Each entry is stamped again with the module's hashed id; its constructor also replaces a
        // blank sceneName with the original name.
        for (InnovationSettingInfo info : DataManager.instance.getCodeDao().getSceneInfos(gwModuleInfoModel.hashedDeviceId)) {
            LanvaTecInfoSettingInfoModel lanvaTecInfoSettingInfoModel = new LanvaTecInfoSettingInfoModel(info);
            lanvaTecInfoSettingInfoModel.hashedDeviceId = gwModuleInfoModel.hashedDeviceId;
            sceneNameList.add(lanvaTecInfoSettingInfoModel);
        }
        for (LightPleasantSleepInfo info : DataManager.instance.getRoomDao().getLightPleasantSleepInfos(gwModuleInfoModel.hashedDeviceId)) {
            LightPleasantSleepNameSettingInfoModel model = new LightPleasantSleepNameSettingInfoModel(info);
            model.hashedDeviceId = gwModuleInfoModel.hashedDeviceId;
            lightPleasantSleepNameList.add(model);
        }
    }

    public void initWithDto(GetLightSysNameResModel resModel) {
        sceneNameList.addAll(resModel.sceneNameList);
        lightPleasantSleepNameList.addAll(resModel.lightPleasantSleepNameList);
    }

    public void prepareSceneName() {
        // LanvaTecNameFixer.instance acts as a Consumer applied once to each scene entry in list
        // order; pleasant-sleep entries are not passed to it.
        sceneNameList.forEach(LanvaTecNameFixer.instance);
    }

    public void saveSceneNameToDataBase() {
        // The delete for this hashed id runs before the save, so the rows saved next are not added
        // on top of earlier ones.
        DataManager.instance.deleteLanvaTecInfo(gwModuleInfoModel.hashedDeviceId);
        DataManager.instance.getCodeDao().saveSceneInfos(buildLanvaTecInfoEntices(gwModuleInfoModel.hashedDeviceId));
        DataManager.instance.getUserDao().updateGwVersion(gwModuleInfoModel.hashedDeviceId, gwModuleInfoModel.gwVersion);
    }

    @Override
    public void saveToDataBase() {
        // Scenes are renamed one at a time, using each entry's own hashedDeviceId and sceneId,
        // while pleasant-sleep rows are deleted and rebuilt under the module's hashed id; scene
        // entries from the GetLightSysInfoResModel overload carry a null hashedDeviceId here.
        DataManager.instance.deleteLightPleasantSleepInfo(gwModuleInfoModel.hashedDeviceId);
        for (LanvaTecInfoSettingInfoModel info : sceneNameList) {
            DataManager.instance.getCodeDao().updateSceneName(info.hashedDeviceId, info.sceneId, info.sceneName);
        }

        ArrayList<LightPleasantSleepInfo> lightPleasantSleepInfos = buildLightPleasantSleepInfoEntices(gwModuleInfoModel.hashedDeviceId);
        DataManager.instance.getRoomDao().saveLightPleasantSleepInfos(lightPleasantSleepInfos);
    }

    /**
     * Entries built here have only an id and an original name; sceneName and hashedDeviceId stay
     * null.
     */
    public void initWithDto(GetLightSysInfoResModel model) {
        for (GetLightSysInfoResModel.Info info : model.sceneList) {
            LanvaTecInfoSettingInfoModel lanvaTecInfoSettingInfoModel = new LanvaTecInfoSettingInfoModel(info);
            sceneNameList.add(lanvaTecInfoSettingInfoModel);
        }
    }

    /**
     * Overwrites each entity's hashedDeviceId with the argument, so entries from any source are
     * saved under this module; for example, scene ids 1 and 2 give two entities with the same key.
     */
    private ArrayList<InnovationSettingInfo> buildLanvaTecInfoEntices(String hashedDeviceId) {
        ArrayList<InnovationSettingInfo> result = new ArrayList<>();
        for (LanvaTecInfoSettingInfoModel model : sceneNameList) {
            InnovationSettingInfo info = model.buildLanvaTecInfoEntity();
            info.hashedDeviceId = hashedDeviceId;
            result.add(info);
        }
        return result;
    }

    /**
     * Same conversion for pleasant-sleep entries; the module's hashed id replaces whatever each
     * model held, including the null left by their constructors.
     */
    private ArrayList<LightPleasantSleepInfo> buildLightPleasantSleepInfoEntices(String hashedDeviceId) {
        ArrayList<LightPleasantSleepInfo> result = new ArrayList<>();
        for (LightPleasantSleepNameSettingInfoModel model : lightPleasantSleepNameList) {
            LightPleasantSleepInfo info = model.buildLightPleasantSleepInfoEntity();
            info.hashedDeviceId = hashedDeviceId;
            result.add(info);
        }
        return result;
    }

    /**
     * Every fill and save method reads gwModuleInfoModel.hashedDeviceId, so the module must be
     * non-null.
     */
    public GetLanvaTecInfoResModel(GWModuleInfoModel gwModuleInfoModel) {
        this.gwModuleInfoModel = gwModuleInfoModel;
    }
}
