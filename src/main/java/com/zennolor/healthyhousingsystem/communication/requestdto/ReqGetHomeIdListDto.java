/*
 * Request for the home ids shown at login, carrying only the user id in Params, which the
 * constructor creates.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

/**
 * 登录时home id获得并显示用Dto类
 */
public class ReqGetHomeIdListDto extends ReqBaseDto {

    public class Params{
        //用户ID
        public String usrId;
    }

    //params
    public ReqGetHomeIdListDto.Params params;

    //构造函数
    public ReqGetHomeIdListDto() {
        params = new ReqGetHomeIdListDto.Params();
    }

}
