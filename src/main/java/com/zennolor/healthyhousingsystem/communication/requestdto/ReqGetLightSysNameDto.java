/*
 * Request for a light gateway's name, looked up by the light's device id together with the user
 * and home ids in a Params built by the constructor.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

/**
 * 通过deviceId获取lightGW的名称
 */
public class ReqGetLightSysNameDto extends ReqBaseDto {
    public class Params {
        //用户ID
        public String usrId;

        //家庭ID
        public String homeId;

        //灯的ID
        public String deviceId;
    }

    //params
    public ReqGetLightSysNameDto.Params params;

    //构造函数
    public ReqGetLightSysNameDto() {
        params = new ReqGetLightSysNameDto.Params();
    }
}
