/*
 * Builds the request that removes a switch linkage and deletes the matching local row. The DTO
 * identifies the switch by gateway device id and linkage scene id, plus the current home and user.
 */
package com.zennolor.healthyhousingsystem.repository.model.switchlinkagemodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqDelSwitchDto;
import com.zennolor.healthyhousingsystem.datamanager.DataManager;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class DelSwitchReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public String lightGWDeviceId;
    public Integer linkageSceneId;

    public ReqDelSwitchDto buildReqDelSwitchDto() {
        ReqDelSwitchDto reqDelSwitchDto = new ReqDelSwitchDto();
        reqDelSwitchDto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        reqDelSwitchDto.params.usrId = Repository.getInstance().accountInfo.userId;
        reqDelSwitchDto.params.lightGWDeviceId = lightGWDeviceId;
        reqDelSwitchDto.params.linkageSceneId = linkageSceneId;
        return reqDelSwitchDto;
    }

    @Override
    public void saveToDataBase() {
        // Deletes through the session DAO by linkage scene id and gateway device id; the third
        // argument is always passed as 0.
        DataManager.instance.getSessionDao().delete(linkageSceneId, lightGWDeviceId, 0);
    }
}
