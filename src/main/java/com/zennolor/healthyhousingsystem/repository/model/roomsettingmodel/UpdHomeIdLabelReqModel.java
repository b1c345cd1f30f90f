/*
 * Request model for renaming a home: it holds the new label and builds the update DTO from that
 * label plus the session's user id and current home id.
 */
package com.zennolor.healthyhousingsystem.repository.model.roomsettingmodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqUpdHomeIdLabelDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class UpdHomeIdLabelReqModel extends BaseReqModel implements ReqModelDataBaseInterface{

    public String homeId;
    public String usrId;
    public String homeIdLabel;

    public UpdHomeIdLabelReqModel(String homeIdLabel) {
        this.homeIdLabel = homeIdLabel;
    }


    /**
     * The DTO's homeId and usrId are taken from the session, so the rename always applies to the
     * session's current home for the logged-in user.
     */
    public ReqUpdHomeIdLabelDto buildReqUpdHomeIdLabelDto(){
        ReqUpdHomeIdLabelDto updHomeIdLabelDto = new ReqUpdHomeIdLabelDto();
        updHomeIdLabelDto.params.homeId = Repository.getInstance().session.currentHomeId;
        updHomeIdLabelDto.params.usrId = Repository.getInstance().session.userId;
        updHomeIdLabelDto.params.homeIdLabel = this.homeIdLabel;
        return updHomeIdLabelDto;
    }

    /**
     * Leaves homeIdLabel null, which is then sent as is by the builder.
     */
    public UpdHomeIdLabelReqModel() {
    }


    @Override
    public void saveToDataBase() {

    }



}
