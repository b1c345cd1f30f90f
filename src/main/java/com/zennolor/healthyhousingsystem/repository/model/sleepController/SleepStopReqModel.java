/*
 * Request model for stopping a sleep setting.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepController;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSleepOffDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class SleepStopReqModel extends BaseReqModel implements ReqModelDataBaseInterface {

    public Integer pleasantSleepId;

    @Override
    public void saveToDataBase() {

    }


    /**
     * Fills the sleep-off DTO with the current user and home from the Repository singleton, plus
     * pleasantSleepId, which should be set before this is called. A null id is passed through as
     * null, and saveToDataBase stores nothing.
     */
    public ReqSleepOffDto buildReqSleepOffDto() {
        ReqSleepOffDto dto = new ReqSleepOffDto();
        dto.params.usrId = Repository.getInstance().accountInfo.userId;
        dto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;

        dto.params.pleasantSleepId = pleasantSleepId;
        return dto;
    }
}
