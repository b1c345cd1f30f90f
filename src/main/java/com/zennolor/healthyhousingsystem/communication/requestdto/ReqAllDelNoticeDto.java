/*
 * Request to delete all notices of one user in one home; Params carries only the user and home ids
 * and is created in the constructor.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqAllDelNoticeDto  extends ReqBaseDto{
    public class Params{
        //用户id
        public String usrId;
        //家庭id
        public String homeId;
    }
    //params
    public ReqAllDelNoticeDto.Params params;
    //构造函数
    public ReqAllDelNoticeDto() {
        params = new ReqAllDelNoticeDto.Params();
    }
}
