/*
 * Request for a user's notice on/off status; Params, created in the constructor, holds only the
 * user id.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

/**
 * Portal>>获得通知状态Dto类
 */
public class ReqGetNoticeOnOffStatusDto extends ReqBaseDto {
    public class Params {
        //用户ID
        public String usrId;
    }
    //params
    public ReqGetNoticeOnOffStatusDto.Params params;
    //构造函数
    public ReqGetNoticeOnOffStatusDto() {
        params = new ReqGetNoticeOnOffStatusDto.Params();
    }
}
