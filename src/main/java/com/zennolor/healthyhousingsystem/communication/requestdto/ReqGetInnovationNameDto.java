/*
 * Request for the name of an indoor device, identified by user, home and device id; Params is
 * created up front in the constructor.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

/**
 * 获得屋内一体化设备名称
 * Dto类
 */
public class ReqGetInnovationNameDto  extends ReqBaseDto{
    public class Params {
        //用户ID
        public String usrId;

        //家庭ID
        public String homeId;

        //屋内一体化设备的设备ID
        public String deviceId;
    }

    //params
    public ReqGetInnovationNameDto.Params params;

    //构造函数
    public ReqGetInnovationNameDto() {
        params = new ReqGetInnovationNameDto.Params();
    }
}
