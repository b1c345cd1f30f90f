/*
 * Request to delete a user's account, carrying only the user id in a Params object created by the
 * constructor.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

/**
 * 删除sc、Dto类
 */
public class ReqExecutPscAccountDeleteDto extends ReqBaseDto {
    public class Params{
        //用户id
        public String usrId;
    }
    //params
    public ReqExecutPscAccountDeleteDto.Params params;
    //构造函数
    public ReqExecutPscAccountDeleteDto() {
        params = new ReqExecutPscAccountDeleteDto.Params();
    }
}
