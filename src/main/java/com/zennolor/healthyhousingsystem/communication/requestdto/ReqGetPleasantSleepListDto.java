/*
 * Request for the list of pleasant-sleep entries of a home, sent with the user and home ids in a
 * Params created by the constructor.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

/**
 * 【リンケージ拡張】取得プレッザントスリープ列表情報
 */
public class ReqGetPleasantSleepListDto extends ReqBaseDto {
    public class Params {
        //用户ID
        public String usrId;
        //家庭ID
        public String homeId;
    }

    //params
    public ReqGetPleasantSleepListDto.Params params;
    //构造函数
    public ReqGetPleasantSleepListDto() {
        params = new ReqGetPleasantSleepListDto.Params();
    }
}
