/*
 * Request for the list of integration scenes of a home, carrying the user and home ids in a Params
 * built by the constructor.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

/**
 * 获得智能场景联动列表
 */
public class ReqGetIntegrationListDto extends ReqBaseDto {
    public class Params{
        //用户ID
        public String usrId;
        //家庭ID
        public String homeId;
    }
    //params
    public ReqGetIntegrationListDto.Params params;
    //构造函数
    public ReqGetIntegrationListDto() {
        params = new ReqGetIntegrationListDto.Params();
    }
}
