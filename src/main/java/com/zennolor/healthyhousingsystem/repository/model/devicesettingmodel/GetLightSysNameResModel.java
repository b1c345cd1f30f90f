/*
 * Response model for a lighting gateway's names, holding scene name settings and pleasant-sleep
 * name settings tied to one gateway module. It loads them from the DTO or from two tables keyed by
 * the gateway's hashed id. saveToDataBase deletes by that id before inserting the current lists.
 * Every database method reads gwModuleInfoModel.hashedDeviceId, so the constructor argument must
 * not be null. Unlike the other response models here, it does not extend BaseResModel.
 */
package com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetLightSysNameDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;
import com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel.GWModuleInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.LightPleasantSleepNameSettingInfoModel;
import com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel.LanvaTecInfoSettingInfoModel;

import app.data.model.LightPleasantSleepInfo;
import app.data.model.InnovationSettingInfo;

import java.util.ArrayList;
import java.util.List;

public class GetLightSysNameResModel implements ResModelDataBaseInterface {

    public final List<LanvaTecInfoSettingInfoModel> sceneNameList = new ArrayList();
    public final ArrayList<LightPleasantSleepNameSettingInfoModel> lightPleasantSleepNameList = new ArrayList<>();

    public GWModuleInfoModel gwModuleInfoModel;

    public GetLightSysNameResModel (GWModuleInfoModel gwModuleInfoModel) {
        this.gwModuleInfoModel = gwModuleInfoModel;
    }
    public void initWithDto(ResGetLightSysNameDto resGetLightSysNameDto){
        // Each list is optional in the response and a missing one is skipped, but a null results
        // object still throws.
        if(resGetLightSysNameDto.results.sceneNameList != null) {
            for(ResGetLightSysNameDto.SceneNameList item : resGetLightSysNameDto.results.sceneNameList) {
                LanvaTecInfoSettingInfoModel model = new LanvaTecInfoSettingInfoModel(item);
                this.sceneNameList.add(model);
            }
        }
        if(resGetLightSysNameDto.results.lightPleasantSleepNameList != null) {
            for(ResGetLightSysNameDto.LightPleasantSleepNameList item : resGetLightSysNameDto.results.lightPleasantSleepNameList) {
                LightPleasantSleepNameSettingInfoModel model = new LightPleasantSleepNameSettingInfoModel(item);
                this.lightPleasantSleepNameList.add(model);
            }
        }
    }

    @Override
    public void initWithDataBase() {
        // Scene names come from getCodeDao and sleep names from getRoomDao, both looked up by the
        // gateway's hashed id; an empty result leaves that list as it was.
        List<InnovationSettingInfo> lanvaTecInfoSettingInfoEntices =
            DataManager.instance.getCodeDao().getSceneInfos(this.gwModuleInfoModel.hashedDeviceId);

        for(InnovationSettingInfo entity : lanvaTecInfoSettingInfoEntices) {
            LanvaTecInfoSettingInfoModel lanvaTecInfoSettingInfoModel = new LanvaTecInfoSettingInfoModel(entity);
            // The model's hashedDeviceId is set from the gateway, overriding whatever the
            // constructor copied from the entity.
            lanvaTecInfoSettingInfoModel.hashedDeviceId = this.gwModuleInfoModel.hashedDeviceId;
            this.sceneNameList.add(lanvaTecInfoSettingInfoModel);
        }
        List<LightPleasantSleepInfo> lightPleasantSleepInfos =
            DataManager.instance.getRoomDao().getByHashedDeviceId(this.gwModuleInfoModel.hashedDeviceId);
        for(LightPleasantSleepInfo entity : lightPleasantSleepInfos) {
            LightPleasantSleepNameSettingInfoModel lightPleasantSleepNameSettingInfoModel = new LightPleasantSleepNameSettingInfoModel(entity);
            lightPleasantSleepNameSettingInfoModel.hashedDeviceId = this.gwModuleInfoModel.hashedDeviceId;
            this.lightPleasantSleepNameList.add(lightPleasantSleepNameSettingInfoModel);
        }
    }


    @Override
    public void saveToDataBase() {

        // Every call here is keyed by the same hashed id; a save with empty lists still runs both
        // deletes and then inserts nothing.
        DataManager.instance.deleteLanvaTecInfo(this.gwModuleInfoModel.hashedDeviceId);
        DataManager.instance.deleteLightPleasantSleepInfo(this.gwModuleInfoModel.hashedDeviceId);
        DataManager.instance.getCodeDao().saveSceneInfos(this.buildLanvaTecInfoEntices(this.gwModuleInfoModel.hashedDeviceId));
        DataManager.instance.getRoomDao().insertAll(this.buildLightPleasantSleepInfoEntices(this.gwModuleInfoModel.hashedDeviceId));
        // The register status for this hashed id is set to -1 only after both lists are stored.
        DataManager.instance.getUserDao().updateRegisterStatus(this.gwModuleInfoModel.hashedDeviceId, -1);
    }

    /**
     * Each built entity gets the gateway's hashed id from the argument, replacing any value the
     * model carried.
     */
    private ArrayList<InnovationSettingInfo> buildLanvaTecInfoEntices(String gwHashedDeviceId) {
        ArrayList<InnovationSettingInfo> entities = new ArrayList<>();
        for(LanvaTecInfoSettingInfoModel model : this.sceneNameList) {
            InnovationSettingInfo item = model.buildLanvaTecInfoEntity();
            item.hashedDeviceId = gwHashedDeviceId;
            entities.add(item);
        }
        return entities;
    }
    /**
     * Same stamping for pleasant-sleep entries.
     */
    private ArrayList<LightPleasantSleepInfo> buildLightPleasantSleepInfoEntices(String gwHashedDeviceId) {
        ArrayList<LightPleasantSleepInfo> entities = new ArrayList<>();
        for(LightPleasantSleepNameSettingInfoModel model : this.lightPleasantSleepNameList) {
            LightPleasantSleepInfo item = model.buildLightPleasantSleepInfoEntity();
            item.hashedDeviceId = gwHashedDeviceId;
            entities.add(item);
        }
        return entities;
    }
}
