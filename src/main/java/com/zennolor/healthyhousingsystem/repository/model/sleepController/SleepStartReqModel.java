/*
 * Request model for starting a sleep setting.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepController;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqSleepOnDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class SleepStartReqModel extends BaseReqModel implements ReqModelDataBaseInterface {

    public Integer pleasantSleepId;

    @Override
    public void saveToDataBase() {

    }


    /**
     * Fills the sleep-on DTO with the current user and home from the Repository singleton, plus
     * pleasantSleepId, which should be set before this is called. A null id is passed through as
     * null, and saveToDataBase stores nothing.
     */
    public ReqSleepOnDto buildReqSleepOnDto() {
        ReqSleepOnDto dto = new ReqSleepOnDto();
        dto.params.usrId = Repository.getInstance().accountInfo.userId;
        dto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;

        dto.params.pleasantSleepId = pleasantSleepId;
        return dto;
    }
}
