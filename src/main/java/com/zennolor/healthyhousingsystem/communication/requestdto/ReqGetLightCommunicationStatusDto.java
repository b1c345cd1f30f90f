/*
 * Request for the latest connection status of a light, identified by user, home and the light's
 * device id; Params is created in the constructor.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

/**
 * 取得最新连接灯泡状态
 */
public class ReqGetLightCommunicationStatusDto extends ReqBaseDto {
    public class Params {
        //用户ID
        public String usrId;

        //家庭ID
        public String homeId;

        //灯的ID
        public String deviceId;
    }

    //params
    public ReqGetLightCommunicationStatusDto.Params params;

    //构造函数
    public ReqGetLightCommunicationStatusDto() {
        params = new ReqGetLightCommunicationStatusDto.Params();
    }
}
