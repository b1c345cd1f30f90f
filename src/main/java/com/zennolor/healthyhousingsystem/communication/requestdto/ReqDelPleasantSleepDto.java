/*
 * Request to delete one pleasant-sleep entry of a home; pleasantSleepId is an int and reads 0
 * until it is assigned.
 */
package com.zennolor.healthyhousingsystem.communication.requestdto;

public class ReqDelPleasantSleepDto  extends ReqBaseDto{
    public class Params{
        //用户id
        public String usrId;
        //家庭id
        public String homeId;
        //プレザントスリープID
        public int pleasantSleepId;
    }
    //params
    public ReqDelPleasantSleepDto.Params params;
    //构造函数
    public ReqDelPleasantSleepDto() {
        params = new ReqDelPleasantSleepDto.Params();
    }
}
