/*
 * Request for a page of health history data for a device and virtual user. The range array stays
 * null until it is assigned. virtualUsrType, virtualUsrNo, dataType, dataId and dataState are
 * ints, so any the caller leaves unset is sent as 0.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqGetHealthHistoryInfoDto extends ReqBaseDto {

    public class Params {
        //用户ID
        public String usrId;

        //设备ID
        public String deviceId;

        //家庭ID
        public String homeId;

        //時間範囲
        public String[] range;



        //虚拟用户类型
        public int virtualUsrType;

        //虚拟用户序号
        public int virtualUsrNo;

        //一覧表データタイプ
        public int dataType;

        //参考数据ID
        public int dataId;

        //数据状态
        public int dataState;
    }//end Params

    //Params
    public ReqGetHealthHistoryInfoDto.Params params;

    //构造函数
    public ReqGetHealthHistoryInfoDto(){
        params = new ReqGetHealthHistoryInfoDto.Params();
    }
}
