/*
 * Holds the ID of the user to remove from the family and builds the delete-member request DTO from
 * it. The requesting user's ID and the home ID come from the shared Repository account info when
 * the DTO is built.
 */
package com.zennolor.healthyhousingsystem.repository.model.familymodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqDelFamilyMemberDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

/**
 * 家族削除リクエスト
 */
public class DelFamilyMemberReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    // 削除対象ユーザID
    public String delUsrId;

    /**
     * No local record is written for this request.
     */
    @Override
    public void saveToDataBase() {
        // nothing
    }

    /**
     * 家族削除リクエストを生成
     * @return 家族削除リクエスト
     */
    public ReqDelFamilyMemberDto buildReqDelFamilyMemberDto() {
        ReqDelFamilyMemberDto dto = new ReqDelFamilyMemberDto();
        dto.params.usrId = Repository.getInstance().accountInfo.userId;
        dto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        dto.params.delUsrId = delUsrId;
        return  dto;
    }
}
