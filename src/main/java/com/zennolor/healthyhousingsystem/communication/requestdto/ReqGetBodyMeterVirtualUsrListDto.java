/*
 * Request for the virtual-user list of a body meter, identified by home, user and device id;
 * Params is created up front by the constructor.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

/**
 * 体重计状态虚拟用户列表获得Dto
 */
public class ReqGetBodyMeterVirtualUsrListDto extends ReqBaseDto {

    public class Params{
        //home ID
        public String homeId;
        //用户ID
        public String usrId;
        //DeviceId
        public String deviceId;
    }
    //params
    public ReqGetBodyMeterVirtualUsrListDto.Params params;
    //构造函数
    public ReqGetBodyMeterVirtualUsrListDto() {
        params = new ReqGetBodyMeterVirtualUsrListDto.Params();
    }
}
