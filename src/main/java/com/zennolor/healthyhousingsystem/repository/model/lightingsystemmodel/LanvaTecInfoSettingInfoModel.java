/*
 * Holds one scene's id, display name, original name and module hashed id. It converts from a
 * server DTO entry, a GetLightSysInfoResModel.Info or the stored InnovationSettingInfo entity, and
 * back to that entity. Only the entity constructor falls back from a blank sceneName to the
 * original name; the other two copy values as given.
 */
package com.zennolor.healthyhousingsystem.repository.model.lightingsystemmodel;

import android.text.TextUtils;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetLightSysNameDto;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;
import com.zennolor.healthyhousingsystem.repository.model.devicesettingmodel.GetLightSysInfoResModel;

import app.data.model.InnovationSettingInfo;

import java.io.Serializable;

public class LanvaTecInfoSettingInfoModel extends BaseResModel implements ResModelDataBaseInterface, Serializable {

    public Integer sceneId;
    public String sceneName;
    public String sceneOriginalName;
    public String hashedDeviceId;

    @Override
    public void initWithDataBase() {
    }

    @Override
    public void saveToDataBase() {
    }

    /**
     * Copies all four fields unchanged, so a sceneName filled by the fallback in the entity
     * constructor is written back as that name.
     */
    public InnovationSettingInfo buildLanvaTecInfoEntity() {
        InnovationSettingInfo info = new InnovationSettingInfo();
        info.hashedDeviceId = hashedDeviceId;
        info.sceneId = sceneId;
        info.sceneName = sceneName;
        info.sceneOriginalName = sceneOriginalName;
        return info;
    }

    public LanvaTecInfoSettingInfoModel(ResGetLightSysNameDto.SceneNameList sceneNameList) {
        this.sceneId = sceneNameList.sceneId;
        this.sceneName = sceneNameList.sceneName;
        this.sceneOriginalName = sceneNameList.sceneOriginalName;
    }

    /**
     * Only the id and original name come from Info; sceneName and hashedDeviceId stay null.
     */
    public LanvaTecInfoSettingInfoModel(GetLightSysInfoResModel.Info info) {
        this.sceneId = info.mId;
        this.sceneOriginalName = info.name;
    }

    public LanvaTecInfoSettingInfoModel(InnovationSettingInfo info) {
        this.hashedDeviceId = info.hashedDeviceId;
        this.sceneId = info.sceneId;
        this.sceneName = info.sceneName;
        this.sceneOriginalName = info.sceneOriginalName;
        // Fall back to the original name when no custom name is stored
        if (TextUtils.isEmpty(this.sceneName)) {
            this.sceneName = this.sceneOriginalName;
        }
    }


}
