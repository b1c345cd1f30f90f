/*
 * Request model for deleting one pleasant-sleep setting: the caller sets pleasantSleepId, and the
 * builder pairs it with the session's user id and current home id.
 */
package com.zennolor.healthyhousingsystem.repository.model.sleepController;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqDelPleasantSleepDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class DelPleasantSleepReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    public Integer pleasantSleepId;

    /**
     * pleasantSleepId is copied as is, so it must be set before this call; if it is not, the DTO
     * carries null.
     */
    public ReqDelPleasantSleepDto buildReqDelPleasantSleepDto() {
        ReqDelPleasantSleepDto reqDelPleasantSleepDto = new ReqDelPleasantSleepDto();
        reqDelPleasantSleepDto.params.usrId = Repository.getInstance().session.userId;
        reqDelPleasantSleepDto.params.homeId = Repository.getInstance().session.currentHomeId;
        reqDelPleasantSleepDto.params.pleasantSleepId = this.pleasantSleepId;
        return reqDelPleasantSleepDto;
    }

    @Override
    public void saveToDataBase() {

    }
}
