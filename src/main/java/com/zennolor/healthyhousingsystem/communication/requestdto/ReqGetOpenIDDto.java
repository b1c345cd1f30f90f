/*
 * Request for a user's openID, carrying only the user id in a Params object created by the
 * constructor.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

/**
 * Portal>>获得openID Dto
 */
public class ReqGetOpenIDDto extends ReqBaseDto {
    //Params
    public class Params{
        //用户ID
        public String usrId;
    }

    //params
    public ReqGetOpenIDDto.Params params;
    //构造函数
    public ReqGetOpenIDDto() {
        params = new ReqGetOpenIDDto.Params();
    }
}
