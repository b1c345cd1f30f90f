/*
 * Request for the count of health history records of a device and virtual user. The int fields
 * default to 0, while dateParams is a Gson JsonObject that stays null until the caller supplies
 * it.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

import com.google.gson.JsonObject;

public class ReqGetHealthHistoryInfoCountDto extends ReqBaseDto {
    public class Params {
        //用户ID
        public String usrId;

        //设备ID
        public String deviceId;

        //家庭ID
        public String homeId;

        //虚拟用户类型
        public int virtualUsrType;

        //虚拟用户序号
        public int virtualUsrNo;

        //數據類型
        public int dataType;

        //JSON 日付
        public JsonObject dateParams;

    }//end Params

    //Params
    public Params params;

    //构造函数
    public ReqGetHealthHistoryInfoCountDto(){
        params = new Params();
    }
}
