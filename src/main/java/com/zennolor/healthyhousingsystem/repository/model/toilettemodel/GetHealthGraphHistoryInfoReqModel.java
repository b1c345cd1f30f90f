/*
 * Collects the parameters of a health graph history query and turns them into a
 * ReqGetHealthGraphHistoryInfoDto. It adds the account's user ID and current home ID from the
 * Repository singleton and formats the time range as UTC date strings. Nothing is stored locally.
 */
package com.zennolor.healthyhousingsystem.repository.model.toilettemodel;

import com.zennolor.healthyhousingsystem.communication.requestdto.ReqGetHealthGraphHistoryInfoDto;
import com.zennolor.healthyhousingsystem.repository.Repository;
import com.zennolor.healthyhousingsystem.repository.helpers.DateHelper;
import com.zennolor.healthyhousingsystem.repository.model.BaseReqModel;
import com.zennolor.healthyhousingsystem.repository.model.ReqModelDataBaseInterface;

public class GetHealthGraphHistoryInfoReqModel extends BaseReqModel implements ReqModelDataBaseInterface {
    // 機器ID
    public String deviceId;

    // 期間（開始・終了）
    public final Long[] range = new Long[2];

    // 対象情報区分
    public Integer dataType;

    // 仮ユーザ番号
    public Integer virtualUsrNo;

    // 仮ユーザの種別
    public Integer virtualUsrType;

    public Integer graphQL;

    public ReqGetHealthGraphHistoryInfoDto buildReqGetHealthGraphHistoryInfoDto() {
        ReqGetHealthGraphHistoryInfoDto dto = new ReqGetHealthGraphHistoryInfoDto();
        // User and home IDs are read from the Repository singleton's account info when the request
        // is built, not from fields of this model.
        dto.params.usrId = Repository.getInstance().accountInfo.userId;
        dto.params.homeId = Repository.getInstance().accountInfo.currentHomeId;
        dto.params.virtualUsrNo = this.virtualUsrNo;
        dto.params.deviceId = this.deviceId;
        dto.params.virtualUsrType = this.virtualUsrType;
        dto.params.dataType = this.dataType;
        dto.params.graphQL = this.graphQL;
        // 期間を日付文字列に変換する
        if (range.length == 2) {
            // range[0] is the start and range[1] the end. Both are formatted in UTC with the
            // pattern yyyy-MM-dd HH:mm:ss and sent in that order.
            String from = DateHelper.long2UtcDate(range[0], "yyyy-MM-dd HH:mm:ss");
            String to = DateHelper.long2UtcDate(range[1], "yyyy-MM-dd HH:mm:ss");
            dto.params.range = new String[] {
                    from,
                    to
            };
        }
        return dto;
    }

    @Override
    public void saveToDataBase()
    {
    }
}
