/*
 * Request for the current status of an indoor device, identified by user, home and device id; the
 * constructor creates Params before any field is set.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

/**
 * 获得屋内一体化设备的状态
 */
public class ReqGetInnovationStatusDto extends ReqBaseDto {
    public class Params{
        //用户ID
        public String usrId;
        //家庭ID
        public String homeId;
        //设备ID
        public String deviceId;
    }

    //params
    public ReqGetInnovationStatusDto.Params params;
    //构造函数
    public ReqGetInnovationStatusDto() {
        params = new ReqGetInnovationStatusDto.Params();
    }
}
