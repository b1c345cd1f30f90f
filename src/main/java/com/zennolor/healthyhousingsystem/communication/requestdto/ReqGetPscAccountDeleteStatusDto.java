/*
 * Request asking whether account deletion is enabled for a user; Params, built in the constructor,
 * carries only the user id.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

/**
 * 确认是否开启删除Sc
 */
public class ReqGetPscAccountDeleteStatusDto extends ReqBaseDto {
    public class Params{
        //用户id
        public String usrId;
    }
    //params
    public ReqGetPscAccountDeleteStatusDto.Params params;
    //构造函数
    public ReqGetPscAccountDeleteStatusDto() {
        params = new ReqGetPscAccountDeleteStatusDto.Params();
    }
}
