/*
 * Models one integration scene: an id, a name, and two lists of per-device settings, one for
 * lights and one for innovation devices. The scene is filled either from the server list response
 * through initWithDto or from a stored LinkageSettingInfo entity through initWithEntity, and it
 * converts back to that entity for storage. Both fill paths sort the light list afterwards. The
 * sort asks Repository's lightingPresenter for each gateway name, so that presenter must be ready
 * before either fill method runs.
 */
package com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel;

import com.zennolor.healthyhousingsystem.communication.responsedto.ResGetIntegrationListDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;

import app.data.model.LinkageSettingInfo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Comparator;

public class IntegrationSceneInfoModel implements Serializable {
    public Integer integrationId;
    public String integrationName;
    public boolean invalidDev = false;
    /**
     * Final and created in the constructor, so the fill methods append to these lists; neither
     * fill method clears them, and calling one twice duplicates every entry.
     */
    public final ArrayList<InnovationSettingInfoModel> innovationSettingInfoModelList;
    public final ArrayList<LightSettingInfoModel> lightSettingInfoModelList;
    public IntegrationSceneInfoModel() {
            innovationSettingInfoModelList = new ArrayList<>();
            lightSettingInfoModelList = new ArrayList<>();
    }

    /**
     * The entity's lists receive references to the same model objects held here, so a later change
     * to a setting object also shows in the built entity.
     */
    public LinkageSettingInfo buildIntegrationInfoEntity(){
        LinkageSettingInfo linkageSettingInfo = new LinkageSettingInfo();
        linkageSettingInfo.integrationId = integrationId;
        linkageSettingInfo.integrationName = integrationName;
        linkageSettingInfo.lightSettings.addAll(lightSettingInfoModelList);
        linkageSettingInfo.innovationSettings.addAll(innovationSettingInfoModelList);
        return linkageSettingInfo;
    }

    public void initWithDto(ResGetIntegrationListDto.IntegrationList integrationList) {
        this.integrationId = integrationList.integrationId;
        this.integrationName = integrationList.integrationName;
        for(ResGetIntegrationListDto.ActionSettingList actionSettingList : integrationList.actionSettingList){
            // Only deviceType 1 goes to the light list and reads lightSettingInfo; every other
            // value goes to the innovation list and reads innovationSettingInfo.
            if(actionSettingList.deviceType == 1){
                final LightSettingInfoModel lightSettingInfoModel = new LightSettingInfoModel();
                lightSettingInfoModel.initWithDto(actionSettingList.lightSettingInfo);
                lightSettingInfoModelList.add(lightSettingInfoModel);
            }else{
                final InnovationSettingInfoModel innovationSettingInfoModel = new InnovationSettingInfoModel();
                innovationSettingInfoModel.initWithDto(actionSettingList.innovationSettingInfo);
                innovationSettingInfoModelList.add(innovationSettingInfoModel);
            }
        }
        sortLightSettingInfoModelList();
    }

    // Sorts light settings by gateway name, descending
    private void sortLightSettingInfoModelList(){
        lightSettingInfoModelList.sort(new Comparator<LightSettingInfoModel>() {
            @Override
            public int compare(LightSettingInfoModel m1, LightSettingInfoModel m2) {
                // Names are looked up on every comparison, not once per light. With gateway names
                // "A" and "B", the light under "B" sorts first.
                String name1 = Repository.getInstance().lightingPresenter.getGatewayName(m1.deviceId);
                String name2 = Repository.getInstance().lightingPresenter.getGatewayName(m2.deviceId);
                return name2.compareTo(name1);
            }
        });
    }

    public void initWithEntity(LinkageSettingInfo linkageSettingInfo){
        this.integrationId = linkageSettingInfo.integrationId;
        this.integrationName = linkageSettingInfo.integrationName;
        lightSettingInfoModelList.addAll(linkageSettingInfo.lightSettings);
        innovationSettingInfoModelList.addAll(linkageSettingInfo.innovationSettings);
        sortLightSettingInfoModelList();
    }

    public void saveToDataBase() {
        LinkageSettingInfo linkageSettingInfo = buildIntegrationInfoEntity();
        DataManager.instance.getGroupDao().insert(linkageSettingInfo);
    }
}
