/*
 * Holds the ID of the user to add to the family and builds the add-member request DTO from it. The
 * requesting user's ID and the home ID come from the shared Repository account info when the DTO
 * is built.
 */
package com.zennolor.healthyhousingsystem.repository.model.familymodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqAddFamilyMemberDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

/**
 * 家族追加リクエスト
 */
public class AddFamilyMemberReqModel extends BaseReqModel implements ReqModelDataBaseInterface {

    // 追加対象ユーザID
    public String addUsrId;

    /**
     * No local record is written for this request.
     */
    @Override
    public void saveToDataBase() {
        // nothing
    }

    /**
     * 家族追加リクエストを生成
     * @return 家族追加リクエスト
     */
    public ReqAddFamilyMemberDto buildReqAddFamilyMemberDto() {
        ReqAddFamilyMemberDto dto = new ReqAddFamilyMemberDto();
        dto.params.usrId = Repository.getInstance().accountInfo.userId;
        dto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        dto.params.addUsrId = addUsrId;
        return  dto;
    }
}
