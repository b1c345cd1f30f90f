/*
 * Holds the list of integration scenes and mirrors it to the local table behind DataManager's
 * group DAO. saveToDataBase converts each scene to a LinkageSettingInfo entity and replaces the
 * table's contents with them. initWithDataBase reads every row back and turns each one into a
 * scene through the nested IntegrationSceneAdder.
 */
package com.zennolor.healthyhousingsystem.repository.model.integrationcontrolmodel;

import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.model.BaseResModel;
import com.zennolor.healthyhousingsystem.repository.model.ResModelDataBaseInterface;

import app.data.model.LinkageSettingInfo;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

public class GetIntegrationListResModel extends BaseResModel implements ResModelDataBaseInterface {
    public final ArrayList<IntegrationSceneInfoModel> integrationSceneInfoModels;

    @Override
    public void saveToDataBase() {
        ArrayList<LinkageSettingInfo> linkageSettingInfos = new ArrayList<>();
        for(IntegrationSceneInfoModel integrationSceneInfoModel : integrationSceneInfoModels){
            linkageSettingInfos.add(integrationSceneInfoModel.buildIntegrationInfoEntity());
        }
        // Deleting first makes the table hold exactly this list afterwards; an empty list leaves
        // the table empty.
        DataManager.instance.getGroupDao().deleteAll();
        DataManager.instance.getGroupDao().insertAll(linkageSettingInfos);
    }

    public GetIntegrationListResModel() {
        integrationSceneInfoModels = new ArrayList<>();
    }

    @Override
    public void initWithDataBase() {
        List<LinkageSettingInfo> linkageSettingInfos =  DataManager.instance.getGroupDao().getAll();
        // Appends to the existing list without clearing it, so calling this twice yields each
        // stored scene twice.
        linkageSettingInfos.forEach(new IntegrationSceneAdder(this));
    }

    /**
     * Consumer that builds a scene model from one stored entity and adds it to the owning
     * response's list.
     */
    private static class IntegrationSceneAdder implements Consumer<LinkageSettingInfo> {
        private GetIntegrationListResModel getIntegrationListResModel;
        public IntegrationSceneAdder(GetIntegrationListResModel getIntegrationListResModel){
            this.getIntegrationListResModel = getIntegrationListResModel;
        }
        @Override
        public void accept(LinkageSettingInfo linkageSettingInfo) {
            IntegrationSceneInfoModel integrationSceneInfoModel = new IntegrationSceneInfoModel();
            integrationSceneInfoModel.initWithEntity(linkageSettingInfo);
            getIntegrationListResModel.integrationSceneInfoModels.add(integrationSceneInfoModel);
        }
    }
}
