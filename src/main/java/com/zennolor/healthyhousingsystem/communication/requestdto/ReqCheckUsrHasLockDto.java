/*
 * Request asking whether a user is locked at login; Params, created in the constructor, carries
 * only the user id.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

/**
 * 增加/解除 登录时判断是否锁定用户Dto类
 */
public class ReqCheckUsrHasLockDto extends ReqBaseDto {

    public class Params{
        //判断用户id
        public String usrId;
    }
    //params
    public ReqCheckUsrHasLockDto.Params params;
    //构造函数
    public ReqCheckUsrHasLockDto() {
        params = new ReqCheckUsrHasLockDto.Params();
    }
}
