/*
 * Request for a body meter's latest status data. virtualId and type are boxed Integers, so both
 * stay null rather than 0 until they are set; Params is created in the constructor.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

/**
 * 体重计状态最新数据Dto
 */
public class ReqGetBodyMeterLastStatusDataDto extends ReqBaseDto {

    public class Params{
        //home ID
        public String homeId;
        //用户ID
        public String usrId;
        //虚拟用户ID
        public Integer virtualId;
        //设备ID
        public String deviceId;
        //类型
        public Integer type;
    }
    //params
    public ReqGetBodyMeterLastStatusDataDto.Params params;
    //构造函数
    public ReqGetBodyMeterLastStatusDataDto() {
        params = new ReqGetBodyMeterLastStatusDataDto.Params();
    }
}
