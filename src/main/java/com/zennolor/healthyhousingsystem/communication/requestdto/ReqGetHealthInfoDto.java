/*
 * Request for current health info of one device and virtual user in a home. The virtual user type
 * and number are ints defaulting to 0, and Params is created in the constructor.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqGetHealthInfoDto extends ReqBaseDto {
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
    }//end Params

    //params
    public ReqGetHealthInfoDto.Params params;

    //构造函数
    public ReqGetHealthInfoDto(){
        params = new ReqGetHealthInfoDto.Params();
    }
}
