/*
 * Request to run scenes on one light device in a home. The sceneIdList array stays null until the
 * caller assigns it, and its elements are boxed Integers that may themselves be null.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

/**
 * 场景执行
 * Dto类
 */
public class ReqExecutSceneDto extends ReqBaseDto{
    public class Params{
        /**
         * ユーザのID
         */
        public String usrId;
        /**
         * 家庭空间信息id
         */
        public String homeId;
        /**
         * 执行的灯
         */
        public String deviceId;
        /**
         * 场景ID列表
         */
        public Integer[] sceneIdList;
    }

    //params
    public Params params;

    //构造函数
    public ReqExecutSceneDto() {
        params = new Params();
    }
}
