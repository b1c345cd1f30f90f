/*
 * Request that marks every notice of a user in a home as read at once; the constructor creates
 * Params, which carries only the user and home ids.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

/**
 * 一括既読にするリクエストのDto
 */
public class ReqAllSetNoticeAlreadyReadStatusDto extends ReqBaseDto {
    public class Params{
        //用户id
        public String usrId;
        //家庭id
        public String homeId;
    }
    //params
    public ReqAllSetNoticeAlreadyReadStatusDto.Params params;
    //构造函数
    public ReqAllSetNoticeAlreadyReadStatusDto() {
        params = new ReqAllSetNoticeAlreadyReadStatusDto.Params();
    }
}
