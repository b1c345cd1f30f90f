/*
 * Request for the light-gateway information behind a light device, sent with the user, home and
 * device ids in a Params built eagerly.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

/**
 * 通过phone程序，取得wgs的lightgw信息
 */
public class ReqGetLightGWInfoDto extends ReqBaseDto{
    public class Params {
        //用户ID
        public String usrId;

        //家庭ID
        public String homeId;

        //灯的ID
        public String deviceId;
    }

    //params
    public ReqGetLightGWInfoDto.Params params;

    //构造函数
    public ReqGetLightGWInfoDto() {
        params = new ReqGetLightGWInfoDto.Params();
    }
}
