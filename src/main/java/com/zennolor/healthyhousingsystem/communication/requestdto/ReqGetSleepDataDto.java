/*
 * Request to fetch sleep data manually for one sleep sensor device, from the given sleep start
 * date as a string; Params is created in the constructor.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

/**
 * 手动获得睡眠服数据
 * Dto类
 */
public class ReqGetSleepDataDto extends ReqBaseDto{
    public class Params {
        //用户ID
        public String usrId;

        //家庭ID
        public String homeId;

        //设备ID
        public String deviceId;

        //睡眠开始日期
        public String sleepDate;
    }

    //params
    public ReqGetSleepDataDto.Params params;

    //构造函数
    public ReqGetSleepDataDto() {
        params = new ReqGetSleepDataDto.Params();
    }
}
