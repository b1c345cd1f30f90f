/*
 * Request for the devices bound to a user's home; Params, created in the constructor, holds the
 * user and home ids.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

/**
 * 获得 我的设备绑定设备信息
 */
public class ReqGetBindDevInfoDto extends ReqBaseDto {
    public class Params{
        //获得用户id
        public String usrId;
        //获得home ID
        public String homeId;
    }
    //params
    public ReqGetBindDevInfoDto.Params params;
    //构造函数
    public ReqGetBindDevInfoDto() {
        params = new ReqGetBindDevInfoDto.Params();
    }
}
