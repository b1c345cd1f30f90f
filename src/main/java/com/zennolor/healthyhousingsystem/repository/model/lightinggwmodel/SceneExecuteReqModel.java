/*
 * Holds the inputs for a request to run one or more lighting scenes and turns them into a
 * ReqExecutSceneDto. The module is either passed in or found from a device id through the
 * repository's lighting presenter. The caller then fills sceneIds and calls
 * buildReqExecuteSceneDto, which reads the user and home ids from the repository's account info at
 * that moment, not at construction.
 */
package com.zennolor.healthyhousingsystem.repository.model.lightinggwmodel;

import android.text.TextUtils;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqExecutSceneDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.enums.LightOperationStatusType;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;


import java.util.ArrayList;
import java.util.List;

public class SceneExecuteReqModel extends BaseReqModel implements ReqModelDataBaseInterface {

    public final GWModuleInfoModel gwModuleInfoModel;
    public final List<Integer> sceneIds = new ArrayList<>();
    public LightOperationStatusType sceneStatus;

    public String deviceId;

    public ReqExecutSceneDto buildReqExecuteSceneDto() {
        ReqExecutSceneDto reqExecutSceneDto = new ReqExecutSceneDto();
        reqExecutSceneDto.params.deviceId = deviceId;

        // Prefer the gateway module's device id when one is known
        if (gwModuleInfoModel != null && !TextUtils.isEmpty(gwModuleInfoModel.getDeviceId())) {
            reqExecutSceneDto.params.deviceId = gwModuleInfoModel.getDeviceId();
        }
        // Copies sceneIds into a new array in list order, so [3, 7] becomes {3, 7} and an empty
        // list gives a zero-length array.
        reqExecutSceneDto.params.sceneIdList = new Integer[sceneIds.size()];
        for (int i = 0; i < sceneIds.size(); i++) {
            reqExecutSceneDto.params.sceneIdList[i] = sceneIds.get(i);
        }

        reqExecutSceneDto.params.usrId = Repository.getInstance().accountInfo.userId;
        reqExecutSceneDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        return reqExecutSceneDto;
    }

    public SceneExecuteReqModel(String deviceId) {
        this.deviceId = deviceId;
        gwModuleInfoModel = Repository.getInstance().lightingPresenter.findModule(deviceId);
    }

    @Override
    public void saveToDataBase() {

    }

    /**
     * With this constructor deviceId stays null, so the DTO's deviceId comes only from the module;
     * a null module or one with an empty id sends null.
     */
    public SceneExecuteReqModel(GWModuleInfoModel gwModuleInfoModel) {
        this.gwModuleInfoModel = gwModuleInfoModel;
    }
}
