/*
 * Request model for fetching the pleasant-sleep list; it holds no fields of its own, and each
 * build reads the user and home from the session.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepController;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetPleasantSleepListDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class GetPleasantSleepListReqModel extends BaseReqModel implements ReqModelDataBaseInterface {

    /**
     * Builds a new DTO on each call, so a change of current home in the session is picked up the
     * next time this is called.
     */
    public ReqGetPleasantSleepListDto buildReqGetPleasantSleepListDto() {
        ReqGetPleasantSleepListDto reqGetPleasantSleepListDto = new ReqGetPleasantSleepListDto();
        reqGetPleasantSleepListDto.params.usrId = Repository.getInstance().session.userId;
        reqGetPleasantSleepListDto.params.homeId = Repository.getInstance().session.currentHomeId;
        return reqGetPleasantSleepListDto;
    }

    @Override
    public void saveToDataBase() {

    }
}
