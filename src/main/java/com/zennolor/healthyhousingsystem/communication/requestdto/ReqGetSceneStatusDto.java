/*
 * Request for the current lighting scene status of one light device in a user's home; Params is
 * created up front in the constructor.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

/**
 * 获得照明状态
 * Dto类
 */
public class ReqGetSceneStatusDto extends ReqBaseDto{
    public class Params {
        //用户ID
        public String usrId;

        //家庭ID
        public String homeId;

        //灯的ID
        public String deviceId;
    }

    //params
    public ReqGetSceneStatusDto.Params params;

    //构造函数
    public ReqGetSceneStatusDto() {
        params = new ReqGetSceneStatusDto.Params();
    }
}
